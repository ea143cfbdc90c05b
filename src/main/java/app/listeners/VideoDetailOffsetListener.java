/*
 * Fades the title view as the app bar collapses, setting its alpha from how much of the scroll
 * range has been used.
 */
package app.listeners;

import android.support.design.widget.AppBarLayout;

import com.quarato.chatassistant.fragment.VideoCourseDetailFragment;

public class VideoDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    private final VideoCourseDetailFragment fragment;

    public VideoDetailOffsetListener(VideoCourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // With a scroll range of 400, an offset of -100 gives alpha 0.75 and an offset of -400
        // gives 0.
        float alpha = 1 - (Math.abs(verticalOffset) / (float) VideoCourseDetailFragment.getScrollRange(fragment));
        VideoCourseDetailFragment.getTitleView(fragment).setAlpha(alpha);
    }
}
