/*
 * ArrayList of strings whose lookup and remove-by-object methods answer "not found" for any
 * argument that is not a String, without searching. So contains(5) is false and indexOf(5) is -1.
 * Because null is not an instance of String, contains(null) is false even when the list holds a
 * null.
 */
package app.json;

import java.util.ArrayList;

public final class StringList extends ArrayList<String> {

    @Override
    public boolean contains(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        } else {
            return super.contains((String)obj);
        }
    }

    @Override
    public int indexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        } else {
            return super.indexOf((String)obj);
        }
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (!(obj instanceof String)) {
            return -1;
        } else {
            return super.lastIndexOf((String)obj);
        }
    }

    @Override
    public boolean remove(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        } else {
            return super.remove((String)obj);
        }
    }
}
