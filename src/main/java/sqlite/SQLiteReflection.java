package sqlite;

import app.support.ObjectFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class SQLiteReflection {
    /** SQLiteDatabase's hidden getThreadSession method, looked up once on first use; null where it can't be had. */
    public static final Lazy threadSessionMethod = LazyKt.lazy(new ThreadSessionLookup());

    private SQLiteReflection() {
    }

    private static final class ThreadSessionLookup implements Function0 {
        @Override
        public Object invoke() {
            return new ObjectFactory(12).create();
        }
    }
}
