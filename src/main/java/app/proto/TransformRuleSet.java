/*
 * Message type with the same dynamicMethod dispatch scheme as TransformRule, differing in its
 * builder (a PooledBuilder with argument 6) and in field info that includes KindVerifier.VERIFIER.
 * Its default instance is created and registered by class once at class load.
 */
package app.proto;

public final class TransformRuleSet extends GeneratedMessageLite
      implements MessageLikeMarker {
  private static volatile MessageParser PARSER;

  private static final TransformRuleSet DEFAULT_INSTANCE;

  // Message field names are resolved reflectively through the message info.
    private int zzg;
    private RuleSetSpec zzh;
    private int zzi;

  static {
    TransformRuleSet defaultInstance = new TransformRuleSet();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(TransformRuleSet.class, DEFAULT_INSTANCE);
  }

  // method is the 1-based number of the requested message operation.
@Override
public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // Case numbers are the method number minus one; example: method 6 reaches case 5 and returns
    // DEFAULT_INSTANCE, and method 1 returns the constant (byte) 1.
    switch (method - 1) {
        case 3:
            {
        return new TransformRuleSet();
            }
        case 4:
            {
        return new PooledBuilder(6);
            }
        case 2:
            {
        java.lang.Object[] objects = new java.lang.Object[] {
          "",
          "",
          "",
          KindVerifier.VERIFIER,
        };
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);    }
        case 5:
            {
        return DEFAULT_INSTANCE;
            }
        case 6:
            {
          // Lock-free after the first call; the second read inside the synchronized block ensures
          // only one ParserProxy is stored even if threads race here.
          MessageParser parser = PARSER;
          if (parser == null) {
            synchronized (TransformRuleSet.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new ParserProxy(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
    case 0:
    {
        return (byte) 1;
    }
    default:
    {
        return null;
    }
  }
}

public static TransformRuleSet getDefaultInstance() {
    return DEFAULT_INSTANCE;
}
}
