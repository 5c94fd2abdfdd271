/*
 * Click listener that removes its ProgressFragment from the hosting activity's fragment manager.
 */
package com.ixtenix.talkingfriends;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentRemoveClickListener implements View.OnClickListener {

    public final ProgressFragment fragment;

    public FragmentRemoveClickListener(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // requireActivity throws if the fragment is detached; commit schedules the removal rather
        // than running it at once.
        fragment.requireActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }
}
