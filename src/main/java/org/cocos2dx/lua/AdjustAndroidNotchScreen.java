package org.cocos2dx.lua;

import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

/**
 * Height of the notch: the top inset of the display cutout in the insets that the window's decor
 * view last received, 0 where there is none.
 */
public class AdjustAndroidNotchScreen
{
    private static int s_notchHeight = 0;
    
    public static void init(Window window)
    {
        window.getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener()
        {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets)
            {
                DisplayCutout cutout = insets.getDisplayCutout();
                s_notchHeight = cutout == null ? 0 : cutout.getSafeInsetTop();
                return v.onApplyWindowInsets(insets);
            }
        });
    }
    
    public static int hasIphoneAdjustNotchScreenHeight()
    {
        return s_notchHeight;
    }
}
