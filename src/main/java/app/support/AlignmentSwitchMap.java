/*
 * Builds a table that turns each Layout.Alignment ordinal into a small case number (normal 1,
 * opposite 2, center 3, anything else 0), so a switch over alignments can run on fixed integers.
 */
package app.support;

import android.text.Layout;

import text.AlignmentMode;

public abstract class AlignmentSwitchMap {
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        int[] alignments = new int[Layout.Alignment.values().length];
        // Each entry has its own try, so an enum constant missing at runtime skips only that
        // entry, which stays 0.
        try {
            alignments[Layout.Alignment.ALIGN_NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            alignments[Layout.Alignment.ALIGN_OPPOSITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            alignments[Layout.Alignment.ALIGN_CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$text$Layout$Alignment = alignments;
        int[] modes = new int[AlignmentMode.values().length];
        try {
            modes[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            modes[2] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
