/*
 * Gathers several unrelated callbacks into one class, where the integer variant chosen at
 * construction decides which branch each overridden method runs. The default branches parse a
 * messaging task's result Bundle into a registration string or an IOException, read transport
 * contexts that have events out of SQLite, build a React view manager, and create a
 * VersionPublisher. The publisher path shares one lazily created VersionRegistry through its
 * static instance field. Apart from that field, the only state is the variant.
 */
package app.messaging.factory;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeMap;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.uimanager.UIConstantsProviderBinding;
import com.facebook.react.views.debuggingoverlay.DebuggingOverlayManager;
import com.facebook.react.views.image.ReactImageManager;
import com.facebook.react.views.modal.ReactModalHostManager;
import com.facebook.react.views.progressbar.ReactProgressBarViewManager;
import com.facebook.react.views.safeareaview.ReactSafeAreaViewManager;
import com.facebook.react.views.scroll.ReactNestedScrollViewManager;
import com.facebook.react.views.scroll.ReactScrollViewManager;
import com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager;
import com.facebook.react.views.switchview.ReactSwitchManager;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import javax.inject.Provider;

import callbacks.Callback;
import components.ComponentCreator;
import components.ComponentKey;
import filters.Filter;
import flags.FlagSource;
import flags.FlagsHolder;
import futures.AsyncTransform;
import futures.FutureResult;
import checks.Checks;
import items.Item;
import listeners.Listener;
import collections.PairMaps;
import preconditions.StateChecks;
import priorities.PriorityMapping;
import registry.ComponentLookup;
import store.DatabaseFunction;
import tasks.PendingTask;
import tasks.TaskContinuation;
import tasks.TaskExecutionException;
import tasks.TaskHandle;
import tasks.TaskImpl;
import transport.TransportTarget;
import builders.TargetBuilder;
import core.ValuePair;
import versions.VersionEntry;
import versions.VersionPublisher;
import versions.VersionRegistry;

public final class ServiceFactory implements ComponentCreator, TaskContinuation, DatabaseFunction, AsyncTransform, Callback, Filter, com.horcrux.svg.d_2, Provider, UIConstantsProviderBinding.DefaultEventTypesProvider, Listener {
    // Selects which of the merged implementations this instance runs.
    public final int variant;
    /**
     * Variants 0 to 4 match no case label in any switch here, so these shared instances always
     * take each method's default branch, for example ReactModalHostManager from get.
     */
    public static final ServiceFactory FACTORY_0 = new ServiceFactory(0);
    public static final ServiceFactory FACTORY_1 = new ServiceFactory(1);
    public static final ServiceFactory FACTORY_2 = new ServiceFactory(2);
    public static final ServiceFactory FACTORY_3 = new ServiceFactory(3);
    public static final ServiceFactory FACTORY_4 = new ServiceFactory(4);

    @Override
    public void handleError(Exception e, Object obj) {
        // Only variant 16 goes to the first call. Every other variant casts obj to Void, so obj
        // must be null there; any other value throws ClassCastException.
        switch (this.variant) {
            case 16:
                app.notifee.core.b_2.a(e, obj);
                return;
            default:
                app.notifee.core.c_2.a(e, (Void) obj);
                return;
        }
    }

    @Override
    public FutureResult transform(Object obj) {
        // The variant is ignored here, and obj must be a List or the cast throws.
        return app.notifee.core.b_2.a((List) obj);
    }

    public ServiceFactory(int variant) {
        this.variant = variant;
    }

    public ServiceFactory(ComponentLookup container) {
        // The container is not stored, and variant 8 matches no case label, so this instance uses
        // the default branches.
        this.variant = 8;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The default label's place in the switch does not matter, because explicit labels are
        // matched first; variants 21 and 22 both fall to ReactModalHostManager.
        switch (this.variant) {
            case 20:
                return new DebuggingOverlayManager();
            default:
                return new ReactModalHostManager();
            case 23:
                return new ReactProgressBarViewManager();
            case 24:
                return new ReactSafeAreaViewManager();
            case 25:
                // The flag is read from FlagsHolder.current on every call, so each new manager
                // follows the current setting.
                FlagSource flags = (FlagSource) FlagsHolder.current;
                return flags.useNestedScrollViewAndroid() ? new ReactNestedScrollViewManager(null, 1, null) : new ReactScrollViewManager(null, 1, null);
            case 26:
                return new ReactSwitchManager();
            case 27:
                return new SwipeRefreshLayoutManager();
            case 28:
                return new ReactImageManager(null, null, null, 7, null);
        }
    }

    @Override
    public Object createComponent(ComponentLookup container) {
        switch (this.variant) {
            case 5:
                return FirebaseInstallationsRegistrar.a(container);
            default:
                // Collects every VersionEntry registered in the container under that key.
                Set entries = container.getAll(ComponentKey.of(VersionEntry.class));
                VersionRegistry registry = VersionRegistry.instance;
                // The registry is created lazily. It is checked again under the class lock so that
                // one made by another thread in the meantime is reused rather than replaced, and
                // every publisher ends up sharing it.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new VersionPublisher(entries, registry);
        }
    }

    @Override // com.facebook.react.uimanager.UIConstantsProviderBinding.DefaultEventTypesProvider
    public final NativeMap getDefaultEventTypes() {
        int majorVersion = ReactInstance.h;
        // Builds a two-key map, bubblingEventTypes and directEventTypes, and converts it with
        // Arguments.makeNativeMap so it can cross the bridge.
        Map eventTypes = PairMaps.mapOfAll(new ValuePair("bubblingEventTypes", com.facebook.react.uimanager.T_2.a), new ValuePair("directEventTypes", com.facebook.react.uimanager.T_2.b));
        return Arguments.makeNativeMap(eventTypes);
    }

    @Override // TaskContinuation
    public Object processTaskResult(TaskHandle handle) throws IOException {
        switch (this.variant) {
            case 6:
                // Variants 6 and 7 return fixed values without looking at the handle.
                return 403;
            case 7:
                return -1;
            default:
                TaskImpl task = (TaskImpl) handle;
                Object result;
                // The task's completion, cancellation, failure and result fields are read together
                // under the task's own lock.
                synchronized (task.lock) {
                    StateChecks.checkState("Task is not yet complete", task.complete);
                    if (task.canceled) {
                        throw new CancellationException("Task is already canceled.");
                    }
                    // An IOException failure is rethrown with its own type, while any other
                    // failure is wrapped in TaskExecutionException.
                    if (task.failure instanceof IOException) {
                        throw (IOException) task.failure;
                    }
                    Exception failure = task.failure;
                    if (failure != null) {
                        throw new TaskExecutionException(failure);
                    }
                    result = task.result;
                }
                // A null result is treated like an unusable response and becomes
                // SERVICE_NOT_AVAILABLE.
                Bundle bundle = (Bundle) result;
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // The keys are checked in a fixed order: registration_id, then unregistered, then
                // error. A bundle holding registration_id "x" and error "RST" returns "x".
                String registrationId = bundle.getString("registration_id");
                if (registrationId != null) {
                    return registrationId;
                }
                String unregistered = bundle.getString("unregistered");
                if (unregistered != null) {
                    return unregistered;
                }
                String error = bundle.getString("error");
                // Only the exact error "RST" maps to INSTANCE_ID_RESET. Any other error string
                // becomes the exception message.
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                // When none of the three keys is present, the whole bundle is logged with a stack
                // trace before failing the same way as a null result.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    @Override // DatabaseFunction
    public Object execute(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The join keeps only contexts that at least one event points to, and distinct stops a
        // context with many events from repeating. Column 0 is selected but never read.
        Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList contexts = new ArrayList();
            while (cursor.moveToNext()) {
                TargetBuilder builder = TransportTarget.builder();
                builder.setBackendName(cursor.getString(1));
                // The stored integer is turned back into a priority through PriorityMapping.
                builder.priority = PriorityMapping.fromValue(cursor.getInt(2));
                String encodedExtras = cursor.getString(3);
                // A null extras column stays null instead of being decoded.
                builder.extras = encodedExtras == null ? null : Base64.decode(encodedExtras, Base64.DEFAULT);
                // Each row becomes one built TransportTarget, in cursor order.
                contexts.add(builder.build());
            }
            return contexts;
        } finally {
            // The cursor is closed even when Base64.decode throws IllegalArgumentException on
            // malformed extras.
            cursor.close();
        }
    }

    @Override
    public boolean apply(Object obj) {
        // obj must be an Item or the cast throws. Every item that passes the check is kept,
        // because the result is always true.
        Checks.checkParameter("it", (Item) obj);
        return true;
    }
}
