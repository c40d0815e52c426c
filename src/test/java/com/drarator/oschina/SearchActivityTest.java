/*
 * Builds the search demo screen and checks, in layout order, every text its list shows, then what
 * tapping a tag, a history item and the clear row each toast.
 */
package com.drarator.oschina;

import static com.drarator.oschina.TestSupport.findText;
import static com.drarator.oschina.TestSupport.idle;
import static com.drarator.oschina.TestSupport.tap;
import static com.drarator.oschina.TestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.drarator.oschina.presentation.view.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The search demo's list.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void listShowsTheInputTagsHistoryGroupsAndClearButtonAndTheirTaps() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // One frame, so the list's rows are laid out before texts reads them.
        idle();
        View list = activity.findViewById(R.id.recyclerView);

        assertEquals("闪迪固态硬盘", ((EditText) activity.findViewById(R.id.etInput)).getHint().toString());
        assertEquals(Arrays.asList("搜索", "暗影精灵0", "暗影精灵1", "暗影精灵2", "暗影精灵3", "暗影精灵4",
                activity.getString(R.string.search_history),
                "小米游戏本", "1050ti", "1060", "15.6英寸",
                "小米游戏本", "1060", "1050ti", "15.6英寸",
                "清除历史"), texts(list));

        tap(findText(list, "暗影精灵3"));
        // "暗影精灵3" is the fourth tag, so the toast number is its zero-based position.
        assertEquals("点击了第3个", ShadowToast.getTextOfLatestToast());
        // findText returns the first match, the one in the first history group; the toast is the
        // item's own text.
        tap(findText(list, "15.6英寸"));
        assertEquals("15.6英寸", ShadowToast.getTextOfLatestToast());
        tap(activity.findViewById(R.id.llClear));
        assertEquals("清除历史成功~", ShadowToast.getTextOfLatestToast());
    }
}
