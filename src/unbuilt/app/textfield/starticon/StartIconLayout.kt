/*
 * A horizontal strip at the start of a TextInputLayout that holds an optional start icon button
 * followed by a prefix text view, both set up once from styled attributes during construction.
 * Visibility flows one way: setStartIconDrawable decides whether the icon is shown,
 * setStartIconVisible reacts to real changes by refreshing the prefix padding and then calling
 * updateVisibility. updateVisibility shows the strip only while the icon or the prefix is visible,
 * then calls q() on the owning layout. The prefix padding copies the edit text's padding and is
 * refreshed on every measure pass.
 */
package app.textfield.starticon

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.dispatch2.PrefixTextView
import app.dispatch2.StyledAttributeArray
import app.util.UiHelpers
import com.google.android.material.R
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

class StartIconLayout(val textInputLayout: TextInputLayout, attributes: StyledAttributeArray) : LinearLayout(textInputLayout.context) {
    /**
     * Null whenever the attribute text is null or empty, so only a non-empty prefix can make the
     * prefix view visible.
     */
    var prefixText: CharSequence? = null
    /**
     * While true the prefix stays hidden even if set; it is a plain field, so a change takes
     * effect only when updateVisibility next runs.
     */
    var hintExpanded = false
    val startIconButton: CheckableImageButton
    val prefixTextView: PrefixTextView
    /**
     * Last minimum size applied to the button, compared so an unchanged size is not applied again.
     */
    var startIconSize = 0
    var startIconTintList: ColorStateList? = null
    var startIconTintMode: PorterDuff.Mode? = null
    /**
     * Cleared whenever the drawable is set to null.
     */
    var startIconLongClickListener: View.OnLongClickListener? = null
    var startIconScaleType: ImageView.ScaleType? = null

    /**
     * Space taken before the text, for example icon width 48 plus margin end 16, with zero
     * paddings, gives 64; with the icon hidden only the two start paddings count. It uses
     * measuredWidth, so it holds only after a measure pass.
     */
    val offsetWidth: Int
        get() {
            var startIconWidth: Int = 0
            if (startIconButton.visibility == VISIBLE) {
                startIconWidth = startIconButton.measuredWidth +
                    (startIconButton.getLayoutParams() as ViewGroup.MarginLayoutParams).marginEnd
            }
            return (prefixTextView.paddingStart + paddingStart + startIconWidth)
        }

    init {
        // Starts hidden; updateVisibility at the end of init sets the real state.
        visibility = GONE
        orientation = HORIZONTAL
        // Frame layout params with START gravity pin the strip to the start edge at full parent
        // height.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START)
        // Inflated without attaching, so the button gets layout params for this parent but joins
        // the view tree only at addView below, before the prefix so it sits first.
        this.startIconButton = LayoutInflater.from(context).inflate(2131492909, this, false) as CheckableImageButton
        this.prefixTextView = PrefixTextView(context, null)
        // With the margin end zeroed, offsetWidth counts only the icon's measured width.
        if (UiHelpers.shouldRemoveIconMargin(context)) {
            val params = startIconButton.getLayoutParams() as ViewGroup.MarginLayoutParams
            params.setMarginEnd(0)
        }

        // Begins with no click or long-click listener and lets UiHelpers update the button's
        // clickable state to match.
        this.startIconButton.setOnClickListener(null)
        UiHelpers.updateIconClickable(this.startIconButton, this.startIconLongClickListener)
        startIconLongClickListener = null
        this.startIconButton.setOnLongClickListener(null)
        UiHelpers.updateIconClickable(this.startIconButton, startIconLongClickListener)
        // Tint list and mode are read before the drawable because setStartIconDrawable applies
        // them as soon as a non-null drawable arrives.
        if (attributes.hasValue(69)) {
            this.startIconTintList = UiHelpers.getColorStateList(getContext(), attributes, 69)
        }

        if (attributes.hasValue(70)) {
            startIconTintMode = UiHelpers.parseTintMode(attributes.getInt(70, -1), null)
        }

        // Content description and checkable state are applied only when a drawable attribute
        // exists; checkable defaults to true.
        if (attributes.hasValue(66)) {
            this.setStartIconDrawable(attributes.getDrawable(66))
            if (attributes.hasValue(65)) {
                val startIconContentDescription = attributes.getText(65)
                if (this.startIconButton.getContentDescription() !== startIconContentDescription) {
                    this.startIconButton.setContentDescription(startIconContentDescription)
                }
            }

            this.startIconButton.setCheckable(attributes.getBoolean(64, true))
        }

        // A negative size makes require throw IllegalArgumentException; a valid size becomes both
        // minimum width and height.
        val startIconMinSize = attributes.getDimensionPixelSize(67, resources.getDimensionPixelSize(2131165892))
        require(startIconMinSize >= 0) { "startIconSize cannot be less than 0" }
        // Skipped when equal to the current value, so a size of 0 leaves the button's minimums
        // untouched.
        if (startIconMinSize != this.startIconSize) {
            this.startIconSize = startIconMinSize
            this.startIconButton.minimumWidth = startIconMinSize
            this.startIconButton.minimumHeight = startIconMinSize
        }

        if (attributes.hasValue(68)) {
            this.startIconScaleType = UiHelpers.toScaleType(attributes.getInt(68, -1))
            this.startIconButton.setScaleType(this.startIconScaleType)
        }

        this.prefixTextView.setVisibility(GONE)
        this.prefixTextView.setId(R.id.textinput_prefix_text)
        this.prefixTextView.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // A polite live region lets accessibility services announce prefix changes without
        // interrupting.
        this.prefixTextView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE)
        this.prefixTextView.setTextAppearance(attributes.getResourceId(60, 0))
        if (attributes.hasValue(61)) {
            this.prefixTextView.setTextColor(attributes.getColorStateList(61))
        }

        // The view receives the text even when empty, but prefixText stays null for it.
        val prefix = attributes.getText(59)
        this.prefixText = if (!TextUtils.isEmpty(prefix)) prefix else null
        this.prefixTextView.setText(prefix)
        // Runs before the views are added, so the strip's visibility is already set when its
        // children appear.
        this.updateVisibility()
        this.addView(this.startIconButton)
        this.addView(this.prefixTextView)
    }

    /**
     * A non-null drawable gets tinted before it is shown and its tint refreshed after; null hides
     * the icon and clears listeners and content description so a later drawable starts without
     * them.
     */
    fun setStartIconDrawable(startIconDrawable: Drawable?) {
        this.startIconButton.setImageDrawable(startIconDrawable)
        if (startIconDrawable != null) {
            UiHelpers.applyIconTint(this.textInputLayout, this.startIconButton, this.startIconTintList, this.startIconTintMode)
            this.setStartIconVisible(true)
            UiHelpers.refreshIconTint(this.textInputLayout, this.startIconButton, this.startIconTintList)
        } else {
            this.setStartIconVisible(false)
            this.startIconButton.setOnClickListener(null)
            UiHelpers.updateIconClickable(this.startIconButton, this.startIconLongClickListener)
            this.startIconLongClickListener = null
            this.startIconButton.setOnLongClickListener(null)
            UiHelpers.updateIconClickable(this.startIconButton, null)
            if (this.startIconButton.getContentDescription() != null) {
                this.startIconButton.setContentDescription(null)
            }
        }
    }

    fun setStartIconVisible(visible: Boolean) {
        // No-op when the VISIBLE state already matches; for example GONE with visible true becomes
        // VISIBLE, then padding and strip visibility are refreshed in that order.
        if (this.startIconButton.getVisibility() == VISIBLE != visible) {
            this.startIconButton.setVisibility(if (visible) VISIBLE else GONE)
            this.updatePrefixPadding()
            this.updateVisibility()
        }
    }

    fun updatePrefixPadding() {
        // Returns without changing anything while d is null.
        val editText = this.textInputLayout.d ?: return
        // A visible icon already supplies the leading space, so the prefix gets 0; otherwise it
        // copies the edit text's start padding to line up with the text.
        val startStartIconPadding = if (startIconButton.getVisibility() == VISIBLE) 0 else editText.paddingStart
        // Top and bottom copy the edit text's compound paddings so the prefix lines up vertically
        // with the typed text.
        this.prefixTextView.setPaddingRelative(startStartIconPadding, editText.compoundPaddingTop, this.context.resources.getDimensionPixelSize(2131165762), editText.compoundPaddingBottom)
    }

    fun updateVisibility() {
        // For example prefix "$" with hint not expanded and icon GONE shows both prefix and strip;
        // a null prefix with icon GONE hides both.
        val prefixTextVisibility = if (this.prefixText != null && !this.hintExpanded) VISIBLE else GONE
        this.setVisibility(if (startIconButton.getVisibility() == VISIBLE || prefixTextVisibility == VISIBLE) VISIBLE else GONE)
        this.prefixTextView.setVisibility(prefixTextVisibility)
        this.textInputLayout.q()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Refreshed after measuring so the prefix keeps following the edit text's paddings, which
        // can change after this strip was built.
        this.updatePrefixPadding()
    }
}
