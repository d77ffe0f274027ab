package app.proto;

/** Made once before the shared SecureRandom is created; the platform's generator needs no fix-up here. */
public final class RandomWarmup {
}
