/*
 * Reads JSON one token at a time from a Reader, accepting single-quoted strings, unquoted names
 * and bare literals besides standard JSON. doPeek reads just far enough to classify the next token
 * and caches its code in peeked; each begin, end and next method consumes that cached token,
 * resets peeked to PEEKED_NONE and reads any string body itself. A stack of scope states decides
 * which separators doPeek expects, and parallel pathNames and pathIndices arrays feed getPath for
 * error messages. Callers must consume tokens in document order, pairing each begin with its end.
 */
package app.proto;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.regex.Pattern;

import app.encoding.MalformedInputError;

public abstract class JsonTokenReader {
    /**
     * Internal token codes kept in peeked; peek folds them into ten public kinds, so the three
     * name codes all report 5 and the four string codes all report 6.
     */
    public static final int PEEKED_NONE = 0;
    public static final int PEEKED_BEGIN_OBJECT = 1;
    public static final int PEEKED_END_OBJECT = 2;
    public static final int PEEKED_BEGIN_ARRAY = 3;
    public static final int PEEKED_END_ARRAY = 4;
    public static final int PEEKED_TRUE = 5;
    public static final int PEEKED_FALSE = 6;
    public static final int PEEKED_NULL = 7;
    public static final int PEEKED_SINGLE_QUOTED = 8;
    public static final int PEEKED_DOUBLE_QUOTED = 9;
    public static final int PEEKED_UNQUOTED = 10;
    public static final int PEEKED_BUFFERED = 11;
    public static final int PEEKED_SINGLE_QUOTED_NAME = 12;
    public static final int PEEKED_DOUBLE_QUOTED_NAME = 13;
    public static final int PEEKED_UNQUOTED_NAME = 14;
    public static final int PEEKED_NUMBER = 16;
    public static final int PEEKED_EOF = 17;

    /**
     * Scope states stored on the stack; doPeek changes the top one as separators are consumed,
     * e.g. EMPTY_ARRAY becomes NONEMPTY_ARRAY on the first element.
     */
    private static final int EMPTY_ARRAY = 1;
    private static final int NONEMPTY_ARRAY = 2;
    private static final int EMPTY_OBJECT = 3;
    private static final int DANGLING_NAME = 4;
    private static final int NONEMPTY_OBJECT = 5;
    private static final int EMPTY_DOCUMENT = 6;
    private static final int NONEMPTY_DOCUMENT = 7;

    /**
     * JSON number grammar; literals such as 01 or .5 fail it and are buffered as strings, though
     * nextString and nextDouble still accept them.
     */
    private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?");

    private final Reader in;
    /**
     * -2 means empty because -1 is the end-of-input value returned by read.
     */
    private int pushedBack = -2;
    private int line = 1;
    private int column = 0;
    public int peeked = PEEKED_NONE;
    /**
     * Text of a bare literal that doPeek already consumed, kept for nextString when the token is
     * PEEKED_BUFFERED or PEEKED_NUMBER.
     */
    private String peekedString;
    private int[] stack = new int[32];
    private String[] pathNames = new String[32];
    private int[] pathIndices = new int[32];
    private int stackSize = 1;

    protected JsonTokenReader(Reader in) {
        this.in = in;
        stack[0] = EMPTY_DOCUMENT;
    }

    /**
     * Does not consume: repeated calls return the same kind until a next, begin or end method
     * resets peeked.
     */
    public int peek() {
        int p = peeked == PEEKED_NONE ? doPeek() : peeked;
        switch (p) {
            case PEEKED_BEGIN_ARRAY: return 1;
            case PEEKED_END_ARRAY: return 2;
            case PEEKED_BEGIN_OBJECT: return 3;
            case PEEKED_END_OBJECT: return 4;
            case PEEKED_SINGLE_QUOTED_NAME:
            case PEEKED_DOUBLE_QUOTED_NAME:
            case PEEKED_UNQUOTED_NAME: return 5;
            case PEEKED_SINGLE_QUOTED:
            case PEEKED_DOUBLE_QUOTED:
            case PEEKED_UNQUOTED:
            case PEEKED_BUFFERED: return 6;
            case PEEKED_NUMBER: return 7;
            case PEEKED_TRUE:
            case PEEKED_FALSE: return 8;
            case PEEKED_NULL: return 9;
            default: return 10;
        }
    }

    public int peekToken() {
        return peek();
    }

    /**
     * Works in two phases: first consumes any separator the top scope requires and updates that
     * scope, then reads the first character of the value itself.
     */
    public int doPeek() {
        int top = stack[stackSize - 1];
        if (top == EMPTY_ARRAY) {
            stack[stackSize - 1] = NONEMPTY_ARRAY;
        } else if (top == NONEMPTY_ARRAY) {
            int c = nextNonWhitespace(true);
            if (c == ']') {
                return peeked = PEEKED_END_ARRAY;
            }
            if (c != ',') {
                throw syntaxError("Unterminated array");
            }
        } else if (top == EMPTY_OBJECT || top == NONEMPTY_OBJECT) {
            // The scope becomes DANGLING_NAME so the next doPeek, after the name is read, requires
            // a colon.
            stack[stackSize - 1] = DANGLING_NAME;
            if (top == NONEMPTY_OBJECT) {
                int c = nextNonWhitespace(true);
                if (c == '}') {
                    return peeked = PEEKED_END_OBJECT;
                }
                if (c != ',') {
                    throw syntaxError("Unterminated object");
                }
            }
            int c = nextNonWhitespace(true);
            if (c == '"') {
                return peeked = PEEKED_DOUBLE_QUOTED_NAME;
            }
            if (c == '\'') {
                return peeked = PEEKED_SINGLE_QUOTED_NAME;
            }
            // A closing brace is accepted here only right after the opening one; in {"a":1,} the
            // brace follows a comma and fails as Expected name.
            if (c == '}' && top == EMPTY_OBJECT) {
                return peeked = PEEKED_END_OBJECT;
            }
            if (!isLiteral(c)) {
                throw syntaxError("Expected name");
            }
            // The first character is pushed back so nextName's readLiteral rereads the whole name.
            pushBack(c);
            return peeked = PEEKED_UNQUOTED_NAME;
        } else if (top == DANGLING_NAME) {
            stack[stackSize - 1] = NONEMPTY_OBJECT;
            if (nextNonWhitespace(true) != ':') {
                throw syntaxError("Expected ':'");
            }
        } else if (top == EMPTY_DOCUMENT) {
            stack[stackSize - 1] = NONEMPTY_DOCUMENT;
        } else if (top == NONEMPTY_DOCUMENT) {
            // After a top-level value, end of input yields PEEKED_EOF instead of an error, and any
            // other character is pushed back and starts another value, so 1 2 reads as two values.
            int c = nextNonWhitespace(false);
            if (c == -1) {
                return peeked = PEEKED_EOF;
            }
            pushBack(c);
        }
        int c = nextNonWhitespace(true);
        switch (c) {
            case ']':
                // top still holds the state from before this call, so [] closes here while [1,]
                // fails, its bracket following a comma.
                if (top == EMPTY_ARRAY) {
                    return peeked = PEEKED_END_ARRAY;
                }
                throw syntaxError("Unexpected value");
            case '"':
                // Only the opening quote is consumed; nextString or nextName reads the body later.
                return peeked = PEEKED_DOUBLE_QUOTED;
            case '\'':
                return peeked = PEEKED_SINGLE_QUOTED;
            case '[':
                return peeked = PEEKED_BEGIN_ARRAY;
            case '{':
                return peeked = PEEKED_BEGIN_OBJECT;
            default:
                if (!isLiteral(c)) {
                    throw syntaxError("Unexpected value");
                }
                pushBack(c);
                String literal = readLiteral();
                // Matching is case-sensitive, so True is buffered as a string rather than a
                // boolean.
                if (literal.equals("true")) {
                    return peeked = PEEKED_TRUE;
                }
                if (literal.equals("false")) {
                    return peeked = PEEKED_FALSE;
                }
                if (literal.equals("null")) {
                    return peeked = PEEKED_NULL;
                }
                peekedString = literal;
                return peeked = NUMBER.matcher(literal).matches() ? PEEKED_NUMBER : PEEKED_BUFFERED;
        }
    }

    public void beginArray() {
        expect(PEEKED_BEGIN_ARRAY, "BEGIN_ARRAY");
        push(EMPTY_ARRAY);
        pathIndices[stackSize - 1] = 0;
    }

    public void endArray() {
        expect(PEEKED_END_ARRAY, "END_ARRAY");
        stackSize--;
        // The closed array counts as one value of its parent, so the parent's index advances.
        pathIndices[stackSize - 1]++;
    }

    public void beginObject() {
        expect(PEEKED_BEGIN_OBJECT, "BEGIN_OBJECT");
        push(EMPTY_OBJECT);
    }

    public void endObject() {
        expect(PEEKED_END_OBJECT, "END_OBJECT");
        stackSize--;
        // Clearing the popped slot's name keeps a later scope reusing that slot from printing a
        // stale name.
        pathNames[stackSize] = null;
        pathIndices[stackSize - 1]++;
    }

    public boolean hasNext() {
        int p = peeked == PEEKED_NONE ? doPeek() : peeked;
        // False at the end of the current array or object and at end of input; the token stays
        // cached.
        return p != PEEKED_END_OBJECT && p != PEEKED_END_ARRAY && p != PEEKED_EOF;
    }

    public String nextName() {
        int p = peeked == PEEKED_NONE ? doPeek() : peeked;
        String name;
        if (p == PEEKED_UNQUOTED_NAME) {
            name = readLiteral();
        } else if (p == PEEKED_SINGLE_QUOTED_NAME) {
            name = readQuoted('\'');
        } else if (p == PEEKED_DOUBLE_QUOTED_NAME) {
            name = readQuoted('"');
        } else {
            throw unexpected("a name");
        }
        peeked = PEEKED_NONE;
        // Records the name for getPath; the index is not advanced until the value is read.
        pathNames[stackSize - 1] = name;
        return name;
    }

    /**
     * Also returns numbers and bare literals as their text, so 12 reads as the string 12.
     */
    public String nextString() {
        int p = peeked == PEEKED_NONE ? doPeek() : peeked;
        String result;
        if (p == PEEKED_UNQUOTED) {
            result = readLiteral();
        } else if (p == PEEKED_SINGLE_QUOTED) {
            result = readQuoted('\'');
        } else if (p == PEEKED_DOUBLE_QUOTED) {
            result = readQuoted('"');
        } else if (p == PEEKED_BUFFERED || p == PEEKED_NUMBER) {
            result = peekedString;
            peekedString = null;
        } else {
            throw unexpected("a string");
        }
        valueRead();
        return result;
    }

    public boolean nextBoolean() {
        int p = peeked == PEEKED_NONE ? doPeek() : peeked;
        if (p != PEEKED_TRUE && p != PEEKED_FALSE) {
            throw unexpected("a boolean");
        }
        valueRead();
        return p == PEEKED_TRUE;
    }

    public void nextNull() {
        expect(PEEKED_NULL, "null");
        pathIndices[stackSize - 1]++;
    }

    public double nextDouble() {
        int token = peek();
        // Kinds 6 and 7 are the string and number kinds from peek, so a quoted "2.5" also reads as
        // 2.5.
        if (token != 6 && token != 7) {
            throw unexpected("a double");
        }
        String text = nextString();
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new NumberFormatException("Expected a double but was " + text + locationString());
        }
    }

    public Number nextNumber() {
        int token = peek();
        if (token != 6 && token != 7) {
            throw unexpected("a number");
        }
        String text = nextString();
        // No parsing happens here, so malformed quoted text fails only when a value method of the
        // LazilyParsedNumber is called.
        return new LazilyParsedNumber(text);
    }

    /**
     * Arrays print the count of elements consumed and objects the last name read; after
     * beginObject, nextName a, beginArray and two values, the path is $.a[2].
     */
    public String getPath() {
        StringBuilder result = new StringBuilder("$");
        for (int i = 1; i < stackSize; i++) {
            int scope = stack[i];
            if (scope == EMPTY_ARRAY || scope == NONEMPTY_ARRAY) {
                result.append('[').append(pathIndices[i]).append(']');
            } else if (scope == EMPTY_OBJECT || scope == DANGLING_NAME || scope == NONEMPTY_OBJECT) {
                result.append('.');
                if (pathNames[i] != null) {
                    result.append(pathNames[i]);
                }
            }
        }
        return result.toString();
    }

    public String locationString() {
        return " at line " + line + " column " + (column + 1) + " path " + getPath();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + locationString();
    }

    private void expect(int expected, String what) {
        int p = peeked == PEEKED_NONE ? doPeek() : peeked;
        if (p != expected) {
            throw unexpected(what);
        }
        peeked = PEEKED_NONE;
    }

    private void valueRead() {
        peeked = PEEKED_NONE;
        pathIndices[stackSize - 1]++;
    }

    private void push(int scope) {
        // All three arrays double together so a scope, its name and its index share one slot;
        // opening the 32nd nested container grows them from 32 to 64.
        if (stackSize == stack.length) {
            int size = stackSize * 2;
            stack = Arrays.copyOf(stack, size);
            pathIndices = Arrays.copyOf(pathIndices, size);
            pathNames = Arrays.copyOf(pathNames, size);
        }
        stack[stackSize++] = scope;
    }

    private IllegalStateException unexpected(String what) {
        // peek here returns the still-cached token, since callers have not reset peeked, so the
        // message names what was actually found.
        return new IllegalStateException("Expected " + what + " but was " + Util.tokenName(peek()) + locationString());
    }

    private int read() {
        // A pushed-back character skips the line update, so a newline pushed back and reread is
        // counted once; column++ undoes pushBack's decrement.
        if (pushedBack != -2) {
            int c = pushedBack;
            pushedBack = -2;
            column++;
            return c;
        }
        int c;
        try {
            c = in.read();
        } catch (IOException e) {
            // The IOException leaves unchecked through sneakyThrow, so reading methods declare no
            // throws clause yet callers still receive it.
            throw sneakyThrow(e);
        }
        if (c == '\n') {
            line++;
            column = 0;
        } else if (c != -1) {
            column++;
        }
        return c;
    }

    private void pushBack(int c) {
        pushedBack = c;
        column--;
    }

    private int nextNonWhitespace(boolean throwOnEof) {
        int c;
        do {
            c = read();
        } while (c == ' ' || c == '\n' || c == '\t' || c == '\r');
        if (c == -1 && throwOnEof) {
            throw sneakyThrow(new EOFException("End of input" + locationString()));
        }
        return c;
    }

    private static boolean isLiteral(int c) {
        switch (c) {
            // These characters end a bare literal or name; -1 is included so end of input ends one
            // too.
            case -1: case '/': case '\\': case ';': case '#': case '=': case '{': case '}':
            case '[': case ']': case ':': case ',': case ' ': case '\t': case '\f': case '\r': case '\n':
            case '"': case '\'':
                return false;
            default:
                return true;
        }
    }

    private String readLiteral() {
        StringBuilder builder = new StringBuilder();
        int c = read();
        while (isLiteral(c)) {
            builder.append((char) c);
            c = read();
        }
        // The terminating character is pushed back so the next doPeek sees the comma, bracket or
        // colon; end of input is not pushed back.
        if (c != -1) {
            pushBack(c);
        }
        return builder.toString();
    }

    private String readQuoted(char quote) {
        StringBuilder builder = new StringBuilder();
        while (true) {
            int c = read();
            if (c == -1) {
                throw syntaxError("Unterminated string");
            }
            // Only the matching quote ends the string, so the other quote character is kept as
            // text; raw newlines are accepted.
            if (c == quote) {
                return builder.toString();
            }
            if (c == '\\') {
                builder.append(readEscape());
            } else {
                builder.append((char) c);
            }
        }
    }

    private char readEscape() {
        int c = read();
        switch (c) {
            // After u exactly four hex digits are read, so the digits 0041 give A; a non-hex
            // character or end of input fails here.
            case 'u':
                int value = 0;
                for (int i = 0; i < 4; i++) {
                    int digit = Character.digit(read(), 16);
                    if (digit < 0) {
                        throw syntaxError("Malformed Unicode escape");
                    }
                    value = (value << 4) | digit;
                }
                return (char) value;
            case 't': return '\t';
            case 'b': return '\b';
            case 'n': return '\n';
            case 'r': return '\r';
            case 'f': return '\f';
            case '\n': case '\'': case '"': case '\\': case '/':
                return (char) c;
            default:
                throw syntaxError("Invalid escape sequence");
        }
    }

    private RuntimeException syntaxError(String message) {
        // sneakyThrow throws inside, so callers' throw statements never run; the RuntimeException
        // return type only satisfies the compiler.
        return sneakyThrow(new MalformedInputError(message + locationString()));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
