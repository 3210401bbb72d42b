package datestyles;

import java.text.ParseException;

/**
 * A date or time style that has no format; errorOffset is where in the input it was found.
 */
public final class StyleException extends ParseException {
    public StyleException(String message, int errorOffset) {
        super(message, errorOffset);
    }
}
