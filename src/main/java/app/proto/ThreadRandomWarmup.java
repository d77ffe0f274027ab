package app.proto;

/** Made once before the per-thread SecureRandoms are set up; the platform's generator needs no fix-up here. */
public final class ThreadRandomWarmup {
}
