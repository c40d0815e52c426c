package com.drarator.data.repository.datasource.local;

/**
 * A source of the app's data; DataRepository is built from two of them.
 */
public interface DataSource {
}
