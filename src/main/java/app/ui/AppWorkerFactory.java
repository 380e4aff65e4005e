/*
 * Maps a worker class name to a provider whose object must be a WorkerAssistedFactory; that
 * factory builds the worker from the context and parameters WorkManager supplies.
 */
package app.ui;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/** Hands WorkManager the app's workers; an unknown class name gets null, so WorkManager's default runs. */
public final class AppWorkerFactory extends WorkerFactory {
    private final Map<String, Provider<Object>> factories;

    public AppWorkerFactory(Map<String, Provider<Object>> factories) {
        this.factories = factories;
    }

    @Override
    public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters parameters) {
        Provider<Object> factory = factories.get(workerClassName);
        // A provider that returns anything other than a WorkerAssistedFactory throws
        // ClassCastException here.
        return factory == null ? null : ((WorkerAssistedFactory) factory.get()).create(context, parameters);
    }
}
