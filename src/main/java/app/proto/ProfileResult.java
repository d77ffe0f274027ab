package app.proto;

public final class ProfileResult {
    public final Profile profile;
    public final boolean downloaded;

    public ProfileResult(Profile profile, boolean downloaded) {
        this.profile = profile;
        this.downloaded = downloaded;
    }
}
