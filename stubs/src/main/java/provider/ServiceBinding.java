// Stand-in for the ML Kit registration that binds a service type to its provider; ML Kit is not served.
package provider;

public final class ServiceBinding {

    public static final class Entry {
        public final Class type;
        public final Object provider;

        public Entry(Class type, Object provider) {
            this.type = type;
            this.provider = provider;
        }
    }
}
