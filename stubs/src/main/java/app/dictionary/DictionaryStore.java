// Stand-in for the on-disk store of an unserved dictionary library; holds the directory and collaborators it is built with.
package app.dictionary;

import android.content.Context;

import app.inject.Lazy;

import java.io.File;

public final class DictionaryStore {
    public static final Object DEFAULT = new Object();

    public final File directory;
    public final Callback callback;
    public final Validator validator;
    public final Context context;
    public final Scheduler scheduler;
    public final Lazy resolver;
    public final Reporter reporter;

    public DictionaryStore(File directory, Callback callback, Validator validator, Context context, Scheduler scheduler, Lazy resolver, Reporter reporter) {
        this.directory = directory;
        this.callback = callback;
        this.validator = validator;
        this.context = context;
        this.scheduler = scheduler;
        this.resolver = resolver;
        this.reporter = reporter;
    }
}
