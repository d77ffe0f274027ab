package app.proto;

public interface FeatureFlags {
    boolean isEnabled();

    boolean isUriValidationEnabled();
}
