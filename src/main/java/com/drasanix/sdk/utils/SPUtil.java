/*
 * Reads and writes one private preferences file, rdsdk_data. put takes only a Boolean or a Long;
 * any other type, an Integer 1 for example, fails the Long cast with ClassCastException. get picks
 * its getter by the type of the default in the same way.
 */
package com.drasanix.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences for Boolean and Long values; the default value's type picks the getter.
 */
public class SPUtil
{
    private static final String FILE_NAME = "rdsdk_data";
    
    public static void put(Context context, String key, Object value)
    {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean)
        {
            editor.putBoolean(key, (Boolean) value);
        }
        else
        {
            editor.putLong(key, (Long) value);
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // straight after a put already sees the new value.
        editor.apply();
    }
    
    public static Object get(Context context, String key, Object defaultValue)
    {
        if (defaultValue instanceof Boolean)
        {
            return prefs(context).getBoolean(key, (Boolean) defaultValue);
        }
        return prefs(context).getLong(key, (Long) defaultValue);
    }
    
    private static SharedPreferences prefs(Context context)
    {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
