// Stand-in for the on-device storage of an unserved asset-pack library.
package app.packs;

public interface PackStorage {
}
