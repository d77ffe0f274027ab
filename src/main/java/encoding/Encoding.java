/*
 * An immutable value naming an encoding. equals and hashCode both use only name, so two instances
 * with equal names match as map or set keys.
 */
package encoding;

public final class Encoding {
    /**
     * If this is null, hashCode and equals throw.
     */
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Encoding && ((Encoding) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
