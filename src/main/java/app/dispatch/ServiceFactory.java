/*
 * Holds five slots used in one of two ways, depending on the constructor. In the five-argument
 * form, get resolves providers into a TransportDispatcher and create builds a ServiceClient from
 * factories. The three-argument form keeps a context, a resolver and a message along with two
 * zeroed AtomicLong counters. refresh then submits a copy of the message carrying the counters'
 * values, resets them, and attaches a result handler to the submission.
 */
package app.dispatch;

import android.content.Context;

import app.proto.CallContext;
import app.proto.CallbackSupport;
import app.proto.ComponentFactory;
import app.proto.ContextCallback;
import app.proto.ContextFactory;
import app.proto.Contexts;
import app.proto.DirectExecutor;
import app.proto.DurationMessageBuilder;
import app.proto.Empty;
import app.proto.Entry;
import app.proto.ListenableFuture;
import app.proto.Resolver;
import app.proto.ServiceClient;
import app.proto.ServiceHandle;
import app.proto.ServiceSettings;

import app.session.BackendRegistry;

import inject.InstanceProvider;

import listeners.CallbackRunner;

import scheduling.ResultHandler;
import scheduling.Uploader;

import store.EventStore;

import sync.TaskScheduler;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

public final class ServiceFactory implements InstanceProvider, ComponentFactory {
  public final Object source;
  public final Object service;
  public final Object message;
  public final Object longB;

  public final Object longA;

  public void refresh() {
    final Resolver client = (Resolver) service;
    final DurationMessageBuilder eventBuilder =
            (DurationMessageBuilder) ((Entry) message).toBuilder();
    // getAndSet(0) reads and resets each counter atomically, so an increment that races with
    // refresh lands in either this report or the next.
    eventBuilder.setLongA(((AtomicLong) longA).getAndSet(0L));
    eventBuilder.setLongB(((AtomicLong) longB).getAndSet(0L));

    final ListenableFuture resultFuture =
            client.submit((Entry) eventBuilder.build());

    // The submission's result goes to a ResultHandler tagged 8 and bound to this factory, wrapped
    // with the current call context and run on the completing thread through the direct executor.
    final ResultHandler handler = new ResultHandler(this, 8);
    int state = CallbackSupport.state;
    CallContext callContext = Contexts.current();
    ContextCallback contextCallback = new ContextCallback(callContext, handler);
    DirectExecutor directExecutor = DirectExecutor.INSTANCE;

    resultFuture.addListener(
            new CallbackRunner(resultFuture, contextCallback, 2), directExecutor);
  }

  public ServiceFactory(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
    this.source = obj;
    this.service = obj2;
    this.message = obj3;
    this.longB = obj4;
    this.longA = obj5;
  }

  @Override
  public Object get() {
    // Slots are resolved in order as executor, backend registry, uploader, event store and task
    // scheduler, matching the TransportDispatcher constructor.
    return new TransportDispatcher(
        (Executor) ((InstanceProvider) this.source).get(),
        (BackendRegistry) ((InstanceProvider) this.service).get(),
        (Uploader) ((InstanceProvider) this.message).get(),
        (EventStore) ((InstanceProvider) this.longB).get(),
        (TaskScheduler) ((InstanceProvider) this.longA).get());
  }

  public ServiceFactory(Context context, Resolver resolver, Entry eventBuilder) {
    // The counters start at zero; in this form the source slot holds a Context rather than a
    // provider, so only refresh fits it.
    longB = new AtomicLong();
    longA = new AtomicLong();
    this.source = context;
    this.service = resolver;
    this.message = eventBuilder;
  }

  @Override
  public Object create() {

    return new ServiceClient(
        ((ContextFactory) ((ComponentFactory) source)).getContext(),
        (Empty) ((ComponentFactory) service).create(),
        (ServiceHandle) ((ComponentFactory) message).create(),
        (Executor) ((ComponentFactory) longB).create(),
        (ServiceSettings) ((ComponentFactory) longA).create());
  }
}
