/*
 * A lite protocol message with a single string value, empty by default, and presence bits. Apart
 * from the default instance, all access goes through dynamicMethod, which the message runtime
 * calls with a numeric code.
 */
package app.proto;

public final class TagMessage extends GeneratedMessageLite
  implements MessageLikeMarker
{
  private static volatile MessageParser parser;
  private static final TagMessage DEFAULT_INSTANCE = createDefaultInstance();
  private int presenceBits;
  private String value;

  public TagMessage() {
    this.value = "";
  }

  private static TagMessage createDefaultInstance() {
    TagMessage instance = new TagMessage();
    registerDefaultInstance(TagMessage.class, instance);
    return instance;
  }

  @Override
  public final Object dynamicMethod(int method, Object a, Object b) {
    // Codes are shifted down by one. Cases 3 to 6 return a new TagMessage, a TagMessageBuilder,
    // the default instance and the parser, and other codes return null.
    switch (method - 1) {
      case 0:
        return (byte)1;
      case 1:
        return null;
      case 2:
        Object[] fields = {
          "",
          ""
        };
        TagMessage instance = DEFAULT_INSTANCE;
        return new RawMessageInfo(instance, "", fields);
      case 3:
        return new TagMessage();
      case 4:
        return new TagMessageBuilder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser parser = TagMessage.parser;
        if (parser == null) {
          // The volatile field is read again inside the lock, so concurrent first calls create one
          // ParserProxy.
          synchronized(TagMessage.class) {
            parser = TagMessage.parser;
            if (parser == null) {
              parser = new ParserProxy(DEFAULT_INSTANCE);
              TagMessage.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  public static TagMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
