/*
 * A Number that keeps its source text and parses it anew on each value call; equality and hashing
 * use the text, so 1 and 1.0 are unequal.
 */
package app.proto;

import java.math.BigDecimal;

public final class LazilyParsedNumber extends Number {
    public final String value;

    public LazilyParsedNumber(String value) {
        this.value = value;
    }

    @Override
    public int intValue() {
        // Tries int, then long truncated to int, then BigDecimal: 3000000000 overflows int, parses
        // as a long and casts to -1294967296, while 1.5 reaches BigDecimal and gives 1.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(value);
            } catch (NumberFormatException e2) {
                return new BigDecimal(value).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        try {
            // Text that is not a valid long, such as 2.9, falls back to BigDecimal and truncates
            // to 2.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return new BigDecimal(value).longValue();
        }
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(value);
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LazilyParsedNumber && value.equals(((LazilyParsedNumber) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
