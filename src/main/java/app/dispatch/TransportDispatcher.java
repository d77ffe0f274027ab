/*
 * Accepts events and hands each one to its executor as a kind 0 DispatchTask, so dispatch returns
 * at once. That task later resolves the backend from the registry and schedules through the
 * scheduler, and the result reaches the callback from the task the executor runs.
 */
package app.dispatch;

import app.session.BackendRegistry;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import callbacks.TextHelper;

import events.EventRecord;
import events.EventRuntime;
import events.LanguageConfig;

import scheduling.Uploader;

import store.EventStore;

import sync.TaskScheduler;

public class TransportDispatcher implements EventDispatcher {

  /**
   * DispatchTask shares this logger for its warnings, and it is named after EventRuntime.
   */
  public static final Logger LOGGER = Logger.getLogger(EventRuntime.class.getName());
  public final EventStore eventStore;
  public final Uploader uploader;
  public final BackendRegistry registry;
  public final TaskScheduler scheduler;
  public final Executor executor;

  public TransportDispatcher(
      Executor executor,
      BackendRegistry registry,
      Uploader uploader,
      EventStore eventStore,
      TaskScheduler scheduler) {

    this.executor = executor;
    this.registry = registry;
    this.uploader = uploader;
    this.eventStore = eventStore;
    this.scheduler = scheduler;

  }

  @Override
  public void dispatch(
      LanguageConfig ensure, EventRecord publicTransport, TextHelper helper) {
    // The argument order puts the helper in the callback slot and the record in the extras slot,
    // which is how DispatchTask casts them.
    executor.execute(new DispatchTask(this, ensure, helper, publicTransport, 0));
  }
}
