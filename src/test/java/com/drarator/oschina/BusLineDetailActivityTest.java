/*
 * Drives the line detail screen under Robolectric, opening it with a "lineName" extra while a rule
 * runs the stub server around each test. Every test goes through open, which blocks until the
 * direction text is filled or a toast appears, so later reads see the finished load. Arrivals come
 * from tapping a stop row and polling that row until its arrival container has children.
 * Favourites are checked by reading the first StopRecord from the default Realm instance after the
 * screen has saved it.
 */
package com.drarator.oschina;

import static com.drarator.oschina.TestSupport.findText;
import static com.drarator.oschina.TestSupport.tap;
import static com.drarator.oschina.TestSupport.idle;
import static com.drarator.oschina.TestSupport.shownWhole;
import static com.drarator.oschina.TestSupport.texts;
import static com.drarator.oschina.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarator.domain.model.StopRecord;
import com.drarator.oschina.presentation.view.activity.BusLineDetailActivity;

import io.realm.Realm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * A line's detail screen, its arrivals, its direction switch, its favourite and its top bar.
 */
@RunWith(RobolectricTestRunner.class)
public class BusLineDetailActivityTest {

    /**
     * Starts the stub server and points the app at it before each test, and stops it after.
     */
    @Rule
    public final TestSupport.StubServerRule server = new TestSupport.StubServerRule();

    /**
     * Returns once the load has ended either way, so tests for lines whose station list fails can
     * use it too.
     */
    private static BusLineDetailActivity open(String lineName) {
        Intent intent = new Intent(TestSupport.app(), BusLineDetailActivity.class).putExtra("lineName", lineName);
        BusLineDetailActivity activity = Robolectric.buildActivity(BusLineDetailActivity.class, intent).setup().get();
        TextView direction = activity.findViewById(R.id.tvLineStation);
        // The toast branch is what ends the wait for failing lines such as "0路" and "1路", where
        // tvLineStation stays empty.
        waitFor("the line's stations", () -> direction.length() > 0 || ShadowToast.getLatestToast() != null);
        // One more frame, so rows bound by the last answer are laid out before a test reads them.
        idle();
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no laid-out holder, which
     * makes this throw; scroll to the position and idle first, as the 8th-stop check does.
     */
    private static View row(BusLineDetailActivity activity, int position) {
        RecyclerView stops = activity.findViewById(R.id.recyclerView);
        return stops.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a stop and returns what its row shows once the arrivals are in. */
    private static List<String> arrivals(BusLineDetailActivity activity, int position) {
        // tap also idles, so the tasks the click posted have run before polling starts.
        tap(row(activity, position));
        // Re-reads the row on each poll and waits for at least one child under hsvBusArriveTime;
        // like every waitFor, it fails after ten seconds.
        waitFor("the arrivals", () -> ((android.view.ViewGroup) row(activity, position)
                .findViewById(R.id.hsvBusArriveTime)).getChildCount() > 0);
        // texts keeps only visible, non-empty TextViews, so a hidden container yields an empty
        // list.
        return texts(row(activity, position).findViewById(R.id.hsvBusArriveTime));
    }

    /**
     * Depth-first search that returns the first EditText under view, or null if there is none. The
     * loop condition re-checks ViewGroup on each pass, so a plain view skips the loop.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * findFirst returns null when nothing is saved, so the getters called on it would throw.
     */
    private static StopRecord favourite() {
        return Realm.getDefaultInstance().where(StopRecord.class).findFirst();
    }

    @Test
    public void detailShowsTheDirectionTheHoursAndTheNumberedStops() {
        BusLineDetailActivity activity = open("71路");

        assertEquals("中山东一路延安东路→凯旋路延安西路", ((TextView) activity.findViewById(R.id.tvLineStation)).getText().toString());
        assertEquals("05:30-23:00", ((TextView) activity.findViewById(R.id.tvOperationTime)).getText().toString());
        assertEquals(Arrays.asList("1", "中山东一路延安东路"), texts(row(activity, 0)));
        // Row 0 is not a TextView, so only its on-screen size is checked; the two TextViews are
        // also checked for room for their text.
        for (View shown : Arrays.asList(activity.findViewById(R.id.tvLineStation), activity.findViewById(R.id.tvOperationTime), row(activity, 0))) {
            assertTrue(shown + " is shown whole", shownWhole(shown));
        }
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).scrollToPosition(7);
        idle();
        // Stop numbers are position plus one, and the last stop matches the end of the direction
        // text.
        assertEquals(Arrays.asList("8", "凯旋路延安西路"), texts(row(activity, 7)));
        assertNotNull(findText(activity.findViewById(R.id.topbar), "71路"));
    }

    @Test
    public void anUnknownLineShowsTheFailureToast() {
        // A line the server does not know ends the load with the failure toast and leaves the
        // direction empty.
        BusLineDetailActivity activity = open("0路");

        assertEquals("获取线路列表失败啦~", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TextView) activity.findViewById(R.id.tvLineStation)).length());
    }

    /**
     * The xhdpi qualifier fixes the density at which getDimension and getTextSize are compared, in
     * pixels.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void tappingAStopShowsTheComingBusesOrWaiting() {
        BusLineDetailActivity activity = open("71路");

        // Each coming bus shows three texts, in the order time, stops away and plate, so two buses
        // give six entries.
        assertEquals(Arrays.asList("7分", "4站", "沪B-71001", "1分36秒", "1站", "沪B-71002"), arrivals(activity, 4));
        assertEquals(Arrays.asList("等待发车"), arrivals(activity, 0));
        // The delta is 0f, so the waiting text must use exactly the app_txt_size15 size.
        assertEquals(activity.getResources().getDimension(R.dimen.app_txt_size15),
                findText(row(activity, 0), "等待发车").getTextSize(), 0f);
        // After stop 0 is tapped, stop 4's arrivals are hidden, so only the last tapped row shows
        // arrivals.
        assertEquals(View.GONE, row(activity, 4).findViewById(R.id.hsvBusArriveTime).getVisibility());
    }

    @Test
    public void switchingDirectionAsksForTheOtherDirectionsBusesAndSavesIt() {
        BusLineDetailActivity activity = open("49路");
        // Before the switch, stop 3 in the first direction has only the waiting text.
        assertEquals(Arrays.asList("等待发车"), arrivals(activity, 3));

        tap(activity.findViewById(R.id.ivSwitchLine));
        // After ivSwitchLine, stop 4 shows buses from the other direction, so the arrival request
        // follows the switch.
        assertEquals(Arrays.asList("8分", "4站", "沪B-49001", "2分48秒", "2站", "沪B-49002"), arrivals(activity, 4));

        tap(activity.findViewById(R.id.ivFavorite));
        // The saved record keeps the switched direction in getAddress and its starting stop in
        // getPhone.
        assertEquals("徐家汇→汉口路江西中路", favourite().getAddress());
        assertEquals("徐家汇", favourite().getPhone());
    }

    @Test
    public void favouriteIsSavedThenFoundOnReopeningThenRemoved() {
        // Covers the whole favourite cycle: unselected, saved with a toast, found selected when
        // the screen is opened again, removed, then unselected on a third open.
        View icon = open("925路").findViewById(R.id.ivFavorite);
        assertFalse(icon.isSelected());
        tap(icon);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(icon.isSelected());
        assertEquals("925路", favourite().getName());
        // getPhone holds the direction's starting stop, the same pattern as the 49路 case.
        assertEquals("西藏中路延安东路", favourite().getPhone());

        View reopened = open("925路").findViewById(R.id.ivFavorite);
        assertTrue(reopened.isSelected());
        tap(reopened);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(reopened.isSelected());
        assertFalse(open("925路").findViewById(R.id.ivFavorite).isSelected());
    }

    @Test
    public void aLineWhoseStationListFailsCanStillBeAFavourite() {
        // The failure toast shows, yet the icon still works: saving needs only the line name.
        View icon = open("1路").findViewById(R.id.ivFavorite);
        assertEquals("获取线路列表失败啦~", ShadowToast.getTextOfLatestToast());

        tap(icon);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(icon.isSelected());
        assertEquals("1路", favourite().getName());
    }

    @Test
    public void remarkNeedsATextThenSavesTheFavouriteWithIt() {
        BusLineDetailActivity activity = open("71路");
        // The remark dialog is read from Robolectric's latest dialog, and its views are searched
        // from the window's decor view.
        tap(activity.findViewById(R.id.ivRemark));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        assertNotNull(findText(content, "收藏并备注"));

        // Confirming with an empty field gives the prompt toast and leaves the dialog open.
        findText(content, "确定").performClick();
        assertEquals("请填入备注", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        EditText input = editText(content);
        input.setText("上班坐");
        // With text entered, confirm saves a favourite that carries the remark, closes the dialog
        // and marks the favourite icon selected.
        findText(content, "确定").performClick();
        assertEquals("备注成功~", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertTrue(activity.findViewById(R.id.ivFavorite).isSelected());
        assertEquals("上班坐", favourite().getRemark());
    }

    @Test
    public void topBarBackClosesAndSearchShowsAToast() {
        BusLineDetailActivity activity = open("71路");

        // Search only toasts the start_search string and keeps the screen open; back finishes it.
        activity.findViewById(R.id.topbar_right_search_button).performClick();
        assertEquals(activity.getString(R.string.start_search), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.topbar_left_back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
