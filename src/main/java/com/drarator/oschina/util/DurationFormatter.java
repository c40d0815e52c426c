/*
 * Turns a count of seconds into a compact Chinese hours-minutes-seconds string, leaving out parts
 * that are zero.
 */
package com.drarator.oschina.util;

public class DurationFormatter
{
    public static String formatDuration(int durationInSeconds)
    {
        int hours = durationInSeconds / 3600;
        int minutes = durationInSeconds % 3600 / 60;
        // For 3725 this gives 1, 2 and 5, so the result is 1时2分5秒; 3600 gives only 1时, and 0 or a
        // negative count gives an empty string because no part is positive.
        int seconds = durationInSeconds % 60;

        String formatted = "";

        if (hours > 0)
        {
            formatted = hours + "时";
        }

        if (minutes > 0)
        {
            formatted += minutes + "分";
        }

        if (seconds > 0)
        {
            formatted += seconds + "秒";
        }

        return formatted;
    }
}
