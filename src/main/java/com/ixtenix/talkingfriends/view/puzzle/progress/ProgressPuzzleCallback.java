package com.ixtenix.talkingfriends.view.puzzle.progress;

import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import app.game.config.GameConfigLoader;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The progress puzzle's link to the game for buying puzzles. The puzzle helper holds it as its buy
 * interface and each puzzle page holds it as its progress helper; the game's adapter implements
 * it and reaches the main activity through its delegate.
 */
public interface ProgressPuzzleCallback {

    /**
     * The toothpaste a puzzle costs to unlock, which the puzzle page and the toothpaste shop
     * compare with the balance: the game config's puzzlesPacks gives each pack of five puzzles (a
     * set in the assets, in the puzzle list's order) its cost, and a puzzle past the list costs the
     * last pack's. Without the config no balance covers it and the puzzle is offered for purchase.
     */
    static int unlockCost(ProgressPuzzleStatus status) {
        String packs = GameConfigLoader.prefs == null ? null : GameConfigLoader.prefs.getString("puzzlesPacks", null);
        Main main = (Main) TalkingGingerApplication.activity;
        if (packs == null || main == null || main.progressPuzzleViewHelper == null) {
            return Integer.MAX_VALUE;
        }
        try {
            JSONArray costs = new JSONArray(packs);
            int pack = Math.max(0, main.progressPuzzleViewHelper.getPuzzlesStatus().indexOf(status)) / 5;
            return costs.getInt(Math.min(pack, costs.length() - 1));
        } catch (JSONException e) {
            return Integer.MAX_VALUE;
        }
    }

    default int getUnlockCost(ProgressPuzzleStatus status) {
        return unlockCost(status);
    }
}
