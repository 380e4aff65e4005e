/*
 * Creates one kind of WorkManager worker from the context and parameters that WorkManager passes
 * in.
 */
package app.ui;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/** Builds one worker class; AppWorkerFactory picks the factory by the worker's class name. */
public interface WorkerAssistedFactory {
    ListenableWorker create(Context context, WorkerParameters parameters);
}
