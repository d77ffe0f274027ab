package app.proto;

/** The builder of ProfileMessage3 (kind 8). */
public final class ProfileMessageBuilder extends Builder {
    public ProfileMessageBuilder(int kind) {
        super(ProfileMessage3.getDefaultInstance());
    }
}
