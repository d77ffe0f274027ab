package app.proto;

public final class ResetFunction implements Function {
  public static final ResetFunction INSTANCE = new ResetFunction();

  @Override
  public final Object apply(Object obj) {
    Builder builder = (EntryListBuilder) ((EntryList) obj).toBuilder();
    // Operation 4 yields a new, empty mutable instance, which clears the message.
    builder.instance = (GeneratedMessageLite) builder.instance.w(4, null, null);
    return (EntryList) builder.build();
  }
}
