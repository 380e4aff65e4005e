/*
 * Resolves theme dimensions, display density and one flag from a context, once, when constructed.
 */
package app.compose.theme

import android.content.Context

import kotlin.jvm.internal.m_2

internal class ThemeDimens(context: Context) {
    val isEnabled: Boolean
    val spacingSmall: Int = m_2.L0(context, 2130968972, 0)
    val spacingMedium: Int = m_2.L0(context, 2130968971, 0)
    val spacingLarge: Int = m_2.L0(context, 2130968846, 0)
    val density: Float = context.resources.displayMetrics.density

    init {
        val typedValue = m_2.d2(context, 2130968973)
        // A missing value gives false; true needs type 18 and non-zero data.
        isEnabled = typedValue?.type == 18 && typedValue.data != 0
    }

    companion object {
        /**
         * Math.round(5.1f) gives 5.
         */
        val roundedDefault: Int = Math.round(5.1f)
    }
}
