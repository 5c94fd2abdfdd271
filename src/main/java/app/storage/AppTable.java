/*
 * Table bound to the given database name, with BaseTable's behavior.
 */
package app.storage;

import database.BaseTable;

public final class AppTable extends BaseTable {

	public AppTable(String databaseName) {
		super(databaseName);
	}
}
