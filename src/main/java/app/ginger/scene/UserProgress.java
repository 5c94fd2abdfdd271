/*
 * Tracks accumulated showering, drying and brushing time, turns each total into a percent of a
 * fixed target, and keeps the totals in the userProgress shared preferences. Each activity has a
 * total plus a start timestamp that is -1 when no session is running, and the getters add a
 * running session's elapsed time. isAllDone combines the three percent checks with cylaViaDone.
 */
package app.ginger.scene;

import android.content.SharedPreferences;

import com.ixtenix.talkingginger.Main;

public final class UserProgress {
    /**
     * A start value of -1 means no session is running; start timestamps feed only the getters and
     * are never saved.
     */
    public long showeringStartMs = -1L;
    public long showeringTimeMs;
    public long dryingStartMs = -1L;
    public long dryingTimeMs;
    public long brushingStartMs = -1L;
    public long brushingTimeMs;
    public boolean cylaViaDone = false;
    /**
     * Whether the puzzle reward for the finished goals was given; the game screen flags pending
     * puzzles only while it is not. No file sets it.
     */
    public boolean puzzleRewarded;
    public final Main app;

    public UserProgress(Main app) {
        this.app = app;
        SharedPreferences prefs = app.getSharedPreferences("userProgress", 0);
        showeringTimeMs = prefs.getLong("totalShoweringTimeMs", 0L);
        dryingTimeMs = prefs.getLong("totalDryingTimeMs", 0L);
        brushingTimeMs = prefs.getLong("totalTeethBrushing", 0L);
        cylaViaDone = prefs.getBoolean("cylaViaDone", false);
    }

    public int getDryingPercent() {
        long elapsed = dryingStartMs == -1L ? 0L : (System.currentTimeMillis() - dryingStartMs);
        // The target is 5000 ms: a 2500 ms total gives 2500 * 100 / 5000 = 50, and debug mode
        // triples it to 150.
        int percent = (int) ((double) (dryingTimeMs + elapsed) * 100.0 / 5000.0);
        return app.isInDebugMode() ? percent * 3 : percent;
    }

    public int getShoweringPercent() {
        long elapsed = showeringStartMs == -1L ? 0L : (System.currentTimeMillis() - showeringStartMs);
        int percent = (int) ((double) (showeringTimeMs + elapsed) * 100.0 / 5000.0);
        return app.isInDebugMode() ? percent * 3 : percent;
    }

    public int getBrushingPercent() {
        long elapsed = brushingStartMs == -1L ? 0L : (System.currentTimeMillis() - brushingStartMs);
        // Brushing needs 8000 ms: 4000 ms gives 50 percent, or 250 in debug mode, where 1600 ms
        // already reaches 100.
        int percent = (int) ((double) (brushingTimeMs + elapsed) * 100.0 / 8000.0);
        return app.isInDebugMode() ? percent * 5 : percent;
    }

    public boolean isDryingDone() {
        return getDryingPercent() >= 100;
    }

    public boolean isShoweringDone() {
        return getShoweringPercent() >= 100;
    }

    public boolean isBrushingDone() {
        // Done at 100 or more, since the percents are not capped and can exceed 100.
        return getBrushingPercent() >= 100;
    }

    public boolean isAllDone() {
        return cylaViaDone && isShoweringDone() && isDryingDone() && isBrushingDone();
    }

    /**
     * Saves only the totals and cylaViaDone, leaving out start timestamps and puzzleRewarded;
     * apply writes asynchronously.
     */
    public void save() {
        SharedPreferences.Editor prefsEditor = app.getSharedPreferences("userProgress", 0).edit();
        prefsEditor.putLong("totalShoweringTimeMs", showeringTimeMs);
        prefsEditor.putLong("totalDryingTimeMs", dryingTimeMs);
        prefsEditor.putLong("totalTeethBrushing", brushingTimeMs);
        prefsEditor.putBoolean("cylaViaDone", cylaViaDone);
        prefsEditor.apply();
    }

    @Override
    public String toString() {
        // The labels use the preference key names rather than the field names.
        StringBuilder sb = (new StringBuilder("UserProgress [")).append("startShoweringTimeMs=").append(showeringStartMs);
        sb.append(", totalShoweringTimeMs=").append(showeringTimeMs);
        sb.append(", startDryingTimeMs=").append(dryingStartMs);
        sb.append(", totalDryingTimeMs=").append(dryingTimeMs);
        sb.append(", startTeethBrushing=").append(brushingStartMs);
        sb.append(", totalTeethBrushing=").append(brushingTimeMs);
        sb.append(", cylaViaDone=").append(cylaViaDone);
        sb.append("]");
        return sb.toString();
    }
}
