package com.ixtenix.talkingfriends.view.roulette;

import app.roulette.RouletteSliceView;

import com.ixtenix.talkingfriends.view.roulette.view.O7RouletteView;

import java.util.LinkedList;
import java.util.Map;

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
    /** The sound played each time the pointer passes into another slice; -1 for none. */
    public int playSoundOnSliceChange = -1;
    /** The direction of the pointer that picks the slice; the top unless set. */
    public RouletteMiddleOrientation pointerDirection = RouletteMiddleOrientation.UP;
    public int wheelResId;
    public int surfaceBackgroundResId;
    public int shadowResId;
    public int middleShineResId;
    public int soundResId;
    /** The background of an empty slice. */
    public int emptySliceBackground;
    /** The background of a value slice, by its value; a value without one gets an empty slice. */
    public Map<Integer, Integer> valueSliceBackgrounds;
    public int currencyIcon;
    public int popupTextColor;
    public int winPopupBackground;
    public int losePopupBackground;
    public int winSound;
    public int loseSound;
    public int sliceBackgroundRes;
    public int middleBackgroundRes;
    public int middleForegroundRes;
    public int startAngle;
    public boolean isDrawMiddle;
    public int backgroundRes;
    /** The icon of each slice, by its position on the wheel. */
    public Map<Integer, Integer> sliceIconMap;
    public int overlayRes;
    public int overlayPressedRes;
    public int overlayDisabledRes;
    public int labelTextOne;
    public int labelTextTwo;
    public int labelTextThree;
    public int labelTextFour;
    public int firstSliceRes;
    public boolean enabled;
}
