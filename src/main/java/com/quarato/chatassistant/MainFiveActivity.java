/*
 * ProxyActivity subclass whose root delegate is a new HomeIndexFragment, created on each call to
 * getRootDelegate.
 */
package com.quarato.chatassistant;

import com.quarato.chatassistant.base.ProxyActivity;
import com.quarato.chatassistant.base.RainBowDelagate;
import com.quarato.chatassistant.fragment.HomeIndexFragment;

/**
 * Main screen, opened by the splash: hosts the home shell.
 */
public class MainFiveActivity extends ProxyActivity {

    @Override
    public RainBowDelagate getRootDelegate() {
        return new HomeIndexFragment();
    }
}
