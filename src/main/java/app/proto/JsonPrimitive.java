/*
 * Wraps one JSON scalar (a Boolean, Number or String) and compares wrapped values by meaning
 * rather than by Java type. equals and hashCode both pass numbers through isIntegral to choose
 * long or double arithmetic. getAsNumber turns a string into a LazilyParsedNumber so numeric text
 * can be read as a number.
 */
package app.proto;

import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {
    public final Object value;

    public JsonPrimitive(Boolean bool) {
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        this.value = number;
    }

    public JsonPrimitive(String string) {
        // Only the String constructor rejects null; the Boolean and Number constructors store
        // whatever they are given.
        Objects.requireNonNull(string);
        this.value = string;
  }

    public static boolean isIntegral(JsonPrimitive primitive) {
        Object obj = primitive.value;
        if (obj instanceof Number) {
            Number number = (Number) obj;
            // Double, Float and every other Number type return false here, as does a String or
            // Boolean value.
            return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
        }
        return false;
    }

    @Override
    public final String asText() {
        return String.valueOf(value);
    }

    public final Number getAsNumber() {
        Object obj = this.value;
        // A Boolean value fails this cast with ClassCastException.
        return obj instanceof String ? new LazilyParsedNumber((String) obj) : (Number) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
        // Integer 1 and Long 1 compare as longs and are equal; Integer 1 and Double 1.0 skip this
        // branch and match through the double comparison below.
        if (isIntegral(this) && isIntegral(jsonPrimitive)) {
            return getAsNumber().longValue() == jsonPrimitive.getAsNumber().longValue();
        }
        Object obj2 = this.value;
        if (!(obj2 instanceof Number) || !(jsonPrimitive.value instanceof Number)) {
            return obj2.equals(jsonPrimitive.value);
        }
        double doubleValue = getAsNumber().doubleValue();
        double doubleValue2 = jsonPrimitive.getAsNumber().doubleValue();
    // NaN never equals itself under ==, so two NaN values are matched explicitly.
    return doubleValue == doubleValue2 || (Double.isNaN(doubleValue) && Double.isNaN(doubleValue2));
  }

    @Override
    public final int hashCode() {
        long doubleToLongBits;
        if (isIntegral(this)) {
            doubleToLongBits = getAsNumber().longValue();
        } else {
            Object obj = this.value;
            if (obj instanceof Number) {
                doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
        } else {
                return obj.hashCode();
      }
    }
        // Folds the 64 bits into an int; Long 5 gives 5 ^ 0 = 5.
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
  }

    public final String getAsString() {
        Object obj = this.value;
        if (obj instanceof Number) {
            return getAsNumber().toString();
    }
        if (obj instanceof Boolean) {
            return ((Boolean) obj).toString();
  }
        return (String) obj;
  }
}
