/*
 * An empty DataSource with no members of its own, made by DataSourceImplFactory.
 */
package com.drarator.data.repository.datasource.local;

public class DataSourceImpl implements DataSource {
}
