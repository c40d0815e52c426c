/*
 * Builds each remaining screen directly with Robolectric, with no stub server, and checks the
 * texts it shows, what its taps do and which intents it starts. The XML test feeds three inputs to
 * the parser screen and compares the whole result text each time.
 */
package com.drarator.oschina;

import static com.drarator.oschina.TestSupport.findText;
import static com.drarator.oschina.TestSupport.tap;
import static com.drarator.oschina.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.drarator.oschina.presentation.view.activity.AboutAppActivity;
import com.drarator.oschina.presentation.view.activity.BlinkActivity;
import com.drarator.oschina.presentation.view.activity.GuideActivity;
import com.drarator.oschina.presentation.view.activity.WidgetActivity;
import com.drarator.oschina.presentation.view.activity.XmlPullParserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The screens that the More tab opens besides the search demo.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * Rating starts an ACTION_VIEW intent for the app's own store page, read from Robolectric's
     * started-activity record.
     */
    @Test
    public void aboutShowsTheVersionAndItsRowsAct() {
        AboutAppActivity activity = Robolectric.buildActivity(AboutAppActivity.class).setup().get();

        assertNotNull(findText(activity.findViewById(R.id.topbar), activity.getString(R.string.about_shbus)));
        assertEquals(Arrays.asList("当前版本", "1.0"), texts(activity.findViewById(R.id.divCurrentVersion)));

        tap(activity.findViewById(R.id.divFeedback));
        assertEquals("帮助与反馈", ShadowToast.getTextOfLatestToast());
        tap(activity.findViewById(R.id.divRating));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.drarator.oschina", store.getDataString());

        activity.findViewById(R.id.topbar_left_back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void xmlParserListsTheIdsOfTheElementsOrFails() {
        XmlPullParserActivity activity = Robolectric.buildActivity(XmlPullParserActivity.class).setup().get();
        EditText xml = activity.findViewById(R.id.etXml);
        TextView result = activity.findViewById(R.id.tvResult);
        assertTrue(xml.getText().toString().startsWith("<?xml"));

        tap(activity.findViewById(R.id.btnParse));
        // Each element with an id gives "name===" tag, two tabs, "id===" id, then a blank line, in
        // document order.
        assertEquals("name===LinearLayout\t\tid===llRoot\n\nname===TextView\t\tid===tvTitle\n\n"
                + "name===EditText\t\tid===etInput\n\nname===Button\t\tid===btnSubmit\n\n", result.getText().toString());

        // A document with no id attributes gives only the failure text.
        xml.setText("<a><b/></a>");
        tap(activity.findViewById(R.id.btnParse));
        assertEquals("解析失败~", result.getText().toString());

        // Input cut off at "<c" still lists a and b, so elements parsed before the error are kept;
        // "@+id/" is stripped, giving "first".
        xml.setText("<a id=\"@+id/first\"><b id=\"second\"><c");
        tap(activity.findViewById(R.id.btnParse));
        assertEquals("name===a\t\tid===first\n\nname===b\t\tid===second\n\n", result.getText().toString());
    }

    @Test
    public void guideBlinkAndWidgetShowTheirLayouts() {
        assertEquals(Arrays.asList("引导"), shown(GuideActivity.class));
        assertEquals(Arrays.asList("闪烁"), shown(BlinkActivity.class));
        assertEquals(Arrays.asList("控件"), shown(WidgetActivity.class));
    }

    /**
     * Collects every visible, non-empty text under the content view of a freshly built screen.
     */
    private static java.util.List<String> shown(Class<? extends Activity> screen) {
        return texts(Robolectric.buildActivity(screen).setup().get().findViewById(android.R.id.content));
    }
}
