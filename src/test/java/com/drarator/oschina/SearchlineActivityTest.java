/*
 * Drives the line search screen, whose list shows a header row of nearby-line chips, then the
 * search history rows and a clear row. Chips load from the stub server using the device location
 * set by TestSupport, and the waits poll because the answer comes on other threads. History is
 * written on each search and read back only after reopen pauses and resumes the screen, so tests
 * reopen before counting rows. The last history test destroys the screen and checks that no Realm
 * instance is left open.
 */
package com.drarator.oschina;

import static com.drarator.oschina.TestSupport.findText;
import static com.drarator.oschina.TestSupport.locateAt;
import static com.drarator.oschina.TestSupport.locateInShanghai;
import static com.drarator.oschina.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drarator.domain.model.Headline;
import com.drarator.oschina.presentation.view.activity.BusLineDetailActivity;
import com.drarator.oschina.presentation.view.activity.SearchlineActivity;
import com.drarator.oschina.presentation.view.list.searchline.model.HistoryItemView;

import io.realm.Realm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * The line search screen's nearby lines, its input and its search history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchlineActivityTest {

    /**
     * The set the chips must come from when the device is at People's Square.
     */
    private static final List<String> LINES_NEAR_PEOPLES_SQUARE =
            Arrays.asList("71路", "925路", "49路", "930路", "123路", "18路", "20路");

    @Rule
    public final TestSupport.StubServerRule server = new TestSupport.StubServerRule();

    /**
     * Kept so reopen and the Realm check can drive the same screen's lifecycle.
     */
    private ActivityController<SearchlineActivity> controller;

    private SearchlineActivity open() {
        controller = Robolectric.buildActivity(SearchlineActivity.class).setup();
        return controller.get();
    }

    /** The chips' line names, in the order shown. */
    private static List<String> chips(SearchlineActivity activity) {
        List<String> names = new ArrayList<>();
        ViewGroup flexbox = activity.findViewById(R.id.flexbox);
        for (int i = 0; flexbox != null && i < flexbox.getChildCount(); i++) {
            names.add(((TextView) flexbox.getChildAt(i).findViewById(R.id.tvLineName)).getText().toString());
        }
        return names;
    }

    /**
     * Only attached children are counted, so history rows scrolled off screen are not included.
     */
    private static List<HistoryItemView> historyRows(SearchlineActivity activity) {
        List<HistoryItemView> rows = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof HistoryItemView) {
                rows.add((HistoryItemView) list.getChildAt(i));
            }
        }
        return rows;
    }

    private static String lineName(View row) {
        return ((TextView) row.findViewById(R.id.tvLineName)).getText().toString();
    }

    /**
     * Consumes the next started intent, fails unless it opens the detail screen, and returns its
     * lineName extra.
     */
    private static String openedLine(SearchlineActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusLineDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("lineName");
    }

    /**
     * Uses performClick with no idle, so repeated searches run back to back.
     */
    private void search(SearchlineActivity activity, String input) {
        ((EditText) activity.findViewById(R.id.etInput)).setText(input);
        activity.findViewById(R.id.tvSearch).performClick();
    }

    /** What the user sees on coming back to the screen. */
    private void reopen() {
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void nearbyLinesAreAtMostSixOfTheLinesAroundTheDevice() {
        locateInShanghai();
        SearchlineActivity activity = open();
        waitFor("the nearby lines", () -> !chips(activity).isEmpty());

        List<String> chips = chips(activity);
        // Exactly six chips, all from the expected set and all different, numbered 1 to 6 in
        // order.
        assertEquals(6, chips.size());
        assertTrue(LINES_NEAR_PEOPLES_SQUARE.containsAll(chips));
        assertEquals(6, chips.stream().distinct().count());
        List<String> numbers = new ArrayList<>();
        ViewGroup flexbox = activity.findViewById(R.id.flexbox);
        for (int i = 0; i < flexbox.getChildCount(); i++) {
            numbers.add(((TextView) flexbox.getChildAt(i).findViewById(R.id.tvIndex)).getText().toString());
        }
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6"), numbers);
    }

    @Test
    public void outsideShanghaiTheOnlyNearbyLineIs993() {
        // A point outside Shanghai, for which the only chip is "993路".
        locateAt(39.9042, 116.4074);
        SearchlineActivity activity = open();
        waitFor("the nearby lines", () -> !chips(activity).isEmpty());

        assertEquals(Arrays.asList("993路"), chips(activity));
    }

    @Test
    public void noLocationOrAFailedRequestShowsAToastAndNoLines() {
        // No permission or location has been granted yet, so the location failure toast shows and
        // no chips appear.
        SearchlineActivity unlocated = open();
        ShadowLooper.idleMainLooper();
        assertEquals("获取附近公交数据失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(chips(unlocated).isEmpty());

        locateInShanghai();
        // With a location but the server stopped, the request fails on another thread, so the wait
        // polls for the request-failure toast.
        server.stop();
        SearchlineActivity failed = open();
        waitFor("the failure toast", () -> "请求失败啦！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(chips(failed).isEmpty());
    }

    @Test
    public void nearbyLinesStaySixAfterScrollingAwayAndBack() {
        locateInShanghai();
        SearchlineActivity activity = open();
        // Twenty searches make the history long enough that scrolling to its end takes the chip
        // header off screen.
        for (int i = 1; i <= 20; i++) {
            search(activity, i + "路");
        }
        reopen();
        waitFor("the nearby lines", () -> !chips(activity).isEmpty());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        // The header is detached at the bottom, so no chips are found.
        assertTrue(chips(activity).isEmpty());
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // Scrolling back rebinds the header with six chips, not more.
        assertEquals(6, chips(activity).size());
    }

    @Test
    public void tappingANearbyLineOpensItsDetail() {
        locateInShanghai();
        SearchlineActivity activity = open();
        waitFor("the nearby lines", () -> !chips(activity).isEmpty());

        ViewGroup flexbox = activity.findViewById(R.id.flexbox);
        // Clicks the second chip and expects the detail screen for that chip's own line.
        flexbox.getChildAt(1).performClick();
        assertEquals(chips(activity).get(1), openedLine(activity));
    }

    @Test
    public void searchNeedsALineNameThenSavesItAndOpensItsDetail() {
        SearchlineActivity activity = open();

        // Blank input only toasts and starts nothing.
        search(activity, "  ");
        assertEquals("请输入公交线路名称", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Surrounding spaces are trimmed before the name is opened.
        search(activity, " 71路 ");
        assertEquals("71路", openedLine(activity));

        EditText input = activity.findViewById(R.id.etInput);
        input.setText("49路");
        // Enter on the input searches just as the search button does.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("49路", openedLine(activity));

        reopen();
        List<String> saved = new ArrayList<>();
        for (HistoryItemView row : historyRows(activity)) {
            saved.add(lineName(row));
        }
        // History lists searches oldest first.
        assertEquals(Arrays.asList("71路", "49路"), saved);
    }

    @Test
    public void historyRowsOpenTheirLineAndDeleteOrClearRemovesThem() {
        SearchlineActivity activity = open();
        assertNull(activity.findViewById(R.id.llClear));
        search(activity, "71路");
        search(activity, "49路");
        // A repeated name is stored again, so three searches give three rows.
        search(activity, "71路");
        reopen();
        View list = activity.findViewById(R.id.recyclerView);
        assertNotNull(findText(list, "搜索历史"));
        assertEquals(3, historyRows(activity).size());

        historyRows(activity).get(1).performClick();
        assertEquals("49路", openedLine(activity));

        // Deleting the first "71路" row leaves only "49路", so delete removes every entry with that
        // name.
        historyRows(activity).get(0).findViewById(R.id.llDelete).performClick();
        reopen();
        assertEquals(1, historyRows(activity).size());
        assertEquals("49路", lineName(historyRows(activity).get(0)));

        // Clearing gives its toast; after reopening, the rows, the history header and the clear
        // row are all gone.
        activity.findViewById(R.id.llClear).performClick();
        assertEquals("清空了历史~", ShadowToast.getTextOfLatestToast());
        reopen();
        assertTrue(historyRows(activity).isEmpty());
        assertNull(findText(list, "搜索历史"));
        assertNull(activity.findViewById(R.id.llClear));

        controller.destroy();
        // Once the screen is destroyed, every Realm instance it opened has been closed.
        assertEquals(0, Realm.getGlobalInstanceCount(Realm.getDefaultConfiguration()));
    }

    @Test
    public void aHistoryEntryWithNoTitleYetCanGoInASet() {
        // A Headline with nothing set can be hashed and stored, giving a set of one.
        assertEquals(1, new HashSet<>(Collections.singletonList(new Headline())).size());
    }
}
