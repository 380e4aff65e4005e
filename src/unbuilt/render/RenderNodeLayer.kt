/*
 * Wraps an android.view.RenderNode as a LayerBackend: setters store each property in a field and
 * push it to the node, and getters read the fields back, not the node. setPosition sets the node's
 * bounds, drawInto records a DrawBlock into the node by pointing the shared CanvasContainer and
 * DrawingScope at the node's recording canvas and then restoring them, and draw replays the node
 * onto a DisplayListCanvas. Clipping is derived from setClip plus whether setOutline supplied an
 * outline. Compositing modes map onto the node's layer type and overlapping-rendering flag.
 */
package render

import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.graphics.a_2

import blocks.DrawBlock
import defaults.ShadowDefaults
import drawing.DrawingScope
import geometry.Offsets
import graphics.CanvasContainer
import graphics.Canvases
import graphics.DrawCanvas
import graphics.LayerModes
import position.PackedOffset
import strategy.CompositingModes
import unit.Direction
import unit.DisplayDensity
import unit.PackedSize
import util.SizeConversions

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.max

internal class RenderNodeLayer(
    composeView: ViewGroup,
    private val canvasHolder: CanvasContainer,
    private val drawParams: DrawingScope,
) : LayerBackend {

    constructor(composeView: ViewGroup, offset: Long) :
        this(composeView, CanvasContainer(), DrawingScope())

    private val renderNode = RenderNode.create("Compose", composeView)

    /**
     * Packed size from the last setPosition; it starts at 0, so drawInto and a centred pivot work
     * with a zero size until setPosition runs.
     */
    private var size: Long = 0L
    /**
     * Packed outline size from setOutline; drawInto records into the larger of this and size on
     * each axis.
     */
    private var outlineSize: Long = 0L

    private var translationX: Float = 0f
    private var translationY: Float = 0f
    private var shadowElevation: Float = 0f

    private var rotationX: Float = 0f
    private var rotationY: Float = 0f
    private var rotation: Float = 0f

    /**
     * clipRequested is what setClip asked for, while clipToBounds and clipToOutline mirror what
     * was last pushed to the node, so updateClipping only calls the node on a change.
     */
    private var clipRequested: Boolean = false
    private var clipToBounds: Boolean = false
    private var clipToOutline: Boolean = false

    /**
     * Set by setOutline when the outline is non-null; it makes a clip request use the outline
     * instead of the bounds.
     */
    private var hasOutline: Boolean = false
    /**
     * True after setPivot with an unspecified pivot, telling setPosition to recentre the pivot
     * whenever the size changes.
     */
    private var pivotCentered: Boolean = false

    /**
     * Created on the first read of matrix and reused afterwards.
     */
    private var cachedMatrix: Matrix? = null

    /**
     * Kotlin runs initializers in textual order, so this block runs before the fields declared
     * below it (layerMode, defaultLayerMode, alpha, scales, shadow colours, cameraDistance)
     * receive their values; code added here must not read them.
     */
    init {
        // The first layer created re-applies every property of its node once.
        if (firstInit.getAndSet(false)) {
            // getAndSet flips the shared flag atomically, so only one instance ever reaches this
            // branch; each call writes back the value just read from the same node, while
            // clip-to-bounds and the bounds are set to false and zero.
            renderNode.setScaleX(renderNode.scaleX)
            renderNode.setScaleY(renderNode.scaleY)
            renderNode.setTranslationX(renderNode.translationX)
            renderNode.setTranslationY(renderNode.translationY)
            renderNode.setElevation(renderNode.elevation)
            renderNode.setRotation(renderNode.rotation)
            renderNode.setRotationX(renderNode.rotationX)
            renderNode.setRotationY(renderNode.rotationY)
            renderNode.setCameraDistance(renderNode.cameraDistance)
            renderNode.setPivotX(renderNode.pivotX)
            renderNode.setPivotY(renderNode.pivotY)
            renderNode.setClipToOutline(renderNode.clipToOutline)
            renderNode.setClipToBounds(false)
            renderNode.setAlpha(renderNode.alpha)
            renderNode.isValid
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            // Shadow colours exist only from Android P, the same guard used by the shadow colour
            // setters.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ShadowColorHelper.setAmbientColor(
                    renderNode,
                    ShadowColorHelper.getAmbientColor(renderNode)
                )
                ShadowColorHelper.setSpotColor(
                    renderNode,
                    ShadowColorHelper.getSpotColor(renderNode)
                )
            }
            DisplayListHelper.discardDisplayList(renderNode)
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Every instance starts unclipped, matching the false initial values that updateClipping
        // compares against.
        renderNode.setClipToBounds(false)
        // Applies mode 0 to the node; the layerMode field gets its own 0 from its initializer
        // below, not from this call.
        applyLayerMode(0)
    }

    /**
     * Last value passed to setCompositingStrategy, returned by getLayerMode even when a different
     * mode was applied to the node.
     */
    private var layerMode: Int = 0

    /**
     * Constant 3, returned by getDefaultLayerMode and tested in setCompositingStrategy.
     */
    private val defaultLayerMode = 3

    private var alpha: Float = 1f
    private var scaleX: Float = 1f
    private var scaleY: Float = 1f
    /**
     * These change only on Android P and later; below that the getters keep returning this
     * default.
     */
    private var ambientShadowColor: Long = ShadowDefaults.defaultShadowColor()
    private var spotShadowColor: Long = ShadowDefaults.defaultShadowColor()
    /**
     * Value last given to setCameraDistance, returned unchanged by getCameraDistance; the node
     * receives the negated value.
     */
    private var cameraDistance: Float = 8f

    override val matrix: Matrix
        get() {
            // One Matrix is allocated lazily and refilled from the node on each read, so a caller
            // holding a returned matrix sees it overwritten by the next read.
            val matrix = cachedMatrix ?: Matrix().also { cachedMatrix = it }
            renderNode.getMatrix(matrix)
            return matrix
        }

    override fun setPosition(x: Int, y: Int, size: Long) {
        // Bounds are position plus packed size: x = 10, y = 5, width 100, height 40 give left 10,
        // top 5, right 110, bottom 45.
        val right = PackedSize.width(size) + x
        val bottom = PackedSize.height(size) + y
        renderNode.setLeftTopRightBottom(x, y, right, bottom)
        // The pivot is recomputed only when the size actually changes and the pivot is centred;
        // width 100 and height 40 give (50, 20). A fixed pivot from setPivot is left alone.
        if (!PackedSize.equal(this.size, size)) {
            if (pivotCentered) {
                renderNode.setPivotX(PackedSize.width(size) / 2f)
                renderNode.setPivotY(PackedSize.height(size) / 2f)
            }
            this.size = size
        }
    }

    /**
     * Replays the recorded node; the native canvas must be a DisplayListCanvas or the cast throws
     * ClassCastException.
     */
    override fun draw(canvas: DrawCanvas) {
        (Canvases.nativeCanvas(canvas) as DisplayListCanvas).drawRenderNode(renderNode)
    }

    override fun getAmbientShadowColor(): Long = ambientShadowColor

    override fun setAmbientShadowColor(value: Long) {
        // Below Android P the call is ignored, so getAmbientShadowColor keeps returning the
        // earlier value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ambientShadowColor = value
            ShadowColorHelper.setAmbientColor(
                renderNode,
                a_2.t(value)
            )
        }
    }

    override fun getSpotShadowColor(): Long = spotShadowColor

    override fun setSpotShadowColor(value: Long) {
        // Same Android P guard as the ambient colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spotShadowColor = value
            ShadowColorHelper.setSpotColor(
                renderNode,
                a_2.t(value)
            )
        }
    }

    override fun drawInto(
        density: DisplayDensity,
        layoutDirection: Direction,
        parentLayerUsage: DrawLayer,
        drawBlock: DrawBlock
    ) {
        // The recording area covers both layer and outline per axis: size 100x40 with outline
        // 120x30 records 120x40.
        val width = max(PackedSize.width(size), PackedSize.width(outlineSize))
        val height = max(PackedSize.height(size), PackedSize.height(outlineSize))
        // start returns the recording canvas; the outer finally ends the recording even if drawing
        // throws.
        val canvas = renderNode.start(width, height)
        try {
            // Record into the node's canvas, then hand the previous canvas back
            val previousNativeCanvas = canvasHolder.canvas.nativeCanvas
            canvasHolder.canvas.nativeCanvas = canvas
            val holderCanvas = canvasHolder.canvas
            val drawSize = SizeConversions.toSize(size)
            val previousDensity = drawParams.drawContext.density
            val previousLayoutDirection = drawParams.drawContext.layoutDirection
            val previousCanvas = drawParams.drawContext.canvas
            val previousSize = drawParams.drawContext.size
            val previousLayer = drawParams.drawContext.layer
            val context = drawParams.drawContext
            context.density = density
            context.layoutDirection = layoutDirection
            context.canvas = holderCanvas
            context.size = drawSize
            context.layer = parentLayerUsage
            // Enable z-support
            holderCanvas.enableZ()
            // disableZ and the context restore sit in finally, so the draw context gets its saved
            // values back even when drawBlock throws.
            try {
                drawBlock.invoke(drawParams)
            } finally {
                holderCanvas.disableZ()
                val restoredContext = drawParams.drawContext
                restoredContext.density = previousDensity
                restoredContext.layoutDirection = previousLayoutDirection
                restoredContext.canvas = previousCanvas
                restoredContext.size = previousSize
                restoredContext.layer = previousLayer
            }
            // After a normal return from drawBlock, the container gets its previous native canvas
            // back.
            canvasHolder.canvas.nativeCanvas = previousNativeCanvas
        } finally {
            renderNode.end(canvas)
        }
    }

    override fun setOutline(outline: Outline?, outlineSize: Long) {
        // outlineSize also widens the drawInto recording area, and hasOutline feeds
        // updateClipping.
        this.outlineSize = outlineSize
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClipping()
    }

    override fun setClip(clip: Boolean) {
        // Only records the request; updateClipping decides between bounds and outline clipping.
        clipRequested = clip
        updateClipping()
    }

    fun updateClipping() {
        // With clip requested, an outline means outline clipping and no outline means bounds
        // clipping; without it both are off. For example, setClip(true) then setOutline(null)
        // gives bounds clipping only.
        val clipToBounds = clipRequested && !hasOutline
        val clipToOutline = clipRequested && hasOutline
        // Each flag reaches the node only when it differs from its mirrored field.
        if (clipToBounds != this.clipToBounds) {
            this.clipToBounds = clipToBounds
            renderNode.setClipToBounds(clipToBounds)
        }
        if (clipToOutline != this.clipToOutline) {
            this.clipToOutline = clipToOutline
            renderNode.setClipToOutline(clipToOutline)
        }
    }

    // Only the first layer created re-applies its node's properties
    companion object {
        /**
         * Shared by all instances, so only the first layer constructed takes the re-apply branch
         * in init.
         */
        private val firstInit = AtomicBoolean(true)
    }

    override val isValid: Boolean
        get() = renderNode.isValid

    override fun discardDisplayList() {
        DisplayListHelper.discardDisplayList(renderNode)
    }

    /**
     * layerMode keeps the requested value, but the node gets that mode only when it is not mode 1
     * and LayerModes.matches(defaultLayerMode, 3) holds; otherwise mode 1 is applied.
     */
    override fun setCompositingStrategy(value: Int) {
        layerMode = value
        if (!CompositingModes.isMode(layerMode, 1) && LayerModes.matches(defaultLayerMode, 3)) {
            applyLayerMode(layerMode)
        } else {
            applyLayerMode(1)
        }
    }

    fun applyLayerMode(value: Int) {
        // Mode 1 gives a hardware layer with overlapping rendering, mode 2 no layer and no
        // overlapping rendering, any other value no layer with overlapping rendering; every branch
        // clears the layer paint.
        if (CompositingModes.isMode(value, 1)) {
            renderNode.setLayerType(View.LAYER_TYPE_HARDWARE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(true)
        } else if (CompositingModes.isMode(value, 2)) {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(false)
        } else {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(true)
        }
    }

    override fun getRotation(): Float = rotation

    override fun getRotationX(): Float = rotationX

    override fun getRotationY(): Float = rotationY

    override fun getAlpha(): Float = alpha

    /**
     * Each setter from here on stores the value for its getter before pushing it to the node, so
     * getters report the last value set, not a value read from the node.
     */
    override fun setRotation(rotation: Float) {
        this.rotation = rotation
        renderNode.setRotation(rotation)
    }

    override fun setTranslationX(translationX: Float) {
        this.translationX = translationX
        renderNode.setTranslationX(translationX)
    }

    override fun setTranslationY(translationY: Float) {
        this.translationY = translationY
        renderNode.setTranslationY(translationY)
    }

    override fun setShadowElevation(elevation: Float) {
        this.shadowElevation = elevation
        renderNode.setElevation(elevation)
    }

    override fun setRotationX(rotationX: Float) {
        this.rotationX = rotationX
        renderNode.setRotationX(rotationX)
    }

    override fun setRotationY(rotationY: Float) {
        this.rotationY = rotationY
        renderNode.setRotationY(rotationY)
    }

    override fun setCameraDistance(distance: Float) {
        this.cameraDistance = distance
        renderNode.setCameraDistance(-distance)
    }

    override fun setAlpha(alpha: Float) {
        this.alpha = alpha
        renderNode.setAlpha(alpha)
    }

    override fun setScaleX(scaleX: Float) {
        this.scaleX = scaleX
        renderNode.setScaleX(scaleX)
    }

    override fun setScaleY(scaleY: Float) {
        this.scaleY = scaleY
        renderNode.setScaleY(scaleY)
    }

    override fun getTranslationX(): Float = translationX

    override fun getTranslationY(): Float = translationY

    override fun getCameraDistance(): Float = cameraDistance

    override fun getLayerMode(): Int = layerMode

    override fun getDefaultLayerMode(): Int = defaultLayerMode

    override fun setPivot(pivot: Long) {
        // An unspecified pivot centres on the current size and sets pivotCentered so setPosition
        // keeps it centred, e.g. width 100 and height 40 give (50, 20); any other pivot is an
        // absolute offset and stops the recentring.
        if (Offsets.isUnspecified(pivot)) {
            pivotCentered = true
            renderNode.setPivotX(PackedSize.width(size) / 2f)
            renderNode.setPivotY(PackedSize.height(size) / 2f)
        } else {
            pivotCentered = false
            renderNode.setPivotX(PackedOffset.x(pivot))
            renderNode.setPivotY(PackedOffset.y(pivot))
        }
    }

    override fun getShadowElevation(): Float = shadowElevation

    override fun getScaleX(): Float = scaleX

    override fun getScaleY(): Float = scaleY

    override fun release() {
    }
}
