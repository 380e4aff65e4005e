/*
 * Composes the body of a constraint-aware box as two sibling layout nodes: a thumb box drawn above
 * its sibling, positioned by remembered offset state and holding the caller's content, then a box
 * holding the slider layout. Remembered values persist across recompositions: an Offset state
 * seeded once from the maximum width, an int state starting at zero, and handler objects built
 * over them. The pointer handler is rebuilt only when the pixel width changes, and the selection
 * callback only when onSelect changes. The thumb's pointer handler and the slider's selection
 * callback receive the same Offset state object, so both work on one position.
 */
package app.compose.boxlayout

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import app.compose.lambda.ComposeNodes
import applier.ApplierChecks
import boxpolicy.BoxMeasurePolicies
import kotlin.jvm.internal.m_2
import nodes.NodeUpdater
import offset.ThumbOffsetLambda
import slider.SliderLayout
import slider.SliderState
import state.IntStateLambda
import style.SliderStyle

/**
 * Content of a BoxWithConstraints: a box raised by z-index and offset from a remembered position
 * (derived from [range], [fraction] and the maximum width) that holds [content], followed by a box
 * that holds the slider.
 */
internal class BoxWithConstraintsContent(
    private val minWidth: Float,
    private val range: ClosedFloatingPointRange<Float>,
    private val fraction: Float,
    private val content: (Any?, Any?) -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val modifier: Modifier,
    private val isEnabled: Boolean,
    private val count: Int,
    private val transform: () -> Unit,
    private val offsetX: Float,
    private val offsetY: Float,
    private val stateHolder: SliderState,
    private val colors: SliderStyle,
    private val flagB: Boolean,
    private val flagC: Boolean
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, intValue: Int) {
        // The caller's bits are used as given; scope bits are added only when the caller supplied
        // none (bits 4 and 2 clear): 4 if the scope changed, 2 if it did not.
        var changedFlags = intValue

        if ((intValue and 6) == 0) {
            changedFlags = changedFlags or if (composer.changed(scope)) 4 else 2
        }

        // Skipping needs the masked bits to equal 18: bit 1 clear, bit 2 set for an unchanged
        // scope, and bit 16 set by the caller, while the composer allows skipping; both nodes are
        // then kept from the last composition.
        if ((changedFlags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Current maximum width in pixels; it is used only to seed the offset the first time.
            val constraintsMaxWidth = scope.constraints.maxWidth.toFloat()
            // Zero, so the second term of the seed adds nothing.
            val sliderValue = 0.0f
            val density = composer.consume(LocalDensity)
            // minWidth is read as dp and converted to pixels, truncated: minWidth 8 at density 2.5
            // gives 20.
            val xFraction = with(density) { Dp(minWidth).toPx() }.toInt()

            // rememberedValue reads slots by position, so these groups must keep their order;
            // reordering or dropping one would give a value to the wrong reader.
            composer.startReplaceableGroup(1120294117)
            var offsetState = composer.rememberedValue()
            if (offsetState == Composer.Empty) {
                val xMin = range.start
                val xMax = range.endInclusive
                val lerpAmount = m_2.b0(xMin, xMax, fraction)
                // The seed is x = lerpAmount * maxWidth, y = 0: lerpAmount 0.25 and maxWidth 400
                // give x = 100. The remember has no key, so later width changes do not reseed it.
                // With neverEqualPolicy, every write notifies readers even when the Offset is
                // equal.
                offsetState = mutableStateOf(
                    Offset(lerpAmount * constraintsMaxWidth + (1 - lerpAmount) * sliderValue, 0.0f),
                    neverEqualPolicy()
                )
                composer.updateRememberedValue(offsetState)
            }
            val currentFraction = offsetState as MutableState<Offset>
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(1120306547)
            var accumulatedDelta = composer.rememberedValue()
            if (accumulatedDelta == Composer.Empty) {
                // This same int state object goes to both the pointer handler and the size
                // handler.
                accumulatedDelta = mutableIntStateOf(0)
                composer.updateRememberedValue(accumulatedDelta)
            }
            val accumulatedDeltaState = accumulatedDelta as MutableIntState
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(1120309662)
            val minWidthChanged = composer.changed(xFraction)
            var pointerHandler = composer.rememberedValue()
            // Rebuilding on a new pixel width keeps the same offset and int states, so the thumb's
            // position survives the rebuild.
            if (minWidthChanged || pointerHandler == Composer.Empty) {
                pointerHandler = ThumbOffsetLambda(
                    xFraction,
                    currentFraction,
                    accumulatedDeltaState
                )
                composer.updateRememberedValue(pointerHandler)
            }
            val measurementHandler = pointerHandler as (Any?) -> Any?
            composer.endReplaceableGroup()
            val offsetModifier = androidx.compose.foundation.layout.d_2.k(Modifier, measurementHandler)

            composer.startReplaceableGroup(1120316079)
            var sizeHandler = composer.rememberedValue()
            if (sizeHandler == Composer.Empty) {
                // No key is needed, since the only captured object, the int state, keeps its
                // identity for the life of the composition.
                sizeHandler = IntStateLambda(accumulatedDeltaState, 2)
                composer.updateRememberedValue(sizeHandler)
            }
            val sizeCallback = sizeHandler as (Any?) -> Any?
            composer.endReplaceableGroup()

            // zIndex 2 draws this box above the slider box, whose zIndex is the default 0.
            val thumbModifier = androidx.compose.ui.layout.a_2.i(offsetModifier, sizeCallback).zIndex(2.0f)
            val thumbMeasurePolicy = BoxMeasurePolicies.measurePolicy(Alignment.TopStart, false)
            val compositionHash = composer.compoundKeyHash
            val compositionLocalMapSnapshot = composer.currentCompositionLocalMap
            val composedThumbModifier = composer.materialize(thumbModifier)
            val thumbNodeFactory = ComposeUiNode.Constructor
            val isReusing = composer.applier is Applier<*>

            if (!isReusing) {
                ApplierChecks.invalidApplier()
            }

            // On first composition a new node is created; on recomposition the existing node is
            // reused, and its measure policy, locals, key hash and modifier are set again below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(thumbNodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.set(composer, thumbMeasurePolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(composer, compositionLocalMapSnapshot, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written only on insert or when the stored hash differs.
            if (composer.inserting || composer.rememberedValue() != compositionHash) {
                ComposeNodes.updateCompositeKeyHash(compositionHash, composer, compositionHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.set(composer, composedThumbModifier, setModifier)
            // content runs between node start and endNode, so whatever it emits becomes children
            // of the thumb box.
            content(composer, 0)
            composer.endNode()

            // The second node uses the same factory and TopStart policy, with a plain Modifier
            // that has no offset or zIndex.
            val sliderMeasurePolicy = BoxMeasurePolicies.measurePolicy(Alignment.TopStart, false)
            val sliderHash = composer.compoundKeyHash
            val sliderLocalMap = composer.currentCompositionLocalMap
            val sliderModifier = composer.materialize(Modifier)

            if (!isReusing) {
                ApplierChecks.invalidApplier()
            }

            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(thumbNodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, sliderMeasurePolicy, setMeasurePolicy)
            NodeUpdater.set(composer, sliderLocalMap, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != sliderHash) {
                ComposeNodes.updateCompositeKeyHash(sliderHash, composer, sliderHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, sliderModifier, setModifier)

            composer.startReplaceableGroup(-262679449)
            // The callback also captures the offset state, so selections made in the slider reach
            // the same state the thumb uses.
            val onSelectChanged = composer.changed(onSelect)
            var selectedValueCallback = composer.rememberedValue()
            if (
                onSelectChanged ||
                selectedValueCallback == Composer.Empty
            ) {
                selectedValueCallback = SelectedValueCallback(onSelect, currentFraction)
                composer.updateRememberedValue(selectedValueCallback)
            }
            val onSelectValue = selectedValueCallback as (Any?, Any?) -> Unit
            composer.endReplaceableGroup()

            SliderLayout.content(
                fraction,
                onSelectValue,
                modifier,
                isEnabled,
                range,
                count,
                transform,
                offsetX,
                offsetY,
                stateHolder,
                colors,
                flagB,
                flagC,
                composer,
                0,
                0,
                0
            )
            // Closes the slider box; nodes must be ended in the reverse order they were started.
            composer.endNode()
        }
    }
}
