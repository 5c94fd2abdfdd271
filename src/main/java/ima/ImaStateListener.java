package ima;

/** Told whether the IMA ads plugin is enabled. */
public interface ImaStateListener {
    void onStateChanged(boolean enabled);
}
