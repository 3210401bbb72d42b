// Stand-in for a merged library lambda: c(name) opens a database; as a remote call (variant 15, a
// ProxyRequest for the proxy service) it finishes its task with no reply, as no service is there.
package io.sentry.internal.debugmeta;

import android.database.sqlite.SQLiteDatabase;

import calls.RemoteCall;
import sqlite.DbConnection;
import tasks.TaskImpl;

public final class c_2 implements RemoteCall {
    public final Object first;
    public final int variant;
    public final Object second;

    public c_2(Object first, int variant, Object second) {
        this.first = first;
        this.variant = variant;
        this.second = second;
    }

    public DbConnection c(String name) {
        return new DbConnection(":memory:".equals(name) ? SQLiteDatabase.create(null) : SQLiteDatabase.openOrCreateDatabase(name, null));
    }

    @Override
    public void run(TaskImpl completion) {
        completion.setResult(null);
    }
}
