/*
 * A lite protocol message holding a repeated list of Entry values and an enabled flag, with one
 * shared default instance and a lazily created parser. The mutators are static and, when the
 * current list is not mutable, replace it with a mutable copy before changing it. dynamicMethod is
 * the hook the message runtime calls with a numeric code.
 */
package app.proto;

import java.util.List;
import java.util.Objects;

public final class EntryList extends GeneratedMessageLite
  implements MessageLikeMarker
{
  private static volatile MessageParser parser;
  private static final EntryList DEFAULT_INSTANCE = createDefaultInstance();
  private ServiceConfig config;
  private LongIntMessage header;
  private int presenceBits;
  private ListField entries;
  private boolean enabled;

  public EntryList() {
    // Starts as the shared empty list, which the static mutators copy before writing.
    entries = EmptyList.EMPTY;
  }
  
  private static EntryList createDefaultInstance() {
    EntryList instance = new EntryList();
    registerDefaultInstance(EntryList.class, instance);
    return instance;
  }

  @Override
  public final Object dynamicMethod(int method, Object a, Object b) {
    // Codes are shifted down by one, so method 1 reaches case 0. Cases 3 to 6 return a new
    // instance, a builder, the default instance and the parser, and any other code returns null.
    switch (method - 1) {
      case 0:
        return (byte)1;
      case 1:
        return null;
      case 2:
        Object[] fields = {
          "",
          "",
          "",
          Entry.class,
          "",
          ""
        };
        EntryList instance = DEFAULT_INSTANCE;
        return new RawMessageInfo(instance, "", fields);
      case 3:
        return new EntryList();
      case 4:
        return new EntryListBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser parser = EntryList.parser;
        // Double-checked locking. The volatile field is read again inside the lock, so concurrent
        // first calls create only one ParserProxy.
        if (parser == null) {
          synchronized(EntryList.class) {
            parser = EntryList.parser;
            if (parser == null) {
              parser = new ParserProxy(DEFAULT_INSTANCE);
              EntryList.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  public static EntryList getDefault() {
    return DEFAULT_INSTANCE;
  }

  public final List getEntriesList() {
    return entries;
  }

  public final Entry getEntry(int index) {
    Entry entry = (Entry)entries.get(index);
    return entry;
  }

  public final boolean isEnabled() {
    return enabled;
  }

  public static void setEntry(EntryList list, int index, Entry entry) {
    Objects.requireNonNull(entry);
    ListField current = list.entries;
    if (!current.isMutable()) {
      ListField copy = GeneratedMessageLite.mutableCopy(current);
      list.entries = copy;
    }

    list.entries.set(index, entry);
  }

  public static void addEntry(EntryList list, Entry entry) {
    Objects.requireNonNull(entry);
    ListField current = list.entries;
    if (!current.isMutable()) {
      ListField copy = GeneratedMessageLite.mutableCopy(current);
      list.entries = copy;
    }

    list.entries.add(entry);
  }

  public static void setEnabled(EntryList list) {
    // Bit 2 marks enabled as present. This setter can only store true.
    list.presenceBits = list.presenceBits | 2;
    list.enabled = true;
  }

  public static EntryList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setEntries(EntryList list, List entries) {
    // Replaces the list rather than appending to it, so any previous entries are dropped.
    ListField copy = GeneratedMessageLite.mutableCopy(EmptyList.EMPTY);
    copy.addAll(entries);
    list.entries = copy;
  }
}
