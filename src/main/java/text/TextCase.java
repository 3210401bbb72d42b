package text;

/**
 * How text is cased before it is shown; NONE leaves it as written.
 */
public enum TextCase {
    UPPERCASE,
    LOWERCASE,
    CAPITALIZE,
    NONE
}
