/*
 * Runs the main screen's HUD. It wires the buttons to the activity and keeps the progress bars,
 * puzzle icons, stars, toothpaste count and rewarded-video button in step with the user's progress
 * and purchase state. showScene sets the scene active, shows the container, refreshes the HUD and
 * resumes the activity's shared message queue. onSceneChanged hides the container, freezes the
 * bars and pauses that queue. refreshHud and setIxbeNiaVisible do nothing while the scene is
 * inactive. Toothpaste purchases arrive as event 1 through onEvent.
 */
package app.scenes;

import app.event.EventListener;
import app.game.config.GameConfigLoader;
import app.ginger.scene.UserProgress;
import app.gesture.ButtonGestureListener;
import app.gesture.GestureView;
import app.popup.ThreadGuard;
import app.rewarded.RewardedButtonController;
import analytics.events.RewardedVideoSource;
import app.animation.AnimationTask;
import app.animation.AnimationThread;
import renderer.TaskHandler;
import renderer.AnimationRenderer;

import scene.BaseScene;

import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleViewHelper;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TalkingGingerApplication;
import com.ixtenix.talkingginger.view.VerticalProgressBar;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class MainHudScene extends BaseScene implements EventListener {
    /**
     * Rewritten by refreshHud and onEvent. refreshHud also hides it together with
     * fullVersionButton once the full version is owned.
     */
    public final TextView toothPasteCount;
    /**
     * The bars show drying, showering and brushing percentages, in that order; see the matching
     * updateFirst, updateSecond and updateThirdProgress methods.
     */
    public final VerticalProgressBar firstProgressBar;
    public final VerticalProgressBar secondProgressBar;
    public final VerticalProgressBar thirdProgressBar;
    /**
     * The star drawables are loaded once, in the constructor. refreshHud sets these exact
     * instances, and updateStarIcons compares icons against the Empty ones by identity, so only a
     * star still holding its Empty instance is swapped for the animation.
     */
    public final Drawable starOneEmpty;
    public final Drawable starTwoEmpty;
    public final Drawable starThreeEmpty;
    public final Drawable starFourEmpty;
    public final Drawable starOneFull;
    public final Drawable starTwoFull;
    public final Drawable starThreeFull;
    public final Drawable starFourFull;
    public final Main mainActivity;
    public final SceneComponents sceneHolder;
    /**
     * Read from the holder in the constructor, so SceneComponents must build its stateData before
     * this scene.
     */
    public final com.google.android.material.datepicker.c pageData;

    /**
     * Made visible in showScene and hidden in onSceneChanged.
     */
    public final ViewGroup container;
    public final UserProgress userProgress;


    /**
     * Each of the four opens the progress puzzle. refreshHud switches each one between a done
     * image and a not-done image.
     */
    public ImageView puzzleIconOne;
    public ImageView puzzleIconTwo;
    public ImageView puzzleIconThree;
    public ImageView puzzleIconFour;
    /**
     * The four stars fill in order as the number of done tasks rises from 1 to 4.
     */
    public ImageView secondStarIcon;
    public ImageView thirdStarIcon;
    public ImageView fourthStarIcon;
    public ImageView fifthStarIcon;

    public View galleryButton;
    public ImageView galleryIcon;
    public View shopButton;
    /**
     * Its visibility is set by updateRewardedAd. showScene reads it to decide on the badge.
     */
    public ImageView rewardedButton;
    public View rewardedBadge;
    /**
     * It may be absent from the layout, and both places that use it check for null.
     */
    public ImageView ixbeNiaButton;
    /**
     * It may be absent from the layout; the constructor and refreshHud check it for null.
     */
    public View friendsPromoView;
    public ImageView fullVersionButton;

    /**
     * CONSTRUCTORS
     *
     */
    public MainHudScene(Main main, SceneComponents componentHub) {
        this.mainActivity = main;
        this.sceneHolder = componentHub;
        this.pageData = componentHub.stateData;
        this.container = (ViewGroup) pageData.c_3;
        this.userProgress = main.getUserProgress();
        this.toothPasteCount = main.findViewById(2131428550);
        this.firstProgressBar = main.findViewById(2131427689);
        this.secondProgressBar = main.findViewById(2131428425);
        this.thirdProgressBar = main.findViewById(2131428503);
        // Registers for event id 1, the only id onEvent accepts.
        main.getEventBus().addListener(1, this);
        // The game wall's button opens the wall; it shows while the wall is available.
        this.ixbeNiaButton = main.findViewById(com.ixtenix.talkingginger.R.id.ixbeNiaButton);
        if (this.ixbeNiaButton != null) {
            this.ixbeNiaButton.setOnClickListener(view -> main.onIxbeNiaShowRequest());
        }
        // The news button opens the news; it shows while news is available.
        this.friendsPromoView = main.findViewById(com.ixtenix.talkingginger.R.id.friendsPromoView);
        if (this.friendsPromoView != null) {
            this.friendsPromoView.setOnClickListener(view -> main.openNews());
        }
        // The video gallery's button opens the gallery (index 1); it shows while the gallery is
        // reachable.
        this.galleryButton = main.findViewById(com.ixtenix.talkingginger.R.id.galleryButton);
        if (this.galleryButton != null) {
            this.galleryButton.setOnTouchListener(new HudButtonClick(this, 1, true));
        }
        // The identity checks in updateStarIcons compare against these instances, so the stars
        // must be set from these fields and not reloaded.
        this.starOneEmpty = main.getResources().getDrawable(2131231336);
        this.starTwoEmpty = main.getResources().getDrawable(2131231344);
        this.starThreeEmpty = main.getResources().getDrawable(2131231352);
        this.starFourEmpty = main.getResources().getDrawable(2131231360);
        this.starOneFull = main.getResources().getDrawable(2131231342);
        this.starTwoFull = main.getResources().getDrawable(2131231350);
        this.starThreeFull = main.getResources().getDrawable(2131231358);
        this.starFourFull = main.getResources().getDrawable(2131231366);
        // The buttons send their index's action to Ginger's state; the shower and dryer run while
        // held (index 2 and 5, 3 and 6: pressed and let go).
        main.findViewById(R.id.toiletButton).setOnTouchListener(new HudButtonClick(this, 0, true));
        main.findViewById(R.id.showerButton).setOnTouchListener(new ButtonGestureListener(pageData, 10, 10, -10));
        main.findViewById(R.id.dryerButton).setOnTouchListener(new ButtonGestureListener(pageData, 11, 11, -11));
        main.findViewById(R.id.toothbrushButton).setOnTouchListener(new HudButtonClick(this, 4, true));
        main.findViewById(R.id.brushingTimerButton).setOnTouchListener(new HudButtonClick(this, 7, true));
        // The record button goes through SpeechToggleClick, which toggles speech recording and
        // does not navigate.
        main.findViewById(R.id.recordButton).setOnTouchListener(new SpeechToggleClick());
        // The shop button opens the toothpaste shop, and so does the full-version button, as the
        // shop sells the full version.
        this.shopButton = main.findViewById(R.id.shopButton);
        this.shopButton.setOnClickListener(view -> main.openPurchaseScreen());
        this.fullVersionButton = main.findViewById(R.id.fullVersionButton);
        this.fullVersionButton.setOnClickListener(view -> main.openPurchaseScreen());
        this.galleryIcon = main.findViewById(R.id.galleryIcon);
        // The puzzle icons show the tasks done towards the next puzzle piece and open the progress
        // puzzle; the stars count the done tasks.
        this.puzzleIconOne = main.findViewById(R.id.puzzleIconOne);
        this.puzzleIconTwo = main.findViewById(R.id.puzzleIconTwo);
        this.puzzleIconThree = main.findViewById(R.id.puzzleIconThree);
        this.puzzleIconFour = main.findViewById(R.id.puzzleIconFour);
        // All four icons share one action. Each one must exist in the layout, since there is no
        // null check here.
        for (View icon : new View[] {puzzleIconOne, puzzleIconTwo, puzzleIconThree, puzzleIconFour}) {
            icon.setOnClickListener(view -> main.checkAndOpenSoftView(ProgressPuzzleViewHelper.SOFT_VIEW_ID));
        }
        this.secondStarIcon = main.findViewById(R.id.secondStarIcon);
        this.thirdStarIcon = main.findViewById(R.id.thirdStarIcon);
        this.fourthStarIcon = main.findViewById(R.id.fourthStarIcon);
        this.fifthStarIcon = main.findViewById(R.id.fifthStarIcon);
        // The rewarded button shows the loaded rewarded video; its controller lets each load of the
        // video hide it until the video has loaded (app.task.TaskRunnable kind 11).
        this.rewardedButton = main.findViewById(R.id.rewardedButton);
        this.rewardedBadge = main.findViewById(R.id.rewardedBadge);
        this.rewardedButton.setOnClickListener(view -> main.rewardedAd.show());
        // The controller is stored on the same rewarded ad that the button shows.
        main.rewardedAd.rewardedButton = new RewardedButtonController(main);
    }

    /**
     * PUBLIC MENTODE
     *
     */
    @Override
    public final void onSceneChanged(String stateName) {
        // Does nothing if the scene is not active. It passes the fixed name baseScene to the base,
        // whatever stateName is, then hides the container. setIxbeNiaVisible(false) hides the wall
        // button only if active is still true after the base call. The three update calls stop the
        // bars' animations and keep their current percentages, unless every puzzle is unlocked.
        // The shared message queue stays paused until showScene resumes it.
        if (!this.active) return;
        super.onSceneChanged("baseScene");
        this.container.setVisibility(View.GONE);
        setIxbeNiaVisible(false);
        updateFirstProgress(false);
        updateSecondProgress(false);
        updateThirdProgress(false);
        FriendsBaseActivity.messageQueue.pause();
    }

    /**
     * Counts the four tasks done (cylaViaDone, showering, drying, brushing), so the result runs
     * from 0 to 4. For example, showering and brushing done gives 2.
     */
    public final int countUnlockedPuzzles() {
        UserProgress progress = this.userProgress;
        int count = progress.cylaViaDone ? 1 : 0;
        if (progress.isShoweringDone()) count += 1;
        if (progress.isDryingDone()) count += 1;
        if (progress.isBrushingDone()) count += 1;
        return count;
    }

    public final void showScene(String stateId) {
        // Must run on the main thread. active is set before anything else because refreshHud
        // returns early while it is false.
        ThreadGuard.checkMainThread();
        this.active = true;
        changeScene("baseScene");

        com.google.android.material.datepicker.c page = this.pageData;
        ArrayList gestures = (ArrayList) page.d;

        Iterator iter = gestures.iterator();
        while (iter.hasNext()) {
            GestureView view = (GestureView) iter.next();
            // Each gesture view on the page is tinted with page.a while the highlight flag is on,
            // and made transparent (color 0) otherwise.
            if (TalkingGingerApplication.highlightEnabled) {
                view.setBackgroundColor(page.a);
            } else {
                view.setBackgroundColor(0);
            }
        }

        page.d();
        this.container.setVisibility(View.VISIBLE);

        refreshHud();
        // Resumes the queue that onSceneChanged paused.
        FriendsBaseActivity.messageQueue.resume(this.mainActivity);
        // refreshHud may just have shown the rewarded button. The badge then appears only while
        // the nAALE preference is true, and an unset preference counts as true.
        if (this.rewardedButton.getVisibility() == View.VISIBLE && GameConfigLoader.prefs.getBoolean("nAALE", true)) {
            this.rewardedBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Animates newly earned stars. A star whose icon still holds its Empty drawable and whose
     * threshold is reached gets an animated resource, started at once; the thresholds are 1, 2, 3
     * or exactly 4 done tasks. Stars already swapped no longer match and are left alone. For
     * example, with 2 done, the second and third star icons animate if still empty. The new
     * resource must load as an AnimationDrawable, or the cast throws.
     */
    public final void updateStarIcons() {
        int unlockedPuzzles = countUnlockedPuzzles();

        if (unlockedPuzzles >= 1) {
            if (this.secondStarIcon.getDrawable() == this.starOneEmpty) {
                this.secondStarIcon.setImageResource(2131231343);
                ((AnimationDrawable) this.secondStarIcon.getDrawable()).start();
            }
        }
        if (unlockedPuzzles >= 2) {
            if (this.thirdStarIcon.getDrawable() == this.starTwoEmpty) {
                this.thirdStarIcon.setImageResource(2131231351);
                ((AnimationDrawable) this.thirdStarIcon.getDrawable()).start();
            }
        }
        if (unlockedPuzzles >= 3) {
            if (this.fourthStarIcon.getDrawable() == this.starThreeEmpty) {
                this.fourthStarIcon.setImageResource(2131231359);
                ((AnimationDrawable) this.fourthStarIcon.getDrawable()).start();
            }
        }
        if (unlockedPuzzles == 4) {
            if (this.fifthStarIcon.getDrawable() == this.starFourEmpty) {
                this.fifthStarIcon.setImageResource(2131231367);
                ((AnimationDrawable) this.fifthStarIcon.getDrawable()).start();
            }
        }
        // Queue the ting sound: start it now if nothing runs, else append it to the running action
        AnimationRenderer renderer = AnimationRenderer.getInstance();
        AnimationTask action = new TingTingScene();
        action.exclusive = false;
        // While the renderer is not running, the sound is not queued at all.
        if (renderer.running) {
            TaskHandler queue = (TaskHandler) renderer.renderThread.target;
            // Locking the queue keeps current from changing between the check and the add. If
            // current is neither null nor an AnimationTask, the sound is dropped.
            synchronized (queue) {
                AnimationThread current = queue.currentTask;
                if (current == null) {
                    queue.pendingFrames.add(action);
                } else if (current instanceof AnimationTask) {
                    ((AnimationTask) current).addChild(action);
                }
            }
        }
    }

    /**
     * Shows the drying percentage on the first bar. animate set to true starts the bar's
     * two-resource animation, and false stops it. Once every puzzle is unlocked nothing changes,
     * so the bar keeps its last state.
     */
    public final void updateFirstProgress(boolean animate) {
        if (this.mainActivity.getPuzzleViewHelper().areAllPuzzlesUnlocked()) return;
        VerticalProgressBar bar = this.firstProgressBar;
        if (animate) {
            bar.startAnimation(2131231481, 2131231478);
        } else {
            bar.stopAnimation();
        }
        bar.setCompleted(this.userProgress.getDryingPercent());
    }

    /**
     * With the scene active, passing true shows the button only while the activity reports the
     * wall as available, and passing false hides it (0 is View.VISIBLE, 8 is View.GONE).
     */
    public final void setIxbeNiaVisible(boolean visible) {
        ImageView button = this.ixbeNiaButton;
        // Ignored while the scene is inactive or while ixbeNiaButton is unassigned.
        if (button != null && this.active) {
            button.setVisibility((visible && this.mainActivity.isIxbeNiaAvailable()) ? 0 : 8);
        }
    }

    /**
     * Same as updateFirstProgress, for the brushing percentage on the third bar.
     */
    public final void updateThirdProgress(boolean animate) {
        if (this.mainActivity.getPuzzleViewHelper().areAllPuzzlesUnlocked()) return;
        VerticalProgressBar bar = this.thirdProgressBar;
        if (animate) {
            bar.startAnimation(2131231484, 2131231480);
        } else {
            bar.stopAnimation();
        }
        bar.setCompleted(this.userProgress.getBrushingPercent());
    }

    /**
     * Same as updateFirstProgress, for the showering percentage on the second bar.
     */
    public final void updateSecondProgress(boolean animate) {
        if (this.mainActivity.getPuzzleViewHelper().areAllPuzzlesUnlocked()) return;
        VerticalProgressBar bar = this.secondProgressBar;
        if (animate) {
            bar.startAnimation(2131231483, 2131231479);
        } else {
            bar.stopAnimation();
        }
        bar.setCompleted(this.userProgress.getShoweringPercent());
    }

    /**
     * Redraws every HUD element from the current state. It returns early while the scene is
     * inactive, which is why showScene sets active before calling it.
     */
    public final void refreshHud() {
        if (!this.active) return;

        setIxbeNiaVisible(true);

        View friendsPromo = this.friendsPromoView;
        if (friendsPromo != null) {
            Main main = this.mainActivity;
            // The news view shows only while the activity's newsAvailable flag is set.
            int vis = main.getFriendsPromoNews().newsAvailable.get() ? 0 : 8;
            friendsPromo.setVisibility(vis);
        }

        View fullVer = this.fullVersionButton;
        View toothPaste = this.toothPasteCount;


        // Both views must be present. They hide together once the full version is owned and show
        // otherwise.
        if (fullVer != null) {
            if (toothPaste != null) {
                Main main = this.mainActivity;
                boolean isFull = main.isFullVersion(false);


                int vis = isFull ? 8 : 0;
                fullVer.setVisibility(vis);
                toothPaste.setVisibility(vis);
            }
        }

        // The shop button and gallery icon always show; the gallery button follows the activity's
        // gallery availability.
        this.shopButton.setVisibility(View.VISIBLE);
        this.galleryIcon.setVisibility(View.VISIBLE);
        View galleryButton = this.galleryButton;
        int galleryVis = this.mainActivity.isVideoGalleryAvailable() ? 0 : 8;
        galleryButton.setVisibility(galleryVis);

        Main main3 = this.mainActivity;
        // Once every puzzle is unlocked, each icon shows its not-done image and every star is
        // empty, whatever the progress.
        boolean puzzlesUnlocked = main3.getPuzzleViewHelper().areAllPuzzlesUnlocked();

        UserProgress progress = this.userProgress;
        boolean p1 = progress.cylaViaDone && !puzzlesUnlocked;
        boolean p2 = progress.isShoweringDone() && !puzzlesUnlocked;
        boolean p3 = progress.isDryingDone() && !puzzlesUnlocked;
        boolean p4 = progress.isBrushingDone() && !puzzlesUnlocked;

        int iconRes1 = p1 ? 2131231456 : 2131231450;
        this.puzzleIconOne.setImageResource(iconRes1);
        int iconRes2 = p2 ? 2131231440 : 2131231434;
        this.puzzleIconTwo.setImageResource(iconRes2);
        int iconRes3 = p3 ? 2131231110 : 2131231104;
        this.puzzleIconThree.setImageResource(iconRes3);
        int iconRes4 = p4 ? 2131231465 : 2131231459;
        this.puzzleIconFour.setImageResource(iconRes4);

        // Example: with 3 tasks done and the puzzles still locked, secondStarIcon through
        // fourthStarIcon are full and fifthStarIcon is empty.
        int unlockedCount = 0;
        if (!puzzlesUnlocked) {
            unlockedCount = countUnlockedPuzzles();
        }
        this.secondStarIcon.setImageDrawable(unlockedCount >= 1 ? this.starOneFull : this.starOneEmpty);
        this.thirdStarIcon.setImageDrawable(unlockedCount >= 2 ? this.starTwoFull : this.starTwoEmpty);
        this.fourthStarIcon.setImageDrawable(unlockedCount >= 3 ? this.starThreeFull : this.starThreeEmpty);
        this.fifthStarIcon.setImageDrawable(unlockedCount == 4 ? this.starFourFull : this.starFourEmpty);

        Main main6 = this.mainActivity;
        int toothPasteCount = main6.getToothPasteManager().state.getNumber();
        // Formatted with the default locale's integer grouping, so 12345 becomes 12,345 in an
        // English locale.
        NumberFormat formatter = NumberFormat.getIntegerInstance();
        String ToothPasteCount = formatter.format(toothPasteCount);
        this.toothPasteCount.setText(ToothPasteCount);

        // The rewarded button is wanted only while an ad is loaded and the full version is not
        // owned.
        boolean showRewardedAd = main6.rewardedAd.loaded && !main6.isFullVersion(false);
        updateRewardedAd(showRewardedAd);
    }

    /**
     * When the full version is owned, the button and badge are hidden whatever shouldShow says.
     * Otherwise nothing happens until the activity has a scene manager with a main scene and the
     * button exists. Then false hides both, and true shows the button and, under the nAALE
     * preference, the badge. A show also logs a Main-source shown event, on every call that
     * reaches it.
     */
    public final void updateRewardedAd(boolean shouldShow) {
        Main main = this.mainActivity;
        if (main.isFullVersion(false)) {
            this.rewardedButton.setVisibility(View.GONE);
            this.rewardedBadge.setVisibility(View.GONE);
            return;
        }

        SceneComponents sceneManager = main.getSceneManager();
        if (sceneManager != null && sceneManager.mainSceneController != null && this.rewardedButton != null) {
            if (!shouldShow) {
                this.rewardedButton.setVisibility(View.GONE);
                this.rewardedBadge.setVisibility(View.GONE);
                return;
            }
            SceneComponents manager2 = main.getSceneManager();
            // While the popup or the wall controller is active, a true call leaves the current
            // visibility unchanged.
            if (!manager2.menuController.active && !manager2.ixbeNiaController.active) {
                this.rewardedButton.setVisibility(View.VISIBLE);
                if (GameConfigLoader.prefs.getBoolean("nAALE", true)) {
                    this.rewardedBadge.setVisibility(View.VISIBLE);
                }
                main.rewardedVideoAnalytics.trackShown(RewardedVideoSource.Main);
            }
        }
    }

    /**
     * Only event id 1, the one registered in the constructor, is handled: it rewrites the
     * toothpaste count the same way refreshHud does. Any other id throws IllegalArgumentException.
     */
    @Override
    public final void onEvent(int messageId, Object data) {
       if (messageId != 1) {
            throw new IllegalArgumentException("Unknown eventId=" + messageId);
        } else {
            Main main = this.mainActivity;
            int toothPasteCount = main.getToothPasteManager().state.getNumber();
            NumberFormat formatter = NumberFormat.getIntegerInstance();
            String ToothPasteCount = formatter.format(toothPasteCount);
            this.toothPasteCount.setText(ToothPasteCount);
        }
    }
}
