/*
 * Gives access to a local DataSource, which implementations may fail to supply by throwing.
 */
package com.obmelix.starface.addressbookconnector.core.configuration;

import javax.sql.DataSource;

public interface Source {
	public DataSource getLocalDataSource() throws Exception;
}
