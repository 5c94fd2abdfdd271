/*
 * For a declared type such as EnumSet<Color>, m() takes the first type argument Color and returns
 * EnumSet.noneOf(Color.class), an empty set for Gson to fill.
 */
package construct;

import b4.o;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

/**
 * Makes an empty EnumSet of the element type named by the set's type argument.
 */
public final class EnumSetCreator implements o {
    private final Type type;

    public EnumSetCreator(Type type) {
        this.type = type;
    }

    @Override
    public Object m() {
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
        }
        // A raw type, or an argument that is not a Class, such as a wildcard, ends here.
        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
    }
}
