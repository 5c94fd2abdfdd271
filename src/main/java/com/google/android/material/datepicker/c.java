package com.google.android.material.datepicker;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The game's gesture page (a project class the shrinker put under this library name): it holds
 * the state manager the gestures navigate with (b), the base view group (c_3), the gesture views
 * laid over it (d) and the highlight colour they show when highlighting is on (a). d() brings
 * the gesture views to the front and shows them.
 */
public final class c {
    public final int a = Color.argb(80, 255, 0, 0);
    public final Object b;
    public final Object c_3;
    public final ArrayList d = new ArrayList();

    public c(Object stateManager, ViewGroup baseViewGroup) {
        this.b = stateManager;
        this.c_3 = baseViewGroup;
    }

    public void d() {
        for (Object item : d) {
            View view = (View) item;
            view.setVisibility(View.VISIBLE);
            view.bringToFront();
        }
    }
}
