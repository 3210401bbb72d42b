package db;

import coroutines.ContextName;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineName;

import sqlite.DbStatement;

/** Inserts one kind of row: createQuery gives the INSERT, bind fills it from a row. */
public abstract class InsertAdapter {
    public abstract void bind(DbStatement statement, Object obj);

    public abstract String createQuery();

    public static CoroutineContext combine(CoroutineContext job, ContextName name) {
        return job.plus(new CoroutineName(name.name));
    }
}
