/*
 * Brings the game online in Robolectric's connectivity shadow, starts Main, runs the welcome icons
 * downloader's initializer by hand and waits until the icon loader reports two downloaded games.
 * It then navigates the activity's NavHostFragment to the welcome screen and walks the Compose
 * semantics tree under that fragment's view. It collects the nodes that carry both a content
 * description and a click action, and checks their descriptions. Invoking one node's click action
 * must open its link and take the welcome screen away. The FileImageDecoder shadow, registered
 * through @Config, lets ImageDecoder read file-backed sources during the test.
 */
package com.ixtenix.talkingginger.promo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageDecoder;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.welcome.WelcomeComponent;
import app.zalvotor.GameIconLoader;
import app.zalvotor.ZalvoTorHolder;

import com.ixtenix.felis.lanvitec.welcomescreen.WelcomeScreenFragment;
import com.ixtenix.felis.lanvitec.welcomescreen.WelcomeScreenIconsDownloaderInitializer;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import felis.di.ServiceLocator;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The welcome screen: once the game is resumed, the icons of the stand-in config's games download;
 * the welcome screen then lists those games by their icons, and a tap on one opens its link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WelcomeScreenTest.FileImageDecoder.class)
public class WelcomeScreenTest {
    /**
     * Robolectric's legacy graphics decode no image from a file (coil decodes the icons from its
     * disk cache); a file decodes as its stream does.
     */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            // The descriptor is wrapped in a FileInputStream and passed to the stream overload
            // with an 8192-byte scratch buffer, so a file source decodes as a stream source does.
            return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, src);
        }
    }

    @Test
    public void welcomeScreenListsItsGamesAndOpensOne() throws Exception {
        // The active network's capabilities get NET_CAPABILITY_INTERNET, so code that asks
        // ConnectivityManager sees the device as online.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        TestGame.wheelNotDue();
        ActivityController<Main> controller = TestGame.create(true);
        // App Startup runs each initializer once in a Robolectric sandbox, so an earlier test's may
        // hold the welcome component: the initializer runs as App Startup would for this process.
        ZalvoTorHolder.component = LazyKt.lazyOf(new WelcomeComponent(ServiceLocator.get()));
        // Runs after the holder has the fresh component and before resume, so the loader read
        // below comes from that component.
        new WelcomeScreenIconsDownloaderInitializer().create(RuntimeEnvironment.getApplication());
        controller.resume().visible();
        Main main = controller.get();
        // This one absolute deadline is passed to every wait below, so all the waits together
        // share the 60 000 ms.
        long deadline = System.currentTimeMillis() + 60_000;
        TestGame.awaitLoaded(main, deadline);
        // The cast throws ClassCastException if the component's handlerProvider yields anything
        // other than a GameIconLoader.
        GameIconLoader loader = (GameIconLoader) ZalvoTorHolder.component.getValue().handlerProvider.get();
        // Waits for exactly two downloads, the count the icon assertions below expect.
        TestGame.idleUntil(() -> loader.downloadedGames().size() == 2, deadline);

        // The activity's primary navigation fragment must be the NavHostFragment, or this cast
        // throws.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        host.getNavController().navigate(R.id.welcomeScreenFragment);
        // welcomeScreen turns non-null only once the fragment is primary and its view exists.
        TestGame.idleUntil(() -> welcomeScreen(host) != null, deadline);
        List<SemanticsNode> icons = new ArrayList<>();
        // The fragment view's first child is the Compose root. The unmerged tree keeps each icon's
        // description and click action on its own node instead of folding them into an ancestor.
        icons(((RootForTest) ((ViewGroup) welcomeScreen(host).getView()).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), icons);
        List<String> names = new ArrayList<>();
        for (SemanticsNode icon : icons) {
            // icons() only keeps nodes whose description is non-null, so the lookup is not null
            // here; get(0) takes the first description.
            names.add(SemanticsConfigurationKt.getOrNull(icon.getConfig(), SemanticsProperties.INSTANCE.getContentDescription()).get(0));
        }
        // The icons show in the order they downloaded.
        assertEquals(Set.of("com.standin.games.three", "com.standin.games.four"), new HashSet<>(names));
        // The set comparison ignores order and duplicates, so the size check is needed: nodes
        // named three, four and four would pass the set check but fail here with 3.
        assertEquals(2, names.size());

        // names was filled in the same order as icons, so an index in one picks the matching node
        // in the other.
        SemanticsNode four = icons.get(names.indexOf("com.standin.games.four"));
        AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(four.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        // The click handler is invoked directly, with no touch dispatched.
        click.getAction().invoke();
        Uri link = Uri.parse("https://games.standin/four");
        TestGame.awaitOpened(main, link, deadline);
        TestGame.idleUntil(() -> welcomeScreen(host) == null, deadline);
        controller.pause();
    }

    private static WelcomeScreenFragment welcomeScreen(NavHostFragment host) {
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Null covers both the moments before navigation settles and after the screen is left,
        // which is why the waits test it for null and non-null.
        return shown instanceof WelcomeScreenFragment && shown.getView() != null ? (WelcomeScreenFragment) shown : null;
    }

    /** The game icons: the nodes named by a description that can be clicked. */
    private static void icons(SemanticsNode node, List<SemanticsNode> icons) {
        // A node must have both properties to count.
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription()) != null
                && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) {
            icons.add(node);
        }
        // Recursion continues below a matched node, so matches come out depth-first with parents
        // before their children.
        for (SemanticsNode child : node.getChildren()) {
            icons(child, icons);
        }
    }
}
