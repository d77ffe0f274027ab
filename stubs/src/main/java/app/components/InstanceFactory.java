// Stand-in for the component factory interface of the (unserved) Firebase/ML Kit components library.
package app.components;

public interface InstanceFactory {
    Object create(ComponentContainer container);
}
