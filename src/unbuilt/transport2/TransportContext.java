/*
 * Shared holder of the executor, backend registry, event store, clock and work scheduler.
 * EventSchedulingTask reads its registry and work scheduler and logs through its static logger.
 */
package transport2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import runtime.EventRuntime;

import scheduling.SettingsState;

import storage.Clock;

import sync.WorkScheduler;

import transport.BackendRegistry;

public final class TransportContext implements EventScheduler {
    /**
     * One logger serves all instances and is named after EventRuntime, not this class, so its
     * output appears under that name.
     */
    public static final Logger logger = Logger.getLogger(EventRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final SettingsState eventStore;
    public final Clock clock;
    public final WorkScheduler workScheduler;

    public TransportContext(Executor executor, BackendRegistry backendRegistry, SettingsState eventStore, Clock clock, WorkScheduler workScheduler) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.clock = clock;
        this.workScheduler = workScheduler;
    }
}
