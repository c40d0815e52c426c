/*
 * Sets up the two process-wide services the app needs at startup: Bugly crash reporting and the
 * default Realm database. Both take the Application, so they can run before any activity exists.
 */
package com.drarator.oschina.app;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;
import com.drarator.oschina.util.ProcessUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class AppInitializer
{
    // 初始化bugly
    public static void initBugly(Application application)
    {
        String packageName = application.getPackageName();
        String processName = ProcessUtils.getProcessNameByPid(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        // Crash reports upload only from the main process, whose name equals the package name; if
        // the name cannot be read from /proc, null counts as main so uploading stays on.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        //初始化并设置腾讯crash收集平台
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false, strategy);
    }


    // 初始化realm
    public static void initRealm(Application application)
    {
        Realm.init(application);
        // Once the stored schema no longer matches the models, the database file is deleted
        // instead of migrated, so local data is lost.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(1L).deleteRealmIfMigrationNeeded().build());
    }
}
