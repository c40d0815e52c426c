/*
 * Helpers for the running process and package: reading a process name by pid from /proc, finding
 * the current process name through ActivityManager, and reading the installed version name. A
 * failed lookup comes back as null or an empty string rather than as an exception.
 */
package com.drarator.oschina.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class ProcessUtils
{
    public static String getProcessNameByPid(int pid)
    {
        BufferedReader reader = null;
        try
        {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // cmdline holds NUL-separated arguments with a trailing NUL, so the first line can end
            // in NUL characters; trim strips them because it removes every character at or below a
            // space.
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName))
            {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable)
        {
            throwable.printStackTrace();
        } finally
        {
            // Closing in finally releases the reader on the successful return path as well as
            // after a failure.
            try
            {
                if (reader != null)
                {
                    reader.close();
                }
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String getCurrentProcessName(Context context)
    {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null; that case and a pid missing from the list both
        // yield an empty string.
        if (processes == null)
        {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : processes)
        {
            if (appProcess.pid == pid)
            {
                return appProcess.processName;
            }
        }
        return "";
    }

    public static String getVersionName(Context context)
    {
        PackageManager manager = context.getPackageManager();
        try
        {
            // Flags 0 request only basic package info; the version name itself can still be null
            // when the manifest sets none.
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            // A package that cannot be found yields an empty string instead of an exception.
            return "";
        }
    }
}
