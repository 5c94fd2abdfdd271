/*
 * Keeps the progress-puzzle collection and shows it as a soft view. At construction it restores
 * the list of puzzle statuses (each a 3x3 grid of unlocked-piece flags plus a picture path and
 * caption) from the "prefs_puzzle" preferences. If the saved data is missing, too short or points
 * at a missing asset, it rebuilds the list by scanning the puzzle-set folders in assets. The
 * unlock methods move pieces or whole puzzles from LOCKED through STARTED to UNLOCKED, ask for an
 * unlock animation and save again. The view is inflated lazily by initViewBeforeShow, attached in
 * showInternal and dismantled in hideInternal. A StateMachine shared with the drag-puzzle helper
 * receives the START, BACK and CLOSE actions.
 */
package com.ixtenix.talkingfriends.view.puzzle.progress;

import callback.FrameListener;

import puzzleview.ClickListener;
import puzzleview.CompletionListener;
import puzzleview.PieceTouchListener;
import puzzleview.PreparedListener;
import puzzleview.PuzzlePageChangeListener;
import puzzleview.PuzzlePagerAdapter;

import puzzlepiece.PuzzlePiece;

import json.JsonParser2;

import bitmap.BitmapOptionsFactory;

import dragpuzzle.DragPuzzleViewHelper;

import dragstate.PuzzleHost;

import app.event.EventListener;

import app.http.ProxyAdapter;

import app.popup.RandomDeck;
import app.popup.RandomSource;

import app.puzzle.ui.PuzzleMainState;

import app.insets.ActivityComponents;
import app.insets.InsetsController;
import app.insets.SafeArea;

import app.statemachine.StateMachine;

import dialog.BaseDialogController;

import sharing.FacebookSharingFeedback;
import sharing.ImageSharingView;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.view.puzzle.drag.DragPuzzleAction;
import com.ixtenix.talkingfriends.view.puzzle.popup.view.PopupGeneralView;
import com.ixtenix.talkingfriends.view.puzzle.progress.model.ProgressPuzzleStatus;
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleItemView;
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzlePieceView;
import com.ixtenix.talkingfriends.view.puzzle.progress.view.ProgressPuzzleView;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

@Keep
public class ProgressPuzzleViewHelper extends BaseDialogController implements EventListener {

    /**
     * Each unlock picks one entry at random, so it opens 1 piece with chance 3/6, 2 pieces with
     * chance 2/6 and 3 pieces with chance 1/6.
     */
    private static final int[] SHOW_PUZZLE_PIECES_WEIGHTS = {1, 1, 1, 2, 2, 3 };
    /**
     * Size of the piece grid for createPuzzlePieces and for every unlocked-piece array.
     * unlockFirstFewPuzzlePieces hardcodes 9 cells and a divisor of 3, so it only matches a 3x3
     * grid.
     */
    private static final int NUM_OF_PUZZLE_PIECES_HORIZONTAL = 3;
    private static final int NUM_OF_PUZZLE_PIECES_VERTICAL = 3;
    /**
     * numOfAllPuzzlesInAssets multiplies the folder count by this value, and
     * numOfUnlockedPuzzleSets divides by it. Both assume each set folder holds exactly five
     * pictures.
     */
    private static final int PUZZLES_PER_LEVEL = 5;
    private static final String UTF_8 = "UTF-8";
    private final static String FALLBACK_LANGUAGE = "en";
    private final static String LABELS_JSON_TAG = "labels";
    /**
     * Both keys live in the "prefs_puzzle" preferences file, which is written by
     * saveCurrentPuzzlesStatus and read by initPuzzles.
     */
    private final static String PREFS_NUM_OF_PUZZLE_UNLOCKS = "numberOfPuzzleUnlocks";
    private final static String PREFS_PUZZLES_PROGRESS = "puzzlesProgress";
    /**
     * These ratios are assigned to the innerCropRatio or sideCropRatio of particular pieces in
     * createPuzzlePieces.
     */
    private static final double PUZZLE_CROP_RATIO = 0.21637426900584794;
    private static final double PUZZLE_CROP_DOUBLE_RATIO = 0.1778846153846154;
    /**
     * This ID is passed to the activity by close() to dismiss this soft view.
     */
    public final static int SOFT_VIEW_ID = 478921358;

    public static final int PUZZLE_ROWS = 4;
    public static final int PUZZLE_COLUMNS = 4;

    private static final String DOT_JPG = ".jpg";
    /**
     * Appended to a set folder path, so the set "puzzles/2" reads "puzzles/2/labels.json".
     */
    private static final String LABELS_JSON_FILE = "/labels.json";

    private final FriendsBaseActivity mainProxy;
    /**
     * The constructor hands this same machine to dragPuzzleViewHelper. Replacing it later through
     * setUiStateManager does not update the drag helper's reference.
     */
    private StateMachine uiStateManager;
    private final DragPuzzleViewHelper dragPuzzleViewHelper;
    private final PuzzleMainState mainState;
    private final Comparator<String> comparator;
    private final Comparator<String> comparatorAsInt;
    private ImageSharingView sharingListViewHelper;
    private ViewGroup softViewPlaceholder;
    /**
     * Holds the statuses in display order across all sets. The view receives this very list as
     * progressStatuses, so changes made here show there without copying.
     */
    private LinkedList<ProgressPuzzleStatus> puzzlesStatus;
    private PuzzlePiece[][] puzzlePieces;
    private ProgressPuzzleView puzzleView;

    private String pathToPuzzleAssets = "puzzles";
    private String analyticsWhereParam;
    /**
     * Set by both unlock-next methods to the index of the puzzle they advanced. A completed puzzle
     * passes STARTED on to this index plus one.
     */
    private int lastStartedPuzzleIndex = -1;
    /**
     * Captured from the view in unloadProgressPuzzleViews so the next show can return to the same
     * page. A value of -1 means nothing has been recorded yet.
     */
    private int lastSelectedPuzzleIndex = -1;
    /**
     * Loaded from preferences and incremented once per unlockNextPuzzlePiece, unlockNextPuzzle or
     * unlockAllPuzzles call, then saved with the statuses.
     */
    private int numOfPuzzleUnlocks = -1;
    private LinearLayout puzzleTopButtonsLayout;
    private int lastUnlockedPuzzlePiecesNumber = -1;
    /**
     * Holds a pending unlock animation for the next show; an index of -1 means none. The bitmap is
     * kept here only when setupAnimation ran before the view existed.
     */
    private int animatePuzzleIndex = -1;
    private Bitmap animatePuzzleBackground;

    /**
     * Below this total of unlocked pieces, checkAndUnlockFirstFewPuzzlePieces reseeds the first
     * puzzle. At or below it, showInternal takes the tutorial path. The default of 8 equals the
     * seed, which is all nine pieces except the center.
     */
    private int unlockFirstPuzzlePiecesNum = 8;

    private final ProgressPuzzleCallback buyInterface;
    private FacebookSharingFeedback facebookSharingFeedback;
    private int puzzleOverlayRID = R.drawable.progress_puzzle_overlay_bkg;
    private int puzzleFrameRID = R.drawable.progress_puzzle_frame;
    private Integer puzzleUnlockedAnimationEndEventId = null;
    private boolean showInterstitialOnClose = true;
    /**
     * Handed to each newly inflated view. Once a view reports that the dialog was shown,
     * unloadProgressPuzzleViews clears this flag, and later views then skip the dialog.
     */
    private boolean showNeedNetConnectionDialog = true;

    /**
     * Wires the drag helper to this helper's state machine, placeholder and instance before
     * anything runs. initPuzzles comes last, so puzzlesStatus is filled before canShowInternal can
     * be asked.
     */
    public ProgressPuzzleViewHelper(FriendsBaseActivity mainProxy, ProgressPuzzleCallback buyInterface) {
        this.mainProxy = mainProxy;
        this.softViewPlaceholder = mainProxy.getSoftViewPlaceholder();
        this.buyInterface = buyInterface;

        uiStateManager = new StateMachine();
        this.mainState = new PuzzleMainState(this);

        dragPuzzleViewHelper = new DragPuzzleViewHelper(mainProxy);
        dragPuzzleViewHelper.uiStateManager = uiStateManager;
        dragPuzzleViewHelper.softViewPlaceholder = softViewPlaceholder;
        dragPuzzleViewHelper.puzzleHelper = this;

        comparator = ProgressPuzzleViewHelper::compareStringValues;
        comparatorAsInt = ProgressPuzzleViewHelper::compareNumericValues;

        initPuzzles();
    }

    /**
     * Reads the index from puzzleView, so it only works between initViewBeforeShow and the next
     * unloadProgressPuzzleViews, which sets the view back to null.
     */
    public String getPathToCurrentPuzzleAsset() {
        return getPuzzlesStatus().get(getPuzzleView().getCurrentlyShownPuzzleIndex()).getPathToPuzzlePicture();
    }

    public int getNumOfPuzzleUnlocks() {
        return numOfPuzzleUnlocks;
    }

    public void setPathToPuzzleAssets(String path) {
        this.pathToPuzzleAssets = path;
    }

    public String getPathToPuzzleAssets() {
        return pathToPuzzleAssets;
    }

    public FriendsBaseActivity getMainProxy() {
        return mainProxy;
    }

    public void setAnalyticsWhereParam(String analyticsWhereParam) {
        this.analyticsWhereParam = analyticsWhereParam;
    }

    public String getAnalyticsWhereParam() {
        return analyticsWhereParam;
    }

    public LinkedList<ProgressPuzzleStatus> getPuzzlesStatus() {
        return puzzlesStatus;
    }

    public void setPuzzleFrameRID(int resourceId) {
        this.puzzleFrameRID = resourceId;
    }

    public int getPuzzleFrameRID() {
        return this.puzzleFrameRID;
    }

    public void setPuzzleOverlayRID(int resourceId) {
        this.puzzleOverlayRID = resourceId;
    }

    public int getPuzzleOverlayRID() {
        return this.puzzleOverlayRID;
    }


    public void setPuzzleUnlockedAnimationEndEventId(Integer eventId) {
        this.puzzleUnlockedAnimationEndEventId = eventId;
    }

    public Integer getPuzzleUnlockedAnimationEndEventId() {
        return puzzleUnlockedAnimationEndEventId;
    }

    public int getUnlockFirstPuzzlePiecesNum() {
        return unlockFirstPuzzlePiecesNum;
    }

    public void setUnlockFirstPuzzlePiecesNum(int unlockFirstPuzzlePiecesNum) {
        this.unlockFirstPuzzlePiecesNum = unlockFirstPuzzlePiecesNum;
    }

    public ProgressPuzzleCallback getBuyInterface() {
        return buyInterface;
    }

    public PuzzleMainState getMainState() {
        return mainState;
    }

    public void setShowInterstitialOnClose(boolean showInterstitialOnClose) {
        this.showInterstitialOnClose = showInterstitialOnClose;
    }

    public boolean getShowInterstitialOnClose() {
        return showInterstitialOnClose;
    }

    public void setUiStateManager(StateMachine uiStateManager) {
        this.uiStateManager = uiStateManager;
    }

    public StateMachine getUiStateManager() {
        return uiStateManager;
    }

    public DragPuzzleViewHelper getDragPuzzleViewHelper() {
        return dragPuzzleViewHelper;
    }

    public void setSoftViewPlaceholder(ViewGroup softViewPlaceholder) {
        this.softViewPlaceholder = softViewPlaceholder;
    }

    public ViewGroup getSoftViewPlaceholder() {
        return softViewPlaceholder;
    }

    public ProgressPuzzleView getPuzzleView() {
        return puzzleView;
    }

    public void setFacebookSharingFeedback(FacebookSharingFeedback f) {
        this.facebookSharingFeedback = f;
    }

    public FacebookSharingFeedback getFacebookSharingFeedback() {
        return facebookSharingFeedback;
    }

    public ImageSharingView getSharingListViewHelper() {
        return sharingListViewHelper;
    }

    public int getLastUnlockedPuzzlePiecesNumber() {
        return this.lastUnlockedPuzzlePiecesNumber;
    }

    private static int compareStringValues(final String lhs, final String rhs) {
        return lhs.compareTo(rhs);
    }

    // Compares numerically when both names are integers, otherwise alphabetically
    private static int compareNumericValues(final String lhs, final String rhs) {
        try {
            // Subtracts the parsed values, so "2" against "10" gives -8 and set 2 sorts before set
            // 10, whereas string order would put "10" first. A name that isn't an integer throws
            // NumberFormatException and falls back to string order.
            return Integer.valueOf(lhs) - Integer.valueOf(rhs);
        } catch (Exception ignore) {
            return compareStringValues(lhs, rhs);
        }
    }

    /**
     * Hides the application's global surface and image views behind the puzzle screen.
     * showInternal posts this call and hideInternal posts the reverse.
     */
    private static void applyGameViewsHidden() {
        TalkingGingerApplication.surfaceView.setVisibility(View.GONE);
        TalkingGingerApplication.imageView.setVisibility(View.GONE);
    }

    private static void applyGameViewsShown() {
        TalkingGingerApplication.surfaceView.setVisibility(View.VISIBLE);
        TalkingGingerApplication.imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Gives the expected status count. For example, 4 set folders give 20 entries, and initPuzzles
     * requires at least that many saved entries to trust its saved state.
     */
    private int numOfAllPuzzlesInAssets() {
        return numOfPuzzleSetsInAssets() * PUZZLES_PER_LEVEL;
    }

    private int numOfPuzzleSetsInAssets() {
        try {
            // Counts every entry under the assets folder, not only directories. A listing failure
            // yields 0, so the saved-size check in initPuzzles passes on any non-null list.
            return mainProxy.getAssets().list(pathToPuzzleAssets).length;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns null only when labels.json can't be opened, and updatePuzzlesStatus then leaves
     * captions unset. A read or parse failure is rethrown as RuntimeException. The "labels" value
     * is read as text and parsed by Gson into a list of maps from language key to label.
     */
    private List<String> parseLabelsJsonFile(String path) {
        InputStream input;
        try {
            input = mainProxy.getAssets().open(path + LABELS_JSON_FILE);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        List<HashMap<String, String>> labels;
        try {
            // Reads the whole asset into a string in 4096-char chunks, decoding it as UTF-8. The
            // reader and writer are closed in the finally block whether or not reading succeeds.
            Reader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
            StringWriter writer = new StringWriter();
            try {
                char[] buffer = new char[4096];
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
                writer.flush();
            } finally {
                // quietly close
                try {
                    reader.close();
                } catch (IOException ignore) {
                }
                try {
                    writer.close();
                } catch (IOException ignore) {
                }
            }
            String json = writer.toString();
            labels = (List<HashMap<String, String>>) new JsonParser2(0).fromJson(
                    new JSONObject(json).getString(LABELS_JSON_TAG),
                    TypeToken.get(new TypeToken<List<HashMap<String, String>>>() {
                    }.getType())
            );
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        List<String> puzzleNames = new LinkedList<>();
        for (int i = 0; i < labels.size(); i++) {
            // Looks up the label under the language key from the string resource, then falls back
            // to "en". If neither key exists, null is still added, so entry i stays aligned with
            // picture i of the set.
            String label = labels.get(i).get(mainProxy.getString(R.string.englishLanguageTag));
            if (label == null) {
                label = labels.get(i).get(FALLBACK_LANGUAGE);
            }
            puzzleNames.add(label);
        }
        return puzzleNames;
    }

    /**
     * Writes the whole list as JSON together with the unlock count, using apply(), which commits
     * asynchronously. If the serializer returns null, the previously stored list stays untouched.
     * Any exception is only printed.
     */
    private void saveCurrentPuzzlesStatus() {
        SharedPreferences.Editor editor = mainProxy.getSharedPreferences("prefs_puzzle", Context.MODE_PRIVATE).edit();

        try {
            JsonParser2 jsonParser = new JsonParser2(0);
            String string = jsonParser.toJson(
                    new TypeToken<LinkedList<ProgressPuzzleStatus>>() {
                    }.getType(), this.puzzlesStatus
            );
            if (string != null) {
                editor.putString(PREFS_PUZZLES_PROGRESS, string);
            }

            editor.putInt(PREFS_NUM_OF_PUZZLE_UNLOCKS, this.numOfPuzzleUnlocks);
            editor.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps only .jpg names and sorts them as plain strings, so "10.jpg" comes before "2.jpg".
     * This order has to match the order of entries in labels.json, because captions are matched by
     * position.
     */
    private List<String> sortAndFilterFilesArray(final String[] filesArray) {
        List<String> tempSorter = new LinkedList<>();
        for (int i = 0; i < filesArray.length; i++) {
            if (filesArray[i].endsWith(DOT_JPG)) {
                tempSorter.add(filesArray[i]);
            }
        }
        Collections.sort(tempSorter, comparator);
        return tempSorter;
    }

    /**
     * Sorts set folder names with the numeric comparator, so folders "1", "2", "10" keep that
     * order. Nothing is filtered out.
     */
    private List<String> sortFilesArrayAsInt(final String[] filesArray) {
        List<String> tempSorter = new LinkedList<>();
        for (int i = 0; i < filesArray.length; i++) {
            tempSorter.add(filesArray[i]);
        }
        Collections.sort(tempSorter, comparatorAsInt);
        return tempSorter;
    }

    @Override
    public boolean canShowInternal() {
        // The view's refreshStatus reads the entry at the pager position, so showing with an empty
        // list would fail.
        return puzzlesStatus != null && !puzzlesStatus.isEmpty();
    }

    /**
     * Creates the pieces and the view only once. The view stays null after
     * unloadProgressPuzzleViews, so the next call inflates a fresh one. After an unload the state
     * machine has no state, and the helper transitions from null into mainState with START.
     * Otherwise START is fired on the current state. Both showInternal and unlockNextPuzzlePiece
     * call this method.
     */
    public void initViewBeforeShow() {
        if (puzzlePieces == null) {
            createPuzzlePieces();
        }
        if (puzzleView == null) {
            // Inflated without a parent; showInternal attaches it to the placeholder afterwards.
            puzzleView = (ProgressPuzzleView) View.inflate(softViewPlaceholder.getContext(), R.layout.progress_puzzle_view, null);
            puzzleView.setShowNeedNetConnectionDialog(this.showNeedNetConnectionDialog);
            puzzleView.setPuzzleOverlayRID(puzzleOverlayRID);
            puzzleView.setPuzzleFrameRID(puzzleFrameRID);
            puzzleView.stateManager = uiStateManager;
            puzzleView.puzzlePieces = puzzlePieces;
            puzzleView.progressStatuses = puzzlesStatus;
            puzzleView.puzzleViews = new HashMap<>();
            puzzleView.popupGeneralView = (PopupGeneralView) puzzleView.findViewById(2131428297);
            puzzleView.popupGeneralView.setStateManager(uiStateManager);
            puzzleView.popupGeneralView.setUiActionClose(ProgressPuzzleAction.BACK);
            puzzleView.popupGeneralView.setBackgroundColor(-1442840576);
            puzzleView.popupGeneralView.setShowYesNoButtons(true);
            puzzleView.popupGeneralView.setPopupText(puzzleView.getResources().getString(2132018149));
            puzzleView.popupGeneralView.setOnButtonNoPressed(new FrameListener(puzzleView, 2));
            puzzleView.previousButton.setOnTouchListener(new PieceTouchListener(puzzleView, 0));
            puzzleView.nextButton.setOnTouchListener(new PieceTouchListener(puzzleView, 1));
            puzzleView.puzzlePlayButton.setOnTouchListener(new PieceTouchListener(puzzleView, 2));
            puzzleView.shareButton.setOnTouchListener(new PieceTouchListener(puzzleView, 3));
            puzzleView.pagerAdapter = new PuzzlePagerAdapter(puzzleView, buyInterface);
            puzzleView.pager.setAdapter(puzzleView.pagerAdapter);
            puzzleView.pager.setOnPageChangeListener(new PuzzlePageChangeListener(puzzleView));
            puzzleView.videoContainer.setOnClickListener(new ClickListener(0));
            puzzleView.tutorialVideo.setOnPreparedListener(new PreparedListener(puzzleView));
            puzzleView.tutorialVideo.setOnCompletionListener(new CompletionListener(puzzleView, 1));
            // Shows a 1-based position and the total, for example "1" and "/15" on the first page
            // of fifteen puzzles.
            puzzleView.currentIndexText.setText("" + (puzzleView.pager.getCurrentItem() + 1));
            puzzleView.totalCountText.setText("/" + puzzleView.progressStatuses.size());
            puzzleView.updateNavigationButtons();
            // Relies on canShowInternal's rule of a non-empty list, because the entry at the
            // current pager item is read here.
            puzzleView.refreshStatus((ProgressPuzzleStatus) puzzleView.progressStatuses.get(puzzleView.pager.getCurrentItem()));
        }

        StateMachine uiStateManager = this.uiStateManager;
        if (uiStateManager.state == null) {
            uiStateManager.transitionTo(null, mainState, ProgressPuzzleAction.START);
        } else {
            this.uiStateManager.fireAction(ProgressPuzzleAction.START);
        }
    }

    /**
     * Builds the nine shared pieces once; the early return makes repeated calls harmless. Only
     * some pieces receive a crop ratio: two inner ratios use the double value and one uses the
     * plain value, and two pieces get side ratios.
     */
    private void createPuzzlePieces() {
        if (this.puzzlePieces != null) {
            return;
        }

        this.puzzlePieces = new PuzzlePiece[NUM_OF_PUZZLE_PIECES_VERTICAL][NUM_OF_PUZZLE_PIECES_HORIZONTAL];
        this.puzzlePieces[0][0] = new PuzzlePiece(this.mainProxy.getResources(), R.drawable.piece_01);
        this.puzzlePieces[0][0].getClass();
        this.puzzlePieces[0][0].getClass();
        this.puzzlePieces[0][1] = new PuzzlePiece(this.mainProxy.getResources(), R.drawable.piece_002);
        this.puzzlePieces[0][1].getClass();
        this.puzzlePieces[0][2] = new PuzzlePiece(this.mainProxy.getResources(), R.drawable.piece_03);
        this.puzzlePieces[0][2].innerCropRatio = PUZZLE_CROP_RATIO;
        this.puzzlePieces[1][0] = new PuzzlePiece(this.mainProxy.getResources(), R.drawable.piece_04);
        this.puzzlePieces[1][0].getClass();
        this.puzzlePieces[1][1] = new PuzzlePiece(this.mainProxy.getResources(), R.drawable.piece_group5);
        this.puzzlePieces[1][1].innerCropRatio = PUZZLE_CROP_DOUBLE_RATIO;
        this.puzzlePieces[1][1].getClass();
        this.puzzlePieces[1][1].getClass();
        this.puzzlePieces[1][2] = new PuzzlePiece(this.mainProxy.getResources(), R.drawable.piece_06);
        this.puzzlePieces[1][2].sideCropRatio = PUZZLE_CROP_RATIO;
        this.puzzlePieces[2][0] = new PuzzlePiece(this.mainProxy.getResources(), R.drawable.piece_07);
        this.puzzlePieces[2][1] = new PuzzlePiece(this.mainProxy.getResources(), R.drawable.piece_008);
        this.puzzlePieces[2][1].innerCropRatio = PUZZLE_CROP_DOUBLE_RATIO;
        this.puzzlePieces[2][1].getClass();
        this.puzzlePieces[2][2] = new PuzzlePiece(this.mainProxy.getResources(), R.drawable.piece_09);
        this.puzzlePieces[2][2].sideCropRatio = PUZZLE_CROP_RATIO;
    }

    /**
     * Keeps the saved list only when it parses, is at least as long as sets times five, and its
     * first picture path still opens. For example, 3 set folders need at least 15 saved entries.
     * In any other case, an empty or missing list is seeded with the first puzzle at 8 pieces, and
     * updatePuzzlesStatus rescans assets while keeping existing entries by position.
     */
    private void initPuzzles() {
        SharedPreferences sharedPreferences = mainProxy.getSharedPreferences("prefs_puzzle", Context.MODE_PRIVATE);

        boolean loadSuccess = false;
        // Defaults to 0 on first run. The count is read even when the status list has to be
        // rebuilt.
        this.numOfPuzzleUnlocks = sharedPreferences.getInt(PREFS_NUM_OF_PUZZLE_UNLOCKS, 0);

        JsonParser2 jsonParser = new JsonParser2(0);
        String puzzlesProgressJson = sharedPreferences.getString(PREFS_PUZZLES_PROGRESS, null);
        if (puzzlesProgressJson != null) {
            try {
                this.puzzlesStatus = (LinkedList<ProgressPuzzleStatus>) jsonParser.fromJson(
                        puzzlesProgressJson, (TypeToken.get((new TypeToken<LinkedList<ProgressPuzzleStatus>>() {
                        }).getType())));

                loadSuccess = (this.puzzlesStatus != null &&
                        this.puzzlesStatus.size() >= numOfAllPuzzlesInAssets() &&
                        checkIfPathToPuzzlesStillCorrect());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!loadSuccess) {
            if (puzzlesStatus == null) puzzlesStatus = new LinkedList<ProgressPuzzleStatus>();
            if (puzzlesStatus.isEmpty()) {
                puzzlesStatus.add(this.unlockFirstFewPuzzlePieces());
            }
            updatePuzzlesStatus();
        }
    }

    /**
     * Only the first entry's path is probed. Opening and closing the asset stream is enough to
     * show that the path still exists.
     */
    private boolean checkIfPathToPuzzlesStillCorrect() {
        String stillPath = puzzlesStatus.getFirst().getPathToPuzzlePicture();
        try {
            mainProxy.getAssets().open(stillPath).close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    // Unlocks every piece except the center one
    private ProgressPuzzleStatus unlockFirstFewPuzzlePieces() {
        ProgressPuzzleStatus status = new ProgressPuzzleStatus();
        status.setUnlockStatus(ProgressPuzzleStatus.UnlockStatus.STARTED);
        final boolean[][] unlockedPieces = new boolean[NUM_OF_PUZZLE_PIECES_VERTICAL][NUM_OF_PUZZLE_PIECES_HORIZONTAL];

        LinkedList<Integer> positions = new LinkedList<>();
        for (int i = 0; i < 9; i++) {
            positions.add(i);
        }
        // On a LinkedList of Integer, remove with an int argument removes by position. Position 4
        // holds the value 4, which is the center cell (1,1).
        positions.remove(4);
        for (int p : positions) {
            // Converts a flat position to row and column; for example, 5 becomes y = 1 and x = 2.
            int y = p / 3;
            int x = p % 3;
            unlockedPieces[y][x] = true;
        }

        status.setUnlockedPieces(unlockedPieces);
        return status;
    }

    /**
     * Rebuilds paths, captions and piece arrays from the asset folders, then saves. If the folder
     * can't be listed or is empty, it returns without saving and leaves the seeded list as it is.
     */
    private void updatePuzzlesStatus() {
        int i;
        String[] puzzleSetsInAssets;
        List<String> pictureNamesInSet;
        try {
            puzzleSetsInAssets = mainProxy.getAssets().list(pathToPuzzleAssets);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (puzzleSetsInAssets == null || puzzleSetsInAssets.length == 0) return;

        // Requires buyInterface to be a ProxyAdapter whose delegate is a Main, otherwise the cast
        // throws. When the full version is reported, every scanned puzzle is marked UNLOCKED.
        final boolean isBought = ((Main) ((ProxyAdapter) buyInterface).delegate).isFullVersion(false);
        final List<String> puzzleSetsInAssetsSorted = sortFilesArrayAsInt(puzzleSetsInAssets);

        for (i = 0; i < puzzleSetsInAssetsSorted.size(); ++i) {
            String puzzlesSetFolder = pathToPuzzleAssets + "/" + puzzleSetsInAssetsSorted.get(i);
            try {
                // A set whose folder can't be listed is skipped. Later sets still use the index
                // formula below, so their positions don't shift.
                pictureNamesInSet = sortAndFilterFilesArray(mainProxy.getAssets().list(puzzlesSetFolder));
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            final List<String> puzzleNamesList = parseLabelsJsonFile(puzzlesSetFolder);

            for (int m = 0; m < pictureNamesInSet.size(); ++m) {
                String pictNameInSet = pictureNamesInSet.get(m);
                if (pictNameInSet.endsWith(DOT_JPG)) {
                    ProgressPuzzleStatus status;
                    int j = puzzlesStatus.size();
                    int k = pictureNamesInSet.size();

                    // The flat index is the set number times the picture count of the current set,
                    // plus the picture number. For set i = 1 with k = 5 and m = 2 the index is 7.
                    // Existing entries are reused at that index, and beyond the end of the list
                    // new ones are appended.
                    if (i * k + m < j) {
                        status = puzzlesStatus.get(i * k + m);
                    } else {
                        status = new ProgressPuzzleStatus();
                        puzzlesStatus.add(status);
                    }
                    if (isBought) {
                        status.setUnlockStatus(ProgressPuzzleStatus.UnlockStatus.UNLOCKED);
                    }

                    // Entries created here start with an all-false 3x3 grid. Restored entries keep
                    // their saved flags.
                    if (status.getUnlockedPieces() == null) {
                        status.setUnlockedPieces(
                                new boolean[NUM_OF_PUZZLE_PIECES_VERTICAL][NUM_OF_PUZZLE_PIECES_HORIZONTAL]);
                    }
                    final String pathToPuzzlePicture = puzzlesSetFolder +
                            "/" +
                            pictNameInSet;
                    status.setPathToPuzzlePicture(pathToPuzzlePicture);
                    if (puzzleNamesList != null) {
                        // The labels list needs at least as many entries as the set has pictures,
                        // because get(m) is called for each picture.
                        status.setPuzzleCaption(puzzleNamesList.get(m));
                    }
                }
            }
        }

        if (isBought) {
            buyInterface.getClass();
        }

        this.saveCurrentPuzzlesStatus();
    }

    @Override
    public void showInternal() {
        // The event ids registered here are the same ones removed in hideInternal and handled in
        // onEvent, where both end the tutorial video.
        initViewBeforeShow();
        mainProxy.getEventBus().addListener(-2, this);
        mainProxy.getEventBus().addListener(-7, this);

        // The tutorial path applies while the total number of unlocked pieces is at or below the
        // threshold, for example just the 8 seeded pieces against the default 8. It returns early,
        // so no sharing overlay is created, no banner adjustment happens and the message queue is
        // not notified.
        if (numOfAllUnlockedPuzzlePieces() <= unlockFirstPuzzlePiecesNum) {
            softViewPlaceholder.addView(puzzleView);
            puzzleView.tutorialView.setVisibility(View.GONE);
            puzzleView.setBackgroundResource(0);
            TalkingGingerApplication.surfaceView.setVisibility(View.GONE);
            uiStateManager.fireAction(ProgressPuzzleAction.PLAY_PUZZLE_TUTORIAL_NO_PIECES_UNLOCKED);
            return;
        }

        // A pending animation index wins. Otherwise the last UNLOCKED index is chosen, lowered to
        // the previously selected page when that page is smaller. With puzzles 0 to 2 unlocked and
        // a last selection of 1, page 1 is shown; with no last selection, page 2 is shown. If
        // nothing is unlocked and there is no last selection, -1 is passed.
        int lastSelectedPuzzleIndexTemp = this.lastSelectedPuzzleIndex;
        if (animatePuzzleIndex > -1) {
            lastSelectedPuzzleIndexTemp = animatePuzzleIndex;
        } else if (this.puzzlesStatus != null && !this.puzzlesStatus.isEmpty()) {
            for (int i = 0; i < this.puzzlesStatus.size(); ++i) {
                if (this.puzzlesStatus.get(i).getUnlockStatus() == ProgressPuzzleStatus.UnlockStatus.UNLOCKED) {
                    lastSelectedPuzzleIndexTemp = i;
                }
            }

            if (this.lastSelectedPuzzleIndex > -1 && this.lastSelectedPuzzleIndex < lastSelectedPuzzleIndexTemp) {
                lastSelectedPuzzleIndexTemp = this.lastSelectedPuzzleIndex;
            }
        }

        puzzleView.setCurrentlyShownPuzzleIndex(lastSelectedPuzzleIndexTemp);
        // Hands over a bitmap that setupAnimation stored while no view existed. Both pending
        // fields are then cleared so the animation plays only once.
        if (animatePuzzleBackground != null) {
            if (animatePuzzleIndex != -1) {
                puzzleView.pendingBitmap = animatePuzzleBackground;
                puzzleView.pendingPuzzleIndex = animatePuzzleIndex;
            }
        }

        animatePuzzleBackground = null;
        animatePuzzleIndex = -1;

        softViewPlaceholder.addView(puzzleView);
        // A new overlay is created on every show, and unloadProgressPuzzleViews drops it again.
        sharingListViewHelper = new ProgressPuzzleOverlay(this, mainProxy, softViewPlaceholder);
        this.getFacebookSharingFeedback();
        FriendsBaseActivity.messageQueue.onSoftViewShown(mainProxy);
        // Posted so that the game views are hidden on a later pass of the UI message loop, after
        // the puzzle view has been attached.
        puzzleView.post(() -> applyGameViewsHidden());
        this.onBannerHeightChange(mainProxy.bannerAd.getBannerHeight());
    }

    /**
     * If the view exists, the bitmap goes straight to it. Otherwise it is kept until showInternal.
     * The index is always stored, so the next showInternal opens on this puzzle.
     */
    public void setupAnimation(final Bitmap bitmap, final int puzzleIndex) {
        if (puzzleView != null) {
            puzzleView.pendingBitmap = bitmap;
            puzzleView.pendingPuzzleIndex = puzzleIndex;
            animatePuzzleBackground = null;
        } else {
            animatePuzzleBackground = bitmap;
        }

        animatePuzzleIndex = puzzleIndex;
    }

    /**
     * A status without a picture path fires the no-connection dialog action and returns without
     * animating. Otherwise the method composes an image of the puzzle with its current piece flags
     * in a temporary piece view and queues it through setupAnimation. An unreadable asset is
     * rethrown as RuntimeException.
     */
    public void animatePuzzlePiecesUnlock(final ProgressPuzzleStatus status) {
        if (status.getPathToPuzzlePicture() == null) {
            uiStateManager.fireAction(ProgressPuzzleAction.SHOW_DIALOG_NO_NET_CONNECTION);
            return;
        }

        ProgressPuzzlePieceView piecesAnimationPuzzleView;

        piecesAnimationPuzzleView = new ProgressPuzzlePieceView(mainProxy);
        piecesAnimationPuzzleView.selectedRow = -1;
        piecesAnimationPuzzleView.selectedColumn = -1;
        piecesAnimationPuzzleView.pieceSelected = false;
        piecesAnimationPuzzleView.unlockAnimationMode = true;
        piecesAnimationPuzzleView.setPuzzlePieces(this.puzzlePieces);
        try (final InputStream stream = mainProxy.getAssets().open(status.getPathToPuzzlePicture())) {
            final Bitmap puzzlePicture = BitmapFactory.decodeStream(stream, null, BitmapOptionsFactory.createDefaultOptions());
            piecesAnimationPuzzleView.setPuzzlePicture(puzzlePicture);
        } catch (IOException e) {
            e.getMessage();
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        piecesAnimationPuzzleView.setActivePieces(status.getUnlockedPieces());
        piecesAnimationPuzzleView.setPuzzleOverlayRID(puzzleOverlayRID);
        piecesAnimationPuzzleView.setPuzzleFrameRID(puzzleFrameRID);
        piecesAnimationPuzzleView.setupTouchListener();
        puzzlesStatus.indexOf(status);
        setupAnimation(piecesAnimationPuzzleView.composePicture(), puzzlesStatus.indexOf(status));

        // Drops the temporary view's references to the picture, pieces and flags once the composed
        // bitmap has been handed off.
        piecesAnimationPuzzleView.puzzlePicture = null;
        piecesAnimationPuzzleView.puzzlePieces = null;
        piecesAnimationPuzzleView.activePieces = null;
    }

    /**
     * Counts true flags across all rows; for the seeded grid the result is 8.
     */
    public int numOfUnlockedPuzzlePieces(ProgressPuzzleStatus status) {
        int count = 0;
        for (int i = 0; i < status.getUnlockedPieces().length; i++) {
            for (int j = 0; j < status.getUnlockedPieces()[i].length; j++) {
                if (status.getUnlockedPieces()[i][j]) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Picks the first STARTED puzzle, or else promotes the first LOCKED one. If neither exists, it
     * returns without counting or saving. Otherwise it opens 1 to 3 random locked pieces and
     * completes the puzzle when none remain, passing STARTED to the next. It then records the
     * piece count, increments the unlock counter and saves.
     */
    public void unlockNextPuzzlePiece() {
        checkAndUnlockFirstFewPuzzlePieces();
        ProgressPuzzleStatus status = null;
        for (int i = 0; i < puzzlesStatus.size(); i++) {
            if (puzzlesStatus.get(i).getUnlockStatus() == ProgressPuzzleStatus.UnlockStatus.STARTED) {
                status = puzzlesStatus.get(i);
                lastStartedPuzzleIndex = i;
                break;
            }
        }

        if (status == null) {
            for (int i = 0; i < puzzlesStatus.size(); i++) {
                if (puzzlesStatus.get(i).getUnlockStatus() == ProgressPuzzleStatus.UnlockStatus.LOCKED) {
                    status = puzzlesStatus.get(i);
                    status.setUnlockStatus(ProgressPuzzleStatus.UnlockStatus.STARTED);
                    lastStartedPuzzleIndex = i;
                    break;
                }
            }
        }

        if (status == null) {
            return;
        }

        int yMax = status.getUnlockedPieces().length;

        final LinkedList<Integer> lockedPiecesIndexes = getLockedPiecesIndexes(status);
        final int cnt = SHOW_PUZZLE_PIECES_WEIGHTS[RandomSource.random.nextInt(SHOW_PUZZLE_PIECES_WEIGHTS.length)];
        // Ensures the view and pieces exist before animatePuzzlePiecesUnlock, which needs
        // puzzlePieces. The animation is requested before the loop below marks the new pieces.
        initViewBeforeShow();
        this.animatePuzzlePiecesUnlock(status);

        for (int i = 0; i < cnt; i++) {
            // Stops early when fewer pieces remain than were drawn; for example, one locked piece
            // with cnt 3 unlocks just that piece.
            if (lockedPiecesIndexes.isEmpty()) {
                break;
            }

            final int randomPos = lockedPiecesIndexes.remove(RandomSource.random.nextInt(lockedPiecesIndexes.size()));
            // Reverses the flat index from getLockedPiecesIndexes; for example, 7 becomes y = 7 /
            // 3 = 2 and x = 7 % 3 = 1.
            final int y = randomPos / yMax;
            final int x = randomPos % status.getUnlockedPieces()[y].length;

            status.getUnlockedPieces()[y][x] = true;
        }

        if (lockedPiecesIndexes.isEmpty()) {
            status.setUnlockStatus(ProgressPuzzleStatus.UnlockStatus.UNLOCKED);
            buyInterface.getClass();

            // Overwrites the next entry's status with STARTED when a next entry exists. After the
            // last puzzle there is nothing left to start.
            if (lastStartedPuzzleIndex + 1 < puzzlesStatus.size()) {
                puzzlesStatus.get(lastStartedPuzzleIndex + 1).
                        setUnlockStatus(ProgressPuzzleStatus.UnlockStatus.STARTED);
            }
        }

        if (status.getUnlockStatus() != ProgressPuzzleStatus.UnlockStatus.LOCKED) {
            // Holds 9 after a puzzle completes; otherwise it holds the running count of the
            // advanced puzzle, for example 8 + 2 = 10 is impossible, so at most 9.
            this.lastUnlockedPuzzlePiecesNumber = this.numOfUnlockedPuzzlePieces(status);
        }
        numOfPuzzleUnlocks++;
        saveCurrentPuzzlesStatus();
    }

    /**
     * Replaces the first puzzle's flags and status with the 8-piece STARTED seed whenever the
     * total across all puzzles is below the threshold. For example, after lockAllPuzzles the total
     * is 0, and puzzle 0 gets its eight pieces back.
     */
    private void checkAndUnlockFirstFewPuzzlePieces() {
        if (numOfAllUnlockedPuzzlePieces() < unlockFirstPuzzlePiecesNum) {
            ProgressPuzzleStatus firstProgressPuzzleStatus = unlockFirstFewPuzzlePieces();
            puzzlesStatus.get(0).setUnlockedPieces(firstProgressPuzzleStatus.getUnlockedPieces());
            puzzlesStatus.get(0).setUnlockStatus(firstProgressPuzzleStatus.getUnlockStatus());
        }
    }

    /**
     * Uses the same target selection as unlockNextPuzzlePiece but opens the whole puzzle through
     * unlockPuzzle, which also saves. The pieces are built first because the unlock animation
     * composes its image from them.
     */
    public void unlockNextPuzzle() {
        if (puzzlePieces == null) {
            createPuzzlePieces();
        }
        ProgressPuzzleStatus status = null;
        for (int i = 0; i < puzzlesStatus.size(); i++) {
            if (puzzlesStatus.get(i).getUnlockStatus() == ProgressPuzzleStatus.UnlockStatus.STARTED) {
                status = puzzlesStatus.get(i);
                lastStartedPuzzleIndex = i;
                break;
            }
        }

        if (status == null) {
            for (int i = 0; i < puzzlesStatus.size(); i++) {
                if (puzzlesStatus.get(i).getUnlockStatus() == ProgressPuzzleStatus.UnlockStatus.LOCKED) {
                    status = puzzlesStatus.get(i);
                    status.setUnlockStatus(ProgressPuzzleStatus.UnlockStatus.STARTED);
                    lastStartedPuzzleIndex = i;
                    break;
                }
            }
        }

        if (status == null) {
            return;
        }

        numOfPuzzleUnlocks++;
        unlockPuzzle(status);
    }

    /**
     * Changes only statuses, not piece flags. numOfAllUnlockedPuzzlePieces still counts 9 for each
     * UNLOCKED entry. Visible page views and the play button are refreshed only when a view
     * exists, and the counter rises by one for the whole batch.
     */
    public void unlockAllPuzzles() {
        buyInterface.getClass();
        for (ProgressPuzzleStatus progressPuzzleStatus : puzzlesStatus) {
            progressPuzzleStatus.setUnlockStatus(ProgressPuzzleStatus.UnlockStatus.UNLOCKED);
        }

        if (puzzleView != null) {
            for (ProgressPuzzleItemView pv : puzzleView.getCurrentlyShownPuzzleMap().values()) {
                pv.refreshView();
            }
            puzzleView.updatePlayButton(puzzleView.getCurrentlyShownProgressPuzzleStatus());
        }
        numOfPuzzleUnlocks++;
        saveCurrentPuzzlesStatus();
    }

    /**
     * Animates when the main state is showing this very status, compared by reference, or when the
     * helper is not shown at all, so the animation waits for the next show. It then marks the
     * status UNLOCKED, sets the following entry to STARTED whatever its previous status, refreshes
     * the affected views and saves.
     */
    public void unlockPuzzle(final ProgressPuzzleStatus status) {
        status.getPathToPuzzlePicture();
        final ProgressPuzzleCallback buyInterface = this.buyInterface;
        buyInterface.getClass();
        final boolean isPieceAnimationNecessary = puzzleView != null && puzzleView.getCurrentlyShownPuzzleView().getPuzzleStatus() == status;
        if (this.uiStateManager.state instanceof PuzzleMainState) {
            if (puzzleView != null && isPieceAnimationNecessary) {
                this.animatePuzzlePiecesUnlock(status);
            }
        } else if (!isShown()) {
            this.animatePuzzlePiecesUnlock(status);
        }
        status.setUnlockStatus(ProgressPuzzleStatus.UnlockStatus.UNLOCKED);
        // Looks up the list position with indexOf to find the neighbours on both sides.
        int currentPuzzleIndex = puzzlesStatus.indexOf(status);

        ProgressPuzzleStatus nextProgressPuzzleStatus = null;
        final int nextPuzzleIndex = currentPuzzleIndex + 1;
        if (nextPuzzleIndex < puzzlesStatus.size()) {
            nextProgressPuzzleStatus = puzzlesStatus.get(nextPuzzleIndex);
            nextProgressPuzzleStatus.setUnlockStatus(ProgressPuzzleStatus.UnlockStatus.STARTED);
        }

        // The view refresh runs only in the main state. Neighbour pages are refreshed only if
        // their item views are present in the view's map.
        if (this.uiStateManager.state instanceof PuzzleMainState && puzzleView != null) {
            if (isPieceAnimationNecessary) {
                puzzleView.refreshStatus(status);
                puzzleView.startPuzzleFlip(puzzleView.getCurrentlyShownPuzzleView());
            }

            final int previousPuzzleIndex = currentPuzzleIndex - 1;
            if (previousPuzzleIndex >= 0) {
                final ProgressPuzzleStatus previousProgressPuzzleStatus = puzzlesStatus.get(previousPuzzleIndex);
                if ((ProgressPuzzleItemView) puzzleView.puzzleViews.get(previousProgressPuzzleStatus) != null) {
                    ((ProgressPuzzleItemView) puzzleView.puzzleViews.get(previousProgressPuzzleStatus)).refreshView();
                }
            }

            if (nextProgressPuzzleStatus != null) {
                if ((ProgressPuzzleItemView) puzzleView.puzzleViews.get(nextProgressPuzzleStatus) != null) {
                    ((ProgressPuzzleItemView) puzzleView.puzzleViews.get(nextProgressPuzzleStatus)).refreshView();
                }
            }
        }

        saveCurrentPuzzlesStatus();
    }

    @Override
    public void hideInternal() {
        // Posted to the surface view so the game views return on a later UI pass. The listeners
        // are removed with the same ids used in showInternal.
        TalkingGingerApplication.surfaceView.post(() -> applyGameViewsShown());
        mainProxy.getEventBus().removeListener(-2, this);
        mainProxy.getEventBus().removeListener(-7, this);
        // Clears the machine's state. The next initViewBeforeShow then takes its null-state branch
        // and transitions into mainState again.
        this.uiStateManager.transitionTo(null, null, null);
        if (TalkingGingerApplication.cleanupOnHide) {
            this.saveCurrentPuzzlesStatus();
        }
        if (dragPuzzleViewHelper.isShown()) {
            dragPuzzleViewHelper.hide();
        }
        unloadProgressPuzzleViews();
        FriendsBaseActivity.messageQueue.onSoftViewHidden();
        this.puzzleTopButtonsLayout = null;
    }

    /**
     * Reads the dialog flag and current page before the view's fields are cleared, because both
     * feed the next show. After this, puzzleView is null until initViewBeforeShow inflates a new
     * one.
     */
    public void unloadProgressPuzzleViews() {
        if (puzzleView != null) {
            puzzleView.onDeactivate();
            softViewPlaceholder.removeView(puzzleView);
            // Once any view has shown the dialog, the flag stays false for every later view.
            showNeedNetConnectionDialog = showNeedNetConnectionDialog & !puzzleView.netConnectionDialogShown;
            lastSelectedPuzzleIndex = puzzleView.getCurrentlyShownPuzzleIndex();

            // release listeners and child views before dropping the puzzle view
            puzzleView.onDeactivate();
            puzzleView.setBackgroundResource(0);
            puzzleView.popupGeneralView.setOnButtonNoPressed(null);
            puzzleView.popupGeneralView.setOnButtonYesPressed(null);
            puzzleView.popupGeneralView.setStateManager(null);
            puzzleView.popupGeneralView = null;
            puzzleView.puzzleViews.clear();
            puzzleView.puzzleViews = null;
            puzzleView.pager.removeAllViews();
            puzzleView.pager.setOnPageChangeListener(null);
            puzzleView.pagerAdapter = null;
            puzzleView.pager.setAdapter(null);
            puzzleView.pager = null;
            puzzleView.tutorialVideo.setOnPreparedListener(null);
            puzzleView.tutorialVideo.setOnCompletionListener(null);
            puzzleView.tutorialVideo = null;
            puzzleView.videoContainer = null;
            puzzleView.videoPlaceholder = null;
            puzzleView.previousButton.setOnTouchListener(null);
            puzzleView.previousButton = null;
            puzzleView.nextButton.setOnTouchListener(null);
            puzzleView.nextButton = null;
            puzzleView.puzzlePlayButton.setOnTouchListener(null);
            puzzleView.puzzlePlayButton = null;
            puzzleView.shareButton.setOnTouchListener(null);
            puzzleView.shareButton = null;
            if (TalkingGingerApplication.cleanupOnHide) {
                puzzleView.totalCountText.setOnClickListener(null);
            }
            puzzleView.totalCountText = null;
            puzzleView.currentIndexText = null;
            puzzleView.puzzlePieces = null;
            puzzleView.removeAllViews();
            puzzleView = null;
        }

        if (sharingListViewHelper != null) {
            sharingListViewHelper = null;
        }
    }

    /**
     * Sets the top buttons' top margin to the safe-area top plus the banner height, for example 24
     * + 50 = 74 px. The layout params are replaced with fresh MATCH_PARENT by WRAP_CONTENT ones.
     * The layout lookup is cached, and if the layout can't be found the change isn't forwarded to
     * the drag helper or the overlay.
     */
    @Override
    public void onBannerHeightChange(int bannerHeight) {
        if (puzzleTopButtonsLayout == null) {
            puzzleTopButtonsLayout = this.mainProxy.findViewById(R.id.puzzleTopButtonsLayout);
        }

        if (puzzleTopButtonsLayout == null) {
            return;
        }

        // Requires the activity's registered component to be an InsetsController.
        InsetsController insetsController = (InsetsController) ActivityComponents.get(mainProxy);
        SafeArea safeArea = insetsController.getSafeArea().getValue();
        int newTopMargin = safeArea.getTop() + bannerHeight;

        LinearLayout.LayoutParams puzzleTopButtonsLayoutParams
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        puzzleTopButtonsLayoutParams.topMargin = newTopMargin;
        puzzleTopButtonsLayout.setLayoutParams(puzzleTopButtonsLayoutParams);

        if (dragPuzzleViewHelper != null) dragPuzzleViewHelper.onBannerHeightChange(bannerHeight);
        if (sharingListViewHelper != null) sharingListViewHelper.onBannerHeightChange(bannerHeight);
    }

    /**
     * Encodes each locked cell as y times the row count plus x, so cell (1,2) becomes 5 in a 3x3
     * grid. unlockNextPuzzlePiece decodes it with the same divisor.
     */
    public LinkedList<Integer> getLockedPiecesIndexes(ProgressPuzzleStatus progressPuzzleStatus) {
        final int yMax = progressPuzzleStatus.getUnlockedPieces().length;
        final LinkedList<Integer> lockedPiecesIndexes = new LinkedList<>();
        for (int y = 0; y < yMax; y++) {
            for (int x = 0; x < progressPuzzleStatus.getUnlockedPieces()[y].length; x++) {
                if (!progressPuzzleStatus.getUnlockedPieces()[y][x]) {
                    lockedPiecesIndexes.add(y * yMax + x);
                }
            }
        }
        return lockedPiecesIndexes;
    }

    /**
     * Each UNLOCKED entry counts as 9 whatever its flags are, and each STARTED entry counts its
     * true flags. For example, one UNLOCKED, one STARTED with 4 pieces and one LOCKED give 13.
     */
    public int numOfAllUnlockedPuzzlePieces() {
        int count = 0;
        for (ProgressPuzzleStatus status : puzzlesStatus) {
            if (status.getUnlockStatus() == ProgressPuzzleStatus.UnlockStatus.UNLOCKED) {
                count += (NUM_OF_PUZZLE_PIECES_VERTICAL * NUM_OF_PUZZLE_PIECES_HORIZONTAL);
            } else if (status.getUnlockStatus() == ProgressPuzzleStatus.UnlockStatus.STARTED) {
                for (int i = 0; i < status.getUnlockedPieces().length; i++) {
                    for (int j = 0; j < status.getUnlockedPieces()[i].length; j++) {
                        if (status.getUnlockedPieces()[i][j]) {
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Clears every flag and status in memory only. Nothing is saved and no view is refreshed.
     */
    public void lockAllPuzzles() {
        for (ProgressPuzzleStatus status : puzzlesStatus) {
            lockPuzzle(status);
        }
    }

    public void lockPuzzle(ProgressPuzzleStatus status) {
        for (int i = 0; i < status.getUnlockedPieces().length; i++) {
            for (int j = 0; j < status.getUnlockedPieces()[i].length; j++) {
                status.getUnlockedPieces()[i][j] = false;
            }
        }
        status.setUnlockStatus(ProgressPuzzleStatus.UnlockStatus.LOCKED);
    }

    public boolean areAllPuzzlesUnlocked() {
        // Returns true for an empty list.
        return puzzlesStatus.isEmpty() || puzzlesStatus.stream()
                .allMatch(progressPuzzleStatus ->
                        progressPuzzleStatus.getUnlockStatus().equals(ProgressPuzzleStatus.UnlockStatus.UNLOCKED));
    }

    public boolean areAllPuzzlesLocked() {
        // Decides from the first entry alone and throws on an empty list.
        return puzzlesStatus.getFirst().getUnlockStatus() == ProgressPuzzleStatus.UnlockStatus.LOCKED;
    }

    /**
     * Returns the first entry whose status is STARTED or LOCKED, or null when none is.
     */
    public ProgressPuzzleStatus getFirstStartedPuzzle() {
        for (final ProgressPuzzleStatus puzzleView : puzzlesStatus) {
            switch (puzzleView.getUnlockStatus()) {
                case STARTED:
                case LOCKED:
                    return puzzleView;
            }
        }

        return null;
    }

    /**
     * Puts every UNLOCKED status except firstPuzzle into a RandomDeck and draws once per card,
     * reading the deck size under the deck's lock. firstPuzzle is then put in front even if it is
     * not UNLOCKED. For example, 4 unlocked puzzles with one of them as firstPuzzle give that
     * puzzle followed by 3 draws.
     */
    public LinkedList<ProgressPuzzleStatus> permutateUnlockedPuzzles(ProgressPuzzleStatus firstPuzzle) {
        final RandomDeck randomDeck = new RandomDeck(0);
        final LinkedList<ProgressPuzzleStatus> unlockedPuzzlesPermutationRandom = new LinkedList<>();

        for (ProgressPuzzleStatus status : puzzlesStatus) {
            if (status.getUnlockStatus() == ProgressPuzzleStatus.UnlockStatus.UNLOCKED) {
                if (status != firstPuzzle) {
                    randomDeck.add(status);
                }
            }
        }

        int count = 0;
        while (true) {
            int deckSize;
            synchronized (randomDeck) {
                deckSize = randomDeck.pending.size() + randomDeck.drawn.size();
            }
            if (count >= deckSize) {
                break;
            }
            unlockedPuzzlesPermutationRandom.add((ProgressPuzzleStatus) randomDeck.draw());
            count++;
        }

        if (firstPuzzle != null) {
            unlockedPuzzlesPermutationRandom.addFirst(firstPuzzle);
        }

        return unlockedPuzzlesPermutationRandom;
    }

    public LinkedList<ProgressPuzzleStatus> permutateUnlockedPuzzles() {
        return permutateUnlockedPuzzles(null);
    }

    public int numOfAllUnlockedPuzzles() {
        int count = 0;
        for (ProgressPuzzleStatus status : puzzlesStatus) {
            if (status.getUnlockStatus() == ProgressPuzzleStatus.UnlockStatus.UNLOCKED) {
                count++;
            }
        }
        return count;
    }

    public int numOfUnlockedPuzzleSets() {
        // Counting starts at -1 so that the integer division groups five puzzles per set. For
        // example, 5 started or unlocked puzzles give 4 / 5 + 1 = 1 and 6 give 5 / 5 + 1 = 2. With
        // none, -1 / 5 truncates to 0, so the result is still 1.
        int dimension = -1;
        for (ProgressPuzzleStatus status : puzzlesStatus) {
            if (status.getUnlockStatus() == ProgressPuzzleStatus.UnlockStatus.UNLOCKED || status.getUnlockStatus() == ProgressPuzzleStatus.UnlockStatus.STARTED) {
                dimension++;
            }
        }
        return dimension / PUZZLES_PER_LEVEL + 1;
    }

    @Override
    public boolean onBackPressedInternal() {
        // An open sharing overlay takes the back press first. Otherwise the action goes to the
        // drag puzzle when the current state is a PuzzleHost. The press is always reported as
        // handled.
        if (sharingListViewHelper != null && sharingListViewHelper.isShown()) {
            sharingListViewHelper.onBackPressed();
            return true;
        }

        if (uiStateManager.state instanceof PuzzleHost) {
            uiStateManager.fireAction(DragPuzzleAction.BACK);
        } else {
            uiStateManager.fireAction(ProgressPuzzleAction.BACK);
        }

        return true;
    }

    @Override
    public void cancelInternal() {
        // Routes CLOSE the same way as back presses, so a drag puzzle in progress handles the
        // close itself.
        if (uiStateManager.state instanceof PuzzleHost) {
            uiStateManager.fireAction(DragPuzzleAction.CLOSE);
        } else {
            uiStateManager.fireAction(ProgressPuzzleAction.CLOSE);
        }
    }

    public void close() {
        mainProxy.checkAndCloseSoftView(SOFT_VIEW_ID);
    }

    @Override
    public void onEvent(int id, Object param) {
        // Events arriving before the view exists, or after it was unloaded, are ignored.
        if (puzzleView == null) {
            return;
        }

        if (id == -7 || id == -2) {
            this.puzzleView.onTutorialVideoEnd();
        }
    }
}
