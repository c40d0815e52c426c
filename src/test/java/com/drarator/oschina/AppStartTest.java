/*
 * Robolectric tests that start LaunchActivity and MainActivity in the JVM and check the hand-off
 * to the main screen, tab switching and the location permission flow. Each test builds its
 * activity with setup(), drives clicks or permission results, and then idles the main looper so
 * posted work runs before it asserts. TestSupport's static helpers read the texts under a view and
 * look up the view showing a given text.
 */
package com.drarator.oschina;

import static com.drarator.oschina.TestSupport.app;
import static com.drarator.oschina.TestSupport.findText;
import static com.drarator.oschina.TestSupport.locateInShanghai;
import static com.drarator.oschina.TestSupport.shownWhole;
import static com.drarator.oschina.TestSupport.texts;
import static com.drarator.oschina.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.drarator.oschina.presentation.view.activity.LaunchActivity;
import com.drarator.oschina.presentation.view.activity.MainActivity;
import com.drarator.oschina.presentation.view.fragment.CollectionFragment;
import com.drarator.oschina.presentation.view.fragment.MoreFragment;
import com.drarator.oschina.presentation.view.fragment.NearbyFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The app started from its launcher, the main screen's tabs and its location permission.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public final TestSupport.StubServerRule server = new TestSupport.StubServerRule();

    /**
     * Also the README's start command: it prints what the main screen shows.
     */
    @Test
    public void launcherOpensTheMainScreenWithThreeTabs() {
        locateInShanghai();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // finish() right after startActivity still records the intent, so the test reads it from
        // the shadow and starts MainActivity with it, as the launcher path would.
        Intent intent = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ListView stations = main.findViewById(R.id.listView);
        // The nearby list fills only after the location fix and the station request finish, so the
        // test waits on its count instead of asserting at once.
        waitFor("the stations nearby", () -> stations.getCount() > 0);
        ShadowLooper.idleMainLooper();
        System.out.println("Main screen:");
        // Each text prints with its newlines turned into two spaces, so a station row of name and
        // lines prints on one line.
        for (String text : texts(main.findViewById(android.R.id.content))) {
            System.out.println("  " + text.replace("\n", "  "));
        }

        View tabs = main.findViewById(R.id.tabs);
        // The list comparison also fixes the order of the labels, which matches the pager
        // positions 0, 1 and 2 checked in the next test.
        assertEquals(Arrays.asList("附近", "收藏", "更多"), texts(tabs));
        for (String label : texts(tabs)) {
            assertTrue(label + " is shown whole", shownWhole(findText(tabs, label)));
        }
    }

    @Test
    public void tabsSwitchThePagerBetweenNearbyCollectionAndMore() {
        locateInShanghai();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);

        assertPage(main, pager, 0, NearbyFragment.class);
        // Jumps from page 0 to page 2 without passing page 1, then goes back to 1, so both a skip
        // and a backward move are covered.
        findText(tabs, "更多").performClick();
        ShadowLooper.idleMainLooper();
        assertPage(main, pager, 2, MoreFragment.class);
        assertTrue(findText(tabs, "更多").isSelected());
        assertFalse(findText(tabs, "附近").isSelected());
        findText(tabs, "收藏").performClick();
        ShadowLooper.idleMainLooper();
        assertPage(main, pager, 1, CollectionFragment.class);
    }

    private static void assertPage(MainActivity main, ViewPager pager, int position, Class<?> fragment) {
        assertEquals(position, pager.getCurrentItem());
        // A FragmentPagerAdapter tags its page fragments "android:switcher:" plus the pager id,
        // ":" and the position, so position 2 finds page 2's fragment; with another adapter the
        // lookup gives null and isInstance fails.
        Object shown = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        assertTrue(fragment.isInstance(shown));
    }

    @Test
    public void grantedLocationPermissionShowsNothing() {
        locateInShanghai();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // With locateInShanghai called first, no permission is requested, and no dialog and no
        // toast are recorded.
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void deniedLocationPermissionOffersTheAppSettings() {
        // Without locateInShanghai, the screen asks for coarse location only, and the test then
        // answers that request as denied.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION), Arrays.asList(request.requestedPermissions));

        // Calling the callback directly stands for the user refusing; the request code and
        // permissions are passed back unchanged.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();

        assertEquals("获取定位数据失败！", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        assertNotNull(findText(content, "需要定位权限"));

        findText(content, "前往设置").performClick();
        // The settings intent is read from the application's record of started activities; its
        // data is "package:" plus the app's package name, as Uri.fromParts builds it.
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.drarator.oschina", settings.getDataString());
        // Going to the settings leaves the dialog open; only the refuse button dismisses it.
        assertTrue(dialog.isShowing());

        findText(content, "忍痛拒绝").performClick();
        assertFalse(dialog.isShowing());
    }
}
