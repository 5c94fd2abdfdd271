/*
 * Ad adapter that also shows a full-page ad over a given activity, reporting through a callback.
 */
package com.ixtenix.inventory.navidad.core.adapters;

import app.adprovider.AdAdapter;
import app.adprovider.ShowCallback;

import android.app.Activity;

public interface FullpageAdAdapter extends AdAdapter {
    void showFullpageAd(Activity activity, ShowCallback adRequest);
}
