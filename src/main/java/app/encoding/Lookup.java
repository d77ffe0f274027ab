/*
 * Static helpers plus a component factory. The helpers give an integer log base 2 under a rounding
 * mode, a bit-mixing hash step, JSON parsing from a token reader with error mapping, and null
 * checks on array elements. A lazily created cache hands out event loggers by name. As an
 * InstanceFactory the class builds a ContextHolder from the container's Context.
 */
package app.encoding;

import android.content.Context;

import java.io.EOFException;
import java.io.IOException;
import java.math.RoundingMode;

import javax.annotation.CheckForNull;

import app.components.ComponentContainer;
import app.components.InstanceFactory;
import app.session.TextBuilder;

public final class Lookup implements InstanceFactory {

    /**
     * Created on the first getLogger call under the class lock and reused after that.
     */
    public static InstallationsFactory loader;
    public static final Lookup INSTANCE = new Lookup();

    /**
     * Non-positive input throws. Example for 5: CEILING gives 32 - 29 = 3 and FLOOR gives 31 - 29
     * = 2. UNNECESSARY returns 3 for 8 but throws for 6, since 6 & 5 is 4.
     */
    public static int log2(int i, RoundingMode roundingMode) {
        if (i <= 0) {
            throw new IllegalArgumentException("x (0) must be > 0");
        }
        switch (roundingMode) {
            case UP:
            case CEILING:
                return 32 - Integer.numberOfLeadingZeros(i - 1);
            case DOWN:
            case FLOOR:
                return 31 - Integer.numberOfLeadingZeros(i);
            case UNNECESSARY:
                boolean isPowerOfTwo = true;
                if (((i + -1) & i) != 0) {
                    isPowerOfTwo = false;
                }
                if (isPowerOfTwo) {
                    return 31 - Integer.numberOfLeadingZeros(i);
                }
                throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
            case HALF_UP:
            case HALF_DOWN:
            case HALF_EVEN:
                int numberOfLeadingZeros = Integer.numberOfLeadingZeros(i);
                // Adds 1 exactly when i is greater than the constant shifted right by the
                // leading-zero count; the answer is read from the sign bit of their difference.
                return (31 - numberOfLeadingZeros) + ((-1257966797 >>> numberOfLeadingZeros) - i >>> 31);
            default:
                throw new AssertionError();
        }
    }

    /**
     * Mixes bits with a multiply, a 15-bit left rotation and a second multiply. The first product
     * is taken in long and truncated to int, and the second wraps as int.
     */
    public static int smear(int i) {
        return (int) (461845907 * Integer.rotateLeft((int) (i * 3432918353L), 15));
    }

    @Override
    public final Object create(ComponentContainer registry) {
        return new ContextHolder((Context) registry.get(Context.class));
    }

    /**
     * EOFException is caught before IOException so that end of input is kept apart from other read
     * failures. Other IOExceptions become JsonReadError, while malformed input, number format
     * errors and an EOF after the first token become JsonParseError.
     */
    public static JsonValue parseFrom(JsonTokenReader reader) {
        // Stays true until the first token has been peeked, so an empty document reads as null.
        boolean isEmpty = true;
        try {
            reader.peek();
            isEmpty = false;
            return ((JsonAdapter) JsonAdapters.VALUE_ADAPTER).read(reader);
        } catch (EOFException e) {
            if (isEmpty) {
                return JsonNullValue.INSTANCE;
            }
            throw new JsonParseError((Throwable) e);
        } catch (MalformedInputError e2) {
            throw new JsonParseError((Throwable) e2);
        } catch (IOException e3) {
            throw new JsonReadError(e3);
        } catch (NumberFormatException e4) {
            throw new JsonParseError((Throwable) e4);
        }
    }

    /**
     * Returns obj unchanged; a null throws with a message naming index i.
     */
    public static Object checkNotNull(@CheckForNull Object obj, int i) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(TextBuilder.build(20, "at index ", i));
    }

    /**
     * Checks only the first count slots, stops at the first null, and returns the same array.
     */
    public static Object[] checkElements(Object[] elements, int count) {
        for (int index = 0; index < count; index++) {
            checkNotNull(elements[index], index);
        }
        return elements;
    }

    /**
     * The static synchronized method and the inner block lock the same Lookup.class monitor, so
     * creating the loader and looking up the logger are serialized.
     */
    public static synchronized EventLogger getLogger(String str) {
        EventLogger logger;
        synchronized (Lookup.class) {
            // Both required properties are always set here.
            byte setFlags = (byte) (1 | 2);
            if (setFlags != 3) {
                StringBuilder missing = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    missing.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    missing.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
            }
            // The spec is built from the name, true and 1, and then passed to the cache.
            SimpleLoggerSpec spec = new SimpleLoggerSpec(str, true, 1);
            if (loader == null) {
                loader = new InstallationsFactory();
            }
            logger = (EventLogger) loader.get(spec);
        }
        return logger;
    }
}
