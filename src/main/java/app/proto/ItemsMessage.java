/*
 * A lite message holding one repeated list of Item2 entries. dynamicMethod maps its int argument:
 * 1 gives byte 1, 3 the RawMessageInfo, 4 a new ItemsMessage, 5 a new ItemBuilder, 6 the shared
 * default instance, 7 the lazily built parser, any other value null; getParser relies on the 7
 * mapping.
 */
package app.proto;

import java.util.List;

public final class ItemsMessage extends GeneratedMessageLite
    implements MessageLikeMarker {
  private static volatile MessageParser PARSER;
  private static final ItemsMessage DEFAULT_INSTANCE = new ItemsMessage();
  private ListField items = EmptyList.EMPTY_LIST;

  static {
    GeneratedMessageLite.registerDefaultInstance(ItemsMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int i, Object o, Object o2) {
    int i2 = i - 1;
    if (i2 != 0) {
      if (i2 != 2) {
        if (i2 != 3) {
          if (i2 != 4) {
            if (i2 != 5) {
              if (i2 != 6) {
                return null;
              }
              // PARSER is volatile and re-read inside the lock, so concurrent first callers create
              // only one ParserProxy and later callers skip the lock.
              MessageParser messageParser = PARSER;
              if (messageParser == null) {
                synchronized (ItemsMessage.class) {
                  messageParser = PARSER;
                  if (messageParser == null) {
                    PARSER = messageParser = new ParserProxy(DEFAULT_INSTANCE);
                  }
                }
              }
              return messageParser;
            }
            return DEFAULT_INSTANCE;
          }
          return new ItemBuilder(null);
        }
        return new ItemsMessage();
      }
      Object[] objArr = new Object[2];
      objArr[0] = "";
      objArr[1] = Item2.class;
      return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
    } else {
      return (byte) 1;
    }
  }

  public static ItemBuilder newBuilder() {
    return (ItemBuilder) DEFAULT_INSTANCE.newBuilderForType();
  }

  public static ItemsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ItemsMessage getInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void addItem(ItemsMessage message, Item2 item) {
    ListField fieldList = message.items;
    // A list that reports itself immutable is replaced by a mutable copy before the add.
    if (!fieldList.isMutable()) {
      message.items = GeneratedMessageLite.mutableCopy(fieldList);
    }
    message.items.add(item);
  }

  public static MessageParser getParser() {
    return (MessageParser) DEFAULT_INSTANCE.dynamicMethod(7, null, null);
  }

  /**
   * Reads index 0 without consulting getItemCount, so it relies on at least one item being
   * present.
   */
  public final Item2 getFirstItem() {
    return (Item2) items.get(0);
  }

  public final List getItemList() {
    return items;
  }

  public final int getItemCount() {
    return items.size();
  }
}
