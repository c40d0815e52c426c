/*
 * Makes DataSourceImpl objects: create() gives a factory, and each get() on it returns a newly
 * built DataSourceImpl, never a shared one.
 */
package com.drarator.data.repository.datasource.store;

import com.drarator.data.repository.datasource.local.DataSourceImpl;

import dagger.internal.Factory;

/**
 * Supplies a new DataSourceImpl on every get().
 */
public final class DataSourceImplFactory implements Factory<DataSourceImpl> {

    public static DataSourceImplFactory create() {
        return new DataSourceImplFactory();
    }

    @Override
    public DataSourceImpl get() {
        return new DataSourceImpl();
    }
}
