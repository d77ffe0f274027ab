/*
 * Holds the fields of a file group as a message object built on gn. Each scalar setter records
 * presence in bitField0_ with its own bit: name 1, alias 2, tag 4, version 8, status 16, timestamp
 * 32, owner 64, primaryKey 128 and secondaryKey 256. The files and aliases lists start empty, and
 * entries are added only through the static add methods. The w method gives the base class its
 * default instance, builder, parser and field table, chosen by an int code. A single
 * DEFAULT_INSTANCE, made in the static block, backs getDefaultInstance and newBuilder.
 */
package app.proto;

import app.proto.gn;
import app.proto.mn;
import app.proto.tl;
import app.proto.xo;

import java.util.List;
import java.util.Objects;

/**
 * Holds the details of a file group.
 */
public final class FileGroupDetails extends gn implements MessageLikeMarker {
  private int bitField0_;
  private String name_;
  private String alias_;
  private int status_;
  private String tag_;
  private int version_;
  private Extras primaryKey_;
  private Extras secondaryKey_;
  private long timestamp_;
  private String owner_;
  private mn files_disabled_cached_unmodifiable_null_;
  private mn aliases_disabled_cached_unmodifiable_null_;
  private static final FileGroupDetails DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;

  public FileGroupDetails() {
    super();
    this.name_ = "";
    this.alias_ = "";
    this.tag_ = "";
    // Both list fields start out as the same EmptyList.EMPTY_LIST object. The add methods check
    // a() on a list and may reassign the field before they add to it.
    EmptyList emptyList = (EmptyList) (this.files_disabled_cached_unmodifiable_null_ =
      EmptyList.EMPTY_LIST);
    this.owner_ = "";
    this.aliases_disabled_cached_unmodifiable_null_ = emptyList;
  }

  @Override
  public final Object w(int method, Object arg1, Object arg2) {
    // The codes are shifted down by one, so for example w(7, ...) reaches index 6 and returns the
    // parser. Indexes 1 and any code above 7 fall through to null.
    int index = method - 1;
    if (index == 0) {
      return (byte) 1;
    } else if (index == 2) {
      // The xo object is built over DEFAULT_INSTANCE and lists FileEntry and GroupStatusVerifier
      // among its entries.
      Object[] objects = new Object[]{"", "", "", FileEntry.class, "", "", "", GroupStatusVerifier.INSTANCE, "", "", "", "", "", ""};
      return new xo(DEFAULT_INSTANCE, "", objects);
    } else if (index == 3) {
      return new FileGroupDetails();
    } else if (index == 4) {
      return new FileGroupDetailsBuilder(null);
    } else if (index == 5) {
      return DEFAULT_INSTANCE;
    } else if (index != 6) {
      return null;
    } else {
      // Double-checked locking: PARSER is volatile, so a parser created inside the lock is fully
      // visible to threads that later read it outside the lock, and only one ParserProxy is ever
      // stored.
      MessageParser parser = PARSER;
      if (parser == null) {
        synchronized (FileGroupDetails.class) {
          parser = PARSER;
          if (parser == null) {
            parser = new ParserProxy(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
  }

  public static void setStatus(FileGroupDetails object, GroupStatus value) {
    // Stores the enum's number rather than the enum itself, so getStatus has to map the number
    // back.
    object.status_ = value.value;
    object.bitField0_ |= 16;
  }

  public static void addFile(FileGroupDetails object, FileEntry value) {
    Objects.requireNonNull(value);
    mn files = object.files_disabled_cached_unmodifiable_null_;
    // When a() is false the field is replaced by gn.s(files) before the add, so the add goes to
    // the replacement and not to the list that was read.
    if (!files.a()) {
      object.files_disabled_cached_unmodifiable_null_ = gn.s(files);
    }
    object.files_disabled_cached_unmodifiable_null_.add(value);
  }

  public static void addAllFiles(FileGroupDetails object, Iterable values) {
    mn files = object.files_disabled_cached_unmodifiable_null_;
    if (!files.a()) {
      object.files_disabled_cached_unmodifiable_null_ = gn.s(files);
    }
    // Adds every element of values to the files list through tl.l.
    tl.l(values, object.files_disabled_cached_unmodifiable_null_);
  }

  public static FileGroupDetailsBuilder newBuilder() {
    // The builder comes from the shared default instance through o(), so every new builder starts
    // from default field values.
    return (FileGroupDetailsBuilder) DEFAULT_INSTANCE.o();
  }

  public static FileGroupDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setName(FileGroupDetails object, String value) {
    Objects.requireNonNull(value);
    object.bitField0_ |= 1;
    object.name_ = value;
  }

  public static void setVersion(FileGroupDetails object, int value) {
    object.bitField0_ |= 8;
    object.version_ = value;
  }

  public static void setTimestamp(FileGroupDetails object, long value) {
    object.bitField0_ |= 32;
    object.timestamp_ = value;
  }

  public static void setOwner(FileGroupDetails object, String value) {
    Objects.requireNonNull(value);
    object.bitField0_ |= 64;
    object.owner_ = value;
  }

  public static void addAllAliases(FileGroupDetails object, Iterable values) {
    mn aliases = object.aliases_disabled_cached_unmodifiable_null_;
    if (!aliases.a()) {
      object.aliases_disabled_cached_unmodifiable_null_ = gn.s(aliases);
    }
    tl.l(values, object.aliases_disabled_cached_unmodifiable_null_);
  }

  public static void setPrimaryKey(FileGroupDetails object, Extras value) {
    Objects.requireNonNull(value);
    object.primaryKey_ = value;
    object.bitField0_ |= 128;
  }

  public static void setSecondaryKey(FileGroupDetails object, Extras value) {
    Objects.requireNonNull(value);
    object.secondaryKey_ = value;
    object.bitField0_ |= 256;
  }

  public static void setAlias(FileGroupDetails object, String value) {
    Objects.requireNonNull(value);
    object.bitField0_ |= 2;
    object.alias_ = value;
  }

  public static void setTag(FileGroupDetails object, String value) {
    object.bitField0_ |= 4;
    object.tag_ = value;
  }

  public final long getTimestamp() {
    return this.timestamp_;
  }

  public final FileEntry getFile(int index) {
    return (FileEntry) this.files_disabled_cached_unmodifiable_null_.get(index);
  }

  public final GroupStatus getStatus() {
    // A stored number that forNumber does not recognise is reported as UNSPECIFIED rather than
    // null.
    GroupStatus status = GroupStatus.forNumber(status_);
    return status == null ? GroupStatus.UNSPECIFIED : status;
  }

  /**
   * @return The group name.
   */
  public final String getName() {
    return name_;
  }

  public final String getAlias() {
    return alias_;
  }

  public final String getOwner() {
    return owner_;
  }

  public final List getFilesList() {
    return files_disabled_cached_unmodifiable_null_;
  }

  public final int getFilesCount() {
    return files_disabled_cached_unmodifiable_null_.size();
  }

  public final int getVersion() {
    return version_;
  }

  static {
    // The default instance is created once, when the class is loaded, and is registered with gn
    // under this class.
    FileGroupDetails defaultInstance = new FileGroupDetails();
    DEFAULT_INSTANCE = defaultInstance;
    gn.u(FileGroupDetails.class, defaultInstance);
  }
}
