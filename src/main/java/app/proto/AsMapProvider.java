/*
 * Declares one operation that gives access to a Map view.
 */
package app.proto;

import java.util.Map;

public interface AsMapProvider {
    Map asMap();
}
