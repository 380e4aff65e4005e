/*
 * Runnable that schedules one event for a named destination. It finds the backend in the shared
 * context's registry and lets that backend decorate the event. It then wraps the decorated event
 * in a GuardedTask, passes it to the work scheduler's runGuarded and reports to the callback. The
 * callback gets null on success, or the error when the backend is missing or any exception is
 * thrown along the way.
 */
package transport2;

import java.util.logging.Logger;

import backends.DecoratingBackend;

import callback.ScheduleCallback;

import runtime.Destination;
import runtime.Event;

import storage.GuardedStore;

import sync.WorkScheduler;

import tasks.GuardedTask;

import transport.Backend;

public final class EventSchedulingTask implements Runnable {
    public final TransportContext transportContext;
    public final Destination destination;
    public final ScheduleCallback completionCallback;
    public final Event event;

    public EventSchedulingTask(TransportContext transportContext, Destination destination, ScheduleCallback completionCallback, Event event) {
        this.transportContext = transportContext;
        this.destination = destination;
        this.completionCallback = completionCallback;
        this.event = event;
    }

    @Override
    public final void run() {
        Destination destination = this.destination;
        ScheduleCallback completionCallback = this.completionCallback;
        Event event = this.event;
        TransportContext transportContext = this.transportContext;
        transportContext.getClass();
        Logger logger = TransportContext.logger;
        try {
            // An unregistered destination name logs a warning, nothing is scheduled and the
            // callback receives the error.
            Backend backend = transportContext.backendRegistry.getBackend(destination.name);
            if (backend == null) {
                String str = "Transport backend '" + destination.name + "' is not registered";
                logger.warning(str);
                completionCallback.onSchedule(new IllegalArgumentException(str));
                return;
            } else {
                // Every registered backend is cast to DecoratingBackend, so any other type throws
                // ClassCastException, which the catch below logs and hands to the callback.
                Event decorated = ((DecoratingBackend) backend).decorate(event);
                WorkScheduler workScheduler = transportContext.workScheduler;
                // The work scheduler is cast to GuardedStore in the same way, so a scheduler of
                // another type also ends up in the catch block.
                GuardedTask task = new GuardedTask(transportContext, destination, decorated, 1);
                ((GuardedStore) workScheduler).runGuarded(task);
            }
            // This line is reached only after runGuarded returns, so a scheduling exception is
            // reported through the catch and never as success.
            completionCallback.onSchedule(null);
        } catch (Exception e5) {
            // getMessage may be null, in which case this logs "Error scheduling event null".
            logger.warning("Error scheduling event " + e5.getMessage());
            completionCallback.onSchedule(e5);
        }
    }
}
