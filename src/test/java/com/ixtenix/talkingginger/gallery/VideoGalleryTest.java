package com.ixtenix.talkingginger.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.game.config.GameConfigLoader;
import app.lifecycle.Destination;
import app.navigation.NavigationImpl;
import app.navigation.NavigationLookupKt;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;
import com.ixtenix.felis.videogallery.jw.ui.screen.playlist.PlaylistFragment;
import com.jwplayer.pub.view.JWPlayerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The video gallery from the HUD: its button shows once the game config has given the gallery's
 * address, and opens the gallery at its showcase, which lists the stand-in's playlist; a cell of the
 * playlist opens the player, which plays the video through the stand-in; back returns to the game.
 * The showcase's row also opens the playlist's own screen. The video player destinations open the
 * cinema, which plays their video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoGalleryTest {
    private final long deadline = System.currentTimeMillis() + 120000;
    private ActivityController<Main> controller;
    private NavigationImpl navigation;

    @Test
    public void galleryButtonOpensTheShowcaseWhoseCellPlaysAVideoAndBackReturnsToTheGame() {
        Main main = openShowcase();
        assertTrue(GameConfigLoader.prefs.contains("videoGalleryBadgeShownTimestamp"));

        // A cell of the playlist opens the player, which plays the video through the stand-in.
        ((View) find(main.getWindow().getDecorView(), "Ginger brushes his teeth").getParent()).performClick();
        awaitPlaying(main, "The stand-in's first video");

        // Back leaves the player for the showcase, and the showcase for the game.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(R.id.showCaseScreenFragment), navigation.getCurrentId());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(R.id.game_destination), navigation.getCurrentId());
        assertFalse(main.isFinishing());
        controller.pause();
    }

    /** The showcase row's picture opens the playlist screen, whose cells open the player. */
    @Test
    public void showcaseRowOpensThePlaylistScreenWhoseCellPlaysAVideo() {
        Main main = openShowcase();
        View cell = (View) find(main.getWindow().getDecorView(), "Ginger brushes his teeth").getParent();
        ((ViewGroup) cell.getParent().getParent()).getChildAt(0).performClick();
        TestGame.idleUntil(() -> Integer.valueOf(R.id.playlistScreenFragment).equals(navigation.getCurrentId()), deadline);
        TestGame.idleUntil(() -> find(playlistScreen(main), "Ginger takes a shower") != null, deadline);

        ((View) find(playlistScreen(main), "Ginger takes a shower").getParent()).performClick();
        awaitPlaying(main, "The stand-in's second video");
        controller.pause();
    }

    /**
     * A video player destination opens the cinema, which plays the stand-in's video in the
     * destination's landscape; back returns to the game in its own orientation.
     */
    @Test
    public void videoPlayerDestinationOpensTheCinemaWhichPlaysTheVideoAndBackReturnsToTheGame() {
        Main main = startGame();
        int gameOrientation = main.getRequestedOrientation();
        navigation.navigate(new Destination.VideoPlayerDestination("standin-video-1", Destination.DEFAULT_VALUE,
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE), null);
        awaitPlaying(main, R.id.cinema_destination);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.getRequestedOrientation());
        assertFalse(main.findViewById(R.id.cinemaIapButton).isShown());

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(R.id.game_destination), navigation.getCurrentId());
        assertEquals(gameOrientation, main.getRequestedOrientation());
        assertFalse(main.isFinishing());
        controller.pause();
    }

    /**
     * An in-app video player destination plays its video in portrait with the buy button, which
     * closes the cinema and answers the opener with the "Iap" message.
     */
    @Test
    public void iapVideoPlayerDestinationPlaysAndItsBuyButtonAnswersTheOpener() {
        Main main = startGame();
        List<String> messages = new ArrayList<>();
        navigation.addResultHandler((requestCode, resultCode, data) -> requestCode == 9 && resultCode == Activity.RESULT_OK
                && messages.add(data.getString("message")));
        navigation.navigateForResult(new Destination.IapVideoPlayerDestination("standin-video-2", Destination.DEFAULT_VALUE,
                "toothpaste.pack1", ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT), 9);
        awaitPlaying(main, R.id.cinema_destination);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, main.getRequestedOrientation());

        main.findViewById(R.id.cinemaIapButton).performClick();
        TestGame.idleUntil(() -> Integer.valueOf(R.id.game_destination).equals(navigation.getCurrentId()), deadline);
        assertEquals(List.of("Iap"), messages);
        controller.pause();
    }

    /** A video that the gallery's service doesn't know shows the cinema's error text. */
    @Test
    public void unknownVideoShowsTheCinemasError() {
        Main main = startGame();
        navigation.navigate(new Destination.VideoPlayerDestination("no-such-video", Destination.DEFAULT_VALUE,
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE), null);
        TestGame.idleUntil(() -> texts(main.getWindow().getDecorView()).contains("The video could not be loaded."), deadline);
        assertFalse(main.findViewById(R.id.cinemaLoadingView).isShown());
        assertFalse(((JWPlayerView) main.findViewById(R.id.playerView)).a(null).isPlaying());
        assertFalse(main.isFinishing());
        controller.pause();
    }

    /**
     * The game started, loaded and resumed; its gallery button, once the config has made the
     * gallery reachable, opens the showcase, which lists the stand-in's playlist.
     */
    private Main openShowcase() {
        Main main = startGame();
        View button = main.findViewById(R.id.galleryButton);
        TestGame.idleUntil(() -> button.getVisibility() == View.VISIBLE, deadline);

        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        TestGame.idleUntil(() -> Integer.valueOf(R.id.showCaseScreenFragment).equals(navigation.getCurrentId()), deadline);
        TestGame.idleUntil(() -> texts(main.getWindow().getDecorView()).contains("Ginger takes a shower"), deadline);
        assertTrue(texts(main.getWindow().getDecorView()).contains("Ginger brushes his teeth"));
        return main;
    }

    /** The game started online, loaded and resumed, with its navigation. */
    private Main startGame() {
        TestGame.wheelNotDue();
        // The device is online, and the process lifecycle (which the gallery's requests wait to be
        // resumed) comes from androidx.startup's provider, as the manifest declares it.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // The player has let the game use the microphone, so its permission screen stays closed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        controller = TestGame.create(true);
        TestGame.awaitLoaded(controller.get(), deadline);
        controller.resume().visible();
        Main main = controller.get();
        navigation = NavigationLookupKt.findNavigation(main);
        return main;
    }

    /** The player screen is open, plays through the stand-in and shows the media's description. */
    private void awaitPlaying(Main main, String description) {
        awaitPlaying(main, R.id.playerScreenFragment);
        assertTrue(texts(main.getWindow().getDecorView()).contains(description));
    }

    /** The screen is open and its player view plays through the stand-in. */
    private void awaitPlaying(Main main, int screen) {
        TestGame.idleUntil(() -> Integer.valueOf(screen).equals(navigation.getCurrentId()), deadline);
        TestGame.idleUntil(() -> {
            JWPlayerView player = main.findViewById(R.id.playerView);
            return player != null && player.a(null).isPlaying();
        }, deadline);
    }

    /** The view of the nav host's playlist screen, once it has one. */
    private static View playlistScreen(Main main) {
        for (Fragment screen : main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (screen instanceof PlaylistFragment) {
                return screen.getView();
            }
        }
        return null;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
