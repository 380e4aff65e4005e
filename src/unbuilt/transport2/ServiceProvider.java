/*
 * Dependency factory whose index, fixed at construction, decides which scheduler each get call
 * builds, with the four providers playing different roles. For index 0 they supply a context,
 * clock, scheduler store and settings, and the result is a ContextScheduler. For any other index
 * they supply an executor, clock, settings state and work scheduler for an ExecutorScheduler.
 * Every call fetches from the providers and creates a new instance.
 */
package transport2;

import android.content.Context;

import java.util.concurrent.Executor;

import inject.Factory;

import provider.Provider;

import scheduling.ContextScheduler;
import scheduling.ExecutorScheduler;
import scheduling.SchedulerStore;
import scheduling.SettingsState;

import settings.Settings;

import storage.Clock;

import sync.WorkScheduler;

public final class ServiceProvider implements Factory {
    public final int index;
    public final Provider contextProvider;
    public final Provider clockProvider;
    public final Provider storeProvider;
    public final Provider configProvider;

    public ServiceProvider(Provider contextProvider, Provider clockProvider, Factory storeProvider, Provider configProvider, int index) {
        this.index = index;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        int index = this.index;
        Provider configProvider = this.configProvider;
        Provider storeProvider = this.storeProvider;
        Provider clockProvider = this.clockProvider;
        Provider contextProvider = this.contextProvider;
        // The index selects which scheduler this factory builds.
        switch (index) {
            // Each provider's value is cast to the type this branch expects, so a provider wired
            // for the other branch fails with ClassCastException.
            case 0:
                Context context = (Context) contextProvider.get();
                Clock clock = (Clock) clockProvider.get();
                SchedulerStore store = (SchedulerStore) storeProvider.get();
                Settings settings = (Settings) configProvider.get();
                return new ContextScheduler(context, clock, store);
            // Any index other than 0, negatives included, lands here.
            default:
                Executor executor = (Executor) contextProvider.get();
                Clock executorClock = (Clock) clockProvider.get();
                SettingsState settingsState = (SettingsState) storeProvider.get();
                WorkScheduler workScheduler = (WorkScheduler) configProvider.get();
                return new ExecutorScheduler(executor, executorClock, settingsState, workScheduler);
        }
    }
}
