/*
 * Process-wide singleton that finds Initializer classes listed in a metadata bundle and creates
 * each one once, resolving its dependencies depth-first and caching each result by class.
 * discoverComponents collects the matching classes into discovered and then initializes them.
 * initializeComponent tracks the classes currently being built, so a dependency cycle raises an
 * error instead of recursing forever.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.selrotra.emilia_german.R;

import androidx.startup.Initializer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StartupManager {
  public static final Object instanceLock = new Object();
  public static volatile StartupManager instance;
  public final Set<Class<? extends Initializer<?>>> discovered;
  public final Map<Class<?>, Object> components;
  public final Context context;

  /**
   * With double-checked locking on the volatile field, only the first caller's context is used and
   * later contexts are ignored.
   */
  public static StartupManager getInstance(Context context) {
    if (instance == null) {
      synchronized (instanceLock) {
        if (instance == null) {
          instance = new StartupManager(context);
        }
      }
    }
    return instance;
  }

  public void discoverComponents(Bundle metadata) {
    String metadataValue = context.getString(R.string.androidx_startup);
    if (metadata != null) {
      try {
        Set<Class<?>> initializers = new HashSet<>();
        for (String key : metadata.keySet()) {
          String value = metadata.getString(key, null);
          // Only keys whose value equals the androidx_startup string resource are treated as class
          // names; other entries are skipped.
          if (metadataValue.equals(value)) {
            Class<?> clazz = Class.forName(key);
            // Classes that aren't Initializers are skipped, while an unknown class name aborts
            // discovery with a StartupException.
            if (Initializer.class.isAssignableFrom(clazz)) {
              Class<? extends Initializer<?>> component = (Class<? extends Initializer<?>>) clazz;
              discovered.add(component);
            }
          }
        }
        // A single initializing set is shared across the loop; each component removes itself from
        // it once it is created.
        for (Class<? extends Initializer<?>> component : discovered) {
          initializeComponent(component, initializers);
        }
      } catch (ClassNotFoundException e) {
        // Rethrow the exception as a StartupException.
        throw new StartupException(e);
      }
    }
  }

  public final <T> T initializeComponent(
      Class<? extends Initializer<?>> component,
      Set<Class<?>> initializing) {
    boolean isTracingEnabled = androidx.tracing.Trace.isEnabled();
    try {
      if (isTracingEnabled) {
        Trace.beginSection(component.getSimpleName());
      }
      // A component already in the set is still being built further up the call chain; for
      // example, A depends on B and B depends on A.
      if (initializing.contains(component)) {
        String message = String.format(
            "Cannot initialize %s. Cycle detected.",
            component.getName());
        throw new IllegalStateException(message);
      }
      Object result;
      // A cached component returns its stored result without creating a new initializer.
      if (!components.containsKey(component)) {
        initializing.add(component);
        try {
          Object instance = component.getDeclaredConstructor().newInstance();
          Initializer<?> initializer = (Initializer<?>) instance;
          List<Class<? extends Initializer<?>>> dependencies =
              initializer.dependencies();
          if (!dependencies.isEmpty()) {
            for (Class<? extends Initializer<?>> clazz : dependencies) {
              if (!components.containsKey(clazz)) {
                initializeComponent(clazz, initializing);
              }
            }
          }
          // Dependencies are created first so that create can use them, and the component is
          // removed from the set and cached only when creation succeeds.
          result = initializer.create(context);
          initializing.remove(component);
          components.put(component, result);
        } catch (Throwable e) {
          throw new StartupException(e);
        }
      } else {
        result = components.get(component);
      }
      return (T) result;
    } finally {
      Trace.endSection();
    }
  }

  public StartupManager(Context context) {
    // Stores the application context rather than the context passed in.
    this.context = context.getApplicationContext();
    this.discovered = new HashSet<>();
    this.components = new HashMap<>();
  }
}
