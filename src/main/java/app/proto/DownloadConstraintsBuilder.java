/*
 * Builder of Options messages starting from the default instance; each setter first calls p() once
 * when the inherited flag d is set and clears d, then writes one field on the Options held in c
 * through a static Options setter and returns this for chaining.
 */
package app.proto;

public final class DownloadConstraintsBuilder extends bn {
  @Deprecated
  public final app.proto.DownloadConstraintsBuilder setRequiredNetworkType(int value) {
    if (d) {
      p();
      d = false;
    }
    app.proto.Options.setRequiredNetworkType((app.proto.Options) c, value);
    return this;
  }

  @Deprecated
  public final app.proto.DownloadConstraintsBuilder setChecksum(java.lang.String value) {
    if (d) {
      p();
      d = false;
    }
    app.proto.Options.setChecksum((app.proto.Options) c, value);
    return this;
  }

  public final app.proto.DownloadConstraintsBuilder setUrl(java.lang.String value) {
    if (d) {
      p();
      d = false;
    }
    app.proto.Options.setUrl((app.proto.Options) c, value);
    return this;
  }

  public final app.proto.DownloadConstraintsBuilder setMaxBytes(int value) {
    if (d) {
      p();
      d = false;
    }
    app.proto.Options.setMaxBytes((app.proto.Options) c, value);
    return this;
  }

  public DownloadConstraintsBuilder() {
    super(app.proto.Options.getDefaultInstance());
  }

  /**
   * The p1_2 argument is ignored; both constructors start from the same default Options.
   */
  public DownloadConstraintsBuilder(p1_2 unused) {
    super(app.proto.Options.getDefaultInstance());
  }
}
