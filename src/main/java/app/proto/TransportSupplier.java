/*
 * Provider that, on every get(), asks the injected TransportSource for a transport with a fixed
 * name, JSON encoding and the JSON transformer.
 */
package app.proto;

import encoding.Encoding;
import provider.Provider;
import transport.TransportSource;

public final class TransportSupplier implements Provider {
    public final TransportSource transportFactory;

    @Override
    public final Object get() {
        return transportFactory.newTransport("FIREBASE_ML_SDK", new Encoding("json"), Transformers.JSON);
    }

    public TransportSupplier(TransportSource transportSource) {
        this.transportFactory = transportSource;
    }
}
