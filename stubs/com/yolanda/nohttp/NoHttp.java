// Stand-in for the NoHttp library, which no registry here serves: it only keeps the context.
package com.yolanda.nohttp;

import android.content.Context;

public class NoHttp
{
    private static Context sContext;

    public static void initialize(Context context)
    {
        sContext = context.getApplicationContext();
    }
}
