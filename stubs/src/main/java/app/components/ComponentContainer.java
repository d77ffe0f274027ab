// Stand-in for the component container of the (unserved) Firebase/ML Kit components library.
package app.components;

public interface ComponentContainer {
    Object get(Class type);

    Object getProvider(Class type);
}
