/*
 * Builder for FileGroupDetails that starts from its default instance; the Util-taking constructor
 * ignores its argument.
 */
package app.proto;

import app.proto.bn;

/**
 * Builder of {@link FileGroupDetails}.
 */
public final class FileGroupDetailsBuilder extends bn {

  public FileGroupDetailsBuilder() {
    super(FileGroupDetails.getDefaultInstance());
  }

  public FileGroupDetailsBuilder(Util util) {
    this();
  }
}
