package com.drarator.oschina.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The arrival times of a line's detail screen are shown as DurationFormatter gives them.
 */
public class DurationFormatterTest {

    @Test
    public void leavesOutZeroUnits() {
        assertEquals("3分20秒", DurationFormatter.formatDuration(200));
        assertEquals("1时1分1秒", DurationFormatter.formatDuration(3661));
        assertEquals("1时", DurationFormatter.formatDuration(3600));
        assertEquals("1时5秒", DurationFormatter.formatDuration(3605));
        assertEquals("", DurationFormatter.formatDuration(0));
        assertEquals("", DurationFormatter.formatDuration(-5));
    }
}
