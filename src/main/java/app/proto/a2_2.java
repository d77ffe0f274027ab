package app.proto;

/** A matcher that can say for every char, quickly, whether it matches. */
public abstract class a2_2 extends i2_2 {
}
