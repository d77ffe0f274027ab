/*
 * Provides objects from two stored references whose meaning depends on the constructor: get builds
 * an Android Uri for the DiagFileGroups relative path of an Instant, and provide builds a
 * ServiceClient from a context and a config. Each method casts the references to the interfaces it
 * needs, so an instance only serves the method its constructor arguments fit.
 */
package app.proto;

import android.accounts.AccountManager;
import android.content.Context;
import android.net.Uri;

import java.util.Objects;
import java.util.regex.Pattern;

import loader.LoaderCallback;
import loader.LoaderHandle;
import provider.ObjectProvider;
import service.ContextSource;
import service.ServiceClient;
import service.ServiceConfig;

public final class UriProvider implements ValueSource, ObjectProvider {
  public final Object context;
  public final Object accountSource;

    public UriProvider(Context context2, int ordinal) {
        // Ordinal 2 stores the package name and the AccountManager; any other ordinal stores the
        // Context and a LoaderHandle tied to this instance.
        switch (ordinal) {
            case 2:
                context = context2.getPackageName();
                accountSource = AccountManager.get(context2);
                break;
            default:
                context = context2;
                accountSource = new LoaderHandle(this);
                break;
        }
    }

    @Override
    public Object get() {
        Context appContext = ((ContextHolder) context).getContext();
        Instant instant = (Instant) ((ValueSource) accountSource).get();
        Pattern pattern = UriChecks.VALID_SEGMENT;
        AndroidUriBuilder client = new AndroidUriBuilder(appContext);
        UriChecks.checkSegment("");
        client.module = "";
        client.setRelativePath(FileGroupPaths.compose("DiagFileGroups", "", instant));
        Uri uri = client.build();
        // A null Uri fails here with NullPointerException and the given message.
        Objects.requireNonNull(uri, "Cannot return null from a non-@Nullable @Provides method");
        return uri;
    }

  public UriProvider(Object obj, Object obj2) {
    this.context = obj;
    this.accountSource = obj2;
  }

  /**
   * The builder and flags arguments are ignored.
   */
  public UriProvider(Object fileSystem, Object store, Object builder, Object flags) {
    this(fileSystem, store);
  }

  public UriProvider(Context context2, LoaderCallback callback) {
    this.context = context2;
    this.accountSource = new LoaderHandle(this, callback);
  }

  @Override
  public Object provide() {
    Context serviceContext = ((ContextSource) context).getContext();
    Object config = ((ObjectProvider) accountSource).provide();
    return new ServiceClient(serviceContext, (ServiceConfig) config);
  }
}
