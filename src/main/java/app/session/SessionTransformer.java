/*
 * Contract for rewriting session event records and turning session requests into callbacks.
 */
package app.session;

public interface SessionTransformer
{
    events.EventRecord transform(events.EventRecord session);

    Callback convert(SessionRequest request);
}
