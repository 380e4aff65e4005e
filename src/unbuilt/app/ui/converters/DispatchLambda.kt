/*
 * Packs many small callbacks into one Function1 whose integer kind picks the behaviour, with first
 * and second holding what that behaviour captured. invoke is the entry point. It casts its single
 * argument to the type the kind expects. It then either handles the work inline (item placement,
 * paging, drag, touch, radio drawing, edit-command logging, navigation options, constraints,
 * indexed lookup) or forwards to createEffect, draw or onCompletion, which switch on the same kind
 * again. The types of first and second are fixed per kind, so a mismatched capture fails with a
 * ClassCastException only when the callback runs.
 */
package app.ui.converters

import android.view.Choreographer
import android.view.MotionEvent
import callbacks.IndexedCallback
import constraints.Dimension
import constraints.DimensionSpec
import constraints.ElementRef
import constraints.FixedDimension
import constraints.LayoutState
import coroutines.PendingContinuation
import drawing.ContentDrawScope
import drawing.DrawScope
import drawing.FillStyle
import drawing.StrokeStyle
import geometry.PackedSize
import graphics.Brush
import graphics.ColorValue
import graphics.GenericOutline
import graphics.Path
import input.CommitTextCommand
import input.ConnectionHolder
import input.DeleteAllCommand
import input.DeleteSurroundingTextCommand
import input.DeleteSurroundingTextInCodePointsCommand
import input.EditCommand
import input.FinishComposingTextCommand
import input.SetComposingRegionCommand
import input.SetComposingTextCommand
import input.SetSelectionCommand
import interaction.Interaction
import interaction.InteractionSource
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import layout.PaddingSpec
import lazylayout.MeasuredItem
import lazylayout.PagerScrollHandler
import locking.LockState
import material.RadioButtonMetrics
import material.TextFieldMetrics
import modifier.Modifier
import navigation.AnimOptions
import navigation.Controller
import navigation.Destination
import navigation.DestinationGraph
import navigation.NavLambdas
import navigation.NavOptionsDsl
import navigation.PopUpToOptions
import navutil.DestinationPaths
import node.LayoutNode
import node.LayoutNodeDrawScope
import offsets.IntOffsetFactory
import outlined.SharedCalls
import placement.Placeable
import placement.PlacementScope
import platform.ChoreographerClock
import platform.InputSession
import platform.InputSessionOwner
import platform.PlatformInputView
import pointer.InteropFilterState
import pointer.PointerChange
import pointer.TouchInteropFilter
import popup.EmptyDisposeResult
import popup.PopupLayout
import popup.PositionProvider
import runtime.DisposableResult
import runtime.DisposableScope
import runtime.FrameClock
import runtime.ReadableState
import runtime.Recomposer
import runtime.RecomposerState
import runtime.SnapshotValue
import selection.DragObserver
import selection.SelectionMode
import tokens.RadioTokens
import units.DpValue
import units.IntOffsetValue
import units.LayoutDirection

/**
 * One function class for many small callbacks; [kind] selects the behaviour and
 * [first] and [second] hold the captured values.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Kind 0 returns a DisposeCallback built from the captured transition and child. Every other
     * kind, reached from invoke kind 18, applies the captured position provider to the popup and
     * repositions it at once, so the popup moves before any disposal; the empty result means
     * nothing is undone on dispose.
     */
    fun createEffect(scope: DisposableScope): DisposableResult {
        when (kind) {
            0 -> {
                val transition = first as Transition
                val child = second as TransitionChild
                return DisposeCallback(0, transition, child)
            }
            else -> {
                val layout = first as PopupLayout
                layout.positionProvider = second as PositionProvider
                layout.updatePosition()
                return EmptyDisposeResult()
            }
        }
    }

    /**
     * Runs as a completion handler; cause is read only by kind 11. Kinds without a branch here,
     * including any that invoke's fallback forwards, release second from the captured LockState.
     */
    fun onCompletion(cause: Throwable?) {
        when (kind) {
            // Emits the captured interaction into the source, whatever the cause was.
            3 -> {
                (first as InteractionSource).tryEmit(second as Interaction)
                return
            }
            10 -> {
                val clock = first as FrameClock
                val lock = clock.lock
                val continuation = second as PendingContinuation
                // The awaiter list is changed under the clock's own lock so the removal cannot
                // race with code that holds that lock while resuming awaiters.
                synchronized(lock) {
                    clock.awaiters.remove(continuation)
                }
                return
            }
            11 -> {
                val recomposer = first as Recomposer
                val stateLock = recomposer.stateLock
                val runnerCause = second as Throwable?
                synchronized(stateLock) {
                    var closeCause: Throwable? = null
                    if (runnerCause != null) {
                        var error = cause
                        if (error != null) {
                            // Cancellation is not reported as a suppressed error
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                runnerCause.addSuppressed(error)
                            }
                        }
                        closeCause = runnerCause
                    }
                    recomposer.closeCause = closeCause
                    recomposer.stateFlow.update(RecomposerState.ShutDown)
                }
                return
            }
            14 -> {
                val session = first as InputSession
                // Marks the session disposed before closing connections under the lock, so work
                // that checks the flag under the same lock cannot add or use a connection midway.
                // References whose holder was collected are skipped. Each live connection is
                // closed and then nulled so it is not closed twice.
                synchronized(session.lock) {
                    session.disposed = true
                    val connections = session.connections
                    val size = connections.size
                    if (size > 0) {
                        val content = connections.content
                        var i = 0
                        do {
                            val holder = (content[i] as WeakReference<*>).get() as ConnectionHolder?
                            if (holder != null) {
                                val connection = holder.connection
                                if (connection != null) {
                                    holder.closeConnection(connection)
                                    holder.connection = null
                                }
                            }
                        } while (++i < size)
                    }
                    session.connections.clear()
                }
                (second as InputSessionOwner).textInputService.session.stopInput()
                return
            }
            15 -> {
                (first as ChoreographerClock).choreographer.removeFrameCallback(second as Choreographer.FrameCallback)
                return
            }
            else -> {
                (first as LockState).release(second)
                return
            }
        }
    }

    /**
     * Kinds 1 and 2 draw the content first and then paint the path over it with the captured
     * brush; kind 1 takes the path from an outline, kind 2 has the path itself. Every other kind
     * clips around a label before drawing content.
     */
    fun draw(scope: ContentDrawScope) {
        when (kind) {
            1 -> {
                val drawScope = scope as LayoutNodeDrawScope
                drawScope.drawContent()
                DrawScope.drawPathDefault(drawScope, (first as GenericOutline).path, second as Brush, 0.0f, null, 60)
            }
            2 -> {
                val drawScope = scope as LayoutNodeDrawScope
                drawScope.drawContent()
                DrawScope.drawPathDefault(drawScope, first as Path, second as Brush, 0.0f, null, 60)
            }
            else -> {
                // The label size comes from the captured function each frame, so a changing label
                // is followed without recreating the callback. A width of zero or less draws the
                // content unclipped.
                val size = ((first as Function0<*>).invoke() as PackedSize).packedValue
                val width = PackedSize.width(size)
                if (width > 0.0f) {
                    // Clip out the area behind the label so the outline is cut there
                    val labelPadding = TextFieldMetrics.labelPadding
                    val drawScope = scope as LayoutNodeDrawScope
                    val padding = drawScope.toPx(labelPadding)
                    // Example: start padding 16px and label padding 4px give startPadding 12. A
                    // 40px label then gives right = 4*2 + 40 + 12 = 60 and left = 12 in
                    // left-to-right layout. In right-to-left layout on a 200px canvas, left = 200
                    // - 60 = 140 and right = 200 - 12 = 188.
                    val startPadding =
                        drawScope.toPx((second as PaddingSpec).calculateStartPadding(drawScope.layoutDirection)) - padding
                    val two = 2f
                    var right = padding * two + (width + startPadding)
                    val layoutDirection = drawScope.layoutDirection
                    val canvasScope = drawScope.canvasDrawScope
                    val left = when (layoutDirection) {
                        LayoutDirection.Rtl -> PackedSize.width(canvasScope.currentSize()) - right
                        else -> startPadding.coerceAtLeast(0.0f)
                    }
                    when (drawScope.layoutDirection) {
                        LayoutDirection.Rtl ->
                            right = PackedSize.width(canvasScope.currentSize()) - startPadding.coerceAtLeast(0.0f)
                        else -> {}
                    }
                    // The rectangle is centred on y = 0 and spans the label height, so it
                    // straddles the top edge where the outline runs.
                    val height = PackedSize.height(size)
                    val top = -height / two
                    val bottom = height / two
                    val context = canvasScope.drawContext
                    val previousSize = context.currentSize()
                    // The canvas state is saved before clipping, and the restore sits in finally
                    // so the clip cannot leak into later drawing if drawContent throws.
                    context.canvas().save()
                    try {
                        context.transform.context.canvas().clipRect(left, top, right, bottom, 0)
                        drawScope.drawContent()
                    } finally {
                        SharedCalls.restoreCanvas(context, previousSize)
                    }
                } else {
                    (scope as LayoutNodeDrawScope).drawContent()
                }
            }
        }
    }

    /**
     * Dispatches on kind. The return value is Unit except for kinds 0 and 18 (a dispose result),
     * 13 (a new InputSession), 16 (a log line) and 23 (whatever the captured function returns).
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> createEffect(arg as DisposableScope)
            1 -> {
                draw(arg as ContentDrawScope)
                Unit
            }
            2 -> {
                draw(arg as ContentDrawScope)
                Unit
            }
            3 -> {
                onCompletion(arg as Throwable?)
                Unit
            }
            5 -> {
                val placementScope = arg as PlacementScope
                val items = first as List<*>
                val size = items.size
                for (itemIndex in 0 until size) {
                    val item = items[itemIndex] as MeasuredItem
                    // Int.MIN_VALUE marks an item whose layout size was never set, so placement is
                    // refused until position() has run.
                    if (item.mainAxisLayoutSize == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    // Offsets are stored flat in pairs: placeable i uses entries 2i and 2i + 1.
                    val placeables = item.placeables
                    val placeableCount = placeables.size
                    for (placeableIndex in 0 until placeableCount) {
                        val placeable = placeables[placeableIndex] as Placeable
                        val offsetIndex = placeableIndex * 2
                        val offsets = item.placeableOffsets
                        var offset = IntOffsetFactory.pack(offsets[offsetIndex], offsets[offsetIndex + 1])
                        val reverseLayout = item.reverseLayout
                        val isVertical = item.isVertical
                        // Vertically, y becomes mainAxisLayoutSize - y - height; for example, size
                        // 100, y 10 and height 20 give y 70. Horizontally, x is mirrored the same
                        // way using the width. The cross-axis coordinate is left as it is.
                        if (reverseLayout) {
                            // Mirror the offset along the main axis
                            val x: Int
                            if (isVertical) {
                                x = (offset shr 32).toInt()
                            } else {
                                x = item.mainAxisLayoutSize - (offset shr 32).toInt() -
                                    (if (isVertical) placeable.height else placeable.width)
                            }
                            offset = IntOffsetFactory.pack(
                                x,
                                if (isVertical) item.mainAxisLayoutSize - (offset and 0xffffffffL).toInt() -
                                    (if (isVertical) placeable.height else placeable.width)
                                else (offset and 0xffffffffL).toInt()
                            )
                        }
                        // The item's visual offset is added after mirroring, so it shifts the item
                        // without being reflected.
                        val placeOffset = IntOffsetValue.plus(offset, item.visualOffset)
                        if (isVertical) {
                            PlacementScope.placeWithLayer(placementScope, placeable, placeOffset)
                        } else {
                            PlacementScope.placeRelativeWithLayer(placementScope, placeable, placeOffset)
                        }
                    }
                }
                // Read so that placement observes this state
                (second as ReadableState).value
                Unit
            }
            6 -> {
                val delta = (arg as Number).toFloat()
                val handler = first as PagerScrollHandler
                val pageSize = handler.state.pageSizeWithSpacing()
                val state = handler.state
                // Converts a fling distance into whole pages. For example, delta 240 with 100px
                // pages rounds 2.4 to 2, so from page 5 page 7 is requested after coercePage
                // clamps it. A page size of zero gives no page change.
                val pageDelta = (if (pageSize != 0) delta / state.pageSizeWithSpacing() else 0.0f).roundToInt()
                val page = state.coercePage(state.currentPage() + pageDelta)
                state.scrollPosition.requestPage(page)
                Unit
            }
            7 -> {
                val change = arg as PointerChange
                // The change is consumed only when the drag observer reports that it handled the
                // new position.
                if ((first as DragObserver).onDrag(change.position, second as SelectionMode)) {
                    change.consume()
                }
                Unit
            }
            8 -> {
                draw(arg as ContentDrawScope)
                Unit
            }
            9 -> {
                val drawScope = arg as DrawScope
                // The ring radius is half the icon size minus half the stroke, so the stroke stays
                // inside the icon. For example, a 20px icon and a 2px stroke put the ring at
                // radius 9, covering 8 to 10.
                val strokeWidth = drawScope.toPx(RadioButtonMetrics.strokeWidth)
                val color = first as SnapshotValue
                val colorValue = (color.value as ColorValue).packedValue
                val iconSize = RadioTokens.iconSize
                val two = 2f
                val radius = drawScope.toPx(iconSize / two)
                val halfStroke = strokeWidth / two
                DrawScope.drawCircleDefault(
                    drawScope, colorValue, radius - halfStroke, 0L,
                    StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 108
                )
                val dotRadius = second as SnapshotValue
                // The inner dot is drawn only while its animated radius is above zero, in the same
                // colour as the ring.
                if ((dotRadius.value as DpValue).value.compareTo(0f) > 0) {
                    DrawScope.drawCircleDefault(
                        drawScope, (color.value as ColorValue).packedValue,
                        drawScope.toPx((dotRadius.value as DpValue).value) - halfStroke, 0L, FillStyle.instance,
                        108
                    )
                }
                Unit
            }
            10 -> {
                onCompletion(arg as Throwable?)
                Unit
            }
            11 -> {
                onCompletion(arg as Throwable?)
                Unit
            }
            12 -> {
                val event = arg as MotionEvent
                // actionMasked 0 is ACTION_DOWN. Only there does the handler's result set the
                // filter state: 2 when it accepted the event, 3 when it declined. Later events are
                // forwarded and their result is ignored.
                if (event.actionMasked == 0) {
                    val filterState = first as InteropFilterState
                    val onTouchEvent = (second as TouchInteropFilter).onTouchEvent
                    filterState.state = if (!onTouchEvent(event)) 3 else 2
                } else {
                    val onTouchEvent = (second as TouchInteropFilter).onTouchEvent
                    onTouchEvent(event)
                }
                Unit
            }
            // Creates a new input session for the captured view each call, pairing the owner with
            // kind 13 in an IndexedCallback.
            13 -> InputSession(first as PlatformInputView, IndexedCallback(second as InputSessionOwner, 13))
            14 -> {
                onCompletion(arg as Throwable?)
                Unit
            }
            15 -> {
                onCompletion(arg as Throwable?)
                Unit
            }
            16 -> {
                val command = arg as EditCommand
                // Builds one line of a command list. The line is prefixed with " > " when the
                // command is the very instance captured in first (reference identity), otherwise
                // with three spaces to keep alignment.
                val builder = TextBuilders.startWith(if ((first as EditCommand) === command) " > " else "   ")
                val text: String
                // Commit and composing commands report only the text length, never the text
                // itself.
                if (command is CommitTextCommand) {
                    val details = StringBuilder("CommitTextCommand(text.length=")
                    details.append(command.annotatedString.text.length)
                    details.append(", newCursorPosition=")
                    text = SharedCalls.appendAndClose(details, command.newCursorPosition, ')')
                } else if (command !is SetComposingTextCommand) {
                    if (command is SetComposingRegionCommand || command is DeleteSurroundingTextCommand ||
                        command is DeleteSurroundingTextInCodePointsCommand || command is SetSelectionCommand ||
                        command is FinishComposingTextCommand || command is DeleteAllCommand
                    ) {
                        text = command.toString()
                    } else {
                        // Unrecognised commands are named by class, and anonymous classes, whose
                        // simpleName is null, get a fixed placeholder.
                        val className = command::class.simpleName
                        text = "Unknown EditCommand: ".plus(className ?: "{anonymous EditCommand}")
                    }
                } else {
                    val details = StringBuilder("SetComposingTextCommand(text.length=")
                    details.append(command.annotatedString.text.length)
                    details.append(", newCursorPosition=")
                    text = SharedCalls.appendAndClose(details, command.newCursorPosition, ')')
                }
                builder.append(text).toString()
            }
            17 -> {
                val modifier = arg as Modifier
                (first as LayoutNode).applyModifier(modifier.then(second as Modifier))
                Unit
            }
            18 -> createEffect(arg as DisposableScope)
            19 -> {
                val options = arg as NavOptionsDsl
                val animation = NavLambdas.defaultAnimation
                // Both animations start at -1 before defaultAnimation runs, so any value it leaves
                // unset stays -1. Pop animations are always reset to -1.
                val anim = AnimOptions()
                anim.enter = -1
                anim.exit = -1
                animation.invoke(anim)
                val enter = anim.enter
                val builder = options.builder
                builder.enterAnim = enter
                builder.exitAnim = anim.exit
                builder.popEnterAnim = -1
                builder.popExitAnim = -1
                val destination = first as Destination
                if (destination is DestinationGraph) {
                    val hierarchy = DestinationPaths.hierarchy(destination)
                    val controller = second as Controller
                    // Leave the options as they are when the current destination's parent is in the hierarchy
                    for (candidate in hierarchy) {
                        val current = controller.currentDestination()
                        if (candidate == current?.parent) {
                            return Unit
                        }
                    }
                    // Otherwise navigation pops back to the start destination of the controller's
                    // graph, and popUpToConfig decides whether that destination is also removed.
                    val startId = DestinationPaths.startDestination(controller.graph()).id
                    val popUpTo = NavLambdas.popUpToConfig
                    options.popUpToId = startId
                    val popUpToOptions = PopUpToOptions()
                    popUpTo.invoke(popUpToOptions)
                    options.popUpToInclusive = popUpToOptions.inclusive
                }
                Unit
            }
            20 -> {
                val state = arg as LayoutState
                val ref = first as ElementRef
                // The element is registered before its dimension is set, and the captured
                // dimension must be a FixedDimension.
                state.register(ref)
                state.setDimension(ref, DimensionSpec(((second as Dimension) as FixedDimension).value))
                Unit
            }
            23 -> {
                // Maps an index to the captured list's element and returns the captured function's
                // result; an out-of-range index throws from List.get.
                val index = (arg as Number).toInt()
                (first as Function1<Any?, Any?>).invoke((second as List<*>)[index])
            }
            else -> {
                // Any kind not listed, such as 4, is treated as a completion handler and routed to
                // onCompletion.
                onCompletion(arg as Throwable?)
                Unit
            }
        }
    }
}
