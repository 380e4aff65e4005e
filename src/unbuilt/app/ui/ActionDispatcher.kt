/*
 * Implements one (Any?) -> Any whose behaviour is chosen by caseIndex. Each case casts captured
 * and arg to the types it expects, so a mismatched pair throws ClassCastException. Cases 0 to 3
 * are UI callbacks: gating drawing, navigating to the detail route, storing a measured width and
 * setting navigation options. Cases 4 to 8 build serial descriptors or describe their elements.
 * Side-effect cases return Unit to satisfy the Any return type.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.navigation.Routes
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer

// One function object shared by several call sites; caseIndex selects the behaviour.
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class ActionDispatcher(
    val captured: Any,
    val caseIndex: Int,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (caseIndex) {
            // Content is drawn only while the flag is true; otherwise this draw pass shows
            // nothing.
            0 -> {
                val readyToDraw = captured as MutableState<Boolean>
                val drawScope = arg as ContentDrawScope
                if (readyToDraw.value) drawScope.drawContent()
                return Unit
            }
            1 -> {
                val nav = captured as NavHostController
                val id = arg as String
                // Every "{id}" in the detail route is replaced with the argument; if the route has
                // none, it is used unchanged.
                val formatted = Routes.detail.route.replace("{id}", id)
                nav.navigate(formatted)
                return Unit
            }
            2 -> {
                val labelWidth = captured as MutableIntState
                val measured = arg as IntSize
                val width = measured.width
                labelWidth.intValue = width
                return Unit
            }
            // Navigation pops back to the graph's start destination and saves the popped state. It
            // then restores any saved state for the target and avoids stacking a second copy of it
            // on top.
            3 -> {
                val nav = captured as NavController
                val builder = arg as NavOptionsBuilder
                val startId = nav.graph.findStartDestination().id
                builder.popUpTo(startId) { saveState = true }
                builder.restoreState = true
                builder.launchSingleTop = true
                return Unit
            }
            4 -> {
                val owner = captured as PolymorphicSerializer<*>
                val builder = arg as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                // For a base class with simple name Shape, the value element is named
                // kotlinx.serialization.Polymorphic<Shape>; a null simple name yields the text
                // "null" there.
                builder.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + owner.baseClass.simpleName + ">", SerialKind.CONTEXTUAL))
                builder.annotations = owner._annotations
                return Unit
            }
            5 -> {
                val owner = captured as SerialDescriptorImpl
                val index = (arg as Number).toInt()
                // This yields "name: serialName" for one element; an index outside the element
                // lists throws.
                return owner.elementNames[index] + ": " + owner.elementDescriptors[index].serialName
            }
            6 -> {
                val owner = captured as ObjectSerializer<*>
                (arg as ClassSerialDescriptorBuilder).annotations = owner._annotations
                return Unit
            }
            // This works like case 5 but reads names and descriptors from a
            // PluginGeneratedSerialDescriptor.
            7 -> {
                val owner = captured as PluginGeneratedSerialDescriptor
                val index = (arg as Number).toInt()
                return owner.names[index] + ": " + owner.getElementDescriptor(index).serialName
            }
            8 -> {
                val owner = captured as TripleSerializer<*, *, *>
                val builder = arg as ClassSerialDescriptorBuilder
                builder.element("first", owner.aSerializer.descriptor)
                builder.element("second", owner.bSerializer.descriptor)
                builder.element("third", owner.cSerializer.descriptor)
                return Unit
            }
            else -> {
                val defaultFactory = captured as KSerializer<*>
                return defaultFactory
            }
        }
    }
}
