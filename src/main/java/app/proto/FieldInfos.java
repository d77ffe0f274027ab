/*
 * Holds one shared FieldInfo built from STRING and MESSAGE field types, with ConfigHolder's
 * default instance as its default message.
 */
package app.proto;

public final class FieldInfos {

  public static final FieldInfo DEFAULT_FIELD_INFO =
      FieldInfo.of(
          FieldType.STRING, "", FieldType.MESSAGE, ConfigHolder.getDefaultInstance());
}
