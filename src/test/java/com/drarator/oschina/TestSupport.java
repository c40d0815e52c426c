package com.drarator.oschina;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarator.oschina.stubserver.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests do as the host: grant the location permission, set the device's location, let the
 * main thread run until the app has answered, and read the screen.
 */
final class TestSupport {

    private TestSupport() {
    }

    /** Runs the stub server around each test, with the app pointed at it. */
    static final class StubServerRule extends ExternalResource {

        private StubServer server;

        @Override
        protected void before() throws IOException {
            server = StubServer.start();
            server.pointAppHere();
        }

        @Override
        protected void after() {
            stop();
        }

        /** Stops answering before the test ends, as an unreachable service would. */
        void stop() {
            server.stop();
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** People's Square, in Shanghai. */
    static void locateInShanghai() {
        locateAt(31.2300, 121.4760);
    }

    static void locateAt(double latitude, double longitude) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /**
     * Taps a view and lets the main thread run what the tap posted. ButterKnife's click debouncer
     * turns clicks on again in a task posted there, and its switch is shared by all tests.
     */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Runs the main thread's tasks due within the next frame, the frame's drawing included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /**
     * Runs the main thread's tasks until the condition holds; the stub server answers on other
     * threads.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first shown TextView under root with exactly that text, or null. */
    static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether the view is laid out on screen at its full size, with room for its text's height and
     * no line wider than it. The text size stands for the line height, which Robolectric's legacy
     * graphics give far too large.
     */
    static boolean shownWhole(View view) {
        Rect shown = new Rect();
        boolean whole = view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
        if (whole && view instanceof TextView) {
            TextView text = (TextView) view;
            whole = text.getTextSize() <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom();
            for (int line = 0; line < text.getLineCount(); line++) {
                whole &= text.getLayout().getLineWidth(line) <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight();
            }
        }
        return whole;
    }

    /** The texts of the shown, non-empty TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
