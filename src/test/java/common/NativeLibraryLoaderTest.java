package common;

import static common.NativeLibraryLoader.applyTextCase;
import static org.junit.Assert.*;

import android.net.Uri;
import com.facebook.soloader.*;
import image.SourceRequest;
import java.io.File;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import text.TextCase;

@RunWith(RobolectricTestRunner.class)
public class NativeLibraryLoaderTest {
    final ArrayList unpacked = new ArrayList();
    final NativeLibraryLoader loader = new NativeLibraryLoader(0);

    H source(final String name) {
        return new H(null, new File(name)) {
            public void d(int flags) {
                if (name.equals("full")) throw new IllegalStateException();
                unpacked.add(name + flags);
            }
        };
    }

    static Object index(String path) {
        try {
            return NativeLibraryLoader.parsePathIndex(new SourceRequest(Uri.parse(path)));
        } catch (RuntimeException e) {
            return e.getClass().getSimpleName();
        }
    }

    @Test
    public void pathsTextAndNames() {
        assertEquals("3 IllegalStateException StringIndexOutOfBoundsException NumberFormatException",
            index("content://a/3") + " " + index("mailto:me") + " " + index("content://a") + " " + index("content://a/b"));
        assertEquals("ÉTÉ été Hello  Big World aB", applyTextCase("été", TextCase.UPPERCASE) + " " + applyTextCase("ÉtÉ", TextCase.LOWERCASE)
            + " " + applyTextCase("hello  big world", TextCase.CAPITALIZE) + " " + applyTextCase("aB", null));
        String names = "";
        for (int type : new int[] {5, 9, 0})
            names += new NativeLibraryLoader(type).getListenerName() + "/" + new NativeLibraryLoader(type).getEventName() + " ";
        assertEquals("onSyncFlush/topSyncFlush onDismiss/topDismiss onTabSelectionPrevented/topTabSelectionPrevented ", names);
    }

    @Test
    public void loadsAndRetries() {
        assertTrue(loader.loadLibrary("prefs"));
        try {
            loader.loadLibrary("no_such_library");
            fail();
        } catch (UnsatisfiedLinkError expected) {
        }
        A_2[] sources = {source("one"), new b_2(null, new File("b_2")), new A_2() {
        }, source("two")};
        assertTrue(loader.reunpackAndRetry(new z_2("yoga", "not found"), sources));
        assertFalse(loader.reunpackAndRetry(new y_2("yoga", "bad elf"), sources));
        assertFalse(loader.reunpackAndRetry(new UnsatisfiedLinkError("yoga"), sources));
        assertFalse(loader.reunpackAndRetry(new z_2(null, "x"), new A_2[] {source("full"), source("three")}));
        assertEquals("[one2, two2]", unpacked.toString());
    }
}
