/*
 * Immutable value pairing an unmetered-network flag with a g5_2 of required network types,
 * comparing by value against any NetworkRequest.
 */
package app.proto;

public final class DownloadConstraints extends app.proto.NetworkRequest {

  @Override
  public final boolean isRequireUnmeteredNetwork() {
    return requireUnmeteredNetwork;
  }

  public final boolean requireUnmeteredNetwork;

  @Override
  public final g5_2 getRequiredNetworkTypes() {
    return requiredNetworkTypes;
  }

  public final g5_2 requiredNetworkTypes;

  public DownloadConstraints(boolean requireUnmeteredNetwork, g5_2 requiredNetworkTypes) {
    this.requireUnmeteredNetwork = requireUnmeteredNetwork;
    this.requiredNetworkTypes = requiredNetworkTypes;
  }

  @Override
  public final java.lang.String toString() {
    final boolean requireUnmeteredNetwork = this.requireUnmeteredNetwork;
    final java.lang.String requiredNetworkTypes = java.lang.String.valueOf(this.requiredNetworkTypes);
    // 73 is the 68 fixed characters of the labels and braces plus up to 5 for the word false, so
    // the builder never has to grow.
    return new StringBuilder(requiredNetworkTypes.length() + 73)
        .append("DownloadConstraints{requireUnmeteredNetwork=")
        .append(requireUnmeteredNetwork)
        .append(", requiredNetworkTypes=")
        .append(requiredNetworkTypes)
        .append("}")
        .toString();
  }

  @Override
  public final boolean equals(java.lang.Object o) {
    if (o == this) {
      return true;
    }
    // Any NetworkRequest with the same two accessor values counts as equal, not only another
    // DownloadConstraints.
    if (o instanceof app.proto.NetworkRequest) {
      final app.proto.NetworkRequest that = (app.proto.NetworkRequest) o;
      // requiredNetworkTypes must be non-null for equals and hashCode to work, since both call
      // methods on it and the constructor does not check it.
      return (this.requireUnmeteredNetwork == that.isRequireUnmeteredNetwork())
          && (this.requiredNetworkTypes.equals(that.getRequiredNetworkTypes()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 1000003 and XORs each field in turn, using 1231 for true and 1237 for false as
    // Boolean.hashCode does, so equal values give equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (requireUnmeteredNetwork) ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= requiredNetworkTypes.hashCode();
    return h$;
  }
}
