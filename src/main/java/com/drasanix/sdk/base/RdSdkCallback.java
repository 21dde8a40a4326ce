package com.drasanix.sdk.base;

/**
 * Results a channel reports to the game: the privacy choice ("enter" or "exit") and the reward
 * video result (1 rewarded, 0 failed).
 */
public interface RdSdkCallback
{
    void onCheckPrivacyResult(String result);
    
    void onViewVideoResult(int result);
}
