/*
 * Font callback that sets a typeface on the target held in a wrapper. It uses the retrieved
 * typeface on success, or the typeface supplied at construction when retrieval fails. The target
 * refreshes only when applyTypeface returns true.
 */
package text.appearance;

import android.graphics.Typeface;

import app.tagged.TaggedWrapper;

import font.FontCallback;

import widget.TypefaceTarget;

public final class TypefaceCallbackAdapter extends FontCallback {
    /**
     * This field is public and mutable. While it is true, both callbacks do nothing.
     */
    public boolean cancelled;
    public final Typeface typeface;
    public final TaggedWrapper holder;

    public TypefaceCallbackAdapter(TaggedWrapper taggedWrapper, Typeface typeface) {
        this.typeface = typeface;
        this.holder = taggedWrapper;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!cancelled) {
            // The target is read from the wrapper at callback time, so whatever the holder
            // contains at that moment is what gets updated.
            TypefaceTarget target = (TypefaceTarget) this.holder.value;
            if (target.applyTypeface(this.typeface)) {
                target.refresh(false);
            }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean isSync) {
        if (!cancelled) {
            TypefaceTarget target = (TypefaceTarget) this.holder.value;
            if (target.applyTypeface(typeface)) {
                target.refresh(false);
            }
        }
    }
}
