/*
 * Builds two lookup tables that translate ordinals of DragPuzzleAction and ProgressPuzzleAction
 * into small case numbers starting at 1, for use as switch selectors. Both are filled once in the
 * static initializer when the class is first loaded. A switch reads table[action.ordinal()] and
 * matches the resulting number, so it depends on these numbers rather than on the order in which
 * the enums declare their constants.
 */
package app.puzzle.ui;

import com.ixtenix.talkingfriends.view.puzzle.drag.DragPuzzleAction;
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleAction;

public abstract class PuzzleActionOrdinals {
    /**
     * Sized from the current DragPuzzleAction constant count so any ordinal is a valid index;
     * slots not assigned below keep Java's default 0, which matches no case number and so lands in
     * a switch's default branch.
     */
    public static final int[] $SwitchMap$com$outfit7$talkingfriends$view$puzzle$drag$DragPuzzleAction = new int[DragPuzzleAction.values().length];
    public static final int[] $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction;

    static {
        try {
            // The slot at BACK's ordinal gets 1 and CLOSE's gets 2, whatever ordinals those
            // constants have.
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$drag$DragPuzzleAction[DragPuzzleAction.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$drag$DragPuzzleAction[DragPuzzleAction.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Allocated here rather than at the declaration, so it is created after the drag table has
        // been filled; its length follows ProgressPuzzleAction's constant count.
        $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction = new int[ProgressPuzzleAction.values().length];
        try {
            // Numbers 1 to 17 follow the order of these statements; for instance if START had
            // ordinal 5, index 5 would hold 1.
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.CLOSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.PREVIOUS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.NEXT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.SHARE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.PLAY_PUZZLE_TUTORIAL_NO_PIECES_UNLOCKED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.PLAY_PUZZLE_TUTORIAL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.PUZZLE_TUTORIAL_VIDEO_END.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.SHOW_DIALOG_NO_NET_CONNECTION.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.DEBUG_UNLOCK_ALL_PUZZLES.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // Each assignment has its own try, so one missing constant does not skip the
            // assignments after it.
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.BUTTON_PUZZLE_PLAY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.BUTTON_PUZZLE_UNLOCK.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.BUTTON_PUZZLE_UNLOCK_ALL.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.PAGE_FLIPPED.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.PUZZLE_ANIMATION_START.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            // 17 is the highest case number here; any ProgressPuzzleAction constant not listed in
            // this block maps to 0.
            $SwitchMap$com$outfit7$talkingfriends$view$puzzle$progress$ProgressPuzzleAction[ProgressPuzzleAction.PUZZLE_ANIMATION_END.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
    }
}
