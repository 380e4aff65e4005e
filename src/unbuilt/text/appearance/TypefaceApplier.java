/*
 * Font callback that, once a typeface is retrieved, has the text appearance apply it to the held
 * paint in the given context. It then forwards the same typeface and sync flag to the wrapped
 * callback. Failure reasons are forwarded to the wrapped callback unchanged.
 */
package text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import font.FontCallback;

public final class TypefaceApplier extends FontCallback {
    public final TextAppearance paintUpdater;
    public final Context context;
    public final TextPaint paint;
    public final FontCallback delegate;

    public TypefaceApplier(TextAppearance textAppearance, Context context, TextPaint textPaint, FontCallback delegate) {
        this.paintUpdater = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean isSync) {
        this.paintUpdater.applyFontToPaint(this.context, this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, isSync);
    }
}
