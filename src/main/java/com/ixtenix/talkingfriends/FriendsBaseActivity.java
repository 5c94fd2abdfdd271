package com.ixtenix.talkingfriends;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ads.InterstitialAdListener;
import ads.NativeAdListener;
import ads.inventory.Inventory;
import app.ads.component.ActivityAdComponent;
import app.ads.manager.ActivityAdManager;
import app.ads.manager.AdManager;
import app.banner.ActivityRewardedAd;
import app.banner.AdButtonView;
import app.banner.BannerController;
import app.banner.BannerRunnable;
import app.banner.InterstitialHelper;
import app.banner.RewardedHost;
import app.callbacks2.PermissionHandler;
import app.coroutines.SynchronizedListsKt;
import app.news.NewsGridManager;
import callbacks.StateCallback;
import app.audio.AudioSink2;
import app.event.EventBus;
import app.animation.FrameRequest;
import app.game.config.GameConfigLoader;
import app.remoteconfig.AdSourceFetcher;
import app.remoteconfig.EventTracker;
import di.FelisComponentImpl;
import felis.di.ServiceLocator;
import model.ConfigLoaded;
import org.json.JSONException;
import org.json.JSONObject;
import app.gameoptions.InfoPanel;
import app.gui.BackgroundVisibilityControl;
import app.gui.BannerLocation;
import app.gui.ViewHolder;
import app.insets.ActivityComponents;
import app.insets.InsetsObserver;
import app.lifecycle.ActivityComponentFactory;
import app.navigation.NavigationImpl;
import app.navigation.NavigationLookupKt;
import app.permission.PermissionRequester;
import app.permission.PermissionStateHolder;
import app.permission.PermissionUtils;
import app.permission.Permissions;
import injection.AdsComponent;
import injection.ManagerFactory;
import app.insets.SafeArea;
import app.permission.PermissionRequestResult;
import app.popup.PopupQueue;
import app.popup.PuzzleSettings;
import app.refresh.Refreshable;
import app.sharing.AdTouchHandler;
import app.sharing.VideoSharePanel;
import billing.BillingManager;
import billing.ConfigApi;
import billing.Product;
import app.auth.vivo.VivoLoginFlow;
import app.auth.vivo.VivoLoginPlugin;
import app.billing2.PurchaseUpdate;
import auth.UserSession;
import com.ixtenix.felis.billing.core.domain.InAppProductDetails;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import login.LoginPlugin;
import purchase.PurchaseInfo;

import com.ixtenix.talkingfriends.addon.AddOnManager;
import com.ixtenix.talkingfriends.iap.IapPackManager;
import com.ixtenix.talkingginger.TalkingGingerApplication;
import com.ixtenix.talkingginger.activity.ChinaAgeRemindActivity;
import cutout.ObstructionTracker;
import dialog.DialogController;
import loading.LoadingScreenImpl;
import products.ProductDetails;
import promo.PromoHolder;
import renderer.AnimationRenderer;
import renderer.SoundRegistry;
import scenes.Scene;
import session.SessionManager;

/**
 * Base activity of the talking-friends games; Main extends it. It keeps the pause state, the
 * scaling of the game image to the screen, the soft views (full-screen panels opened by id) and
 * the dialogs opened by id.
 */
public abstract class FriendsBaseActivity extends FragmentActivity implements BackgroundVisibilityControl, InGameActivityCommunicator, View.OnLayoutChangeListener {

    /**
     * The base image the game coordinates refer to is 320 logical pixels wide.
     */
    public static final float BASE_WIDTH = 320.0f;

    /**
     * The activity itself, for callers that need it as a plain Activity.
     */
    public Activity activity;
    public ViewGroup mainView;
    public boolean landscape;
    public Bitmap backgroundBitmap;
    public boolean isIxbeNiaAvailable;

    /**
     * The named state of the game screen; panels set it and return it to lastState.
     */
    public final Scene scene = new FriendsScene();
    /**
     * Address of the privacy policy the info panel opens.
     */
    public String privacyPolicyLink = "https://game.example/privacy-policy";

    public boolean appPaused;
    public boolean appSoftPaused;

    /**
     * Read once from the window and cached; calcRatio runs while it is still null.
     */
    public DisplayMetrics metrics;
    public float imgRatio = 1.0f;
    public float origVsFixedRatio = 1.0f;
    public float staticRatio = 1.0f;
    public float leftMarginDelta;
    public float topMarginDelta;
    public float unNormalisedLeftMarginDelta;
    public float unNormalisedTopMarginDelta;
    public float imgHeight;
    /**
     * A nonzero value replaces the bitmap height when the frames are fitted to the screen.
     */
    public int heightOverride;
    public float heightOverrideDelta;
    public float heightOverrideAddOnDelta;
    /**
     * Maps the engine's coordinates to the base image's; both are the same base space here.
     */
    public final Matrix staticScalingMatrix = new Matrix();

    /**
     * Factor by which the recorded frames are cut when the listener stops; see setListenLonger.
     */
    public double framesToCutAdjustFactor = 0.5d;

    /**
     * The loading screen laid over the game while it loads.
     */
    public final LoadingScreenImpl friendsLoadingScreen = new LoadingScreenImpl(this);
    public final FriendsNavigation friendsNavigation = new FriendsNavigation();
    public final FriendsPromoNews friendsPromoNews = new FriendsPromoNews();
    /**
     * The promo news' manager (joinNews).
     */
    public NewsGridManager newsGrid;
    public final FriendsCompliance friendsCompliance = new FriendsCompliance(this);
    /**
     * The in-app review prompt; the video share panel asks for it after a share.
     */
    public final FriendsInAppReview friendsInAppReview = new FriendsInAppReview();
    /**
     * The native-ad icon and label views; StartupRunnable builds it with the recorder menu.
     */
    public ViewHolder recorderButtonManager;
    /**
     * The in-app pack catalogue; null until the game makes it.
     */
    public IapPackManager iapPackManager;
    /**
     * The privacy policy banner; the game refreshes it once the compliance answers are collected.
     */
    public Refreshable privacyPolicyBanner;
    /**
     * The rewarded video ad; the scenes show it once it has loaded.
     */
    public RewardedHost rewardedAd;
    /**
     * The Felis ad manager; AdsStateListener hands it the ads-visible state.
     */
    public Inventory felisAds;
    /**
     * The screen's safe area; the banner reads it for its margins and the game for its top offset.
     */
    public InsetsObserver displayObstructions;
    /**
     * Requests the microphone and storage permissions and hands their results to its listeners.
     */
    public PermissionHandler friendsPermissions;
    /**
     * The Felis billing facade; it hands each call to the billing service once one is loaded.
     */
    public final BillingManager felisBilling = BillingManager.INSTANCE;
    /**
     * The banner under the game screen; the panels hide it while they cover the game and show it
     * again after. No file in the build sets it yet.
     */
    public BannerController bannerAd;
    /**
     * Shows an interstitial at a named transition (the game's "Purchase", "IxbeNia" ...) when the
     * ads config enables it. No file in the build sets it yet.
     */
    public InterstitialHelper interstitialAd;
    /**
     * The native ad the game wall fills its video units with.
     */
    public final FriendsNativeAd nativeAd = new FriendsNativeAd(this);
    /**
     * The popups (reward bubbles, purchase bubbles) wait here and are shown one at a time while
     * the game screen is up.
     */
    public static final PopupQueue messageQueue = new PopupQueue();
    /**
     * The game's event bus; the panels and the toothpaste wallet post and listen on it.
     */
    public final EventBus eventBus = EventBus.getInstance();
    /**
     * The share panel of the recorded clip; StartupRunnable builds it when recording is enabled.
     */
    public VideoSharePanel recorderMenuView;
    /**
     * The settings panel; initGameOptions makes it with createGameOptionsHelper.
     */
    public InfoPanel gameOptionsHelper;

    private Handler uiHandler;
    private ViewGroup softViewPlaceholder;
    private AddOnManager addOnManager;
    private PuzzleSettings unlimitedPurchasePreferenceManager;
    private final SparseArray<DialogController> openSoftViews = new SparseArray<>();
    /**
     * The ids of the open soft views in the order they were opened (the SparseArray keeps its ids
     * in numeric order); the last one is on top.
     */
    private final List<Integer> softViewOrder = new ArrayList<>();
    private final SparseArray<Dialog> openDialogs = new SparseArray<>();
    /**
     * The view handlers of the full-screen states that are active over the game.
     */
    private final List<AdTouchHandler> viewHandlers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        TalkingGingerApplication.activity = this;
        TalkingGingerApplication.inGameActivityCommunicator = this;
        uiHandler = new Handler(Looper.getMainLooper());
        GameConfigLoader.prefs = getSharedPreferences();
        landscape = getResources().getConfiguration().orientation == 2;
        setContentView(R.layout.friends_main);
        mainView = (ViewGroup) findViewById(R.id.mainView);
        softViewPlaceholder = (ViewGroup) findViewById(R.id.softViewPlaceholder);
        // The game's background picture over its surface, which full screens hide with the surface.
        TalkingGingerApplication.imageView = (ImageView) findViewById(R.id.backgroundImage);
        mainView.addOnLayoutChangeListener(new GameLayoutChangeListener(this));
        createGameParts();
        joinBilling();
        joinGameConfig();
        joinNavigation();
        joinNews();
    }

    /**
     * The promo news (NewsGridManager), made as the activity is created, loads the promo part of
     * the remote config: the manual news and the auto news. The manual news' button is reported
     * once its image is in: news is then available and the HUD shows its button, which opens the
     * news (openNews). The auto news opens by itself under its capping. While news shows, popups
     * and interstitials wait.
     */
    private void joinNews() {
        newsGrid = new NewsGridManager(this);
        newsGrid.initialize(new StateCallback() {
            @Override
            public void onCallResponse(Object button) {
                runOnUiThread(() -> {
                    friendsPromoNews.newsAvailable.set(button != null);
                    if (button != null) {
                        onTalbeVioAvailable();
                    } else {
                        onTalbeVioUnavailable();
                    }
                });
            }

            @Override
            public void onCallFailure(Object source) {
                friendsPromoNews.showing.set(false);
            }
        });
        newsGrid.loadConfig();
    }

    /** The news button: the manual news opens over the game. */
    public void openNews() {
        newsGrid.showNews();
    }

    /**
     * The game config is the remote config that the Felis core loads at start: each load that
     * brings one is applied off the UI thread (GameConfigLoader.applyConfig stages its values, which
     * are then committed), and this activity is told it was downloaded. The first config applied on
     * this install marks the load that grants the first-install pack.
     */
    private void joinGameConfig() {
        GameConfigLoader.listener = this;
        EventTracker remoteConfig = (EventTracker) ((FelisComponentImpl) ServiceLocator.get()).configManagerProvider.get();
        ((AdSourceFetcher) ServiceLocator.getConfigProvider()).getFetchStatus().observe(this, state -> {
            String json = remoteConfig.getSessionId();
            if (state != ConfigLoaded.INSTANCE || json == null) {
                return;
            }
            new Thread(() -> {
                SharedPreferences prefs = GameConfigLoader.prefs;
                SharedPreferences.Editor editor = prefs.edit();
                try {
                    // Every load stages autoNewsDailyCap, so only a first one finds it missing.
                    if (!prefs.contains("autoNewsDailyCap")) {
                        GameConfigLoader.loaded = true;
                    }
                    GameConfigLoader.applyConfig(this, prefs, editor, new JSONObject(json), getPackageName());
                    editor.commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }).start();
        });
    }

    /**
     * The activity's navigation (ActivityComponentFactory kind 0) is made as the activity is
     * created, so that it attaches the controller of the layout's nav host once its view is made.
     * The permissions go through it: the activity's permission state holder opens the permission
     * screens there and takes their results, its requester (from the permission component's
     * ManagerFactory) runs the requests in the activity's scope, and friendsPermissions hands each
     * result to onResult.
     */
    private void joinNavigation() {
        NavigationImpl navigation = NavigationLookupKt.findNavigation(this);
        PermissionStateHolder holder = (PermissionStateHolder) PermissionUtils.stateHolderFactory.get();
        holder.navigation = navigation;
        navigation.addResultHandler(holder.resultListener);
        AdsComponent permissionComponent = (AdsComponent) Permissions.componentDelegate.getValue();
        PermissionRequester requester = ((ManagerFactory) permissionComponent.serviceProvider.get())
                .create(holder, LifecycleOwnerKt.getLifecycleScope(this));
        requester.setActivity(this);
        holder.listener = requester;
        friendsPermissions = new PermissionHandler(requester);
        friendsPermissions.permissionListeners.add(this::onResult);
    }

    /**
     * The activity joins billing: purchase results go to PurchaseResultListener, loaded products to
     * productsLoaded and their bought, not yet delivered ones to awardUserForUnrewardedPurchases, and
     * a paid user's status to the ads; the game's products load; and at the first start the store's
     * login plugin signs the player in (which connects billing).
     */
    private void joinBilling() {
        felisBilling.setActivity(this);
        felisBilling.addPurchaseListener(new PurchaseResultListener(this));
        felisBilling.addProductListListener(list -> {
            List<ProductDetails> products = new ArrayList<>();
            List<ProductDetails> unrewarded = new ArrayList<>();
            for (Object item : list) {
                PurchaseUpdate update = (PurchaseUpdate) item;
                ProductDetails details = new ProductDetails();
                details.productId = update.getProduct().getId();
                if (update.getProduct() instanceof InAppProductDetails) {
                    details.formattedPrice = ((InAppProductDetails) update.getProduct()).priceText;
                }
                PurchaseInfo info = update.getPurchaseInfo();
                details.purchase = info == null ? null : info.getPurchase();
                products.add(details);
                // A purchase the store has acknowledged was delivered already (the game consumed it).
                if (details.purchase != null && !details.purchase.acknowledged) {
                    unrewarded.add(details);
                }
            }
            productsLoaded(products);
            awardUserForUnrewardedPurchases(unrewarded);
        });
        felisBilling.loadProducts(obtainIAPs());
        felisBilling.addPaidUserListener(isPaidUser -> new AdsStateListener(this).onAdsStateChanged(!isPaidUser));
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                getLifecycle().removeObserver(this);
                // The billing graph made the plugin (the store connection is its connection).
                LoginPlugin plugin = UserSession.currentAuth();
                if (felisBilling.getIsInitialized() && plugin instanceof VivoLoginPlugin && !plugin.isLoggedIn()) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(FriendsBaseActivity.this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new VivoLoginFlow((VivoLoginPlugin) plugin, FriendsBaseActivity.this).run(continuation));
                }
            }
        });
    }

    /**
     * Builds what the activity holds for the game as it is created, and starts loading the game
     * behind the loading screen: the Felis ad manager from the activity's ad component
     * (ActivityComponentFactory kind 1), the screen's safe area, the banner, the interstitial and
     * rewarded ads, the native ad's loader and the privacy policy banner; the manager then starts.
     */
    private void createGameParts() {
        ActivityAdComponent adComponent = (ActivityAdComponent) new ActivityComponentFactory(this, 1).invoke();
        felisAds = ActivityAdManager.create(adComponent);
        AdManager adManager = (AdManager) felisAds;
        displayObstructions = ActivityComponents.getInsetsController(this);
        bannerAd = new BannerController(getBannerLocation(), adManager.banner, this);
        new ObstructionTracker(displayObstructions, this, new GameEventCallback(this, 0)).start();
        interstitialAd = new InterstitialHelper(adManager, this, friendsPromoNews);
        rewardedAd = new ActivityRewardedAd(this);
        nativeAd.loader = adManager.nativeAd;
        privacyPolicyBanner = new PrivacyPolicyObserver(this);
        ActivityAdManager.initialize(felisAds, this, adComponent.adProviderProxyFactories);
        friendsLoadingScreen.show();
        // The age-suitability notice shows over the loading screen; it closes on -499, once loaded.
        startActivity(new Intent(this, ChinaAgeRemindActivity.class));
        new GameActionCallback(this, 3).invoke();
    }

    /**
     * Whether loadGame has finished; the renderer starts only then.
     */
    private boolean gameLoaded;

    /**
     * The game has loaded (StartupRunnable's kind 2 posts this to the UI thread): the loading
     * screen gives way to the game, which starts drawing if the activity is resumed, and the banner
     * shows (GameActionCallback kind 0).
     */
    public void onGameLoaded() {
        gameLoaded = true;
        friendsLoadingScreen.hide();
        eventBus.post(-499, null);
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            AnimationRenderer.getInstance().start();
        }
        new GameActionCallback(this, 0).invoke();
    }

    @Override
    protected void onPause() {
        appPaused = true;
        AnimationRenderer.getInstance().stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        appPaused = false;
        if (gameLoaded) {
            AnimationRenderer.getInstance().start();
            // Back from a pause, the banner that the pause hid shows again.
            new GameActionCallback(this, 0).invoke();
        }
    }

    @Override
    protected void onDestroy() {
        // The news manager made for this activity stops hearing session resumes with it; the next
        // activity registers its own.
        SynchronizedListsKt.removeSynchronized(((SessionManager) ServiceLocator.getTimeProvider()).getListeners(), newsGrid);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An open destination (the nav host's back stack) takes the back press first.
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        onBackPress();
    }

    /**
     * The last opened soft view gets the back press first; without one the activity finishes.
     */
    public void onBackPress() {
        int count = softViewOrder.size();
        if (count > 0) {
            int softViewId = softViewOrder.get(count - 1);
            DialogController softView = openSoftViews.get(softViewId);
            if (!softView.onBackPressed()) {
                checkAndCloseSoftView(softViewId);
            }
            return;
        }
        finish();
    }

    public PermissionHandler getFriendsPermissions() {
        return friendsPermissions;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Makes the settings panel and fills in its state and options.
     */
    public void initGameOptions() {
        gameOptionsHelper = createGameOptionsHelper();
        gameOptionsHelper.initDefaults();
    }

    /**
     * The settings panel of the game; games with their own options override it.
     */
    public InfoPanel createGameOptionsHelper() {
        return new InfoPanel(this, getBannerLocation());
    }

    /**
     * Builds the recorder menu when recording is enabled (StartupRunnable's kind 1).
     */
    public void initRecorder() {
        new StartupRunnable(this, 1).run();
    }

    /**
     * The manager of the game's promo dialogs; none by default.
     */
    public PromoDialogManager initializeDialogManager() {
        return null;
    }

    /**
     * Shows the banner in the game wall's container.
     */
    public void showIxbeNiaBanner(ViewGroup bannerContainer) {
        // No file shows how the banner moves into the wall's container.
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    public ViewGroup getSoftViewPlaceholder() {
        if (softViewPlaceholder == null) {
            softViewPlaceholder = (ViewGroup) findViewById(R.id.softViewPlaceholder);
        }
        return softViewPlaceholder;
    }

    public LoadingScreenImpl getFriendsLoadingScreen() {
        return friendsLoadingScreen;
    }

    public FriendsNavigation getFriendsNavigation() {
        return friendsNavigation;
    }

    public FriendsPromoNews getFriendsPromoNews() {
        return friendsPromoNews;
    }

    /**
     * The activity's add-on manager, made on first use.
     */
    public AddOnManager getAddOnManager() {
        if (addOnManager == null) {
            addOnManager = new AddOnManager();
        }
        return addOnManager;
    }

    /**
     * The stored purchase flags (unlimited, all puzzles), read from the preferences on first use.
     */
    public PuzzleSettings getUnlimitedPurchasePreferenceManager() {
        if (unlimitedPurchasePreferenceManager == null) {
            unlimitedPurchasePreferenceManager = new PuzzleSettings(this);
        }
        return unlimitedPurchasePreferenceManager;
    }

    public BannerLocation getBannerLocation() {
        return BannerLocation.TOP;
    }

    public boolean isAppPaused() {
        return appPaused;
    }

    public boolean isAppSoftPaused() {
        return appSoftPaused;
    }

    public void setAppSoftPaused(boolean softPaused) {
        appSoftPaused = softPaused;
    }

    /**
     * Pauses the game while something covers it, without the activity itself pausing.
     */
    public void softPause() {
        appSoftPaused = true;
    }

    @Override
    public void pauseGame() {
        softPause();
    }

    @Override
    public void resumeGame() {
        softResume();
    }

    /**
     * Lifts a soft pause; a real pause stays until onResume.
     */
    public void softResume() {
        if (!appPaused) {
            appSoftPaused = false;
        }
    }

    /**
     * Fits the base image (BASE_WIDTH wide, 3:2 portrait) into a view of width x height, keeping
     * its aspect: imgRatio is the scale from base to screen pixels, the deltas centre the image.
     * For example a 640x960 view gives imgRatio 2 and no margins, a 640x1000 view a top margin
     * of 20.
     */
    public void calcRatio(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        float baseHeight = BASE_WIDTH * 1.5f;
        imgRatio = Math.min(width / BASE_WIDTH, height / baseHeight);
        imgHeight = baseHeight * imgRatio;
        leftMarginDelta = (width - BASE_WIDTH * imgRatio) / 2.0f;
        topMarginDelta = (height - imgHeight) / 2.0f;
        unNormalisedLeftMarginDelta = leftMarginDelta;
        unNormalisedTopMarginDelta = topMarginDelta;
        staticRatio = getResources().getDisplayMetrics().density / imgRatio;
        metrics = new DisplayMetrics();
        metrics.setTo(getResources().getDisplayMetrics());
    }

    /**
     * The top offset the frames are drawn at; the fitted offset unless a game moves them.
     */
    public float overrideTopMarginDelta(float topMarginDelta) {
        return topMarginDelta;
    }

    /**
     * The soft view registered under the id, or null. Games map their ids here.
     */
    public DialogController resolveSoftView(int softViewId) {
        return null;
    }

    /**
     * Opens the soft view unless it is open already or refuses; returns it when it is shown.
     */
    public DialogController checkAndOpenSoftView(int softViewId) {
        DialogController softView = resolveSoftView(softViewId);
        if (softView == null || openSoftViews.get(softViewId) != null || !softView.canShow()) {
            return null;
        }
        openSoftViews.put(softViewId, softView);
        softViewOrder.add(softViewId);
        softView.show();
        return softView;
    }

    /**
     * Hides the open soft view of that id, then tells afterSoftViewHidden.
     */
    public void checkAndCloseSoftView(int softViewId) {
        DialogController softView = openSoftViews.get(softViewId);
        if (softView == null) {
            return;
        }
        openSoftViews.remove(softViewId);
        softViewOrder.remove(Integer.valueOf(softViewId));
        softView.hide();
        afterSoftViewHidden(softViewId);
    }

    public void afterSoftViewHidden(int softViewId) {
    }

    /**
     * The shown banner's view reports its layout changes here (BannerRunnable's show step adds
     * the activity as its listener); each one refreshes the banner height.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        runOnUiThread(new BannerRunnable(bannerAd, 0));
    }

    /**
     * The soft view on top (the one the back press goes to first), or null when none is open.
     */
    public DialogController getShownSoftView() {
        int count = softViewOrder.size();
        return count > 0 ? openSoftViews.get(softViewOrder.get(count - 1)) : null;
    }

    public boolean isFullscreenGameOverlayOpen() {
        return openSoftViews.size() > 0;
    }

    /**
     * The dialog for the id, or null when the game has none.
     */
    protected Dialog createDialog(int dialogId) {
        return null;
    }

    /**
     * Shows the dialog of that id unless one with the id is up already or the activity is
     * paused; returns the shown dialog or null.
     */
    public Dialog checkAndOpenDialog(int dialogId) {
        return checkAndOpenDialog(dialogId, null);
    }

    /**
     * The dialog for the id whose answers go to the holder's action (null when the caller gives
     * none); without a game's own form it is the dialog createDialog(int) makes.
     */
    protected Dialog createDialog(int dialogId, PromoHolder holder) {
        return createDialog(dialogId);
    }

    /**
     * As checkAndOpenDialog(int), for a dialog made with the holder its answers go to (the toilet
     * game's offer to watch a rewarded video to continue).
     */
    public Dialog checkAndOpenDialog(int dialogId, PromoHolder holder) {
        if (appPaused || openDialogs.get(dialogId) != null) {
            return null;
        }
        Dialog dialog = createDialog(dialogId, holder);
        if (dialog == null) {
            return null;
        }
        dialog.setOwnerActivity(this);
        dialog.show();
        openDialogs.put(dialogId, dialog);
        return dialog;
    }

    public void onDialogAnswered(int dialogId) {
        closeDialog(dialogId);
    }

    public void onDialogCanceled(int dialogId) {
        closeDialog(dialogId);
    }

    private void closeDialog(int dialogId) {
        Dialog dialog = openDialogs.get(dialogId);
        openDialogs.remove(dialogId);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Reads the list of assets the game ships; games with packed assets override it.
     */
    public void loadAssetList() {
    }

    /**
     * Loads the game engine and its data, off the UI thread.
     */
    public abstract void loadGame();

    public void onGameConfigDownloaded() {
    }

    public void onOfflineBannerClicked() {
    }

    /**
     * Told the platform a recorded clip is shared to; games that log it override this.
     */
    public void onShareRecordedVideoCallback(String platform) {
    }

    /**
     * A full-screen state registers its view handler while it is active.
     */
    public void registerViewHandler(AdTouchHandler handler) {
        viewHandlers.add(handler);
    }

    public void unregisterViewHandler(AdTouchHandler handler) {
        viewHandlers.remove(handler);
    }

    public void onRecorderMenuShown() {
        softPause();
    }

    public void onRecorderMenuHidden() {
        softResume();
    }

    /**
     * AnimationPlayer has replayed the recording (it closes with result 2): the recorder menu, the
     * recording's share panel, opens over the game.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SoundRegistry.REPLAY_REQUEST && recorderMenuView != null) {
            recorderMenuView.tryActivate();
        }
    }

    /**
     * Called right after the microphone is released; games that need the device to settle wait
     * here.
     */
    public void microphoneReleaseDelay() {
    }

    /**
     * The sink that the renderer's audio thread hands recorded chunks to; with none, the thread
     * makes its own.
     */
    public AudioSink2 getListenerLoop() {
        return null;
    }

    /**
     * Builds the still background image from a stored frame: the first request's frame with the
     * later ones (its overlays) drawn over it at their offsets and scales, as the renderer draws
     * them, in the frame's own pixels. The image is kept as backgroundBitmap and returned; null when
     * no frame could be read. Every caller passes true for the flag, and no file shows what false
     * would change.
     */
    public Bitmap setupBackground(List<FrameRequest> requests, boolean flag) {
        Bitmap background = null;
        Canvas canvas = null;
        for (FrameRequest request : requests) {
            Bitmap frame;
            try {
                frame = request.loadBitmap(this, false);
            } catch (IOException e) {
                continue;
            }
            if (frame == null) {
                continue;
            }
            if (canvas == null) {
                background = frame.copy(Bitmap.Config.RGB_565, true);
                canvas = new Canvas(background);
                frame.recycle();
                continue;
            }
            Matrix matrix = new Matrix();
            matrix.preTranslate(request.fadeIn, request.fadeOut);
            matrix.preScale(request.scaleX, request.scaleX);
            canvas.drawBitmap(frame, matrix, request.owner != null ? request.owner.paint : null);
            frame.recycle();
        }
        if (background != null) {
            backgroundBitmap = background;
        }
        return background;
    }

    /**
     * The game screen starts with its background image showing; the renderer hides it after the
     * first drawn frame.
     */
    private boolean backgroundVisible = true;

    @Override
    public boolean isBackgroundVisible() {
        return backgroundVisible;
    }

    @Override
    public void setBackgroundVisible(boolean visible) {
        backgroundVisible = visible;
    }

    public void onGoldCoinsBubbleExitPress() {
    }

    public void infoViewHidden() {
    }

    public void onComplianceCollectionCompleted() {
    }

    public void onTalbeVioUnavailable() {
    }

    public void onTalbeVioAvailable() {
    }

    public void handleDisplayObstructions(SafeArea insets) {
    }

    public void onPurchase(ConfigApi purchase) {
    }

    public void onResult(PermissionRequestResult result) {
    }

    public int getCurrentUserCurrencyAmount() {
        return 0;
    }

    /**
     * Whether the user owns the full game; with hasPurchased, any purchase made counts too.
     */
    public boolean isFullVersion(boolean hasPurchased) {
        return hasPurchased && hasUserMadePurchase();
    }

    /**
     * Purchases are only known once the billing has answered; until then none counts. Billing
     * answers with the paid-user state, which a purchase sets.
     */
    public boolean hasUserMadePurchase() {
        return felisBilling.isPaidUser();
    }

    /**
     * The products the game sells; none by default.
     */
    public List<Product> obtainIAPs() {
        return new ArrayList<>();
    }

    /**
     * The listener the activity hands to its interstitial ads; none by default.
     */
    public InterstitialAdListener getInterstitialAdListener() {
        return null;
    }

    /**
     * The listener of the rewarded-video button; none by default.
     */
    public AdButtonView getRewardedAdListener() {
        return null;
    }

    /**
     * The listener the activity hands to its native ad; none by default.
     */
    public NativeAdListener getNativeAdListener() {
        return null;
    }

    /**
     * Called with the store's products once they are loaded; games fill in their prices here.
     */
    public void productsLoaded(List<ProductDetails> purchaseList) {
    }

    /**
     * Called with purchases the user has not been rewarded for yet; games grant them here.
     */
    public void awardUserForUnrewardedPurchases(List<ProductDetails> purchaseList) {
    }

    public VideoPlayerHolder initNewSettings(FriendsBaseActivity listener) {
        return null;
    }

    /**
     * The game's default preferences (the file named after the package): the settings panel keeps
     * its choices there and the toothbrush timer reads its interval from it.
     */
    public SharedPreferences getSharedPreferences() {
        return getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
    }

    public void setListenLonger(boolean enabled) {
        setFramesToCutAdjustFactor(enabled ? 0.9d : 0.5d);
    }

    public void setFramesToCutAdjustFactor(double factor) {
        framesToCutAdjustFactor = factor;
    }
}
