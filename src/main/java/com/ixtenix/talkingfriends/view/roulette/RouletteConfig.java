package com.ixtenix.talkingfriends.view.roulette;

import app.roulette.RouletteSliceView;

import com.ixtenix.talkingfriends.view.roulette.view.O7RouletteView;

import java.util.LinkedList;

/**
 * The roulette's look and sounds (resource ids), how the wheel highlights, where its pointer
 * points, and the slices of the current wheel (null when none could be made).
 */
public class RouletteConfig {

    /**
     * A direction on the wheel, in degrees clockwise from the top, as the slices are drawn.
     */
    public enum RouletteMiddleOrientation {
        UP(0),
        RIGHT(90),
        DOWN(180),
        LEFT(270);

        private final int deg;

        RouletteMiddleOrientation(int deg) {
            this.deg = deg;
        }

        public int getDeg() {
            return deg;
        }
    }

    public LinkedList<RouletteSliceView> slices;
    public O7RouletteView.HighlightType highlightType;
    public boolean highlightNonEmptyOnly;
    public boolean customIconsEnabled;
    public boolean playSoundOnSliceChange;
    /** The direction of the pointer that picks the slice; the top unless set. */
    public RouletteMiddleOrientation pointerDirection = RouletteMiddleOrientation.UP;
    public int wheelResId;
    public int surfaceBackgroundResId;
    public int shadowResId;
    public int middleShineResId;
    public int soundResId;
    public int currencyIcon;
    public int popupTextColor;
    public int winPopupBackground;
    public int losePopupBackground;
    public int winSound;
    public int loseSound;
}
