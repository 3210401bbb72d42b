/*
 * One class plays many unrelated roles. The type tag picks the role, and target holds that role's
 * state, cast to the needed class at each use. Roles include releasing a latch for task callbacks,
 * a lock-guarded map of image handles, a stack that builds nested maps and lists from written
 * values, a ContentInfo.Builder wrapper, a packager status check that switches a DispatchAdapter,
 * and several view and fragment callbacks. A method works only when target holds the class it
 * casts to and otherwise throws ClassCastException, so callers must pair each method with the
 * matching constructor.
 */
package common;

import accessibility.AccessibilityCommand;

import bitmaps.BitmapListener;
import bitmaps.CountedPool;

import cachekeys.Key;
import cachekeys.StringKey;

import callbacks.HostCallback;

import collapsing.CollapsingTextState;

import contentimpl.PlatformContentImpl;

import datestyles.DateStyle;
import datestyles.StyleException;
import datestyles.TimeStyle;

import emoji.EmojiWatcher;
import emoji.WatcherEditableFactory;

import emojitext.EditTextHelperState;

import fonts.TypefaceCallback;

import httpcalls.ActiveCall;
import httpcalls.IdleConnectionPool;

import httpclient.CallBody;
import httpclient.CallListener;
import httpclient.CallResponse;

import images.ImageHandle;

import logging.Logs;

import outbox.OutboxProcessorTask;

import app.sentry.bridge.DispatchAdapter;

import references.RefHandle;
import references.Releaser;

import scheduler.TaskScheduler;

import swipe.DismissAction;

import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;

import timestamps.Timestamps;

import viewcompat.ContentBuilder;
import viewcompat.ContentPayload;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.biometric.C_2;
import androidx.biometric.r_2;
import androidx.biometric.v_2;
import androidx.fragment.app.P_2;
import androidx.fragment.app.V_2;
import androidx.fragment.app.z_2;
import androidx.lifecycle.A_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import io.sentry.F0_2;
import io.sentry.G1_2;
import io.sentry.ILogger;
import io.sentry.J2_2;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.o_2;
import io.sentry.c0_2;
import io.sentry.g2_2;
import io.sentry.h1_2;
import io.sentry.i1_2;
import io.sentry.i2_2;
import io.sentry.p0_2;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.text.DateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public final class TaggedHolder implements FailureListener, SuccessListener, CancelListener, AccessibilityCommand, ContentBuilder, DismissAction, Releaser, TypefaceCallback, A_2, androidx.activity.result.b_2, CallListener, HostCallback, p0_2, G1_2, h1_2 {
    public final int type;
    /**
     * Public and non-final: the (type, boolean) constructor leaves it null, so the caller must
     * assign it later.
     */
    public Object target;

    public TaggedHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Replaces, in place, each character of builder that occurs in chars. For "a-b_c" with chars
     * '-' and '_' and replacement '.', the result is "a.b.c". An empty chars array leaves builder
     * unchanged.
     */
    public static void replaceChars(StringBuilder builder, char[] chars, char replacement) {
        for (int i = 0; i < builder.length(); i++) {
            for (char c : chars) {
                if (builder.charAt(i) == c) {
                    builder.setCharAt(i, replacement);
                    break;
                }
            }
        }
    }

    /**
     * Returns the DateFormat style of the same name and throws for any other constant. A null
     * dateStyle throws NullPointerException.
     */
    public static int getDateStyleCode(DateStyle dateStyle) throws StyleException {
        switch (dateStyle) {
            case FULL:
                return DateFormat.FULL;
            case LONG:
                return DateFormat.LONG;
            case MEDIUM:
                return DateFormat.MEDIUM;
            case SHORT:
                return DateFormat.SHORT;
            default:
                throw new StyleException("Invalid DateStyle: ".concat(dateStyle.toString()), 0);
        }
    }

    /**
     * Uses the same mapping as getDateStyleCode; a null timeStyle throws NullPointerException at
     * the switch.
     */
    public static int getTimeStyleCode(TimeStyle timeStyle) throws StyleException {
        switch (timeStyle) {
            case FULL:
                return DateFormat.FULL;
            case LONG:
                return DateFormat.LONG;
            case MEDIUM:
                return DateFormat.MEDIUM;
            case SHORT:
                return DateFormat.SHORT;
            default:
                throw new StyleException("Invalid DateStyle: ".concat(timeStyle.toString()), 0);
        }
    }

    /**
     * The three completion callbacks each count the latch down, so whichever arrives first
     * releases waiters on the default CountDownLatch(1); later counts leave it at zero.
     */
    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Type 14 acts only when obj is true and then always ends by calling g(false) on the
     * fragment's e0; false does nothing. Any other type treats obj as text for the C_2 dialog.
     */
    @Override
    public final void B(Object obj) {
        CharSequence errorText;
        switch (this.type) {
            case 14:
                if (((Boolean) obj).booleanValue()) {
                    androidx.biometric.n_2 fragment = (androidx.biometric.n_2) this.target;
                    if (fragment.Y()) {
                        fragment.a0();
                    } else {
                        v_2 viewModel = fragment.e0;
                        if (viewModel.k != null) {
                            errorText = viewModel.k;
                        } else {
                            r_2 promptInfo = fragment.e0.f;
                            errorText = promptInfo == null ? null : (promptInfo.b != null ? promptInfo.b : "");
                        }
                        fragment.b0(13, errorText != null ? errorText : fragment.o(2131886184));
                        fragment.V(2);
                    }
                    fragment.e0.g(false);
                    return;
                }
                return;
            default:
                CharSequence charSequence = (CharSequence) obj;
                C_2 dialog = (C_2) this.target;
                Handler handler = dialog.t0;
                Runnable runnable = dialog.u0;
                // Removing the pending runnable before reposting restarts the 2000 ms delay, so
                // repeated calls push it back to 2 seconds after the last call. The repost happens
                // even when z0 is null.
                handler.removeCallbacks(runnable);
                TextView textView = dialog.z0;
                if (textView != null) {
                    textView.setText(charSequence);
                }
                handler.postDelayed(runnable, 2000L);
                return;
        }
    }

    /**
     * Snapshots and clears the map under the lock, then closes each handle outside the lock taken
     * here; null values are skipped.
     */
    public final void closeAll() {
        ArrayList values;
        synchronized (this) {
            values = new ArrayList(((HashMap) this.target).values());
            ((HashMap) this.target).clear();
        }
        for (int i = 0; i < values.size(); i++) {
            ImageHandle handle = (ImageHandle) values.get(i);
            if (handle != null) {
                handle.close();
            }
        }
    }

    /**
     * Returns a copy of a valid cached handle, and the caller then owns that copy; the lock order
     * is this, then the handle. A handle that is no longer valid is removed, logged with identity
     * hashes, and answered with null, as an absent key is.
     */
    public final synchronized ImageHandle getCachedReference(StringKey key) {
        ImageHandle handle = (ImageHandle) ((HashMap) this.target).get(key);
        if (handle == null) {
            return handle;
        }
        synchronized (handle) {
            if (ImageHandle.isValid(handle)) {
                return ImageHandle.copyOf(handle);
            }
            ((HashMap) this.target).remove(key);
            Logs.warnFormatted(TaggedHolder.class, "Found closed reference %d for key %s (%d)", new Object[]{Integer.valueOf(System.identityHashCode(handle)), key.value, Integer.valueOf(System.identityHashCode(key))});
            return null;
        }
    }

    public final synchronized void logCount() {
        Logs.verboseFormatted("Count = %d", Integer.valueOf(((HashMap) this.target).size()), TaggedHolder.class);
    }

    /**
     * Places obj by the stack top. When the top is a List, obj is appended. When the top is a
     * String key, the key is popped and obj is put under it in the Map below. With only the root
     * Map on top, or an empty stack, it throws, so every value written into a map needs a key
     * pushed first by z. Null values are stored as entries.
     */
    public final void addValue(Object obj) {
        ArrayDeque arrayDeque = (ArrayDeque) this.target;
        Object last = arrayDeque.peekLast();
        if (last instanceof List) {
            ((List) last).add(obj);
        } else if (!(last instanceof String)) {
            throw new IllegalStateException("Invalid stack state, expected array or string on top");
        } else {
            String key = (String) arrayDeque.removeLast();
            Object parent = arrayDeque.peekLast();
            if (parent == null) {
                throw new IllegalStateException("Stack is empty.");
            } else if (parent instanceof Map) {
                ((Map) parent).put(key, obj);
            } else {
                throw new IllegalStateException("Stack element is not a Map.");
            }
        }
    }

    /**
     * A null key throws NullPointerException before the lock is taken. The finally block closes the
     * handle even when discard throws.
     */
    public final void removeReference(Key key) {
        ImageHandle handle;
        Objects.requireNonNull(key);
        synchronized (this) {
            // Removal happens under the lock, while discard and close run outside it.
            handle = (ImageHandle) ((HashMap) this.target).remove(key);
        }
        if (handle != null) {
            try {
                handle.discard();
            } finally {
                handle.close();
            }
        }
    }

    /**
     * Throws IllegalArgumentException when handle is not valid, and does nothing more when no
     * handle is stored for key. Otherwise both references are cloned, and when both clones exist
     * and wrap the same object, the key's entry is removed. On every path the two clones and the
     * stored old handle are closed; the given handle is only read.
     */
    public final synchronized void replaceReference(Key key, ImageHandle handle) {
        Objects.requireNonNull(key);
        Objects.requireNonNull(handle);
        if (ImageHandle.isValid(handle)) {
            ImageHandle oldHandle = (ImageHandle) ((HashMap) this.target).get(key);
            if (oldHandle != null) {
                RefHandle oldRef = RefHandle.cloneOrNull(oldHandle.reference);
                RefHandle newRef = RefHandle.cloneOrNull(handle.reference);
                if (!(oldRef == null || newRef == null)) {
                    boolean sameValue;
                    try {
                        sameValue = oldRef.get() == newRef.get();
                        if (sameValue) {
                            ((HashMap) this.target).remove(key);
                        }
                    } catch (Throwable th) {
                        newRef.close();
                        oldRef.close();
                        oldHandle.close();
                        throw th;
                    }
                    if (sameValue) {
                        newRef.close();
                        oldRef.close();
                        oldHandle.close();
                        logCount();
                        return;
                    }
                }
                RefHandle.closeQuietly(newRef);
                RefHandle.closeQuietly(oldRef);
                oldHandle.close();
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Pushes a fresh list, so each element written by serializeValue is appended to it; nested
     * collections push their own lists. The finished list is then popped and placed into its
     * parent by addValue. Example: with key "ids" pushed and the list [1, 2], the parent map gets
     * ids = [1, 2].
     */
    public final void serializeCollection(ILogger iLogger, Collection collection) {
        ArrayDeque arrayDeque = (ArrayDeque) this.target;
        arrayDeque.add(new ArrayList());
        for (Object obj : collection) {
            serializeValue(iLogger, obj);
        }
        addValue(arrayDeque.removeLast());
    }

    /**
     * Only String keys are written: each is pushed with z and then its value is serialized, which
     * normally consumes the key. Other keys and their values are skipped. The finished map is
     * popped and placed into its parent, as a collection is.
     */
    public final void serializeMap(ILogger iLogger, Map map) {
        ((ArrayDeque) this.target).addLast(new HashMap());
        for (Object obj : map.keySet()) {
            if (obj instanceof String) {
                z((String) obj);
                serializeValue(iLogger, map.get(obj));
            }
        }
        addValue(((ArrayDeque) this.target).removeLast());
    }

    /**
     * Values are checked in order, so an F0_2 is handed to its own serialize with this holder
     * before the Collection and Map checks are tried. Scalars, dates, zones and string-like types
     * add one value, while collections, arrays, maps, atomic integer arrays and calendars nest. A
     * Date or TimeZone that fails to convert is logged and written as null, so its key is still
     * consumed.
     */
    public final void serializeValue(ILogger iLogger, Object obj) {
        if (obj == null) {
            addValue(null);
        } else if (obj instanceof Character) {
            addValue(Character.toString(((Character) obj).charValue()));
        } else if (obj instanceof String) {
            addValue(obj);
        } else if (obj instanceof Boolean) {
            addValue(obj);
        } else if (obj instanceof Number) {
            addValue(obj);
        } else if (obj instanceof Date) {
            try {
                addValue(Timestamps.format(((Date) obj).getTime()));
            } catch (Exception e) {
                iLogger.d(i2_2.ERROR, "Error when serializing Date", e);
                addValue(null);
            }
        } else if (obj instanceof TimeZone) {
            try {
                addValue(((TimeZone) obj).getID());
            } catch (Exception e) {
                iLogger.d(i2_2.ERROR, "Error when serializing TimeZone", e);
                addValue(null);
            }
        } else if (obj instanceof F0_2) {
            ((F0_2) obj).serialize(this, iLogger);
        } else if (obj instanceof Collection) {
            serializeCollection(iLogger, (Collection) obj);
        } else if (obj.getClass().isArray()) {
            serializeCollection(iLogger, Arrays.asList((Object[]) obj));
        } else if (obj instanceof Map) {
            serializeMap(iLogger, (Map) obj);
        } else if (obj instanceof Locale) {
            addValue(obj.toString());
        } else if (obj instanceof AtomicIntegerArray) {
            serializeCollection(iLogger, io.sentry.util.d_2.a((AtomicIntegerArray) obj));
        } else if (obj instanceof AtomicBoolean) {
            addValue(((AtomicBoolean) obj).get());
        } else if (obj instanceof URI) {
            addValue(obj.toString());
        } else if (obj instanceof InetAddress) {
            addValue(obj.toString());
        } else if (obj instanceof UUID) {
            addValue(obj.toString());
        } else if (obj instanceof Currency) {
            addValue(obj.toString());
        } else if (obj instanceof Calendar) {
            serializeMap(iLogger, io.sentry.util.d_2.c((Calendar) obj));
        } else if (obj.getClass().isEnum()) {
            addValue(obj.toString());
        } else {
            // Unknown types are only logged as a warning, and nothing is added to the stack.
            iLogger.g(i2_2.WARNING, "Failed serializing unknown object.", obj);
        }
    }

    /**
     * The listener is told first, and the bitmap is recycled in finally even when the listener
     * throws, so the listener must not keep using the bitmap after it returns.
     */
    @Override
    public final void consumeBitmap(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        try {
            ((BitmapListener) this.target).onBitmapReleased(bitmap);
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Returns the result of w(view); only when it is true is the view moved one width sideways and
     * made fully transparent.
     */
    @Override
    public final boolean slideOutView(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        boolean canSwipe = swipeDismissBehavior.w(view);
        if (canSwipe) {
            boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int swipeDirection = swipeDismissBehavior.d;
            // Slide out toward the swipe direction, mirrored for right-to-left layouts
            int offset = (swipeDirection == 0 && rtl) || (swipeDirection == 1 && !rtl) ? -view.getWidth() : view.getWidth();
            // For a 300-pixel-wide view, direction 0 moves +300 in left-to-right layouts and -300
            // in right-to-left ones. Direction 1 does the reverse, and any other direction moves
            // +300.
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0f);
        }
        return canSwipe;
    }

    /**
     * target must be the ContentInfo.Builder set by the (ClipData, source) constructor, and
     * setUri, setFlags and setExtras must run before this to take effect.
     */
    @Override
    public final ContentPayload build() {
        return new ContentPayload(new PlatformContentImpl(((ContentInfo.Builder) this.target).build()));
    }

    /**
     * The value writers c, d, i, o, t and x each pass one value to addValue and return this for
     * chaining, so they follow the same key rules.
     */
    @Override
    public final h1_2 c(long value) {
        addValue(Long.valueOf(value));
        return this;
    }

    @Override
    public final h1_2 d(double value) {
        addValue(Double.valueOf(value));
        return this;
    }

    /**
     * Pops the most recent pending request from the deque F, last in first out. The request is
     * consumed even when no fragment matches, and the result is then dropped with a warning. A
     * matching fragment receives requestCode and the result's a and b through v.
     */
    @Override
    public final void e(Object obj) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        V_2 fragmentManager = (V_2) this.target;
        P_2 request = (P_2) fragmentManager.F.pollLast();
        if (request == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = request.a;
        int requestCode = request.b;
        z_2 fragment = fragmentManager.c.d(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        fragment.v(requestCode, result.a, result.b);
    }

    /**
     * Any IOException disables the adapter.
     */
    @Override
    public final void onRequestFailed(ActiveCall call, IOException e) {
        Logs.warn("ReactNative", "The packager does not seem to be running as we got an IOException requesting its status: " + e.getMessage());
        ((DispatchAdapter) this.target).setEnabled(false);
    }

    @Override
    public final void g(boolean z) {
    }

    @Override
    public final boolean h() {
        return g2_2.d().c(((SentryAndroidOptions) this.target).getFatalLogger());
    }

    @Override
    public final h1_2 i(String value) {
        addValue(value);
        return this;
    }

    /**
     * Only a 2xx code with a body exactly equal to "packager-status:running" enables the adapter;
     * 404, a null body or a body such as "ok" all disable it. An IOException from readString
     * propagates without changing the adapter.
     */
    @Override
    public final void onResponse(ActiveCall call, CallResponse response) throws IOException {
        DispatchAdapter dispatchAdapter = (DispatchAdapter) this.target;
        int code = response.code;
        if (200 > code || 299 < code) {
            Logs.error("ReactNative", "Got non-success http code from packager when requesting status: " + code);
            dispatchAdapter.setEnabled(false);
            return;
        }
        CallBody body = response.body;
        if (body == null) {
            Logs.error("ReactNative", "Got null body response from packager when requesting status");
            dispatchAdapter.setEnabled(false);
            return;
        }
        String responseString = body.readString();
        if ("packager-status:running".equals(responseString)) {
            dispatchAdapter.setEnabled(true);
            return;
        }
        Logs.error("ReactNative", "Got unexpected response from packager when requesting status: ".concat(responseString));
        dispatchAdapter.setEnabled(false);
    }

    /**
     * Closes the open map or list on top by popping it and placing it in its parent. Example:
     * z("obj"), n(), z("b"), i("x"), k() leaves root.obj holding b = "x".
     */
    @Override
    public final h1_2 k() {
        addValue(((ArrayDeque) this.target).removeLast());
        return this;
    }

    @Override
    public final String l() {
        return null;
    }

    @Override
    public final void setUri(Uri value) {
        ((ContentInfo.Builder) this.target).setLinkUri(value);
    }

    /**
     * Opens a new map on the stack; k can later place it only when the entry below is a key from z
     * or a list.
     */
    @Override
    public final h1_2 n() {
        ((ArrayDeque) this.target).addLast(new HashMap());
        return this;
    }

    @Override
    public final h1_2 o(boolean value) {
        addValue(Boolean.valueOf(value));
        return this;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Returns a task only when an outbox path exists and G1_2.y accepts it with the options'
     * logger. Otherwise it logs an error and returns null, which callers must handle.
     */
    @Override
    public final OutboxProcessorTask p(c0_2 scopes, J2_2 options) {
        io.sentry.util.b_2.r("Scopes are required", scopes);
        io.sentry.util.b_2.r("SentryOptions is required", options);
        String outboxPath = ((o_2) this.target).b.getOutboxPath();
        if (outboxPath != null && G1_2.y(outboxPath, options.getLogger())) {
            i1_2 processor = new i1_2(scopes, options.getEnvelopeReader(), options.getSerializer(), options.getLogger(), options.getFlushTimeoutMillis(), options.getMaxQueueSize());
            ILogger logger = options.getLogger();
            File file = new File(outboxPath);
            return new OutboxProcessorTask(logger, outboxPath, processor, file);
        }
        options.getLogger().g(i2_2.ERROR, "No outbox dir path is defined in options.");
        return null;
    }

    @Override
    public final void q(String str) {
    }

    /**
     * Recalculates only when setTypeface returns true.
     */
    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        CollapsingTextState textState = (CollapsingTextState) this.target;
        if (textState.setTypeface(typeface)) {
            textState.recalculate(false);
        }
    }

    @Override
    public final void setFlags(int flags) {
        ((ContentInfo.Builder) this.target).setFlags(flags);
    }

    @Override
    public final void setExtras(Bundle extras) {
        ((ContentInfo.Builder) this.target).setExtras(extras);
    }

    @Override
    public final h1_2 t(Number number) {
        addValue(number);
        return this;
    }

    /**
     * Type 18 wraps the target string in angle brackets, so "abc" gives "<abc>"; other types use
     * Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 18:
                return "<" + ((String) this.target) + ">";
            default:
                return super.toString();
        }
    }

    @Override
    public final void onCancelled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final h1_2 v() {
        return this;
    }

    @Override
    public final h1_2 w(ILogger iLogger, Object obj) {
        serializeValue(iLogger, obj);
        return this;
    }

    @Override
    public final h1_2 x(Boolean value) {
        addValue(value);
        return this;
    }

    /**
     * Pushes a key, and the next value written is stored under it in the map below.
     */
    @Override
    public final h1_2 z(String name) {
        ((ArrayDeque) this.target).add(name);
        return this;
    }

    /**
     * Leaves target null and ignores the boolean; the caller must assign target before calling any
     * method that casts it.
     */
    public TaggedHolder(int type, boolean z) {
        this.type = type;
    }

    /**
     * Creates the default target for the tag: 7 a CountedPool of 4, 8 an AtomicInteger at 0, 23 an
     * IdleConnectionPool on the shared scheduler, 27 a main-looper Handler, and every other tag a
     * CountDownLatch(1), which the completion callbacks need.
     */
    public TaggedHolder(int type) {
        this.type = type;
        switch (type) {
            case 7:
                this.target = new CountedPool(4);
                return;
            case 8:
                this.target = new AtomicInteger(0);
                return;
            case 23:
                this.target = new IdleConnectionPool(TaskScheduler.SHARED);
                return;
            case 27:
                this.target = new Handler(Looper.getMainLooper());
                return;
            default:
                this.target = new CountDownLatch(1);
                return;
        }
    }

    /**
     * Copies the list, so later changes to the caller's list are not seen; null becomes an empty
     * list.
     */
    public TaggedHolder(List list) {
        this.type = 26;
        if (list == null) {
            list = new ArrayList(0);
        }
        this.target = new ArrayList(list);
    }

    /**
     * The root map is the bottom of the stack and receives every top-level value written under a
     * key.
     */
    public TaggedHolder(HashMap root) {
        this.type = 28;
        ArrayDeque arrayDeque = new ArrayDeque();
        this.target = arrayDeque;
        arrayDeque.addLast(root);
    }

    /**
     * Attaches an EmojiWatcher to the text field and installs one shared WatcherEditableFactory,
     * created once under double-checked locking on LOCK.
     */
    public TaggedHolder(EditText editText) {
        this.type = 17;
        EditTextHelperState state = new EditTextHelperState();
        state.editText = editText;
        EmojiWatcher watcher = new EmojiWatcher(editText);
        state.watcher = watcher;
        editText.addTextChangedListener(watcher);
        if (WatcherEditableFactory.instance == null) {
            synchronized (WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        // If the class lookup fails, the error is swallowed, changeWatcherClass is
                        // left as it was, and the factory is still installed.
                        WatcherEditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable th) {
                        // The watcher class may be unavailable on this platform
                    }
                    WatcherEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance);
        this.target = state;
    }

    /**
     * Type 4: the builder collects link URI, flags and extras until build is called.
     */
    public TaggedHolder(ClipData clipData, int source) {
        this.type = 4;
        this.target = new ContentInfo.Builder(clipData, source);
    }
}
