package app.proto;

/** The builder of Profile. */
public final class ProfileBuilder extends Builder {
    public ProfileBuilder(Object unused) {
        super(Profile.getDefaultInstance());
    }
}
