/*
 * An abstract resolver from a string and a list to a list, with a shared EMPTY instance.
 */
package app.certs;

import java.util.List;

public abstract class ListLookup {

    public static final ListLookupCompanion EMPTY = new ListLookupCompanion(null);
    public abstract List resolve(String s, List list);
}
