/*
 * A lite protocol message for a profile, holding two addresses, extras, several strings, a
 * repeated Item list, three enum-like ints, a version and a count. Getters for message fields
 * return a default instance instead of null. Some fields record presence in presenceBits, and the
 * enum getters turn raw values into 1 or 2. A last group of download fields is plain state written
 * by static setters without presence bits.
 */
package app.proto;

import java.util.List;

public final class Profile extends GeneratedMessageLite implements MessageLikeMarker {

  private static volatile MessageParser parser;
  private static final Profile DEFAULT_INSTANCE = createDefaultInstance();
  private ItemsMessage primaryAddress;
  private ItemsMessage secondaryAddress;
  private Extras extras;
  /**
   * Strings start empty, so an unset string field reads as empty rather than null.
   */
  private String name = "";
  private String title = "";
  private String subtitle = "";
  private String description = "";
  private String displayName = "";
  private String secondaryName = "";
  private ListField items = EmptyList.EMPTY;
  /**
   * The bits used here are 2 for version, 16 for displayName, 32 for primaryAddress, 64 for
   * secondaryName, 256 for subtitle and 8192 for extras.
   */
  private int presenceBits;
  private int layout;
  private int kind;
  private int mode;
  private int version;
  private int count;

  public Profile() {}

  private static Profile createDefaultInstance() {
    Profile instance = new Profile();
    registerDefaultInstance(Profile.class, instance);
    return instance;
  }

  @Override
  public final Object dynamicMethod(int method, Object a, Object b) {
    // Codes are shifted down by one. Cases 3 to 6 return a new instance, a builder, the default
    // instance and the lazily created parser, and any other code returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] fields = {
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          "",
          Item.class,
          "",
          "",
          LayoutVerifier.INSTANCE,
          "",
          "",
          KindVerifier.INSTANCE,
          "",
          ModeVerifier.INSTANCE,
          "",
          "",
          ""
        };
        Profile instance = DEFAULT_INSTANCE;
        return new RawMessageInfo(instance, "", fields);
      case 3:
        return new Profile();
      case 4:
        return new ProfileBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser parser = Profile.parser;
        if (parser == null) {
          // The volatile field is read again under the class lock, so concurrent first calls share
          // one ParserProxy.
          synchronized (Profile.class) {
            parser = Profile.parser;
            if (parser == null) {
              parser = new ParserProxy(DEFAULT_INSTANCE);
              Profile.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  public static Profile getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setDisplayName(Profile profile, String value) {
    // Sets bit 16, so hasDisplayName reports the field as present even when the stored value is
    // empty.
    profile.presenceBits |= 16;
    profile.displayName = value;
  }

  public static void setSecondaryName(Profile profile, String value) {
    // Sets bit 64, which hasSecondaryName reads.
    profile.presenceBits |= 64;
    profile.secondaryName = value;
  }

  public final Extras getExtras() {
    // An unset extras field yields the shared default, so only hasExtras tells absent from empty.
    Extras defaultMessage =
        extras == null ? Extras.getDefaultInstance() : extras;
    return defaultMessage;
  }

  public final ItemsMessage getPrimaryAddress() {
    ItemsMessage defaultMessage =
        primaryAddress == null ? ItemsMessage.getInstance() : primaryAddress;
    return defaultMessage;
  }

  public final ItemsMessage getSecondaryAddress() {
    ItemsMessage defaultMessage =
        secondaryAddress == null ? ItemsMessage.getInstance() : secondaryAddress;
    return defaultMessage;
  }

  public final String getName() {
    return name;
  }

  public final String getTitle() {
    return title;
  }

  public final String getSubtitle() {
    return subtitle;
  }

  public final String getDescription() {
    return description;
  }

  public final String getDisplayName() {
    return displayName;
  }

  public final boolean hasDisplayName() {
    return (presenceBits & 16) != 0;
  }

  public final String getSecondaryName() {
    return secondaryName;
  }

  public final boolean hasSecondaryName() {
    return (presenceBits & 64) != 0;
  }

  public final List getItemsList() {
    return items;
  }

  public final int getItemCount() {
    // Returns 0 for the shared empty list.
    return items.size();
  }

  public final Item getItem(int index) {
    Item item = (Item) items.get(index);
    return item;
  }

  public final boolean hasExtras() {
    return (presenceBits & 8192) != 0;
  }

  public final int getLayout() {
    // A raw 1 maps to 2, while 0 and any other raw value map to 1. For example, a stored 5 reads
    // as 1.
    switch (layout) {
      case 0:
        return 1;
      case 1:
        return 2;
      default:
        return 1;
    }
  }

  public final int getKind() {
    // Same mapping as getLayout: raw 1 gives 2, and anything else gives 1.
    switch (kind) {
      case 0:
        return 1;
      case 1:
        return 2;
      default:
        return 1;
    }
  }

  public final int getCount() {
    return count;
  }

  public final boolean hasPrimaryAddress() {
    return (presenceBits & 32) != 0;
  }

  public final int getMode() {
    // Same mapping again: raw 1 gives 2, and 0 or an unknown value gives 1.
    switch (mode) {
      case 0:
        return 1;
      case 1:
        return 2;
      default:
        return 1;
    }
  }

  public final int getVersion() {
    return version;
  }

  public final boolean hasVersion() {
    return (presenceBits & 2) != 0;
  }

  public final boolean hasSubtitle() {
    return (presenceBits & 256) != 0;
  }

  /**
   * These four fields have no presence bits or has-methods. Their setters simply overwrite them,
   * and unset values read as empty or 0.
   */
  private String url_ = "";
  private int checksum_;
  private String fileId_ = "";
  private long byteSize_;

  public final String getUrl() {
    return url_;
  }

  public static void setUrl(Profile profile, String value) {
    profile.url_ = value;
  }

  public final int getChecksum() {
    return checksum_;
  }

  public static void setChecksum(Profile profile, int value) {
    profile.checksum_ = value;
  }

  public final String getFileId() {
    return fileId_;
  }

  public static void setFileId(Profile profile, String value) {
    profile.fileId_ = value;
  }

  public final long getByteSize() {
    return byteSize_;
  }

  public static void setByteSize(Profile profile, long value) {
    profile.byteSize_ = value;
  }

  /**
   * hasExtra, getExtra, getDeltaFileCount and getDeltaFile are aliases that delegate to the extras
   * and items accessors.
   */
  public final boolean hasExtra() {
    return hasExtras();
  }

  public final Extras getExtra() {
    return getExtras();
  }

  public final int getDeltaFileCount() {
    return getItemCount();
  }

  public final Item getDeltaFile(int index) {
    return getItem(index);
  }
}
