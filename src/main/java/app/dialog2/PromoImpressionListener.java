/*
 * On each show of a dialog, reads the promo video impression URL from the preferences of the Main
 * held as the controller's payload; when a URL is stored, a TaskRunnable for it runs on the
 * background executor, and when none is stored nothing happens.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;

import app.dispatch3.MultiTypeHandler;
import app.task.TaskRunnable;

import com.ixtenix.talkingginger.Main;

import util.BackgroundExecutor;
import app.prefs.PreferencesHelper;

public final class PromoImpressionListener implements DialogInterface.OnShowListener {

    public final MultiTypeHandler controller;

    public PromoImpressionListener(MultiTypeHandler controller) {
        this.controller = controller;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        Main main = (Main) controller.payload;
        Context context = main.getApplicationContext();
        String url = PreferencesHelper.getPreferences(context).getString("promoVideoImpressionUrl", null);
        if (url != null) {
            BackgroundExecutor.executor.execute(new TaskRunnable(url, 17));
        }
    }
}
