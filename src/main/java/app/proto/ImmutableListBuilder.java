/*
 * Collects elements through chained add calls and then produces an ImmutableList.
 */
package app.proto;

public interface ImmutableListBuilder {
    ImmutableListBuilder add(Object element);

    ImmutableList build();
}
