/*
 * An activity that adds nothing to Activity: no layout, no overrides and no code of its own.
 */
package com.ad.activity;

import android.app.Activity;

public class SplashActivity extends Activity
{
}
