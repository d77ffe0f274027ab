/*
 * Message type whose w dispatches on a method code: 1 returns the byte 1, 3 returns an xo over
 * DEFAULT_INSTANCE, 4 a new message, 5 a MessageBuilder, 6 the default instance and 7 a parser
 * created on first use; codes 2 and above 7 return null. The static block builds the default
 * instance and registers it with u before any lookup can return it.
 */
package app.proto;

public final class ProtoMessage extends gn implements mo {
  private int zzh;
  private long zzl;
  private kn zzk;
  private md zzi;
  private md zzj;
  private static final ln LIST_CONVERTER;
  private static final ProtoMessage DEFAULT_INSTANCE;
  private static volatile to PARSER;

  public ProtoMessage() {
    this.zzk = hn.e;
  }

  @Override
  public final Object w(int type, Object first, Object second) {
    switch (type - 1) {
      case 0 -> {
        return (byte) 1;
      }
      case 2 -> {
        return new xo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {"", "", "", "", ListItemVerifier.INSTANCE, ""});
      }
      case 3 -> {
        return new ProtoMessage();
      }
      case 4 -> {
        return new MessageBuilder(4);
      }
      case 5 -> {
        return DEFAULT_INSTANCE;
      }
      case 6 -> {
        to parser = PARSER;
        // PARSER is volatile and re-read under the class lock, so two threads cannot both create a
        // cn and a thread that sees it non-null sees it fully built.
        if (parser == null) {
          synchronized (ProtoMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new cn(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default -> {
        return null;
      }
    }


  }

  public static ProtoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    LIST_CONVERTER = new ListItemConverter(1);

    DEFAULT_INSTANCE = new ProtoMessage();
    u(ProtoMessage.class, DEFAULT_INSTANCE);
  }
}
