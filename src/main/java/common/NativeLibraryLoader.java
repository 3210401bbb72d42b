/*
 * Bundles several small callbacks in one class: native library loading through System.loadLibrary,
 * name lookups keyed by the eventType fixed at construction, and a retry step for link errors that
 * asks matching sources to run again. Two static helpers sit alongside, one turning a request URI
 * path into an index and one changing letter case. The instance methods share only eventType, and
 * the static helpers share no state.
 */
package common;

import android.util.Log;

import com.facebook.soloader.A_2;
import com.facebook.soloader.H;
import com.facebook.soloader.b_2;
import com.facebook.soloader.y_2;
import com.facebook.soloader.z_2;

import events.EventNames;
import eventsource.EventSource;
import image.SourceRequest;
import nativelib.LibraryLoader;
import recovery.LinkErrorRecovery;
import text.TextCase;

import java.text.BreakIterator;
import java.util.Locale;

public final class NativeLibraryLoader implements LibraryLoader, EventNames, LinkErrorRecovery, EventSource {
    public static NativeLibraryLoader instance;
    public final int eventType;

    public NativeLibraryLoader(int eventType) {
        this.eventType = eventType;
    }

    /**
     * Drops the first character of the URI path and parses the rest, so a path of "/3" gives 3. A
     * remainder that is not a number throws NumberFormatException, and an empty path throws from
     * substring.
     */
    public static final int parsePathIndex(SourceRequest request) {
        String path = request.sourceUri.getPath();
        if (path == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return Integer.parseInt(path.substring(1));
    }

    /**
     * A null textCase returns str unchanged. Upper and lower casing use the default locale, so
     * results can differ between devices.
     */
    public static String applyTextCase(String str, TextCase textCase) {
        if (textCase == null) {
            return str;
        }
        switch (textCase) {
            case UPPERCASE:
                return str.toUpperCase(Locale.getDefault());
            case LOWERCASE:
                return str.toLowerCase(Locale.getDefault());
            case CAPITALIZE:
                BreakIterator wordInstance = BreakIterator.getWordInstance();
                wordInstance.setText(str);
                StringBuilder stringBuilder = new StringBuilder(str.length());
                // next() returns BreakIterator.DONE after the last boundary; an empty string
                // yields "".
                int first = wordInstance.first();
                int next = wordInstance.next();
                // Upper-case the first character of every segment between word boundaries
                while (next != BreakIterator.DONE) {
                    // For "hello world" the boundaries are 0, 5, 6 and 11, giving "hello", " " and
                    // "world" and the result "Hello World"; only the first character changes, so
                    // "hELLO" becomes "HELLO".
                    String word = str.substring(first, next);
                    if (word.length() > 0) {
                        word = Character.toUpperCase(word.charAt(0)) + word.substring(1);
                    }
                    stringBuilder.append(word);
                    first = next;
                    next = wordInstance.next();
                }
                return stringBuilder.toString();
            default:
                return str;
        }
    }

    /**
     * Always returns true; a library that cannot be loaded shows up as the UnsatisfiedLinkError
     * thrown by System.loadLibrary.
     */
    @Override // LibraryLoader
    public final boolean loadLibrary(String str) {
        System.loadLibrary(str);
        return true;
    }

    @Override // EventNames
    public String getListenerName() {
        // Codes 5 and 9 have their own names, and every other code falls to the tab-selection
        // name; getEventName switches on the same codes, so the two must change together.
        switch (this.eventType) {
            case 5:
                return "onSyncFlush";
            case 9:
                return "onDismiss";
            default:
                return "onTabSelectionPrevented";
        }
    }

    /**
     * Returns false at once unless the error is a z_2 that is not also a y_2. Otherwise it logs,
     * then calls d(2) on each source that is an H but not a b_2, in array order. The first
     * exception is logged and returns false, which skips the remaining sources. True means every
     * matching source was handled, and it is also returned when none matched.
     */
    @Override
    public final boolean reunpackAndRetry(UnsatisfiedLinkError unsatisfiedLinkError, A_2[] soSources) {
        if (!(unsatisfiedLinkError instanceof z_2) || (unsatisfiedLinkError instanceof y_2)) {
            return false;
        }
        String libraryName = ((z_2) unsatisfiedLinkError).a;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Reunpacking NonApk UnpackingSoSources due to ");
        stringBuilder.append(unsatisfiedLinkError);
        stringBuilder.append(libraryName == null ? "" : ", retrying for specific library ".concat(libraryName));
        Log.e("SoLoader", stringBuilder.toString());
        for (A_2 soSource : soSources) {
            if ((soSource instanceof H) && !(soSource instanceof b_2)) {
                H h = (H) soSource;
                try {
                    Log.e("SoLoader", "Runpacking " + h.b());
                    h.d(2);
                } catch (Exception e) {
                    Log.e("SoLoader", "Encountered an exception while reunpacking " + h.b() + " for library " + libraryName + ": ", e);
                    return false;
                }
            }
        }
        return true;
    }

    @Override // EventNames
    public String getEventName() {
        // Uses the same codes as getListenerName with the top prefix: 5 gives topSyncFlush and 9
        // gives topDismiss.
        switch (this.eventType) {
            case 5:
                return "topSyncFlush";
            case 9:
                return "topDismiss";
            default:
                return "topTabSelectionPrevented";
        }
    }
}
