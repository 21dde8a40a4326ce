// Stand-in for the anti-addiction SDK's result listener.
package com.m3839.union.fcm;

public interface UnionFcmListener
{
    void onFcm(int code, String msg);
}
