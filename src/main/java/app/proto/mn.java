/*
 * A List that adds one boolean query, a, taking no arguments.
 */
package app.proto;

import java.util.List;

public interface mn extends List {
    boolean a();
}
