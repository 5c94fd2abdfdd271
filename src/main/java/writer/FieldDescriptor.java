package writer;

/**
 * Names the field a ValueWriter writes a value under.
 */
public final class FieldDescriptor {

    private final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
