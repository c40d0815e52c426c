/*
 * Builds the main screen with the device placed at People's Square before each test, then opens a
 * tab by clicking its label and finds that page's fragment by the tag FragmentPagerAdapter gives
 * pages ("android:switcher:" + pager id + ":" + position). Screens a page opens are read from
 * Robolectric's record of started activities, one intent per read. The favourites test saves a
 * line through the real detail screen, then pauses and resumes the main screen so the tab reloads.
 */
package com.drarator.oschina;

import static com.drarator.oschina.TestSupport.findText;
import static com.drarator.oschina.TestSupport.locateInShanghai;
import static com.drarator.oschina.TestSupport.tap;
import static com.drarator.oschina.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.drarator.oschina.presentation.view.activity.AboutAppActivity;
import com.drarator.oschina.presentation.view.activity.BlinkActivity;
import com.drarator.oschina.presentation.view.activity.BusLineDetailActivity;
import com.drarator.oschina.presentation.view.activity.GuideActivity;
import com.drarator.oschina.presentation.view.activity.MainActivity;
import com.drarator.oschina.presentation.view.activity.SearchActivity;
import com.drarator.oschina.presentation.view.activity.SearchlineActivity;
import com.drarator.oschina.presentation.view.activity.WidgetActivity;
import com.drarator.oschina.presentation.view.activity.XmlPullParserActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * What each tab of the main screen shows and opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Rule
    public final TestSupport.StubServerRule server = new TestSupport.StubServerRule();

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * Location is set before the activity is built, so the nearby page has a position when it
     * starts.
     */
    @Before
    public void openMainScreen() {
        locateInShanghai();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * position indexes the three tab labels, so only 0 to 2 are valid; the idle lets the pager
     * settle before the fragment lookup.
     */
    private Fragment page(int position) {
        findText(main.findViewById(R.id.tabs), new String[]{"附近", "收藏", "更多"}[position]).performClick();
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reads the next screen
     * opened.
     */
    private String nextStartedScreen() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void nearbyTabListsTheStationsAroundWithTheirLinesAndOpensTheLineSearch() {
        Fragment nearby = page(0);
        ListView stations = nearby.getView().findViewById(R.id.listView);
        waitFor("the stations nearby", () -> stations.getCount() > 0);

        // Each item is the station name, a newline, then its lines joined by two spaces.
        assertEquals("西藏中路延安东路\n71路  925路  49路  930路", stations.getItemAtPosition(0));
        assertEquals("成都北路延安东路\n71路  925路  123路", stations.getItemAtPosition(1));

        findText(nearby.getView(), "搜索公交路线").performClick();
        assertEquals(SearchlineActivity.class.getName(), nextStartedScreen());
    }

    @Test
    public void favouritesTabListsTheSavedLinesAgainOnReturnAndOpensTheirDetail() {
        ListView favourites = page(1).getView().findViewById(R.id.listView);
        // The list starts empty, so the entry asserted below can only come from the save made
        // here.
        assertEquals(0, favourites.getCount());

        Intent intent = new Intent(main, BusLineDetailActivity.class).putExtra("lineName", "925路");
        BusLineDetailActivity detail = Robolectric.buildActivity(BusLineDetailActivity.class, intent).setup().get();
        TextView direction = detail.findViewById(R.id.tvLineStation);
        waitFor("the line's stations", () -> direction.length() > 0);
        tap(detail.findViewById(R.id.ivFavorite));
        // Pausing and resuming the main screen is what makes the tab reload from storage.
        controller.pause().resume();

        // A favourite row shows the line name, two spaces, then the saved direction.
        assertEquals("925路  西藏中路延安东路→上海动物园", favourites.getItemAtPosition(0));
        // A null view is passed; the listener only needs the position to send the row's lineName
        // extra.
        favourites.performItemClick(null, 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BusLineDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("925路", next.getStringExtra("lineName"));
    }

    @Test
    public void moreTabOpensTheScreensThatNothingElseOpens() {
        ListView entries = page(2).getView().findViewById(R.id.listView);
        Class<?>[] screens = {AboutAppActivity.class, SearchActivity.class, XmlPullParserActivity.class,
                GuideActivity.class, BlinkActivity.class, WidgetActivity.class};

        // The count check comes first, so the loop then covers every entry, in the order of
        // screens.
        assertEquals(screens.length, entries.getCount());
        for (int i = 0; i < screens.length; i++) {
            entries.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), nextStartedScreen());
        }
    }
}
