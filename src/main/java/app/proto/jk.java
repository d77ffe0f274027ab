/*
 * Makes a new empty LinkedHashMap each time create is called.
 */
package app.proto;

import java.util.LinkedHashMap;

public final class jk implements kh {
    @Override
    public Object create() {
        return new LinkedHashMap();
    }
}
