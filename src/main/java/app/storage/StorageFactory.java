/*
 * Packs many unrelated no-argument producers into one Producer: the constructor stores a case
 * number and a target object, and produce() switches on the number, casts root to the type that
 * case expects and runs it. A root of the wrong type fails with ClassCastException only when
 * produce() runs, not at construction. Cases run only for side effects return NoValue.INSTANCE,
 * except case 6, which returns null. Any case number other than 0 to 13, negatives included,
 * builds a LegacyEntryDao.
 */
package app.storage;

import screens.ScreenOwner;

import dismiss.DismissController;
import dismiss.DismissState;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.u_2;
import androidx.fragment.app.FragmentActivity;
import androidx.room.RoomDatabase;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.appearance.AppearanceModule;
import com.ssalgomobile.MainApplication;

import java.io.File;
import java.util.concurrent.Callable;

import sources.ValueSource;
import sources.ValueSourceAdapter;

import deferred.PendingCall;

import org.asyncstorage.legacy_storage.StorageDb_Impl;
import org.asyncstorage.shared_storage.database.StorageDatabase_Impl;

import checks.Checks;
import common.NoValue;
import functions.Producer;
import holders.RefHolder;
import legacystorage.LegacyEntryDao;
import navigation.BackNavigationHandler;
import screenevents.ScreenObserver;
import sqlitehelper.DatabaseOpenHelper;
import sqlitehelper.OpenHelperConfig;
import statements.SharedStatement;

/** Shared no-argument producers; {@code caseId} selects which one runs on {@code root}. */
public final class StorageFactory implements Producer {
    /**
     * Fixed at construction, so one instance always runs the same branch of produce().
     */
    public final int caseId;
    /**
     * Target of the selected branch; its required type differs per case and is checked only by the
     * cast in produce().
     */
    public final Object root;

    public StorageFactory(int caseId, Object root) {
        this.caseId = caseId;
        this.root = root;
    }

    @Override
    public final Object produce() {
        switch (this.caseId) {
            case 0:
                return new EntryDao((StorageDatabase_Impl) this.root);
            case 1:
                return AppearanceModule.b((AppearanceModule) this.root);
            case 2:
                return MainApplication.createReactHost((MainApplication) this.root);
            case 3:
                return new ScreenObserver((ScreenOwner) this.root);
            case 4: {
                DismissController controller = (DismissController) this.root;
                DismissState state = controller.state;
                // Dismisses at most once per state: a controller already DISMISSING or DISMISSED
                // is left untouched, so repeated calls do not rerun prepareDismiss or dismiss.
                if (!(state == DismissState.DISMISSING || state == DismissState.DISMISSED)) {
                    // The delegate is prepared and active is cleared before dismiss() is called.
                    controller.delegate.prepareDismiss();
                    controller.active = false;
                    controller.dismiss();
                }
                return NoValue.INSTANCE;
            }
            case 5: {
                ReactContext reactContext = null;
                // Walks from the host view's context to the back dispatcher, returning NoValue at
                // the first missing link: a context that is not a ReactContext, an activity that
                // is not a u_2, or a null dispatcher.
                Context context = ((BackNavigationHandler) this.root).hostView.getContext();
                if (context instanceof ReactContext) {
                    reactContext = (ReactContext) context;
                }
                if (reactContext == null) {
                    return NoValue.INSTANCE;
                }
                Activity currentActivity = reactContext.getCurrentActivity();
                u_2 owner = null;
                if (currentActivity instanceof u_2) {
                    owner = (u_2) currentActivity;
                }
                if (owner == null) {
                    return NoValue.INSTANCE;
                }
                OnBackPressedDispatcher onBackPressedDispatcher = owner.getOnBackPressedDispatcher();
                if (onBackPressedDispatcher == null) {
                    return NoValue.INSTANCE;
                }
                onBackPressedDispatcher.c();
                return NoValue.INSTANCE;
            }
            case 6:
                ((FragmentActivity) this.root).reportFullyDrawn();
                return null;
            case 7:
                ((Runnable) this.root).run();
                return NoValue.INSTANCE;
            case 8:
                try {
                    // Checked exceptions from call() go through rethrow unchanged rather than
                    // being wrapped, so callers see the original exception type.
                    return ((Callable) this.root).call();
                } catch (Exception e) {
                    throw rethrow(e);
                }
            case 9: {
                SharedStatement statement = (SharedStatement) this.root;
                // Compiles the statement's own SQL from createQuery() against its database, which
                // must be a RoomDatabase for the cast to succeed.
                return ((RoomDatabase) statement.database).compileStatement(statement.createQuery());
            }
            case 10:
                return new ValueSourceAdapter((ValueSource) this.root);
            case 11:
                // The argument is SQLite's name for an in-memory database.
                return ((io.sentry.internal.debugmeta.c_2) this.root).c(":memory:");
            case 12: {
                PendingCall pending = (PendingCall) this.root;
                return pending.target.call(pending.argument);
            }
            case 13: {
                OpenHelperConfig config = (OpenHelperConfig) this.root;
                String name = config.name;
                SQLiteOpenHelper helper;
                // The no-backup directory is used only when a name is given and
                // useNoBackupDirectory is set; otherwise the name is passed as is, null included.
                // E.g. name "app.db" with the flag set becomes the absolute path of app.db inside
                // getNoBackupFilesDir().
                if (name == null || !config.useNoBackupDirectory) {
                    helper = new DatabaseOpenHelper(config.context, name, new RefHolder(28), config.callback, config.allowDataLossOnRecovery);
                } else {
                    Context context = config.context;
                    Checks.checkParameter("context", context);
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    Checks.checkExpression("getNoBackupFilesDir(...)", noBackupFilesDir);
                    String absolutePath = new File(noBackupFilesDir, name).getAbsolutePath();
                    // Same constructor arguments as the other branch except that the name is
                    // replaced by the full path.
                    helper = new DatabaseOpenHelper(config.context, absolutePath, new RefHolder(28), config.callback, config.allowDataLossOnRecovery);
                }
                // Write-ahead logging is applied after construction, so both branches get the
                // configured setting.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return helper;
            }
            default:
                return new LegacyEntryDao((StorageDb_Impl) this.root);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves as is; the RuntimeException
        // return type only lets callers write throw rethrow(e), and the method never returns.
        throw (T) thrown;
    }
}
