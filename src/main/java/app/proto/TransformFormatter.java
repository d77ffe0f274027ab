/*
 * Turns a message of transform items into one parameter string: each item's transform case picks a
 * textual form (compress, encrypt, integrity, zip, or a custom provider name with arguments),
 * user-supplied values are URL-encoded first, and the pieces are handed in item order to
 * TransformParams.buildTransformParam.
 */
package app.proto;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Formats a list of transforms as a single transform parameter string.
 */
public final class TransformFormatter {

  // Builds one item of each basic kind; the results are not kept.
  static {
    Builder builder = Item2.newBuilder();
    EmptyMessage empty = EmptyMessage.getDefaultInstance();
    // A builder whose instance was already built copies it before mutating; clearing isBuilt stops
    // a second copy on later setters.
    if (builder.isBuilt) {
      builder.copyOnWriteInternal();
      builder.isBuilt = false;
    }
    Item2.setCompress((Item2) builder.instance, empty);
    Item2 compressItem = (Item2) builder.build();

    builder = Item2.newBuilder();
    EncryptSpec encryptSpec = EncryptSpec.getDefaultInstance();
    if (builder.isBuilt) {
      builder.copyOnWriteInternal();
      builder.isBuilt = false;
    }
    Item2.setEncrypt((Item2) builder.instance, encryptSpec);
    Item2 encryptItem = (Item2) builder.build();

    builder = Item2.newBuilder();
    IntegritySpec integritySpec = IntegritySpec.getDefaultInstance();
    if (builder.isBuilt) {
      builder.copyOnWriteInternal();
      builder.isBuilt = false;
    }
    Item2.setIntegrity((Item2) builder.instance, integritySpec);
    Item2 integrityItem = (Item2) builder.build();
  }

  /**
   * Converts each transform into its string form and joins them.
   *
   * @param transformList The list of transform ops to encode
   * @return The transforms in string format
   */
  public static String formatTransforms(ItemsMessage transformList) {
    String typeName;
    ImmutableListBuilder pieces = ImmutableList.builder();
    for (Item2 op : (List<Item2>) transformList.getItemList()) {
      int transformCase = op.getTransformCase();
      // Case 0 throws a NullPointerException through throw null before the switch is reached.
      if (transformCase == 0) {
        throw null;
      }
      // Shifting by one maps cases 1 to 5 onto compress, encrypt, integrity, zip and custom; any
      // higher case is rejected with "No transform specified".
      switch (transformCase - 1) {
        case 0:
          typeName = "compress";
          break;
        case 1:
          typeName = "encrypt";
          EncryptSpec orParam = op.getEncrypt();
          // Without a key the piece stays plain "encrypt"; the builder is presized for the
          // 20-character prefix, the encoded key and the closing parenthesis.
          if (orParam.hasAesGcmKey()) {
            String aesKey = orParam.getAesGcmKey();
            String encoded = urlEncode(aesKey);
            int len = String.valueOf(encoded).length();
            StringBuilder sb = new StringBuilder(len + 21);
            typeName = androidx.activity.i_2.f(sb, "encrypt(aes_gcm_key=", encoded, ")");
          }
          break;
        case 2:
          IntegritySpec prParam = op.getIntegrity();
          typeName = "integrity";
          // Same shape as encrypt: plain "integrity" unless a hash is present, with 18 covering
          // the 17-character prefix and the closing parenthesis.
          if (prParam.hasSha256()) {
            String sha256 = prParam.getSha256();
            String encoded = urlEncode(sha256);
            int len = String.valueOf(encoded).length();
            StringBuilder sb = new StringBuilder(len + 18);
            typeName = androidx.activity.i_2.f(sb, "integrity(sha256=", encoded, ")");
          }
          break;
        case 3:
          ZipSpec zipSpec = op.getZip();
          // A zip item must carry a target; otherwise checkArgument throws.
          Preconditions.checkArgument(zipSpec.hasTarget());
          String target = zipSpec.getTarget();
          String encodedTarget = urlEncode(target);
          int len = String.valueOf(encodedTarget).length();
          StringBuilder sb = new StringBuilder(len + 12);
          typeName = androidx.activity.i_2.f(sb, "zip(target=", encodedTarget, ")");
          break;
        case 4:
          CustomSpec provParam = op.getCustom();
          String paramsStr = "";
          // With no params the piece is just the provider name, which String.valueOf renders as
          // "null" if the name is null.
          if (provParam.getParamsCount() > 0) {
            ImmutableListBuilder paramList = ImmutableList.builder();
            for (CustomParam p : (List<CustomParam>) provParam.getParamsList()) {
              // Each param needs a key; keys are used as given while values are URL-encoded, and a
              // param without a value contributes its key alone.
              Preconditions.checkArgument(p.hasKey());
              String piece = p.getKey();
              if (p.hasValue()) {
                String encodedValue = urlEncode(p.getValue());
                int keyLen = String.valueOf(piece).length();
                int valueLen = String.valueOf(encodedValue).length();
                piece = androidx.activity.i_2.f(
                    new StringBuilder(keyLen + 1 + valueLen), piece, "=", encodedValue);
              }
              paramList.add(piece);
            }
            String args = Util.join(paramList.build(), ",");
            int totalLen = args.length();
            // Plus 2 for the surrounding parentheses.
            StringBuilder inner = new StringBuilder(totalLen + 2);
            paramsStr = androidx.activity.i_2.f(inner, "(", args, ")");
          }
          String finalProvider = String.valueOf(provParam.getName());
          typeName = finalProvider.concat(paramsStr);
          break;
        default:
          throw new IllegalArgumentException("No transform specified");
      }
      pieces.add(typeName);
    }
    return TransformParams.buildTransformParam(pieces.build());
  }

  /**
   * Form-encodes with URLEncoder under the default charset's name, so "a b" becomes "a+b" and '='
   * and ',' become %3D and %2C, keeping them from clashing with the argument syntax. An
   * unsupported charset name surfaces as IllegalStateException.
   */
  public static final String urlEncode(String unsafe) {
    try {
      return URLEncoder.encode(unsafe, TextEncodings.DEFAULT_CHARSET.displayName());
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
