package com.drasanix.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil
{
    /**
     * The installed version code of this app, 0 if the package manager does not know it.
     */
    public static long getAppVersionCode(Context context)
    {
        try
        {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return 0;
        }
    }
}
