/*
 * Handles extension fields of ExtendableMessage instances, whose extensions live in a
 * FieldSetStore. Lookup keys the registry's extension map by the containing default instance and
 * field number; parsing reads a value from a Reader2 according to the extension descriptor's
 * liteType ordinal and puts it into the store, while parseLengthDelimited decodes a whole embedded
 * message from a ByteString. Serialization goes the other way, unboxing each stored value by the
 * same ordinal and writing it to a CodedOutput.
 */
package app.proto;

import java.nio.ByteBuffer;
import java.util.Map;

/** Reads and writes extension fields of extendable messages. */
public final class ExtensionSchema extends AbstractSchema {

  /**
   * Only an extension registered under the same default instance and field number matches, since
   * the IdentityKey holds both.
   */
  @Override
  public final Object findExtensionByNumber(
      ExtensionRegistry registry, MessageLite defaultInstance, int number) {
    return registry.extensions.get(new IdentityKey(defaultInstance, number));
  }

  /**
   * Reads one extension value, stores it in extensions under the holder's descriptor and returns
   * returnValue unchanged.
   */
  @Override
  public final Object parseExtension(
      Reader2 reader,
      Object extension,
      ExtensionRegistry registry,
      FieldSetStore extensions,
      Object returnValue,
      ParseOptions options) {
    ExtensionHolder extensionHolder = (ExtensionHolder) extension;

    Object value = null;

    if (extensionHolder.descriptor.liteType == FieldType.ENUM) {
      int index = reader.readInt32();
      throw null;
    }

    // Each ordinal picks the matching Reader2 read; message and group kinds pass the prototype's
    // class so the reader builds that type, ordinal 13 throws IllegalStateException, and an
    // ordinal above 17 leaves value null, which is then stored.
    switch (extensionHolder.descriptor.liteType.ordinal()) {
      case 0:
        value = reader.readDouble();
        break;
      case 1:
        value = reader.readFloat();
        break;
      case 2:
        value = reader.readInt64();
        break;
      case 3:
        value = reader.readUInt64();
        break;
      case 4:
        value = reader.readInt32();
        break;
      case 5:
        value = reader.readFixed64();
        break;
      case 6:
        value = reader.readFixed32();
        break;
      case 7:
        value = reader.readBool();
        break;
      case 8:
        value = reader.readString();
        break;
      case 9:
        value = reader.readMessage(extensionHolder.prototype.getClass(), registry);
        break;
      case 10:
        value = reader.readGroup(extensionHolder.prototype.getClass(), registry);
        break;
      case 11:
        value = reader.readBytes();
        break;
      case 12:
        value = reader.readUInt32();
        break;
      case 13:
        throw new IllegalStateException("Shouldn't reach here.");
      case 14:
        value = reader.readSFixed32();
        break;
      case 15:
        value = reader.readSFixed64();
        break;
      case 16:
        value = reader.readSInt32();
        break;
      case 17:
        value = reader.readSInt64();
        break;
      default:
        break;
    }

    // For message and group kinds a value already stored for the descriptor is combined with the
    // new one through Internal.merge instead of being replaced; every other kind goes to putField
    // as read.
    switch (extensionHolder.descriptor.liteType.ordinal()) {
      case 9:
      case 10:
        {
          Object existingField = extensions.getField(extensionHolder.descriptor);
          if (existingField != null) {
            value = Internal.merge(existingField, value);
          }
          break;
        }
      default:
        break;
    }

    extensions.putField(extensionHolder.descriptor, value);
    return returnValue;
  }

  /**
   * Decodes a ByteString into a fresh message built from the prototype's builder, merges it with
   * the schema registered for that message's class, and stores it under the descriptor.
   */
  @Override
  public final void parseLengthDelimited(
      ByteString data, Object extension, ExtensionRegistry registry, FieldSetStore extensions)
      throws InvalidProtocolBufferException {
    ExtensionHolder extensionHolder = (ExtensionHolder) extension;
    GeneratedMessageLite lite = (GeneratedMessageLite) extensionHolder.prototype;
    Builder builder = (Builder) lite.dynamicMethod(5, null, null);
    MessageLite messageLite = builder.build();

    int length = data.size();

    byte[] bytes;
    // An empty ByteString skips allocation and copying by using the shared Internal.EMPTY_BYTES
    // array.
    if (length == 0) {
      bytes = Internal.EMPTY_BYTES;
    } else {
      bytes = new byte[length];
      data.copyTo(bytes, 0, 0, length);
    }

    ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);

    // ByteBuffer.wrap returns a heap buffer backed by bytes, so hasArray is true for it.
    if (byteBuffer.hasArray()) {
      CodedInput codedInput = new CodedInput(byteBuffer);
      SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
      Class type = messageLite.getClass();
      Schema schema = schemaRegistry.schemaFor(type);
      schema.mergeFrom(messageLite, codedInput, registry);
      // The message is stored before the last-tag check, so when that check throws, extensions
      // already holds the parsed message.
      extensions.putField(extensionHolder.descriptor, messageLite);
      if (codedInput.getLastTag() != 0x7fffffff) {
        throw InvalidProtocolBufferException.truncatedMessage();
      }

      return;
    }

    throw new IllegalArgumentException("Direct buffers not yet supported");
  }

  /**
   * Writes the entry's value under field 43, choosing the writer call by the key descriptor's
   * liteType ordinal; most scalar kinds go through the CodedOutput's inner output, while double,
   * float, message, group and the two sint kinds use CodedOutput's own methods.
   */
  @Override
  public final void serializeExtension(Writer writer, Map.Entry entry) {
    Descriptor descriptor = (Descriptor) entry.getKey();

    switch (descriptor.liteType.ordinal()) {
      case 0:
        {
          // Each cast unboxes by the type the ordinal expects, so a value of another boxed type
          // fails with ClassCastException and a null value with NullPointerException.
          double value = (Double) entry.getValue();
          ((CodedOutput) writer).writeDouble(43, value);
          break;
        }
      case 1:
        {
          float value = (Float) entry.getValue();
          ((CodedOutput) writer).writeFloat(43, value);
          break;
        }
      case 2:
        {
          long value = (Long) entry.getValue();
          ((CodedOutput) writer).output.writeInt64(43, value);
          break;
        }
      case 3:
        {
          long value = (Long) entry.getValue();
          ((CodedOutput) writer).output.writeInt64(43, value);
          break;
        }
      case 4:
        {
          int value = (Integer) entry.getValue();
          ((CodedOutput) writer).output.writeInt32(43, value);
          break;
        }
      case 5:
        {
          long value = (Long) entry.getValue();
          ((CodedOutput) writer).output.writeFixed64(43, value);
          break;
        }
      case 6:
        {
          int value = (Integer) entry.getValue();
          ((CodedOutput) writer).output.writeFixed32(43, value);
          break;
        }
      case 7:
        {
          boolean value = (Boolean) entry.getValue();
          ((CodedOutput) writer).output.writeBool(43, value);
          break;
        }
      case 8:
        {
          String value = (String) entry.getValue();
          CodedOutput codedOutput = (CodedOutput) writer;
          codedOutput.output.writeString(43, value);
          break;
        }
      case 9:
        {
          // Message and group values are written with the schema registered for their runtime
          // class.
          Object value = entry.getValue();
          SchemaRegistry registry = SchemaRegistry.INSTANCE;
          Schema schema = registry.schemaFor(entry.getValue().getClass());

          ((CodedOutput) writer)
              .writeMessage(43, value, schema);
          break;
        }
      case 10:
        {
          Object value = entry.getValue();
          SchemaRegistry registry = SchemaRegistry.INSTANCE;
          Schema schema = registry.schemaFor(entry.getValue().getClass());

          ((CodedOutput) writer)
              .writeGroup(43, value, schema);
          break;
        }
      case 11:
        {
          ByteString value = (ByteString) entry.getValue();
          CodedOutput codedOutput = (CodedOutput) writer;
          codedOutput.output.writeBytes(43, value);
          break;
        }
      case 12:
        {
          int value = (Integer) entry.getValue();
          ((CodedOutput) writer).output.writeUInt32(43, value);
          break;
        }
      case 13:
        {
          int value = (Integer) entry.getValue();
          ((CodedOutput) writer).output.writeInt32(43, value);
          break;
        }
      case 14:
        {
          int value = (Integer) entry.getValue();
          ((CodedOutput) writer).output.writeFixed32(43, value);
          break;
        }
      case 15:
        {
          long value = (Long) entry.getValue();
          ((CodedOutput) writer).output.writeFixed64(43, value);
          break;
        }
      case 16:
        {
          int value = (Integer) entry.getValue();

          ((CodedOutput) writer).writeSInt32(43, value);
          break;
        }
      case 17:
        {
          long value = (Long) entry.getValue();

          ((CodedOutput) writer).writeSInt64(43, value);
          break;
        }
      // An ordinal above 17 writes nothing.
      default:
        break;
    }
  }

  @Override
  public final int extensionNumber(Map.Entry entry) {
    Descriptor descriptor = (Descriptor) entry.getKey();
    // Every extension handled here uses field number 43.
    return 43;
  }

  @Override
  public final FieldSetStore getExtensions(Object message) {
    return ((ExtendableMessage) message).extensions;
  }

  /**
   * getExtensions reads the field directly, while this goes through the message's
   * getMutableExtensions.
   */
  @Override
  public final FieldSetStore getMutableExtensions(Object message) {
    return ((ExtendableMessage) message).getMutableExtensions();
  }

  @Override
  public final void makeImmutable(Object message) {
    ((ExtendableMessage) message).extensions.makeImmutable();
  }

  /**
   * Unlike parseExtension, this stores the group as read without merging it into a value already
   * present.
   */
  @Override
  public final void parseGroup(
      Reader2 reader, Object extension, ExtensionRegistry registry, FieldSetStore extensions) {
    ExtensionHolder extensionHolder = (ExtensionHolder) extension;
    Object value = reader.readGroup(extensionHolder.prototype.getClass(), registry);
    extensions.putField(extensionHolder.descriptor, value);
  }

  /**
   * Decided by type alone; getExtensions, getMutableExtensions and makeImmutable cast to
   * ExtendableMessage, so they fail with ClassCastException on any message for which this returns
   * false.
   */
  @Override
  public final boolean hasExtensions(MessageLite message) {
    return message instanceof ExtendableMessage;
  }
}
