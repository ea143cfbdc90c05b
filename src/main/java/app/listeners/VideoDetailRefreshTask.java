/*
 * Runnable that reloads the video course detail by calling the fragment's refreshDetail, so the
 * reload can be run as a task.
 */
package app.listeners;

import com.quarato.chatassistant.fragment.VideoCourseDetailFragment;

public class VideoDetailRefreshTask implements Runnable {

    private final VideoCourseDetailFragment fragment;

    public VideoDetailRefreshTask(VideoCourseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        VideoCourseDetailFragment.refreshDetail(fragment);
    }
}
