/*
 * Empty class with no fields or methods beyond its default constructor.
 */
package app.proto;

public class Placeholder2 {}
