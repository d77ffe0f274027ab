package app.proto;

import android.content.Context;
import android.database.ContentObserver;
import android.util.Log;

import app.proto.aw;

import javax.annotation.Nullable;

/**
 * Queries gservices values through a content provider.
 */
public final class GservicesLoader implements ConfigSource {
  public static GservicesLoader instance;
  @Nullable
  public final Context context;
  @Nullable
  public final ContentObserver observer;

  public GservicesLoader() {
    this.context = null;
    this.observer = null;
  }

  /**
   * Create an instance of GservicesLoader
   *
   * @param context Context to use
   */
  public GservicesLoader(Context context) {
    this.context = context;
    ContentObserver observer = new ChangeCounterObserver();
    this.observer = observer;
    context.getContentResolver().registerContentObserver(aw.a, true, observer);
  }

  /**
   * Gets the singleton instance of this class.
   *
   * @return An instance of this class.
   */
  public static GservicesLoader getInstance(Context context) {
    synchronized (GservicesLoader.class) {
      if (instance == null) {
        if (z2.j9.f(context, "com.google.android.providers.gsf.permission.READ_GSERVICES")
          == 0) {
          instance = new GservicesLoader(context);
        } else {
          instance = new GservicesLoader();
        }
      }

      return instance;
    }
  }

  /**
   * Queries the gservices content provider for a value.
   *
   * @param key String key to query
   * @return String results
   */
  @Nullable
  @Override
  public final String get(String key) {
    if (this.context == null) {
      return null;
    } else {
      try {
        return (String) Util.callInBackground(new GservicesCallable(this, key, 5));
      } catch (IllegalStateException | SecurityException | NullPointerException e) {
        Log.e("GservicesLoader", "Unable to read GServices for: " + key, e);
        return null;
      }
    }
  }
}
