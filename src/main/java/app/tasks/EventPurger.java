/*
 * Executes the statement held in sql on the SQLiteDatabase passed to apply, then purges events
 * rows by attempt count and returns null.
 */
package app.tasks;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.transport.runtime.persistence.EventStore;

public class EventPurger implements EventStore.Operation{
	public String sql;

	public EventPurger(int i) {
	}

	@Override
	public Object apply(Object database) {
		SQLiteDatabase db=(SQLiteDatabase)database;
		String payload = this.sql;
		SQLiteStatement compileStatement = db.compileStatement(payload);
		compileStatement.execute();
		
		// Runs after sql, so it sees that statement's changes.
		db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
		
		return null;
	}
}
