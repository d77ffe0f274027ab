package app.session;

/**
 * Maps a session to another session, and a request to a Callback.
 */
public interface SessionTransformer
{
    z1.f_2 transform(z1.f_2 session);

    Callback convert(SessionRequest request);
}
