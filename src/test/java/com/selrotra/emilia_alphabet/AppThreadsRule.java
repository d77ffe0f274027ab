package com.selrotra.emilia_alphabet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Ends a test only when the app has nothing left running: no thread in the app's own code (a
 * round, an animation, a server request or download) and no AsyncTask, with the callbacks they
 * post to the main looper run. Left running, they would speak, write preferences or post into a
 * later test.
 */
public class AppThreadsRule extends ExternalResource {
    private static final Map<String, Boolean> appClasses = new HashMap<>();

    @Override
    protected void after() {
        waitForTheAppsWork();
    }

    /** Runs the main looper until no thread runs the app's code, at most 20 s; fails naming them. */
    public static void waitForTheAppsWork() {
        try {
            boolean done = waitFor(() -> {
                if (!threadsInTheAppsCode().isEmpty()) return false;
                // A thread may post its callback just before it ends, so the looper runs once more.
                shadowOf(Looper.getMainLooper()).idle();
                return threadsInTheAppsCode().isEmpty();
            });
            if (done) return;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("still running after the test: " + threadsInTheAppsCode());
    }

    /** Runs the main looper (the replies' onPostExecute) until the condition holds, at most 20 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    private static List<String> threadsInTheAppsCode() {
        List<String> busy = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) continue;
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith("android.os.AsyncTask") || isTheAppsClass(frame.getClassName())) {
                    busy.add(thread.getKey().getName() + " at " + frame);
                    break;
                }
            }
        }
        return busy;
    }

    /** A class the build compiled (the app, its stand-ins and the server replacement), not a library's. */
    private static synchronized boolean isTheAppsClass(String name) {
        return appClasses.computeIfAbsent(name, n -> {
            URL file = AppThreadsRule.class.getClassLoader().getResource(n.replace('.', '/') + ".class");
            return file != null && file.getPath().contains("/target/classes/");
        });
    }
}
