/*
 * The dispatcher's event store and uploader are read when the task runs, not at construction.
 * persist comes before schedule, so the event is stored before its upload for this destination and
 * attempt is scheduled.
 */
package app.session;

import app.dispatch.TransportDispatcher;

import events.EventRecord;
import events.LanguageConfig;

/** Stores a transformed event for its destination and has the uploader schedule sending it. */
public final class ScheduledTask implements Runnable {
    public final TransportDispatcher dispatcher;
    public final LanguageConfig destination;
    public final EventRecord event;
    public final int attempt;

    public ScheduledTask(TransportDispatcher dispatcher, LanguageConfig destination, EventRecord event, int attempt) {
        this.dispatcher = dispatcher;
        this.destination = destination;
        this.event = event;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        dispatcher.eventStore.persist(destination, event);
        dispatcher.uploader.schedule(destination, attempt);
    }
}
