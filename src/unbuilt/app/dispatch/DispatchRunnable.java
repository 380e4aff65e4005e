/*
 * Runs one action, picked by kind, against a target whose expected type depends on that kind. The
 * actions include freeing a GL texture, waking a thread waiting on a sync state, force-releasing a
 * wake lock on timeout, measurement work such as trigger registration, backgrounding and service
 * disconnect, timing out an RPC task, completing a Worker's result future, and stepping UI helpers
 * such as list auto-scroll, drag state, fragment transactions and overflow menus. Kinds 0 through
 * 22 each have a case; any other value calls perform on a PendingAction. The auto-scroll case
 * reposts this same instance, so it repeats until the scroll ramp finishes.
 */
package app.dispatch;

import viewsupport.ViewSupport;

import favorites.FavoritesViewModel;
import favorites.TextureHolder;

import scheduling.PendingAction;

import autoscroll.ListAutoScroller;
import autoscroll.ScrollRamp;

import work.WorkResult;

import customview.DragHelper;

import messaging.MessengerConnection;

import tracking.RuntimeHolder;

import fragment.BaseDialogFragment;
import fragment.FragmentTransactionRunner;
import fragment.ViewTransitionEnd;

import android.content.ComponentName;
import android.content.Context;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.work.Worker;

import com.google.android.gms.common.api.internal.v_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import measurement.AppMetadata;
import measurement.BackgroundEvent;
import measurement.DelayedTask;
import measurement.MeasurementFlags;
import measurement.MeasurementLogger;
import measurement.MeasurementRuntime;
import measurement.MeasurementServiceClient;
import measurement.MeasurementServiceConnection;
import measurement.ScreenTracker;
import measurement.ServiceCallTask;
import measurement.SessionTracker;
import measurement.TriggerManager;
import measurement.TriggerTask;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Iterator;

import widget.DropDownList;
import widget.OverflowMenuPresenter;

import wakelock.WakeLockHolder;

import logging.Logger;

import util.Casts;

/**
 * Runnable whose action on the target object is selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Fixed at construction; a target of the wrong type for its kind makes run throw
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The id goes in a one-element array because glDeleteTextures takes an array.
            // Resetting textureId to -1 marks the holder as owning no texture. The call needs a
            // thread with a current GL context.
            case 22: {
                final TextureHolder holder = (TextureHolder)target;
                final int[] textures = {holder.textureId};
                GLES20.glDeleteTextures(1, textures, 0);
                holder.textureId = -1;
                break;
            }
            default: {
                ((PendingAction)target).perform();
                break;
            }
            case 21: {
                final FavoritesViewModel favoritesViewModel = (FavoritesViewModel)target;
                // Marks the state done and notifies while holding its monitor, as notify requires,
                // so one thread waiting on syncState wakes and sees the done mark.
                synchronized (favoritesViewModel.syncState) {
                    favoritesViewModel.syncState.markDone();
                    favoritesViewModel.syncState.notify();
                }
                break;
            }
            case 20: {
                final Iterator iterator = ((FirebaseAuth)target).d.iterator();
                if (iterator.hasNext()) {
                    Casts.cast(iterator.next());
                    throw null;
                }
                break;
            }
            case 19: {
                // Clicks the layout's end icon programmatically, then jumps its drawables to their
                // current state so no state-change animation plays.
                final View endIcon = ((TextInputLayout)target).c.u;
                endIcon.performClick();
                endIcon.jumpDrawablesToCurrentState();
                break;
            }
            case 18: {
                // Clears c first. While the drag helper is still settling, b is called again with
                // b; once settling stops, C is applied only when L equals 2.
                final v_2 settler = (v_2)target;
                settler.c = false;
                final DragHelper dragHelper = ((BottomSheetBehavior)settler.e).M;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settler.b(settler.b);
                }
                else {
                    final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)settler.e;
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.C(settler.b);
                    }
                }
                break;
            }
            case 17: {
                final WakeLockHolder wakeLock = (WakeLockHolder)target;
                // isHeld is checked twice under the lock because clearPending runs in between.
                // Setting refCount to 1 before release means that single release call sees a count
                // of one, whatever count was held before.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.clearPending();
                        if (wakeLock.isHeld()) {
                            wakeLock.refCount = 1;
                            wakeLock.release();
                        }
                    }
                }
                break;
            }
            case 16: {
                final MeasurementRuntime runtime = (MeasurementRuntime)target;
                // Registration goes ahead only when eligibility is exactly 1; otherwise a warning
                // is logged and nothing is scheduled. Any pending delayed task is cancelled first,
                // so it cannot fire alongside the new TriggerTask, which runs on a fresh thread.
                MeasurementRuntime.requireChecker(runtime.eligibilityChecker);
                runtime.eligibilityChecker.checkOnWorkerThread();
                if (runtime.eligibilityChecker.eligibility() == 1L) {
                    MeasurementRuntime.requireManager(runtime.triggerManager);
                    runtime.triggerManager.checkOnWorkerThread();
                    final DelayedTask pendingTask = runtime.triggerManager.pendingTask;
                    if (pendingTask != null) {
                        pendingTask.cancel();
                    }
                    MeasurementRuntime.requireManager(runtime.triggerManager);
                    new Thread(new TriggerTask(runtime.triggerManager, 2)).start();
                }
                else {
                    MeasurementRuntime.requireLogger(runtime.logger);
                    runtime.logger.warn.log("registerTrigger called but app not eligible");
                }
                break;
            }
            case 15: {
                ((MeasurementRuntime)((RuntimeHolder)target).runtime).uploadScheduler().schedule((Long)MeasurementFlags.uploadDelay.get(null));
                break;
            }
            case 14: {
                final BackgroundEvent event = (BackgroundEvent)target;
                // Marks the session as backgrounded in both prefs and memory. Unless config keeps
                // sessions alive, it ends the session at the event's elapsed time and cancels the
                // timeout timer. It then notifies the measurement service.
                final SessionTracker current = (SessionTracker)event.owner.tracker;
                current.checkOnWorkerThread();
                final SessionTracker session = (SessionTracker)event.owner.tracker;
                session.logger().info.log("Application going to the background");
                session.prefs().backgroundFlag.set(true);
                session.checkOnWorkerThread();
                session.inBackground = true;
                if (!session.runtime.config.keepsSessionAlive()) {
                    session.endSession(false, false, event.elapsedMillis);
                    session.timers.timeout.cancel();
                }
                session.logger().debug.logValue("Application backgrounded at: timestamp_millis", event.timestampMillis);
                final TriggerManager triggers = session.triggers();
                triggers.checkOnWorkerThread();
                triggers.checkInitialized();
                final MeasurementRuntime runtime = triggers.runtime;
                final MeasurementServiceClient client = runtime.serviceClient();
                client.checkOnWorkerThread();
                client.checkInitialized();
                // The service call is made when the client does not use the remote service or the
                // remote version is at least 242600; older remote versions are skipped.
                if (!client.usesRemoteService() || client.utils().serviceVersion() >= 242600) {
                    final MeasurementServiceClient serviceClient = runtime.serviceClient();
                    serviceClient.checkOnWorkerThread();
                    serviceClient.checkInitialized();
                    final AppMetadata metadata = serviceClient.buildAppMetadata(true);
                    serviceClient.runOnService(new ServiceCallTask(serviceClient, metadata, 1));
                }
                if (session.runtime.config.isEnabled(null, MeasurementFlags.sgtmBatchUpload)) {
                    final String packageName = session.runtime.context.getPackageName();
                    final boolean matches = session.utils().matchesPackage(packageName, session.runtime.config.uploadTarget);
                    // Latency is 1000 ms when the package matches the configured upload target;
                    // otherwise the per-package minUploadLatency flag applies. For example, a
                    // non-matching package whose flag is 5000 schedules the batch upload after
                    // 5000 ms.
                    long latency = 1000;
                    if (!matches) {
                        latency = session.runtime.config.getLong(packageName, MeasurementFlags.minUploadLatency);
                    }
                    final MeasurementLogger logger = session.logger();
                    final Long value = latency;
                    logger.verbose.logValue("[sgtm] Scheduling batch upload with minimum latency in millis", value);
                    session.runtime.uploadScheduler().schedule(latency);
                }
                break;
            }
            case 13: {
                final MeasurementServiceConnection connection = (MeasurementServiceConnection)target;
                final MeasurementServiceClient client = connection.client;
                final Context context = connection.client.runtime.context;
                final ComponentName name = new ComponentName(context, "com.degoogled.android.gms.measurement.AppMeasurementService");
                client.checkOnWorkerThread();
                // Acts only while a service reference is held, so a second disconnect notification
                // changes nothing.
                if (client.service != null) {
                    client.service = null;
                    client.logger().verbose.logValue("Disconnected from device MeasurementService", name);
                    client.checkOnWorkerThread();
                    client.handleDisconnect();
                }
                break;
            }
            case 11: {
                ((MessengerConnection)target).fail(2, "Service disconnected");
                break;
            }
            case 10: {
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)target;
                final StringBuilder sb = new StringBuilder();
                sb.append("TIMEOUT");
                // trySetException returns false if the task already completed, so the warning is
                // logged only when the timeout wins over a response.
                if (taskCompletionSource.trySetException(new IOException(sb.toString()))) {
                    Log.w("Rpc", "No response");
                }
                break;
            }
            case 9: {
                // Catches Exception so a failing runnable is logged rather than propagating to the
                // executing thread; Errors still propagate.
                try {
                    ((Runnable)target).run();
                }
                catch (Exception ex) {
                    Logger.error("Executor", "Background execution failure.", ex);
                }
                break;
            }
            case 8: {
                // Any Throwable from a() becomes the future's exception, so the future completes
                // on both success and failure.
                try {
                    final WorkResult result = ((Worker)target).a();
                    ((Worker)target).a.set(result);
                }
                catch (Throwable ex) {
                    ((Worker)target).a.setException(ex);
                }
                break;
            }
            case 7: {
                ((FragmentTransactionRunner)target).executePendingActions(true);
                break;
            }
            case 6: {
                ((BaseDialogFragment)target).dismissListener.onDismiss(((BaseDialogFragment)target).dialog);
                break;
            }
            case 5: {
                final ViewTransitionEnd transitionEnd = (ViewTransitionEnd)target;
                // Ends the container's transition for the view before completing the animation
                // info.
                transitionEnd.container.endViewTransition(transitionEnd.view);
                transitionEnd.animationInfo.complete();
                break;
            }
            case 2: {
                final ActionMenuView menuView = ((Toolbar)target).a;
                // If either the menu view or its presenter is absent, no overflow menu is shown.
                if (menuView != null) {
                    final OverflowMenuPresenter presenter = menuView.G;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }
                break;
            }
            case 12: {
                final ScreenTracker screenTracker = (ScreenTracker)target;
                // Makes the previous screen current again.
                screenTracker.current = screenTracker.previous;
                break;
            }
            case 4: {
                ((DragHelper)target).setDragState(0);
                break;
            }
            case 3: {
                final ListAutoScroller autoScroller = (ListAutoScroller)target;
                // On a pending reset, restarts the ramp at the current time with no stop time and
                // a stop value of 0.5. Scrolling continues while the ramp has not stopped, or is
                // still within rampDownDuration after stopTime, and shouldAnimate holds; otherwise
                // animating is cleared and no repost happens.
                if (autoScroller.animating) {
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        final ScrollRamp resetRamp = autoScroller.scroller;
                        resetRamp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        resetRamp.stopTime = -1L;
                        resetRamp.deltaTime = resetRamp.startTime;
                        resetRamp.stopValue = 0.5f;
                    }
                    final ScrollRamp ramp = autoScroller.scroller;
                    if ((ramp.stopTime <= 0L || AnimationUtils.currentAnimationTimeMillis() <= ramp.stopTime + ramp.rampDownDuration) && autoScroller.shouldAnimate()) {
                        // A cancel event is sent once so the target view abandons any gesture
                        // before the list scrolls under it.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            final long uptimeMillis = SystemClock.uptimeMillis();
                            // Cancel any touch gesture in progress on the target view
                            final MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            autoScroller.targetView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // deltaTime is 0 only when the ramp was never started, which is why the
                        // delta cannot be computed then.
                        if (ramp.deltaTime != 0L) {
                            final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            final float value = ramp.valueAt(currentAnimationTimeMillis);
                            final long startTime = ramp.deltaTime;
                            ramp.deltaTime = currentAnimationTimeMillis;
                            // Distance is elapsed ms times (4v − 4v²) times velocity, where v is
                            // the ramp value; the factor is 1 at v of 0.5 and 0 at v of 0 or 1.
                            // For example, 16 ms, v of 0.5 and velocity 2 give 16 × 1 × 2 = 32
                            // pixels, truncated to an int.
                            autoScroller.listView.scrollListBy((int)((currentAnimationTimeMillis - startTime) * (4.0f * value - 4.0f * value * value) * ramp.velocity));
                            final View targetView = autoScroller.targetView;
                            final Field field = ViewSupport.cachedField;
                            // Reposts this runnable for the next animation frame, so scrolling
                            // keeps stepping until the ramp ends.
                            targetView.postOnAnimation(this);
                        }
                        else {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                    }
                    else {
                        autoScroller.animating = false;
                    }
                }
                break;
            }
            case 0: {
                final AnimatedDrawableContainer container = (AnimatedDrawableContainer)target;
                // Advances the animation, then invalidates so the new frame is drawn.
                container.animate(true);
                container.invalidateSelf();
                break;
            }
            case 1: {
                final DropDownList dropDownList = (DropDownList)target;
                // Clears the pending hover reference before the drawable state is refreshed.
                dropDownList.hoverRunnable = null;
                dropDownList.drawableStateChanged();
                break;
            }
        }
    }
}
