/*
 * Runs one of many unrelated posted actions, chosen by the integer kind, against two untyped slots
 * that each branch casts to the types it expects. The caller picks the branch by building the
 * runner with a kind and matching objects, and a mismatch shows up only as a ClassCastException
 * once run executes. Branches cover menu popups, transitions, loader completion, bridging futures
 * to coroutines, work foreground and constraint tracking, measurement consent, session, service
 * connection and trigger URI handling, and camera preview with GL programs. Kind 1 and any value
 * above 26 fall to the default branch, which resumes a continuation with a failure.
 */
package app.dispatch2

import android.app.job.JobParameters
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.GLES20
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.View
import camera.Hub
import compat.Stubs
import connection.ConnectionOutcome
import constraints.Worklet
import coroutines.CancellableResumer
import executors.TaskExecutorImpl
import foreground.ForegroundDispatcher
import futures.ObservableFuture
import loaders.LoaderEntry
import loading.LoaderTask
import measurement.BatchHelper
import measurement.Beacon
import measurement.BundleHelper
import measurement.Component
import measurement.ConditionalProperty
import measurement.ConsentPrecedence
import measurement.Dock
import measurement.EventStore
import measurement.JobCallbacks
import measurement.Ledger
import measurement.MeasurementRuntime
import measurement.MetadataTask
import measurement.NetworkHelper
import measurement.Plan
import measurement.Policy
import measurement.Probe2
import measurement.Queue
import measurement.Registrar
import measurement.ServiceTask
import measurement.Session
import measurement.SessionHelper
import measurement.TriggerUri
import measurement.UploadState
import measurement.Wedge
import menu.MenuPopup
import settable.ManifestDynamiteLoader
import settable.SettableResult
import shaders.Vault
import specs.SharedChecks
import tasks.ForegroundTask
import text.ToStringBuilder
import transition.TransitionSupport
import transition.TransitionTask
import workcore.Notifier
import workcore.Reply
import workutil.Anchor
import workutil.Lamp
import workutil.Lib
import java.io.IOException
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import com.google.android.gms.internal.measurement.zzdq
import com.google.android.gms.internal.measurement.zzdr
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.firebase.auth.FirebaseAuth

/**
 * Runnable that performs one of several posted actions, selected by [kind],
 * on the objects held in [first] and [second].
 */
class TaskRunner(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    /**
     * Fixes kind to 21, so the runner queues the runnable on the session and drains the session's
     * pending tasks.
     */
    constructor(second: Session, first: Runnable) : this(21, first, second)
    /**
     * Takes the same three values as the primary constructor in a different order, so call sites
     * can pass the second object first and the kind last.
     */
    constructor(second: Any?, first: Any?, kind: Int) : this(kind, first, second)

    /**
     * Each branch reads first and second only through casts, so which objects are valid depends
     * entirely on kind; the default branch catches every kind without its own case.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 opens the overflow popup: first is the presenter and second is the popup
                // frame.
                val presenter = first as OverflowPresenter
                val menu = presenter.menu
                // The menu's callback is told about the mode change before any popup work, whether
                // or not the popup can be shown.
                if (menu != null) {
                    val callback = menu.callback
                    if (callback != null) {
                        callback.onModeChanged(menu)
                    }
                }
                // A null window token means the menu view is not attached to a window, so the
                // popup is neither shown nor recorded.
                val view: View? = presenter.menuView
                if (view != null && view.windowToken != null) {
                    val popup: MenuPopup = second as Frame
                    // A popup that is not yet showing is shown and recorded only if it has an
                    // anchor; one already showing is just recorded.
                    if (!popup.isShowing()) {
                        if (popup.anchor != null) {
                            popup.show(0, 0, false, false)
                            presenter.overflowPopup = second as Frame
                        }
                    } else {
                        presenter.overflowPopup = second as Frame
                    }
                }
                // Cleared on every path so the presenter can post a new open request later.
                presenter.pendingOpenRunnable = null
            }
            // Kind 2 passes the fixed value 4 and the view list in second to the transition
            // helper.
            2 -> TransitionSupport.setVisibility(4, second as ArrayList<View>)
            3 -> (second as TransitionTask).complete()
            // Kind 4 finishes a loader task with the result held in second.
            4 -> {
                val task = first as LoaderTask
                val result = second
                // A cancelled task never delivers its result; if it is the loader's cancelling
                // task, that slot is freed and the next pending task is started.
                if (task.cancelled.get()) {
                    val loader = task.loader
                    if (loader.cancellingTask === task) {
                        SystemClock.uptimeMillis()
                        loader.cancellingTask = null
                        loader.startPendingTask()
                    }
                } else {
                    val loader = task.loader
                    // A task that is no longer current was superseded, so it may only release the
                    // cancelling slot, which starts the pending task as well.
                    if (loader.currentTask !== task) {
                        if (loader.cancellingTask === task) {
                            SystemClock.uptimeMillis()
                            loader.cancellingTask = null
                            loader.startPendingTask()
                        }
                    } else if (!loader.abandoned) {
                        SystemClock.uptimeMillis()
                        loader.currentTask = null
                        val listener = loader.listener
                        if (listener != null) {
                            val entry = listener as LoaderEntry
                            // On the main looper the entry gets the result at once; from any other
                            // thread it is handed over for later delivery.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                entry.deliverNow(result)
                            } else {
                                entry.deliverLater(result)
                            }
                        }
                    }
                }
                // Every path ends with status 3, including the cancelled and superseded ones.
                task.status = 3
            }
            5 -> {
                // Kind 5 bridges a finished future to a coroutine: the value returned by get
                // resumes the continuation held in second.
                try {
                    (second as CancellableResumer<Any?>).resumeWith(Result.success((first as ObservableFuture<*>).get()))
                } catch (e: Throwable) {
                    // Uses the wrapped cause when there is one, so a failure wrapped by get
                    // reaches the coroutine as the original exception.
                    val cause = e.cause ?: e
                    // Cancellation cancels the resumer instead of failing it; any other throwable
                    // resumes it with a failure.
                    if (e is CancellationException) {
                        (second as CancellableResumer<Any?>).cancel(cause)
                    } else {
                        (second as CancellableResumer<Any?>).resumeWith(Result.failure(cause))
                    }
                }
            }
            6 -> {
                // Kind 6 always fails the result in second with this IllegalStateException;
                // nothing else runs.
                try {
                    throw IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`")
                } catch (e: Throwable) {
                    (second as SettableResult<*>).setFailure(e)
                }
            }
            7 -> {
                // Kind 7 starts constraint tracking for the work spec whose id is in second.
                val dispatcher = first as ForegroundDispatcher
                val processor = dispatcher.manager.processor
                val workSpecId = second as String
                // The spec is read under the processor's lock; a missing wrapper gives null, and
                // then nothing is tracked.
                val spec = synchronized(processor.lock) {
                    processor.findWrapper(workSpecId)?.spec
                }
                // Specs without constraints are skipped, because there is nothing to listen for.
                if (spec != null && spec.hasConstraints()) {
                    synchronized(dispatcher.lock) {
                        // The spec and its listener job are stored under the same generational id
                        // while the dispatcher lock is held, so the two maps stay in step.
                        dispatcher.specsById.put(SharedChecks.generationalId(spec), spec)
                        // The listener runs on the dispatcher of the task executor and reports
                        // back to this dispatcher.
                        val job = Worklet.listen(
                            dispatcher.constraintsTracker,
                            spec,
                            (dispatcher.taskExecutor as TaskExecutorImpl).dispatcher,
                            dispatcher,
                        )
                        dispatcher.trackedJobs.put(SharedChecks.generationalId(spec), job)
                    }
                }
            }
            8 -> {
                val mapper = first as Lib
                // Kind 8 applies the mapping to the value in second and posts the output under the
                // mapper's lock, so concurrent updates are serialized.
                synchronized(mapper.lock) {
                    val output = mapper.mapping.apply(second)
                    // Posts when the first non-null output arrives, or when an earlier output
                    // exists and differs; for example null then null posts nothing, A then A posts
                    // once, and A then null posts null.
                    if (mapper.currentOutput == null && output != null) {
                        mapper.currentOutput = output
                        mapper.output.post(output)
                    } else if (mapper.currentOutput != null && mapper.currentOutput != output) {
                        mapper.currentOutput = output
                        mapper.output.post(output)
                    }
                }
            }
            9 -> {
                val runnable = first as Lamp
                // Does nothing when the result's state is a ManifestDynamiteLoader.
                if (runnable.result.state !is ManifestDynamiteLoader) {
                    try {
                        // Kind 9 waits on the foreground details future in second; a null reply is
                        // turned into an exception that the catch below reports.
                        val details = (second as SettableResult<*>).get() as Reply?
                        if (details == null) {
                            val message = "Worker was marked important (" + runnable.spec.workerClassName +
                                ") but did not provide ForegroundInfo"
                            throw IllegalStateException(message)
                        }
                        // Past this point the reply is non-null, so the worker's notification can
                        // be updated.
                        Notifier.get().debug(Lamp.TAG, "Updating notification for " + runnable.spec.workerClassName)
                        val result = runnable.result
                        val updater = runnable.updater
                        val context: Context = runnable.context
                        val id: UUID = runnable.worker.id
                        val anchor = updater as Anchor
                        val future = SettableResult<Any?>()
                        // The foreground task runs on the anchor's executor and completes its own
                        // future; the worker's result then follows that future, so a failure there
                        // fails the worker's result too.
                        val task = ForegroundTask(anchor, future, id, details, context, 1)
                        anchor.taskExecutor.execute(task)
                        result.setFrom(future)
                    } catch (e: Throwable) {
                        (first as Lamp).result.setFailure(e)
                    }
                }
            }
            // Kind 10 delegates to a static helper on AppMeasurementDynamiteService with the
            // service and the zzdr callback.
            10 -> AppMeasurementDynamiteService.`$r8$lambda$W3cgi1t5N0SU6fYxM9Fsh5qQfPc`(
                second as AppMeasurementDynamiteService,
                first as zzdr,
            )
            // Kind 11 makes sure the core is initialized before it touches the conditional
            // property in second.
            11 -> {
                (first as Beacon).core.ensureInitialized()
                // A null user attribute value clears the conditional property; any other value
                // applies it.
                if ((second as ConditionalProperty).userAttribute.value() == null) {
                    val core = (first as Beacon).core
                    val property = second as ConditionalProperty
                    val appId = property.appId
                    SharedChecks.checkNotNull(appId)
                    val info = core.metadataFor(appId)
                    // When no metadata exists for the app id, the property is neither cleared nor
                    // applied.
                    if (info != null) {
                        core.clearConditional(property, info)
                    }
                } else {
                    val core = (first as Beacon).core
                    val property = second as ConditionalProperty
                    val appId = property.appId
                    SharedChecks.checkNotNull(appId)
                    val info = core.metadataFor(appId)
                    if (info != null) {
                        core.applyConditional(property, info)
                    }
                }
            }
            12 -> {
                val component: Component = second as Dock
                val id = first as String
                // Kind 12 stores the id from first as the current identity.
                val identity = component.runtime.identity()
                val current = identity.currentId
                // Counts as a change only when an earlier id existed and differs; for example null
                // to "x" is not a change, while "x" to "y" is.
                val changed = if (current == null || current == id) false else true
                identity.currentId = id
                // The reset runs after the new id is stored, so it acts on the identity that
                // already holds the new value.
                if (changed) {
                    component.runtime.identity().reset()
                }
            }
            13 -> {
                // Kind 13 installs the event hook from second on the frontend, which must be
                // initialized and called on the worker thread.
                val frontend = (first as AppMeasurementDynamiteService).a.frontend
                MeasurementRuntime.checkInitialized(frontend)
                val hook = second as Ticket?
                frontend.checkWorkerThread()
                frontend.checkInitialized()
                // A null hook skips the check and clears the slot; setting the same hook again
                // passes.
                if (hook != null) {
                    val current = frontend.hook
                    // A different hook fails the state check unless no hook is installed yet.
                    if (hook !== current) {
                        SharedChecks.checkState("EventInterceptor already set.", current == null)
                    }
                }
                frontend.hook = hook
            }
            14 -> {
                // Kind 14 answers the zzdq callback in second with the current session id, or with
                // null.
                val component = (first as Dock).sessionComponent()
                val sessionId: Long?
                if (!component.store().consent().allows(Policy.ANALYTICS_STORAGE)) {
                    component.zzj().notices.log("Analytics storage consent denied; will not get session id")
                    sessionId = null
                } else {
                    val store = component.store()
                    // An id is returned only when analytics storage consent is allowed, the
                    // session is not expired at the current time, and the stored id is non-zero.
                    sessionId = if (!store.isExpired(System.currentTimeMillis()) && component.store().sessionId.get() != 0L) {
                        component.store().sessionId.get()
                    } else {
                        null
                    }
                }
                // The utilities deliver a found id; otherwise the callback gets null directly.
                if (sessionId != null) {
                    val utils = (first as Dock).runtime.utils
                    MeasurementRuntime.checkPresent(utils)
                    utils.deliverLong(second as zzdq, sessionId)
                } else {
                    // A RemoteException from the callback is logged and not thrown again.
                    try {
                        (second as zzdq).zza(null)
                    } catch (e: RemoteException) {
                        val log = (first as Dock).runtime.log
                        MeasurementRuntime.checkEnabled(log)
                        log.errors.log("getSessionId failed with exception", e)
                    }
                }
            }
            15 -> {
                // Kind 15 stores the proposed DMA consent plan from second if its source may
                // override the stored one.
                val store = (first as Dock).store()
                val proposed = second as Plan
                store.checkWorkerThread()
                store.checkWorkerThread()
                // A missing preference passes null to the parser, so the proposed plan is compared
                // with whatever Plan.parse builds from null.
                val current = Plan.parse(store.preferences().getString("dma_consent_settings", null))
                // A lower-precedence source is only logged as a warning and leaves the stored
                // settings unchanged.
                if (ConsentPrecedence.canOverride(proposed.source, current.source)) {
                    val editor: SharedPreferences.Editor = store.preferences().edit()
                    editor.putString("dma_consent_settings", proposed.serialized)
                    editor.apply()
                    (first as Dock).zzj().verbose.log("Setting DMA consent(FE)", second as Plan)
                    val client = (first as Dock).runtime.serviceClient()
                    client.checkWorkerThread()
                    client.checkInitialized()
                    // With no remote service, or a service version of at least 241200, a
                    // ServiceTask of kind 0 is posted.
                    if (!client.usesRemoteService() || client.utils().serviceVersion() >= 241200) {
                        val client1 = (first as Dock).runtime.serviceClient()
                        client1.checkWorkerThread()
                        client1.checkInitialized()
                        client1.post(ServiceTask(client1, 0))
                    } else {
                        val client1 = (first as Dock).runtime.serviceClient()
                        client1.checkWorkerThread()
                        client1.checkInitialized()
                        // Otherwise metadata is sent as a MetadataTask of kind 3, but only while a
                        // service is bound.
                        if (client1.hasService()) {
                            val info = client1.metadata(false)
                            client1.post(MetadataTask(client1, info, 3))
                        }
                    }
                } else {
                    (first as Dock).zzj().warnings.log(
                        "Lower precedence consent source ignored, proposed source",
                        (second as Plan).source,
                    )
                }
            }
            // Kind 16 applies the enabled flag from second, which may be null, on the Dock.
            16 -> (first as Dock).applyEnabled(second as Boolean?, true)
            // Kind 17 handles a service connection while holding the queue's monitor, so
            // connecting is cleared under the same lock that guards it.
            17 -> synchronized(first as Queue) {
                val queue = first as Queue
                queue.connecting = false
                // If the client already reports a connection, the new service object is ignored.
                if (!queue.client.isConnected()) {
                    queue.client.zzj().verbose.log("Connected to service")
                    val client = queue.client
                    val service = second as Ledger
                    client.checkWorkerThread()
                    SharedChecks.checkNotNull(service)
                    client.service = service
                    // The service is attached before the queue is processed, so queued work is
                    // sent to the new service.
                    client.onServiceAttached()
                    client.processQueue()
                }
            }
            // Kind 18 handles a service disconnect for the component named in second.
            18 -> {
                val client = (first as Queue).client
                val name = second as ComponentName
                client.checkWorkerThread()
                // Only a client that still holds a service logs the disconnect and reconnects; a
                // repeated disconnect does nothing.
                if (client.service != null) {
                    client.service = null
                    client.zzj().verbose.log("Disconnected from device MeasurementService", name)
                    client.checkWorkerThread()
                    client.reconnect()
                }
            }
            // Kind 19 handles a failed connection by dropping the service reference.
            19 -> {
                val client = (first as Queue).client
                client.service = null
                // When the reconnect probe is enabled and the error code is 7777, the queue is
                // left unprocessed; in every other case it is processed.
                if (!client.runtime.config.isEnabled(null, Probe2.reconnectCheck) ||
                    (second as ConnectionOutcome).errorCode != 7777
                ) {
                    (first as Queue).client.processQueue()
                }
            }
            // Kind 20 logs the completed upload and finishes the job whose parameters are in
            // first.
            20 -> {
                val wedge = second as Wedge
                val params = first as JobParameters
                Log.v("FA", "AppMeasurementJobService processed last Scion upload request.")
                (wedge.host as JobCallbacks).finishJob(params)
            }
            // Kind 21 queues the runnable from first on the session from second and then drains
            // it, on the worker thread.
            21 -> {
                (second as Session).ensureInitialized()
                val session = second as Session
                val task = first as Runnable
                session.zzl().checkWorkerThread()
                // The pending list is created on first use, so an early call still finds a list to
                // add to.
                if (session.pendingTasks == null) {
                    session.pendingTasks = ArrayList()
                }
                session.pendingTasks.add(task)
                (second as Session).drainPending()
            }
            // Kind 22 builds the upload components of the session in order, starts the session,
            // prunes old trigger URIs and schedules an upload.
            22 -> {
                val session = first as Session
                session.zzl().checkWorkerThread()
                // Each helper is initialized before the next is built; a mismatch between the
                // initialized and expected counts is logged but does not stop startup.
                session.registrar = Registrar(session)
                val store = EventStore(session)
                store.initialize()
                session.store = store
                val configAccess = session.configAccess()
                val settings = session.settings
                SharedChecks.checkNotNull(settings)
                configAccess.settings = settings
                val uploadState = UploadState(session)
                uploadState.initialize()
                session.uploadState = uploadState
                val networkHelper = NetworkHelper(session)
                networkHelper.initialize()
                session.networkHelper = networkHelper
                val bundleHelper = BundleHelper(session)
                bundleHelper.initialize()
                session.bundleHelper = bundleHelper
                val sessionHelper = SessionHelper(session)
                sessionHelper.initialize()
                session.sessionHelper = sessionHelper
                session.batchHelper = BatchHelper(session)
                if (session.initializedCount != session.expectedCount) {
                    session.zzj().errors.log(
                        "Not all upload components initialized",
                        session.initializedCount,
                        session.expectedCount,
                    )
                }
                // Marked started before the store is prepared, so started is already true during
                // the steps that follow.
                session.started.set(true)
                session.zzl().checkWorkerThread()
                val preparedStore = session.store
                Session.requireRegistered(preparedStore)
                preparedStore.prepare()
                val checkedStore = session.store
                Session.requireRegistered(checkedStore)
                checkedStore.checkWorkerThread()
                checkedStore.checkInitialized()
                // Pruning needs an open database and a non-zero maximum age; a maximum age of 0
                // turns it off.
                if (checkedStore.hasDatabase()) {
                    val maxAge = Probe2.triggerUriMaxAge
                    if ((maxAge.get(null) as Long) != 0L) {
                        val database: SQLiteDatabase = checkedStore.database()
                        // Deletes rows whose timestamp lies more than the maximum age from now in
                        // either direction; for example with now at 5000 and a maximum of 1000, a
                        // row at 3500 is removed and one at 4500 is kept.
                        val deleted = database.delete(
                            "trigger_uris",
                            "abs(timestamp_millis - ?) > cast(? as integer)",
                            arrayOf(System.currentTimeMillis().toString(), maxAge.get(null).toString()),
                        )
                        if (deleted > 0) {
                            checkedStore.zzj().verbose.log("Deleted stale trigger uris. rowsDeleted", deleted)
                        }
                    }
                }
                // The start time is set only once, while it is still 0, so restarts keep the first
                // value.
                if (session.uploadState.startTime.get() == 0L) {
                    val startTime = session.uploadState.startTime
                    startTime.set(System.currentTimeMillis())
                }
                session.scheduleUpload()
            }
            // Kind 23 finishes a trigger URI registration, using the future in second.
            23 -> {
                val future = second
                try {
                    // An ExecutionException reports its cause and other runtime exceptions or
                    // errors report themselves; each failure returns before any success handling.
                    kotlin.jvm.internal.m_2.T0(future as Future<*>)
                } catch (e: ExecutionException) {
                    (first as Ticket).onFailure(e.cause)
                    return
                } catch (e: RuntimeException) {
                    (first as Ticket).onFailure(e)
                    return
                } catch (e: Error) {
                    (first as Ticket).onFailure(e)
                    return
                }
                // On success the registration is completed on the owner's worker thread and the
                // registering flag is cleared.
                val ticket = first as Ticket
                (ticket.owner as Dock).checkWorkerThread()
                ticket.onRegistered()
                val dock = ticket.owner as Dock
                dock.registering = false
                // Backoff returns to 1 after each success, and the remaining triggers are retried.
                dock.backoff = 1
                dock.zzj().info.log("Successfully registered trigger URI", (ticket.payload as TriggerUri).uri)
                (ticket.owner as Dock).retryTriggers()
            }
            24 -> {
                val iterator = (second as FirebaseAuth).c.iterator()
                if (iterator.hasNext()) {
                    Stubs.check(iterator.next())
                    throw NullPointerException()
                }
                val iterator1 = (second as FirebaseAuth).b.iterator()
                if (iterator1.hasNext()) {
                    Stubs.check(iterator1.next())
                    throw NullPointerException()
                }
            }
            // Kind 25 starts the camera preview into a new GL texture; glGenTextures needs a
            // current GL context on the calling thread.
            25 -> {
                val textures = IntArray(1)
                // The generated texture name becomes the SurfaceTexture that receives the preview
                // frames.
                GLES20.glGenTextures(1, textures, 0)
                (first as Hub).surfaceTexture = SurfaceTexture(textures[0])
                try {
                    (second as Camera).setPreviewTexture((first as Hub).surfaceTexture)
                    (second as Camera).setPreviewCallback(first as Hub)
                    (second as Camera).startPreview()
                } catch (e: IOException) {
                    // An IOException from setting the texture is printed, and the preview is not
                    // started.
                    e.printStackTrace()
                }
            }
            // Kind 26 swaps in the shader program from second.
            26 -> {
                val hub = first as Hub
                val previous = hub.program
                hub.program = second as Vault
                // The previous program is released only after the new one is stored, and a null
                // previous program is skipped.
                previous?.release()
                (first as Hub).program.prepare()
                // The new program is prepared, made current and given the hub's width and height,
                // in that order.
                GLES20.glUseProgram((first as Hub).program.programId)
                val current = first as Hub
                current.program.setSize(current.width, current.height)
            }
            else -> {
                (second as Continuation<Any?>).intercepted().resumeWith(Result.failure(first as Throwable))
            }
        }
    }

    /**
     * Only kind 23 adds detail, naming the ticket in the output; every other kind uses the default
     * Object form.
     */
    override fun toString(): String {
        when (kind) {
            23 -> {
                val builder = ToStringBuilder(TaskRunner::class.java.simpleName)
                val ticket = first as Ticket
                val entry = ToStringEntry()
                // Appends the entry by linking it after the current tail and moving the tail to
                // it.
                builder.tail.next = entry
                builder.tail = entry
                entry.value = ticket
                return builder.toString()
            }
            else -> return super.toString()
        }
    }
}
