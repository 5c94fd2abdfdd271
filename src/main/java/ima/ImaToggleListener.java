package ima;

/** Told when the IMA ads plugin is turned on or off. */
public interface ImaToggleListener {
    void onToggled(boolean enabled);
}
