/*
 * Holds a mutable static INSTANCE slot that stays null until assigned.
 */
package app.proto;

public final class SingletonHolder {
    public static SingletonHolder INSTANCE;
}
