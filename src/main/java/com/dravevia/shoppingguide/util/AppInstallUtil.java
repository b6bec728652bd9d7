/*
 * Reports whether a package is installed: a package-manager lookup that succeeds means yes, and a
 * not-found exception means no. init must run before any isInstalled call, since the shared
 * context starts null.
 */
package com.dravevia.shoppingguide.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 判断应用是否已安装；IndexActivity 启动时交给它应用的 Context
 */
public class AppInstallUtil {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
