package app.popup;

import android.widget.TextView;

import com.ixtenix.talkingginger.Main;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Process-wide static state shared by popups; displayCount starts at 2.
 */
public abstract class PopupState {
    public static final LinkedList pending = new LinkedList();
    public static TextView textView;
    public static Main main;
    public static int displayCount = 2;

    static {
        new HashMap();
        new HashMap();
    }
}
