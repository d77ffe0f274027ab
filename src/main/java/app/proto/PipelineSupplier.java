/*
 * Holds seven dependency objects and builds a different product depending on which interface is
 * called. get() assembles a DataStoreConfig and asks a ConfigFactory for a data store. provide()
 * builds a DictionaryStore rooted in the app's external files directory. The same field is cast to
 * different types in the two methods, so the objects passed in must fit whichever method is
 * called.
 */
package app.proto;

import android.content.Context;
import android.net.Uri;

import app.dictionary.Callback;
import app.dictionary.ContextSupplier;
import app.dictionary.DictionaryStore;
import app.dictionary.Reporter;
import app.dictionary.Scheduler;
import app.dictionary.Validator;
import app.inject.Lazy;
import app.inject.Provider;
import app.inject.Providers;

import java.io.File;
import java.util.Objects;

public final class PipelineSupplier implements Getter, Provider {
  public final Object builderProvider;
  public final Object contextProvider;
  public final Object uriProvider;
  public final Object settingsProvider;
  public final Object handlerProvider;
  public final Object executorProvider;
  public final Object filePathProvider;

  public PipelineSupplier(Object provider1, Object provider2, Object provider3, Object provider4, Object provider5, Object provider6, Object provider7) {
    this.builderProvider = provider1;
    this.contextProvider = provider2;
    this.uriProvider = provider3;
    this.settingsProvider = provider4;
    this.handlerProvider = provider5;
    this.executorProvider = provider6;
    this.filePathProvider = provider7;
  }

  @Override
  public Object get() {
    // This object is used as it is rather than asked for a value. Its context field feeds the
    // handler, and its accountSource field creates the final result.
    UriProvider uriProvider = (UriProvider)this.builderProvider;
    Context context = ((ContextSource) (Getter)this.contextProvider).get();
    Uri handler = (Uri)((Getter)this.uriProvider).get();
    Clock validator = (Clock)((Getter)this.settingsProvider).get();
    EventLogger eventLogger = (EventLogger)((Getter)this.handlerProvider).get();
    BackgroundExecutor executor = ((ExecutorSupplier)(Getter)this.executorProvider).get();
    Instant config = (Instant)((Getter)this.filePathProvider).get();
    Objects.requireNonNull(uriProvider);
    // The config gets the URI, the default MapMessage as schema, no generated extension registry,
    // and a handler built from the context, account settings, event logger, executor and instant.
    DataStoreConfigBuilder builder = DataStoreConfig.builder();
    builder.setUri(handler);
    builder.setSchema(MapMessage.getDefaultInstanceForType());
    builder.setUseGeneratedExtensionRegistry(false);
    builder.setHandler(HandlerFactory.create(context, (AccountSettings) uriProvider.context, eventLogger, executor, config));
    DataStoreConfig dataStoreConfig = builder.build();
    return ((ConfigFactory) uriProvider.accountSource).create(dataStoreConfig);
  }

  @Override
  public Object provide() {
    // A non-null string names a subdirectory of the external files directory. With null, the store
    // sits in that directory itself.
    String bufferProvider = (String)((Provider)this.builderProvider).provide();
    Object callback = ((Provider)this.contextProvider).provide();
    Object validation = ((Provider)this.uriProvider).provide();
    Context validator = ((ContextSupplier) (Provider)this.settingsProvider).get();
    Object scheduler = ((Provider)this.handlerProvider).provide();
    // This is the only dependency that is wrapped by Providers.lazy instead of being provided
    // here.
    Lazy resolver = Providers.lazy((Provider) this.executorProvider);
    Object format = ((Provider)this.filePathProvider).provide();
    Callback bufferObj = (Callback) callback;
    Validator validatorObj = (Validator) validation;
    Scheduler schedulerObj = (Scheduler) scheduler;
    Reporter reporterObj = (Reporter) format;
    Object encoder = DictionaryStore.DEFAULT;
    DictionaryStore store;
    if (bufferProvider != null) {
      // For example, the string "dict" gives new File(externalFilesDir, "dict") as the store's
      // location.
      File externalFilesDir = validator.getExternalFilesDir((String)null);
      store = new DictionaryStore(new File(externalFilesDir, bufferProvider), bufferObj, validatorObj, validator, schedulerObj, resolver, reporterObj);
    } else {
      store = new DictionaryStore(validator.getExternalFilesDir((String)null), bufferObj, validatorObj, validator, schedulerObj, resolver, reporterObj);
    }

    return store;
  }
}
