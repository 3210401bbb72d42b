package collapsing;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * The text of a collapsing title and the paint it is drawn with.
 */
public final class CollapsingTextState {
    public final TextPaint paint = new TextPaint();
    private Typeface typeface;

    /**
     * True when the typeface changed; the paint takes it at the next recalculate.
     */
    public boolean setTypeface(Typeface typeface) {
        if (this.typeface == typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    /**
     * Applies the current typeface to the paint; without force, only when the paint lacks it.
     */
    public void recalculate(boolean force) {
        if (force || paint.getTypeface() != typeface) {
            paint.setTypeface(typeface);
        }
    }
}
