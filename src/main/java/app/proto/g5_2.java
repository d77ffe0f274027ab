/*
 * Set subtype interface that adds no members.
 */
package app.proto;

import java.util.Set;

public interface g5_2 extends Set {
}
