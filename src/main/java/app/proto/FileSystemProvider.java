/*
 * Provider that returns the context's files directory, taking the context from the app module on
 * every get.
 */
package app.proto;

import android.content.Context;

import java.io.File;

public final class FileSystemProvider implements Provider {
    public final AppModule appModule;

    public FileSystemProvider(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public Object get() {
        return ((Context) appModule.context).getFilesDir();
    }
}
