// Stand-in for the array map base of an unserved collection library; only the members its callers use.
package collection;

import java.util.LinkedHashMap;

public class BaseArrayMap<K, V> extends LinkedHashMap<K, V> {
}
