/*
 * Three alignments along a line: start, center and end.
 */
package text;

public enum AlignmentMode {
    START,
    CENTER,
    END
}
