// Stand-in for a lazily initialized resource of an unserved on-device library; only the members its callers use.
package model;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LazyResource {
    public final AtomicBoolean initialized = new AtomicBoolean();

    public abstract void initialize() throws Exception;
}
