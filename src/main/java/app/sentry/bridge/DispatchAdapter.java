/*
 * Instances carry a switch number and two captured objects, and through many callback interfaces
 * run the behaviour that number picks. The callbacks cover several jobs: chaining tasks that fetch
 * an installation token and then send a proxy API call; SQLite event-store work (deleting events,
 * recording losses, loading a batch with its metadata); tracing-scope updates; React host hooks;
 * menu clicks; and notification step results. What first and second must hold depends on both
 * switchId and the interface method called, so a mismatched pairing fails at a cast. The only
 * shared state is the static single-thread executor that sits between the token fetch and building
 * the request.
 */
package app.sentry.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Trace;
import android.view.MenuItem;

import api.ApiClient;

import app.notifee.core.BlockStateBroadcastReceiver;
import app.notifee.core.interfaces.MethodCallResult;
import app.notifee.core.model.NotificationModel;

import appcore.AppInstance;
import appcore.AppOptions;

import async.AsyncStep;
import async.PendingValue;

import broadcast.PendingBroadcast;

import builders.TargetBuilder;

import callbacks.BooleanCallback;

import calls.ApiCallBuilder;

import cloudapi.ProxyClient;

import collection.KeyedStore;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.devsupport.inspector.TracingState;
import com.facebook.react.devsupport.inspector.TracingStateListener;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactHostInspectorTarget;

import completion.ResultCompleter;

import components.ComponentEntry;
import components.InstanceFactory;

import features.ApiFeature;

import guard.GuardedTask;

import holders.Holder;

import hostcallbacks.HostCallbackTarget;

import installations.InstallationToken;
import installations.InstallationsService;

import io.sentry.A1_2;
import io.sentry.E0_2;
import io.sentry.J2_2;
import io.sentry.S2_2;
import io.sentry.a0_2;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.o0_2;
import io.sentry.android.core.t0_2;
import io.sentry.android.core.v0_2;
import io.sentry.i2_2;
import io.sentry.m0_2;
import io.sentry.protocol.D_2;
import io.sentry.protocol.J_2;
import io.sentry.protocol.w_2;
import io.sentry.v1_2;
import io.sentry.x0_2;
import io.sentry.x1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import menu.MenuClickListener;

import menuactions.MenuActionHandler;

import metrics.LossReason;

import persistence.DatabaseFunction;
import persistence.EventDatabase;
import persistence.MetadataEntry;
import persistence.StoreConfig;
import persistence.StoredEvent;

import priority.PriorityLevel;

import proxy.ProxyFeatures;
import proxy.ProxyRequest;

import scopecallbacks.ScopeCallback;

import shared.AppMetadata;
import shared.ContainerBuilder;
import shared.IntentHandler;
import shared.PendingRequests;
import shared.SuccessStep;

import stepresult.StepResult;

import stepsource.StepSource;

import stepvalue.StepValue;

import supplier.ValueSupplier;

import taskhelpers.TaskFactory;

import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskContinuation;
import tasks.TaskHandle;

import threads.LabeledThreadFactory;

import transport.EventRecord;
import transport.TransportTarget;

import upload.EventUploader;

import versions.LibraryVersion;
import versions.VersionExtractor;

/**
 * Shared callback holder; {@code switchId} selects which captured behaviour a callback runs.
 */
public final class DispatchAdapter
    implements ValueSupplier,
        CompletionListener,
        TaskContinuation,
        InstanceFactory,
        MethodCallResult,
        AsyncStep,
        GuardedTask,
        DatabaseFunction,
        MenuClickListener,
        BooleanCallback,
        TracingStateListener,
        x0_2,
        x1,
        A1_2,
        o0_2,
        v1_2 {
  /**
   * Only methods that switch on this read it. The values handled are 2 and 3 in processTaskResult,
   * 5 in resolveWithTrace, 9 in applyNotifee, 11 in runDatabaseTask, 19 and 20 in b, and 21, 24
   * and 26 in g; any other value takes that method's default branch.
   */
  public final int switchId;
  /**
   * Holds no fixed type: each branch casts it to what it expects, and no branch checks it for null
   * before use.
   */
  public final Object first;
  public final Object second;
  // The one thread that installation token fetches continue on, shared by every request.
  private static final ExecutorService NETWORK_IO =
      Executors.newSingleThreadExecutor(new LabeledThreadFactory("Firebase-Messaging-Network-Io", 1));

  /**
   * The argument order is first, switchId, second; for example, processTaskResult builds new
   * DispatchAdapter(rpc, 3, taskValue) for its next step.
   */
  public DispatchAdapter(Object first, int switchId, Object second) {
    this.switchId = switchId;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void a() {
    // Because the activity is held only through a WeakReference, get() may return null once it is
    // collected. A null, finishing or destroyed activity makes this a no-op; otherwise t0_2 runs
    // on that activity's UI thread.
    v0_2 owner = (v0_2)this.first;
    Activity activity = ((WeakReference<Activity>)this.second).get();
    if (activity == null || activity.isFinishing() || activity.isDestroyed())
      return; 
    activity.runOnUiThread(new t0_2(owner, 0, activity));
  }

  @Override
  public final PendingValue applyNotifee(Object input) {
    // A switchId of 9 breaks out to the NotificationModel/Bundle/StepResult overload; every other
    // value uses the StepSource/ResultCompleter/StepValue overload with the input cast to
    // StepValue.
    switch (this.switchId) {
      default:
        return app.notifee.core.c_2.a((StepSource)this.first, (ResultCompleter)this.second, (StepValue)input);
      case 9:
        break;
    } 
    return app.notifee.core.c_2.a((NotificationModel)this.first, (Bundle)this.second, (StepResult)input);
  }

  @Override
  public final void b(m0_2 transaction) {
    // Each branch calls scope.s() only when the given transaction is the very same object
    // (reference equality) as the captured one. Cases 19 and 20 compare it with first; the default
    // compares it with the field e of the captured listener.
    switch (this.switchId) {
      case 19: {
        S2_2 tracer = (S2_2)this.first;
        a0_2 scope = (a0_2)this.second;
        if (transaction == tracer)
          scope.s(); 
        break;
      }
      case 20: {
        m0_2 current = (m0_2)this.first;
        a0_2 scope = (a0_2)this.second;
        if (transaction == current)
          scope.s(); 
        break;
      }
      default: {
        io.sentry.android.core.internal.gestures.h gestureListener = (io.sentry.android.core.internal.gestures.h)this.first;
        a0_2 scope = (a0_2)this.second;
        if (transaction == gestureListener.e)
          scope.s(); 
        break;
      }
    } 
  }

  @Override
  public final void c(Holder propagationContext) {
    // Nothing is written unless flag f on the header is set. After filling the entries, f is
    // cleared, so a second call with the same header writes nothing.
    a0_2 scope = (a0_2)this.first;
    J2_2 options = (J2_2)this.second;
    io.sentry.c_2 traceHeader = (io.sentry.c_2)propagationContext.extra;
    if (!traceHeader.f)
      return; 
    Holder context = scope.B();
    w_2 replayId = scope.i();
    traceHeader.d("sentry-trace_id", ((w_2)context.primary).a());
    traceHeader.d("sentry-public_key", options.retrieveParsedDsn().b);
    traceHeader.d("sentry-release", options.getRelease());
    traceHeader.d("sentry-environment", options.getEnvironment());
    // The replay id is added only when it differs from w_2.b; otherwise the key is left unset.
    if (!w_2.b.equals(replayId))
      traceHeader.d("sentry-replay_id", replayId.a()); 
    traceHeader.d("sentry-org_id", options.getEffectiveOrgId());
    traceHeader.d("sentry-transaction", null);
    if (traceHeader.f)
      traceHeader.c = null; 
    traceHeader.d("sentry-sampled", null);
    traceHeader.f = false;
  }

  @Override
  public final Object d() {
    // Only second is read here; first is ignored.
    E0_2 jsonParser = (E0_2)this.second;
    // Try the narrowest numeric type first, then fall back to double and long.
    try {
      // A whole-number token such as 7 comes back as an Integer. A token such as 2.5 makes nextInt
      // throw and is returned as a Double. If nextDouble also throws, nextLong is tried, and any
      // exception it throws propagates to the caller.
      return jsonParser.nextInt();
    } catch (Exception exception) {
      Number number;
      try {
        number = jsonParser.nextDouble();
      } catch (Exception fallbackException) {
        number = jsonParser.nextLong();
      } 
      return number;
    } 
  }

  public final void setEnabled(boolean enabled) {
    // Forwards the captured host and callback target, plus the flag, to ReactHostImpl.l.
    ReactHostImpl.l((ReactHostImpl)this.first, (HostCallbackTarget)this.second, enabled);
  }

  @Override
  public final Object resolveWithTrace(ContainerBuilder container) {
    switch (this.switchId) {
      // Context is looked up in the container by class, and the extractor turns it into the
      // version string paired with the captured name.
      case 5: {
        String name = (String)this.first;
        String version = ((VersionExtractor)this.second).extract((Context)container.get(Context.class));
        return new LibraryVersion(name, version);
      }
      default: {
        String name = (String)this.first;
        ComponentEntry component = (ComponentEntry)this.second;
        try {
          // The finally block ends the section even when the factory throws, so begin and end
          // calls stay balanced on this thread. Nested resolutions open nested sections named
          // after each entry.
          Trace.beginSection(name);
          return component.factory.resolveWithTrace(container);
        } finally {
          Trace.endSection();
        } 
      }
    } 
  }

  @Override
  public final void g(a0_2 scope) {
    switch (this.switchId) {
      case 21: {
        ActivityLifecycleIntegration integration = (ActivityLifecycleIntegration)this.first;
        m0_2 transaction = (m0_2)this.second;
        // Cases 21 and 24 do not change the scope directly. They pass a callback to scope.Q that
        // receives the scope and the captured transaction.
        scope.Q(new io.sentry.android.core.d_2(integration, scope, transaction));
        break;
      }
      case 24: {
        io.sentry.android.core.internal.gestures.h gestureListener = (io.sentry.android.core.internal.gestures.h)this.first;
        m0_2 transaction = (m0_2)this.second;
        scope.Q(new ScopeCallback(gestureListener, scope, transaction, 8));
        break;
      }
      case 26: {
        ReadableMap userMap = (ReadableMap)this.first;
        ReadableMap dataMap = (ReadableMap)this.second;
        io.sentry.react.b_2 logger = io.sentry.react.h.r;
        // When both maps are null, the user is cleared. When only the data map is given, the user
        // is built from an empty map and then receives the data.
        if (userMap == null && dataMap == null) {
          scope.m(null);
        } else {
          try {
            J_2 user = D_2.b(new io.sentry.util.h(userMap != null ? io.sentry.react.c_2.c(userMap)
                : new HashMap<>()), logger);
            if (dataMap != null) {
              HashMap<String, String> data = new HashMap<>();
              ReadableMapKeySetIterator keys = dataMap.keySetIterator();
              while (keys.hasNextKey()) {
                String key = keys.nextKey();
                String value = dataMap.getString(key);
                // Keys whose string value is null are left out of the user data.
                if (value != null)
                  data.put(key, value); 
              } 
              user.m = io.sentry.util.b_2.o(data);
            } 
            scope.m(user);
          } catch (Exception exception) {
            logger.d(i2_2.ERROR, "Failed to deserialize user from map.", exception);
            scope.m(null);
          } 
        } 
        break;
      }
      default: {
        ReadableMap readableMap = (ReadableMap)this.first;
        String key = (String)this.second;
        // A null map removes the key through scope.w; otherwise the map's HashMap form is stored
        // under the key through scope.M.
        if (readableMap == null) {
          scope.w(key);
        } else {
          scope.M(key, readableMap.toHashMap());
        } 
        break;
      }
    } 
  }

  public final Object get() {
    // Forwards the captured host and string to ReactHostImpl.f and returns its result.
    return ReactHostImpl.f((ReactHostImpl)this.first, (String)this.second);
  }

  @Override
  public final void handleIntent(TaskHandle task) {
    IntentHandler handler = (IntentHandler)this.first;
    Intent intent = (Intent)this.second;
    // The task handle is ignored; only the captured intent is passed to the handler.
    handler.process(intent);
  }

  @Override
  public final Object runDatabaseTask() {
    switch (this.switchId) {
      case 11: {
        EventUploader uploader = (EventUploader)this.first;
        Iterable events = (Iterable)this.second;
        EventDatabase store = (EventDatabase)uploader.eventStore;
        // An empty iterable issues no statement at all. Otherwise one DELETE removes every listed
        // row, with the id list built by EventDatabase.toIdList.
        if (events.iterator().hasNext()) {
          store.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventDatabase.toIdList(events)).execute();
        } 
        return null;
      }
      default: {
        EventUploader uploader = (EventUploader)this.first;
        // Each entry maps a log source to an Integer count. For example, {"src": 3} records a loss
        // of 3 for "src" with the INVALID_PAYLOD reason.
        for (Map.Entry entry : (Set<Map.Entry>)((HashMap)this.second).entrySet()) {
          long count = ((Integer)entry.getValue()).intValue();
          String logSource = (String)entry.getKey();
          ((EventDatabase)uploader.metricsStore).recordLoss(count, LossReason.INVALID_PAYLOD, logSource);
        } 
        return null;
      }
    } 
  }

  @Override
  public final void onComplete(Exception exception, Object result) {
    ResultCompleter completer = (ResultCompleter)this.first;
    PendingBroadcast callback = (PendingBroadcast)this.second;
    // The exception and the Bundle result are passed through unchanged, together with the captured
    // completer and callback.
    BlockStateBroadcastReceiver.a(completer, callback, exception, (Bundle)result);
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    Map map = (Map)this.first;
    MenuActionHandler handler = (MenuActionHandler)this.second;
    // The item id is boxed to look up its action string. An unmapped id skips the handler, but the
    // method still returns true, so the click counts as handled either way.
    String action = (String)map.get(Integer.valueOf(item.getItemId()));
    if (action != null)
      handler.onAction(action, item); 
    return true;
  }

  @Override
  public final void onStateChanged(TracingState tracingState, boolean enabled) {
    // Forwards the tracing state change, with the captured host and inspector target, to
    // ReactHostImpl.v.
    ReactHostImpl.v((ReactHostImpl)this.first, (ReactHostInspectorTarget)this.second, tracingState, enabled);
  }

  @Override
  public final Object processTaskResult(TaskHandle task) {
    switch (this.switchId) {
      case 2: {
        Holder rpc = (Holder)this.first;
        ExecutorService executor = (ExecutorService)this.second;
        PendingTask result;
        // A failed task yields a failed task carrying its failure. If no failure is recorded, an
        // ExecutionException wrapping "Unexpected Error" is used instead; case 3 does the same.
        if (!task.succeeded()) {
          result = TaskFactory.forException(task.failure() != null ? task.failure()
              : new ExecutionException(new RuntimeException("Unexpected Error")));
        } else {
          // The string result of this step is captured into the case-3 adapter and into the final
          // SuccessStep. The token step runs on NETWORK_IO and the success step on the caller's
          // executor.
          String taskValue = (String)task.result();
          // Fetch the installation token, then continue with the request on the shared network thread.
          result = ((InstallationsService)rpc.tertiary).fetchToken()
              .chain(NETWORK_IO, new DispatchAdapter(rpc, 3, taskValue))
              .chainOnSuccess(executor, new SuccessStep(taskValue, 2));
        } 
        return result;
      }
      case 3: {
        Holder rpc = (Holder)this.first;
        String taskValue = (String)this.second;
        AppInstance app = (AppInstance)rpc.secondary;
        PendingTask result;
        if (!task.succeeded()) {
          result = TaskFactory.forException(task.failure() != null ? task.failure()
              : new ExecutionException(new RuntimeException("Unexpected Error")));
        } else {
          String installationToken = ((InstallationToken)task.result()).token;
          // ensureActive is called before the options fields are read.
          app.ensureActive();
          AppOptions options = app.options;
          String applicationId = options.applicationId;
          app.ensureActive();
          String apiKey = options.apiKey;
          String senderId = AppMetadata.defaultSenderId(app);
          // The request combines the default sender id, API key, application id, the string from
          // the previous step and the fetched token.
          ProxyRequest request = new ProxyRequest(senderId, apiKey, applicationId, taskValue, installationToken);
          ApiClient client = (ProxyClient)rpc.primary;
          ApiCallBuilder builder = new ApiCallBuilder();
          builder.autoResolve = true;
          builder.features = new ApiFeature[] { ProxyFeatures.FEATURE };
          // The builder is marked auto-resolving, requires the proxy feature and runs the request
          // through the executor built from the client; the resulting call is executed by the same
          // client.
          builder.executor = new io.sentry.internal.debugmeta.c_2(client, 15, request);
          builder.methodKey = 39001;
          result = client.execute(0, builder.build());
        } 
        return result;
      }
      default: {
        PendingRequests requests = (PendingRequests)this.first;
        String key = (String)this.second;
        // Removing the key under the requests monitor keeps it consistent with other threads that
        // use the same lock. The key is removed whether the task succeeded or failed, so a later
        // request for it is not found in flight. The task itself is returned unchanged.
        synchronized (requests) {
          ((KeyedStore)requests.inFlight).remove(key);
        } 
        return task;
      }
    } 
  }

  @Override
  public final Object applyDatabase(Object input) {
    EventDatabase store = (EventDatabase)this.first;
    TransportTarget target = (TransportTarget)this.second;
    SQLiteDatabase database = (SQLiteDatabase)input;
    StoreConfig config = store.config;
    // The first query takes up to the full batch size for the target's own priority.
    ArrayList events = store.loadEvents(database, target, config.loadBatchSize);
    // Fill the remaining batch room with events of the other priorities.
    for (PriorityLevel priority : PriorityLevel.values()) {
      if (priority != target.priority) {
        // For example, with a batch size of 50 and 30 events loaded, the next priority may add at
        // most 20; once the list reaches 50, the loop stops.
        int remaining = config.loadBatchSize - events.size();
        if (remaining <= 0)
          break; 
        TargetBuilder targetBuilder = TransportTarget.builder();
        targetBuilder.setBackendName(target.backendName);
        if (priority == null)
          throw new NullPointerException("Null priority"); 
        targetBuilder.priority = priority;
        targetBuilder.extras = target.extras;
        events.addAll(store.loadEvents(database, targetBuilder.build(), remaining));
      } 
    } 
    HashMap metadataByEvent = new HashMap<>();
    StringBuilder selection = new StringBuilder("event_id IN (");
    // The ids are joined with commas into a clause such as event_id IN (4,7,9).
    for (int j = 0; j < events.size(); j++) {
      selection.append(((StoredEvent)events.get(j)).id);
      if (j < events.size() - 1)
        selection.append(','); 
    } 
    selection.append(')');
    Cursor cursor = database.query("event_metadata", new String[] { "event_id", "name", "value" }, selection.toString(), null, null, null, null);
    try {
      // Metadata rows are grouped into one set per event id; events with no rows get no entry in
      // the map.
      while (cursor.moveToNext()) {
        long eventId = cursor.getLong(0);
        Set entries = (Set)metadataByEvent.get(eventId);
        if (entries == null) {
          entries = new HashSet<>();
          metadataByEvent.put(eventId, entries);
        } 
        entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
      } 
    } finally {
      // The cursor is closed in finally, so a failure while reading rows does not leave it open.
      cursor.close();
    } 
    // Attach the loaded metadata to each event that has some.
    ListIterator iterator = events.listIterator();
    while (iterator.hasNext()) {
      StoredEvent storedEvent = (StoredEvent)iterator.next();
      long eventId = storedEvent.id;
      if (!metadataByEvent.containsKey(eventId))
        continue; 
      ContainerBuilder eventBuilder = storedEvent.event.toBuilder();
      for (MetadataEntry entry : (Set<MetadataEntry>)metadataByEvent.get(eventId))
        eventBuilder.addEntry(entry.name, entry.value); 
      TransportTarget eventTarget = storedEvent.context;
      EventRecord eventRecord = eventBuilder.build();
      // ListIterator.set replaces the element in place. This keeps the list order and avoids
      // modifying the list through any other path while it is being iterated; the id and target
      // are kept, and only the event record gains the metadata entries.
      iterator.set(new StoredEvent(eventId, eventTarget, eventRecord));
    } 
    return events;
  }
}
