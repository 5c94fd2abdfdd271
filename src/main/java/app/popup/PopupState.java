package app.popup;

import android.widget.TextView;

import com.ixtenix.talkingginger.Main;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Process-wide static state shared by popups; the debug log keeps maxLines lines, 2 unless set.
 */
public abstract class PopupState {
    public static final LinkedList<String> lines = new LinkedList<>();
    public static TextView textView;
    public static Main activity;
    public static int maxLines = 2;

    static {
        new HashMap();
        new HashMap();
    }
}
