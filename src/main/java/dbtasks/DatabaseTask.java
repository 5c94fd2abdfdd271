package dbtasks;

/**
 * A task that TaggedHolder.notifyDatabase hands, with its database, to a db.DatabaseCallback. It
 * carries no members, as no caller reads any.
 */
public class DatabaseTask {
}
