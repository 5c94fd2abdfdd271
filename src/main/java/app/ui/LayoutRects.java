/*
 * Six fixed Margins presets, built once when the class loads and shared by every user; the four
 * numbers follow the Margins constructor's argument order.
 */
package app.ui;

import app.popup.Margins;

public abstract class LayoutRects {
    public static final Margins rectSmall;
    public static final Margins rectMedium;
    public static final Margins rectLarge;
    public static final Margins rectWide;
    public static final Margins rectTall;
    public static final Margins rectWideBanner;

    static {
        rectSmall = new Margins(115, 65, 90, 55);

        rectMedium = new Margins(70, 140, 160, 150);

        rectLarge = new Margins(90, 290, 120, 125);

        rectWide = new Margins(196, 345, 60, 70);

        rectTall = new Margins(50, 350, 60, 70);

        rectWideBanner = new Margins(190, 280, 120, 160);
    }
}
