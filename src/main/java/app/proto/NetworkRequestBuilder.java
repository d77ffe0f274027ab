/*
 * Builds a DownloadConstraints in which requireUnmeteredNetwork must be set, while networkTypes
 * defaults to an empty set.
 */
package app.proto;

import java.util.Set;

public final class NetworkRequestBuilder {
  public boolean requireUnmeteredNetwork;
  public ImmutableSet networkTypes;
  public byte initBits;

  public final NetworkRequestBuilder setRequireUnmeteredNetwork(boolean value) {
    this.requireUnmeteredNetwork = value;
    // initBits records that the required flag was set. build throws while it is still 0.
    this.initBits = 1;
    return this;
  }

  public final NetworkRequestBuilder setNetworkTypes(Set networkTypes) {
    this.networkTypes = ImmutableSet.copyOf(networkTypes);
    return this;
  }

  public final NetworkRequest build() {
    // The empty-set default is filled in before the check, so it is applied even when build then
    // throws.
    if (this.networkTypes == null) {
      this.networkTypes = DefaultImmutableSet.EMPTY;
    }

    if (this.initBits != 1) {
      throw new IllegalStateException("Missing required properties: requireUnmeteredNetwork");
    } else {
      return new DownloadConstraints(this.requireUnmeteredNetwork, this.networkTypes);
    }
  }
}
