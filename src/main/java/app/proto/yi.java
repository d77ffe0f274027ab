/*
 * Lifts Java access checks on a reflected member, through the shared instance a.
 */
package app.proto;

import java.lang.reflect.AccessibleObject;

public class yi {
    public static final yi a = new yi();

    public void a(AccessibleObject member) {
        member.setAccessible(true);
    }
}
