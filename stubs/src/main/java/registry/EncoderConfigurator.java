// Stand-in for the configurator interface of the Firebase encoders library, which is not served.
package registry;

public interface EncoderConfigurator {
    void configure(EncoderRegistry registry);
}
