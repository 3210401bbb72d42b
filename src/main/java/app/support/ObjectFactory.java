/*
 * Produces one of a fixed set of values on each call to create(), chosen by the kind set at
 * construction: reflective Method lookups on platform classes, shared singletons, fresh holders, a
 * compiled pattern, a pool, and maps from key code to key name. Nothing is cached here, so each
 * call repeats the work, and callers that want a single instance must keep the result. The
 * reflection cases return null instead of throwing when the method cannot be found or reached.
 */
package app.support;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.text.StaticLayout;

import com.facebook.imageutils.BitmapUtil;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.UiThreadUtil;
import com.swmansion.rnscreens.utils.ScreenDummyLayoutHelper;

import collections.EmptyCollection;
import collections.PairMaps;
import config.ConfigEntry;
import config.ConfigSource;
import core.ValuePair;
import core.VoidValue;
import defaults.DefaultInstance;
import functions.ValueFactory;
import holders.ValueHolder;
import pools.ObjectPool;
import app.messaging.factory.ServiceFactory;
import screens.LayoutHelperCompanion;
import sqlite.SQLiteReflection;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * Creates the value selected by {@link #kind} on demand.
 */
public final class ObjectFactory implements ValueFactory {
    /**
     * Selects the branch in create(); 0 to 13 have their own cases, and any other value, including
     * a negative one, falls to the default.
     */
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        // Stays null when a reflective lookup fails, so those cases return null to mean the method
        // is unavailable.
        Method method = null;
        switch (kind) {
            case 0:
                try {
                    // getMethod finds only public methods; on platforms where the builder lacks
                    // this method it throws, and the result is null.
                    method = StaticLayout.Builder.class.getMethod("setUseBoundsForWidth", boolean.class);
                } catch (ReflectiveOperationException e) {
                    // Not available on this platform version
                }
                return method;
            case 1:
                return new ValueHolder();
            case 2:
                // Matches one hyphen, slash or space, so splitting "a-b/c d" with it gives four
                // parts.
                return Pattern.compile("[-/ ]");
            case 3:
                return EmptyCollection.INSTANCE;
            case 4:
                return VoidValue.INSTANCE;
            case 5:
                return Boolean.TRUE;
            case 6: {
                // Reading INSTANCE makes BitmapUtil's class initialize before the pool is built.
                BitmapUtil util = BitmapUtil.INSTANCE;
                return new ObjectPool(12);
            }
            case 7:
                return UiThreadUtil.a();
            case 8: {
                // Wraps a ServiceFactory built with 20 as a view-manager spec and returns a
                // one-entry map from the name "DebuggingOverlay" to that spec.
                ModuleSpec spec = ModuleSpec.Companion.viewManagerSpec(new ServiceFactory(20));
                return PairMaps.mapOf(new ValuePair("DebuggingOverlay", spec));
            }
            // Maps key codes to names that tell keys apart by position; both 66 and 23 give
            // "Enter", so looking up by name cannot recover one code.
            case 9:
                // Android key codes to physical key code names
                return PairMaps.mapOfAll(new ValuePair[]{
                        new ValuePair(29, "KeyA"),
                        new ValuePair(30, "KeyB"),
                        new ValuePair(31, "KeyC"),
                        new ValuePair(32, "KeyD"),
                        new ValuePair(33, "KeyE"),
                        new ValuePair(34, "KeyF"),
                        new ValuePair(35, "KeyG"),
                        new ValuePair(36, "KeyH"),
                        new ValuePair(37, "KeyI"),
                        new ValuePair(38, "KeyJ"),
                        new ValuePair(39, "KeyK"),
                        new ValuePair(40, "KeyL"),
                        new ValuePair(41, "KeyM"),
                        new ValuePair(42, "KeyN"),
                        new ValuePair(43, "KeyO"),
                        new ValuePair(44, "KeyP"),
                        new ValuePair(45, "KeyQ"),
                        new ValuePair(46, "KeyR"),
                        new ValuePair(47, "KeyS"),
                        new ValuePair(48, "KeyT"),
                        new ValuePair(49, "KeyU"),
                        new ValuePair(50, "KeyV"),
                        new ValuePair(51, "KeyW"),
                        new ValuePair(52, "KeyX"),
                        new ValuePair(53, "KeyY"),
                        new ValuePair(54, "KeyZ"),
                        new ValuePair(7, "Digit0"),
                        new ValuePair(8, "Digit1"),
                        new ValuePair(9, "Digit2"),
                        new ValuePair(10, "Digit3"),
                        new ValuePair(11, "Digit4"),
                        new ValuePair(12, "Digit5"),
                        new ValuePair(13, "Digit6"),
                        new ValuePair(14, "Digit7"),
                        new ValuePair(15, "Digit8"),
                        new ValuePair(16, "Digit9"),
                        new ValuePair(66, "Enter"),
                        new ValuePair(62, "Space"),
                        new ValuePair(61, "Tab"),
                        new ValuePair(67, "Backspace"),
                        new ValuePair(111, "Escape"),
                        new ValuePair(59, "ShiftLeft"),
                        new ValuePair(60, "ShiftRight"),
                        new ValuePair(113, "ControlLeft"),
                        new ValuePair(114, "ControlRight"),
                        new ValuePair(57, "AltLeft"),
                        new ValuePair(58, "AltRight"),
                        new ValuePair(117, "MetaLeft"),
                        new ValuePair(118, "MetaRight"),
                        new ValuePair(19, "ArrowUp"),
                        new ValuePair(20, "ArrowDown"),
                        new ValuePair(21, "ArrowLeft"),
                        new ValuePair(22, "ArrowRight"),
                        new ValuePair(23, "Enter")
                });
            // Left and right variants merge here, so 59 and 60 both give "Shift", and 62 gives a
            // single space rather than "Space"; letters and digits have no entries in this map.
            case 10:
                // Android key codes to logical key names
                return PairMaps.mapOfAll(new ValuePair[]{
                        new ValuePair(66, "Enter"),
                        new ValuePair(23, "Enter"),
                        new ValuePair(62, " "),
                        new ValuePair(61, "Tab"),
                        new ValuePair(67, "Backspace"),
                        new ValuePair(111, "Escape"),
                        new ValuePair(59, "Shift"),
                        new ValuePair(60, "Shift"),
                        new ValuePair(113, "Control"),
                        new ValuePair(114, "Control"),
                        new ValuePair(57, "Alt"),
                        new ValuePair(58, "Alt"),
                        new ValuePair(117, "Meta"),
                        new ValuePair(118, "Meta"),
                        new ValuePair(19, "ArrowUp"),
                        new ValuePair(20, "ArrowDown"),
                        new ValuePair(21, "ArrowLeft"),
                        new ValuePair(22, "ArrowRight")
                });
            case 11: {
                // Reading the companion field makes ScreenDummyLayoutHelper initialize; the value
                // returned is a fixed message string.
                LayoutHelperCompanion companion = ScreenDummyLayoutHelper.p;
                return "[RNScreens] ReactContext missing in onHostResume! This should not happen.";
            }
            case 12:
                try {
                    // A null parameter-type array counts as no parameters, and setAccessible lets
                    // a non-public method be called; catching Throwable makes any failure, errors
                    // included, end with null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class<?>[]) null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable e) {
                    // Hidden API not accessible
                }
                return method;
            case 13:
                try {
                    // Relies on a thread-session Method held elsewhere; if that value is null, its
                    // return type is null, or the lookup fails, the result is null.
                    Method threadSession = (Method) SQLiteReflection.threadSessionMethod.getValue();
                    if (threadSession != null) {
                        Class returnType = threadSession.getReturnType();
                        if (returnType != null) {
                            Class[] parameterTypes = {
                                    int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class
                            };
                            // Looks up the four-argument beginTransaction (int, listener, int,
                            // cancellation signal) declared on the type that the thread-session
                            // method returns.
                            method = returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                } catch (Throwable e) {
                    // Hidden API not accessible
                }
                return method;
            default:
                // Every kind not listed above lands here and gets a new DefaultInstance on each
                // call.
                return new DefaultInstance();
        }
    }

    /**
     * Both arguments are ignored and the kind is fixed at 3, so create() always returns
     * EmptyCollection.INSTANCE.
     */
    public ObjectFactory(ConfigSource source, ConfigEntry entry) {
        this.kind = 3;
    }

    /**
     * The argument is ignored and the kind is fixed at 4, so create() always returns
     * VoidValue.INSTANCE.
     */
    public ObjectFactory(androidx.room.j_2 room) {
        this.kind = 4;
    }
}
