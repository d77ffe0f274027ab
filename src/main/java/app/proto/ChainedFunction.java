/*
 * Builds an asynchronous step that creates work through the Store's scheduler for the context and
 * maps its result with Mapper. It then passes that result to a SharedFileCallback carrying the
 * request's response, options, path, profile, item, listener, flags and extensions. The input of
 * apply is cast to Item and only decides the path suffix. Everything else comes from the
 * constructor.
 */
package app.proto;

import java.util.List;
import java.util.Objects;

public final class ChainedFunction implements Function2
{
  public final Store store;
  public final MapValue request;
  public final Profile schema;
  public final Context2 context;
  public final Options options;
  public final Listener listener;
  public final int flags;
  public final List extensions;

  public ChainedFunction(Store store, MapValue request, Profile schema, Context2 context, Options options, Listener listener, int flags, List extensions)
  {
    this.store = store;
    this.request = request;
    this.schema = schema;
    this.context = context;
    this.options = options;
    this.listener = listener;
    this.flags = flags;
    this.extensions = extensions;
  }

  @Override
  public final ListenableFuture apply(Object input)
  {
    Store destinationDirectory = this.store;
    MapValue request = this.request;
    Profile schema = this.schema;
    Context2 context = this.context;
    Options options = this.options;
    Listener listener = this.listener;
    int flags = this.flags;
    List extensions = this.extensions;
    Item configMap = (Item) input;
    Objects.requireNonNull(destinationDirectory);
    Response response = (Response) request.build();
    String path = request.getPath();
    String suffix;
    // The path gets at most one suffix. A non-null item adds its name. Otherwise, if the profile
    // has its primary-address bit set, its secondary name is added. Otherwise the request path is
    // used unchanged.
    if (configMap != null) {
      suffix = configMap.getName();
      path = Util.join(path, suffix);
    } else if (schema.hasPrimaryAddress()) {
      suffix = schema.getSecondaryName();
      path = Util.join(path, suffix);
    }

    // The inner chain runs first, and its mapped output feeds the SharedFileCallback. Both stages
    // run on the Store's executor.
    return Util.chain(
      Util.chain(
        destinationDirectory.scheduler.create(context),
        Mapper.INSTANCE, 
        destinationDirectory.executor),
      new SharedFileCallback(
        destinationDirectory,
        response,
        options,
        path,
        context,
        schema,
        configMap,
        listener,
        flags,
        extensions),
      destinationDirectory.executor);
  }
}
