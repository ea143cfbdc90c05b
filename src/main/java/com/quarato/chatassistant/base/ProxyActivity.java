/*
 * Activity that builds a single FrameLayout in code as the fragment container and loads the
 * subclass's root delegate into it when the activity is first created.
 */
package com.quarato.chatassistant.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.quarato.chatassistant.R;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class ProxyActivity extends SupportActivity {

    abstract public RainBowDelagate getRootDelegate();

    private void initContainer(@Nullable Bundle savedInstanceState) {
        final FrameLayout container = new FrameLayout(this);
        container.setId(R.id.delegate_container);
        setContentView(container);
        // On re-creation the fragment manager restores fragments from the saved state, so loading
        // the root again would stack a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.delegate_container, getRootDelegate());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContainer(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
