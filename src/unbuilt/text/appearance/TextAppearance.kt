/*
 * Reads a text appearance style once in the constructor. It then turns the font settings into a
 * Typeface and applies font, size, spacing, colour and shadow to a TextPaint. typeface and
 * fontLoaded are shared state, and once fontLoaded is set, loadTypeface returns the cached
 * typeface. updateDrawState goes through updateMeasureState, which picks a synchronous or
 * asynchronous font path.
 */
package text.appearance

import adapters.FontCallbackAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue
import callbacks.FontCallback
import fonts.FontResolver
import kotlin.jvm.internal.m_2
import styles.Styleable

/**
 * Loads attributes for a text appearance from an XML resource.
 */
public class TextAppearance(context: Context, resId: Int) {

    public var textSize: Float

    public val hasLetterSpacing: Boolean
    public val letterSpacing: Float
    public val textColor: ColorStateList?

    public val fontFamily: Int
    public var typeface: Typeface? = null
    public val style: Int

    public val shadowDx: Float
    public val shadowDy: Float
    public val shadowRadius: Float
    public val shadowColor: ColorStateList?

    public val fontResourceId: Int
    public val fontFamilyName: String?

    public var fontLoaded: Boolean = false

    init {
        val array = context.obtainStyledAttributes(resId, Styleable.TEXT_APPEARANCE)

        textSize = array.getDimension(0, 0f)
        textColor = m_2.N0(context, array, 3)

        // Read but not used.
        m_2.N0(context, array, 4)
        m_2.N0(context, array, 5)
        style = array.getInt(2, Typeface.NORMAL)
        fontFamily = array.getInt(1, 1)

        // Attribute 12 takes precedence over 10 when present, and both the resource id and the
        // family name come from that same index. An unset index gives id 0 and a null name.
        val fontIndex = if (array.hasValue(12)) 12 else 10

        fontResourceId = array.getResourceId(fontIndex, 0)
        fontFamilyName = array.getString(fontIndex)

        array.getBoolean(14, false)

        shadowColor = m_2.N0(context, array, 6)
        shadowDx = array.getFloat(7, 0f)
        shadowDy = array.getFloat(8, 0f)
        shadowRadius = array.getFloat(9, 0f)
        array.recycle()
        val spannableAttributes = context.obtainStyledAttributes(resId, Styleable.TEXT_APPEARANCE_SPACING)
        // hasValue separates an unset spacing from an explicit 0, so applyFontToPaint overwrites
        // the paint's spacing only when the style sets one.
        hasLetterSpacing = spannableAttributes.hasValue(0)
        letterSpacing = spannableAttributes.getFloat(0, 0f)
        spannableAttributes.recycle()
    }

    /**
     * Sets the [Typeface] from the family name, or from the generic family when none is set yet.
     */
    public fun resolveTypeface() {
        // A family name wins over the generic family. If creating from fontFamilyName yields a
        // typeface, the method returns without the generic fallback.
        if (typeface == null) {
            fontFamilyName?.let {
                this.typeface = Typeface.create(fontFamilyName, style)
            }
        }
        if (typeface != null) {
            return
        }

        // Otherwise fontFamily picks a generic face: 1 is sans-serif (the XML default), 2 serif, 3
        // monospace, and anything else the default face. style is then applied on top.
        when (fontFamily) {
            1 -> typeface = Typeface.SANS_SERIF
            2 -> typeface = Typeface.SERIF
            3 -> typeface = Typeface.MONOSPACE
            else -> typeface = Typeface.DEFAULT
        }
        typeface = Typeface.create(typeface, style)
    }

    /**
     * Loads the font resource once and returns the resulting [Typeface].
     */
    public fun loadTypeface(context: Context): Typeface? {
        if (fontLoaded) return typeface

        if (!context.isRestricted) {
            try {
                val typeface = if (context.isRestricted) null else FontResolver.load(
                        context,
                        fontResourceId, TypedValue(),
                        0 ,null,
                        false, false)

                // The loaded result replaces typeface even when it is null, which leaves
                // resolveTypeface to fill it. A non-null result is re-created with style.
                this@TextAppearance.typeface = typeface
                if (this@TextAppearance.typeface != null) {
                    this@TextAppearance.typeface = Typeface.create(typeface, style)
                }
            } catch (e: UnsupportedOperationException) {
                // Falls back to the family-based typeface below.
            } catch (e: Resources.NotFoundException) {
                // Falls back to the family-based typeface below.
            } catch (e: Exception) {
                Log.d("TextAppearance", "Error loading font $fontFamilyName", e)
            }
        }
        resolveTypeface()
        fontLoaded = true
        return typeface
    }

    /**
     * Loads the font and reports the typeface or the failure to [callback].
     */
    public fun loadFontAsync(
            context: Context,
            callback: FontCallback
    ) {
        // An available resource is loaded synchronously, which sets fontLoaded, so the callback
        // below fires at once.
        if (isFontResourceAvailable(context)) {
            loadTypeface(context)
        } else {
            resolveTypeface()
        }
        val id = fontResourceId
        // Id 0 means there is no font resource, so the fallback from resolveTypeface is final and
        // delivered immediately.
        if (id == 0) {
            fontLoaded = true
        }
        if (fontLoaded) {
            callback.onFontRetrieved(this@TextAppearance.typeface, true)
            return
        }

        try {
            // The adapter reports the result later. A restricted context fails at once with -4, a
            // missing resource with 1 and any other exception with -3, and the last two also set
            // fontLoaded.
            val adapter = FontCallbackAdapter(this, callback)
            if (context.isRestricted) {
                adapter.notifyFailed(-4)
            } else {
                FontResolver.load(context,
                        id, TypedValue(),
                        0, adapter,
                        false, false)
            }
        } catch (e: Resources.NotFoundException) {
            fontLoaded = true
            callback.onFontRetrievalFailed(1)
        } catch (e: Exception) {
            Log.d("TextAppearance", "Error loading font $fontFamilyName", e)
            fontLoaded = true
            callback.onFontRetrievalFailed(-3)
        }
    }

    /**
     * Returns whether the font resource resolves to a typeface.
     */
    public fun isFontResourceAvailable(context: Context): Boolean {
        val id = fontResourceId
        var value: Typeface? = null
        if (id != 0) {
            if (!context.isRestricted) {
                value = FontResolver.load(
                        context,
                        id,
                        TypedValue(), 0,
                        null, false, true)
            }
        }
        return value != null
    }

    /**
     * Applies styling that impacts metrics (font, letterSpacing, style).
     */
    public fun updateMeasureState(
            context: Context,
            paint: TextPaint,
            callback: FontCallback
    ) {
        if (isFontResourceAvailable(context)) {
            // The paint is styled at once with either the loaded font or the family fallback, so
            // metrics are usable before any asynchronous load finishes.
            applyFontToPaint(context, paint, loadTypeface(context))
        } else {
            resolveTypeface()
            applyFontToPaint(context, paint, typeface)
            loadFontAsync(context,
                    TypefaceApplier(this, context, paint, callback))
        }
    }

    /**
     * Apply the typeface and text-style to the paint.
     */
    public fun applyFontToPaint(
            context: Context,
            paint: TextPaint,
            font: Typeface?
    ) {
        val config = context.resources.configuration
        val configFont = m_2.A1(config, font)

        // Precondition: configFont or font must be non-null, or the !! below throws.
        val fontOrNew = configFont ?: font
        paint.typeface = fontOrNew

        val textFontStyle = fontOrNew!!.style
        // Style bits the typeface lacks are faked. For example, style BOLD_ITALIC (3) on a bold
        // face (1) gives 3 and not 1 = 2, so there is no fake bold and the skew is -0.25.
        val fakeStyle = style and textFontStyle.inv()
        paint.isFakeBoldText = fakeStyle and Typeface.BOLD != 0
        paint.textSkewX = if (fakeStyle and Typeface.ITALIC != 0) -0.25f else 0f

        paint.textSize = textSize
        if (hasLetterSpacing) {
            paint.letterSpacing = letterSpacing
        }
    }

    /**
     * Applies updated styling from [updateMeasureState] as well as color and shadow information.
     */
    public fun updateDrawState(context: Context, paint: TextPaint, callback: FontCallback) {
        updateMeasureState(context, paint, callback)

        textColor?.let {
            // The colour follows the paint's drawable state, falling back to the list's default
            // colour. Without a colour list, the paint is black.
            paint.color = it.getColorForState(paint.drawableState, it.defaultColor)
        } ?: run {
            paint.color = Color.BLACK
        }

        val shadowColor = shadowColor
        val shadowColorValue = shadowColor?.getColorForState(
                paint.drawableState, shadowColor.defaultColor) ?: 0
        // A missing shadow colour becomes 0, fully transparent. With the default radius of 0,
        // setShadowLayer removes the shadow layer.
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorValue)
    }
}
