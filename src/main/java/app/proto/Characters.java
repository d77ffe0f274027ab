/*
 * Helper that cannot be instantiated; escape passes a char straight to SharedUtils.showCharacter.
 */
package app.proto;

public final class Characters {
    private Characters() {
    }

    public static String escape(char c) {
        return SharedUtils.showCharacter(c);
    }
}
