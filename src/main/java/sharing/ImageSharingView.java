/*
 * Shows a dialog that lists share targets for one JPEG image and saves that image to the gallery
 * before it is shared. setShareContent stores the file, subject and text and shows the dialog.
 * showInternal builds an ACTION_SEND intent, asks the PackageManager which activities accept it
 * and adds one button per configured and matching app, plus a gallery button. Touches on these
 * buttons reach actionReporter, whose SharingActionHandler calls back into prepareImage.
 * prepareImage needs storage permission; without it the request is remembered and replayed from
 * onResult.
 */
package sharing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;

import app.callbacks2.ResultCallback;
import app.coroutines.RegionCheckKt;
import app.dispatch.DispatchRunnable;
import app.frame.FrameListener;
import app.http.MultiPurposeHelper;
import app.insets.ActivityComponents;
import app.insets.SafeArea;
import app.media.Preconditions;
import app.permission.Permission;
import app.permission.PermissionRequestResult;
import app.permission.PermissionStatus;
import app.popup.ThreadGuard;
import app.prefs.PreferencesHelper;
import app.roulette.ui.RouletteClickListener;
import app.statemachine.StateMachine;
import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.gui.O7ImageButton;
import com.ixtenix.talkingfriends.gui.view.sharinglist.ImageSharingAction;
import com.ixtenix.talkingfriends.gui.view.sharinglist.SharingListObject;
import com.ixtenix.talkingfriends.gui.view.sharinglist.SharingListStatusView;
import com.ixtenix.talkingfriends.gui.view.sharinglist.SharingListView;
import com.ixtenix.talkingfriends.view.puzzle.progress.ProgressPuzzleOverlay;
import dialog.BaseDialogController;
import felis.di.ServiceLocator;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public abstract class ImageSharingView extends BaseDialogController implements ResultCallback {

    public final ViewGroup container;
    public final FriendsBaseActivity activity;
    public final SharingActionHandler actionHandler;
    public final FrameListener resultCallback;
    public final PackageManager packageManager;

    /**
     * Request waiting on the storage permission: null when there is none, true for the gallery
     * save and false for a share target; onResult clears it and replays it at most once.
     */
    public Boolean pendingStoragePermission;

    public String text;
    public String subject;
    public String mimeType;
    public Uri fileUri;
    public Uri cachedUri;

    /**
     * A value of -1 makes prepareImage show its default saved text; any other value would replace
     * that text.
     */
    public final int pendingStatusRes;
    /**
     * True once the image has been saved to the gallery during the current showing; showInternal
     * resets it to false.
     */
    public boolean fileReady;
    /**
     * Read from the sharing settings on each show; when it is false, only the gallery entry gets a
     * button.
     */
    public boolean shareEnabled;
    /**
     * Share target launch queued by a default button; prepareImage runs it only when the file is
     * already saved, and showInternal clears it.
     */
    public DispatchRunnable pendingAction;

    public int bannerHeight;

    public final SharedPreferences preferences;
    public Intent shareIntent;
    public SharingListStatusView statusView;
    public View sharingListMainView;
    public LinearLayout buttonsListView;
    public ScrollView scrollView;
    public SharingListView sharingListView;
    public LinkedList sharingObjects;
    public final StateMachine actionReporter;


    public ImageSharingView(FriendsBaseActivity activity, ViewGroup container) {
        this.pendingStatusRes = -1;
        this.fileReady = false;
        this.bannerHeight = 0;
        this.shareEnabled = true;
        this.activity = activity;
        this.container = container;
        this.preferences = PreferencesHelper.getPreferences(activity.getApplicationContext());
        this.packageManager = activity.getPackageManager();
        this.actionReporter = new StateMachine();
        this.actionHandler = new SharingActionHandler(1);
        // Requires the concrete instance to be a ProgressPuzzleOverlay, so any other subclass
        // throws ClassCastException here; the handler calls back into it for every action.
        ProgressPuzzleOverlay overlay = (ProgressPuzzleOverlay) this;
        this.actionHandler.hostScreen = overlay;

        // Runs before setShareContent, so subject, text, type and file are still null here;
        // showInternal rebuilds the intent with the real values.
        buildShareIntent();
        resultCallback = new FrameListener(overlay, 21);

        // Registers for permission results so that onResult can replay a request made while
        // storage access was missing.
        activity.getFriendsPermissions().permissionListeners.add(this);
    }

    @Override
    public final boolean onBackPressedInternal() {
        // Back goes through the state machine, which first closes a visible status view and closes
        // the dialog only when none is shown.
        actionReporter.fireAction(ImageSharingAction.BACK);
        return true;
    }

    @Override
    public final void onBannerHeightChange(int height) {
        bannerHeight = height;
        applyBannerInsets();
    }

    // Keeps the close button and the status view clear of the banner and display cutouts
    public final void applyBannerInsets() {
        final SafeArea insets = ActivityComponents.getController(activity).getSafeArea().getValue();
        // Example: a 50 px banner and a 24 px top inset give a 74 px top margin.
        int margin = bannerHeight + insets.top;

        // Insets are read first, but the views are only adjusted once showInternal has inflated
        // them.
        if (sharingListView == null) {
            return;
        }

        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sharingListView.getButtonClose().getLayoutParams();
        params.setMargins(0, margin, insets.right, 0);
        sharingListView.getButtonClose().setLayoutParams(params);

        // The larger side inset is used on both sides so the status content stays centered: a left
        // inset of 0 and a right inset of 32 give 32 on each side.
        int p = Math.max(insets.left, insets.right);
        sharingListView.getStatusView().setPadding(p, margin, p, insets.bottom);
    }

    /**
     * Returns true only when a visible status view was hidden; BACK uses this to decide whether to
     * close the whole dialog instead.
     */
    public final boolean hideStatusView() {
        if (statusView.isShown()) {
            statusView.setVisibility(View.GONE);
            statusView.contentView.setVisibility(View.GONE);
            sharingListMainView.setVisibility(View.VISIBLE);
            return true;
        } else {
            return false;
        }
    }

    public final void prepareImage(boolean requestedShare) {
        FriendsBaseActivity activity = this.activity;
        // Without storage access nothing is saved; the request is remembered, and onResult replays
        // it if the permission is granted while the dialog is still shown.
        if (!ThreadGuard.hasStoragePermission(activity)) {
            activity.getFriendsPermissions().requestStoragePermission();

            pendingStoragePermission = requestedShare;

        } else {
            boolean saved;
            // Default share target with the file not yet saved: the image is saved to the gallery
            // and the status view appears only on failure; this call does not run the queued
            // pendingAction.
            if (!fileReady && !requestedShare) {
                // The shared helper is created lazily on first use and then reused.
                if (MultiPurposeHelper.instance == null) {
                    MultiPurposeHelper.instance = new MultiPurposeHelper(16);
                }
                saved = MultiPurposeHelper.instance.saveToGallery(activity, new File(fileUri.getPath()), 2, resultCallback);
                fileReady = saved;
                if (!saved) {
                    statusView.setVisibility(View.VISIBLE);
                    sharingListMainView.setVisibility(View.GONE);
                    statusView.setStatusText(2132017965);
                } else {
                    statusView.setVisibility(View.GONE);
                    sharingListMainView.setVisibility(View.VISIBLE);
                    statusView.setStatusText(null);
                }
            } else if (requestedShare) {
                if (!fileReady) {
                    if (MultiPurposeHelper.instance == null) {
                        MultiPurposeHelper.instance = new MultiPurposeHelper(16);
                    }
                    saved = MultiPurposeHelper.instance.saveToGallery(activity, new File(fileUri.getPath()), 2, resultCallback);
                } else {
                    saved = true;
                }

                if (saved) {
                    fileReady = true;
                    if (pendingStatusRes == -1) {
                        statusView.setStatusText(2132017966);
                    } else {
                        statusView.setStatusText(pendingStatusRes);
                    }
                } else {
                    statusView.setStatusText(2132017965);
                }
                statusView.setStatusIcon(2131231383);
                statusView.setVisibility(View.VISIBLE);
                sharingListMainView.setVisibility(View.GONE);

            } else if (pendingAction != null) {
                pendingAction.run();
            }
        }
    }

    @Override
    public final boolean canShowInternal() {
        // The non-short-circuit & evaluates all four checks; the result is true only when none of
        // the four is null.
        return subject != null & text != null & fileUri != null & mimeType != null;
    }

    @Override
    public final void cancelInternal() {
        actionReporter.fireAction(ImageSharingAction.CLOSE);
    }

    // Rebuilds the share intent from the current subject, text, file and MIME type
    public final void buildShareIntent() {
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TITLE, text);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.putExtra("sms_body", text);
        shareIntent.setType(mimeType);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        // Without a file the stream extra is null and no read grant is added; with a file, its
        // path is exposed as a content URI through the FileProvider authority built from the
        // package name, and the read flag lets the receiving app open it.
        if (fileUri == null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        } else {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".o7funnetwork.fileprovider", new File(fileUri.getPath()));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        }
    }

    public final void setShareContent(Uri fileUri, String title, String text) {
        this.subject = title;
        this.text = text;
        this.fileUri = fileUri;
        // The MIME type is fixed, so the last format argument is always false.
        this.mimeType = "image/jpeg";
        boolean canShow = canShow();
        if (!canShow) {
            throw new IllegalArgumentException(Preconditions.format("Image sharing view can't be shown; title == null: %s , text == null: %s, fileUri == null: %s, mimeType == null: %s",
                    title == null, text == null, fileUri == null, false));
        }
        super.show();
    }

    @Override
    public final void onResult(PermissionRequestResult result) {
        if (result.permission == Permission.WRITE_EXTERNAL_STORAGE) {
            // Replays the remembered request only if still showing and granted. It is cleared
            // before the replay, so it replays at most once and a request the replay stores is kept.
            Boolean requestedShare = pendingStoragePermission;
            pendingStoragePermission = null;
            if (isShown() && requestedShare != null && result.permissionState == PermissionStatus.GRANTED) {
                prepareImage(requestedShare);
            }
        }
    }

    @Override
    public final void showInternal() {
        // Re-read on every show, so a change to the settings takes effect the next time the list
        // opens.
        this.shareEnabled = ServiceLocator.getCacheManager().getSettings().getSharingSettings().enabled;
        final FriendsBaseActivity activityRef = this.activity;

        // The list view is inflated once and reused across showings; sharingObjects is likewise
        // loaded from preferences only once.
        if (sharingListView == null) {
            sharingListView = (SharingListView) View.inflate(activityRef, 2131624229, null);
        }
        statusView = sharingListView.getStatusView();
        sharingListMainView = sharingListView.getSharingListMainView();
        buttonsListView = sharingListView.getButtonsListView();
        scrollView = sharingListView.getSharingListScrollView();

        if (sharingObjects == null) {
            sharingObjects = SharingListObject.getImageListFromGridDataOrUseFallback(preferences);
        }
        // Rebuilt here because setShareContent has filled in the fields since the constructor's
        // build; the query below matches against this intent.
        buildShareIntent();

        // Cleared first so that showing the dialog again does not duplicate buttons.
        buttonsListView.removeAllViews();
        LinkedList<SharingListObject> pkgNames = sharingObjects;

        // Only configured entries remain, and the LinkedHashMap keeps them in its insertion order,
        // which sets the button order; an entry whose ResolveInfo is null is handled as a built-in
        // option below.
        LinkedHashMap<Pair<String, String>, ResolveInfo> filteredList =
                SharingListObject.filterByIntentsList(pkgNames, packageManager.queryIntentActivities(shareIntent, 0));

        for (Pair<String, String> keyItem : filteredList.keySet()) {
            // In the China region, only packages listed in CN_SHARING_PACKAGES get a button.
            if (!RegionCheckKt.isChinaGeneral(activityRef)
                    || Arrays.asList(SharingListObject.CN_SHARING_PACKAGES).contains(keyItem.first)) {
                ResolveInfo info = filteredList.get(keyItem);

                if (info == null) {
                    // A null-info entry other than GALLERY adds no button in either case; this
                    // check just skips it early when sharing is off.
                    if (!shareEnabled && !keyItem.first.equalsIgnoreCase("GALLERY")) {
                        continue;
                    }

                    O7ImageButton hardcodedButton = null;

                    if (keyItem.first.equalsIgnoreCase("GALLERY")) {
                        hardcodedButton = (O7ImageButton) activityRef.getLayoutInflater().inflate(2131624183, null);
                        hardcodedButton.setLabelAndIcon(2132017948, 2131231383);
                        hardcodedButton.setOnTouchListener(new SharingButtonTouchListener(this, String.valueOf(keyItem.first)));
                    }

                    if (hardcodedButton != null) {
                        buttonsListView.addView(hardcodedButton);
                    }

                    continue;
                }

                // Resolved apps are listed only while sharing is enabled.
                if (shareEnabled) {
                    String label = info.loadLabel(packageManager).toString();
                    Drawable icon = info.loadIcon(packageManager);

                    final SharingItem item = new SharingItem();
                    item.label = label;
                    item.icon = icon;
                    item.action = ImageSharingAction.BUTTON_DEFAULT;
                    item.resolveInfo = info;

                    String mLabel = String.valueOf(keyItem.first);
                    O7ImageButton btnSharing = (O7ImageButton) activityRef.getLayoutInflater().inflate(2131624183, null);

                    btnSharing.setText(label);
                    // setCompoundDrawables draws using the drawable's own bounds, so the bounds
                    // are copied from the button background first.
                    icon.setBounds(ThreadGuard.getBounds(btnSharing.getBackground()));
                    btnSharing.setCompoundDrawables(icon, null, null, null);
                    btnSharing.setOnTouchListener(new RouletteClickListener(2, this, item));
                    buttonsListView.addView(btnSharing);
                }
            }
        }

        sharingListView.getButtonClose().setOnTouchListener(new SharingButtonTouchListener(this));
        statusView.setVisibility(View.GONE);
        scrollView.scrollTo(0, 0);
        // Reset so that a new image is saved afresh and no target from an earlier showing is
        // launched.
        pendingAction = null;
        fileReady = false;

        // The state machine is started only on the first show; later shows keep its current state.
        if (actionReporter.state == null) {
            actionReporter.transitionTo(null, actionHandler, ImageSharingAction.START);
        }

        container.addView(sharingListView);
        applyBannerInsets();
    }
}
