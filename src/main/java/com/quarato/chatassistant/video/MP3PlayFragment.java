/*
 * Streams one audio URL passed in the fragment arguments. initView builds a MediaPlayer and
 * prepares it asynchronously, and onPrepared marks it ready and starts playback; after that the
 * button toggles pause and resume. The prepared flag guards the button, because starting or
 * querying a player that is still preparing is an illegal state. The player lives from initView
 * until onDestroy releases it.
 */
package com.quarato.chatassistant.video;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.quarato.chatassistant.R;
import com.quarato.chatassistant.base.RainBowDelagate;

import toast.ToastUtil;

/**
 * Plays the audio at the given URL as soon as it is ready; the button pauses and resumes it.
 */
public class MP3PlayFragment extends RainBowDelagate implements MediaPlayer.OnPreparedListener, View.OnClickListener {
    public MediaPlayer player;
    public Button playButton;
    public boolean prepared;

    /**
     * The URL travels in the arguments bundle under "url", so it survives the fragment being
     * recreated.
     */
    public static MP3PlayFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        MP3PlayFragment fragment = new MP3PlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_mp3_play;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        initTitleBar(view, "音频");
        playButton = view.findViewById(R.id.btn_mp3_play);
        playButton.setOnClickListener(this);
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        // Both calls sit in the try, so a URL that setDataSource rejects only shows a toast; the
        // player then never prepares and the button does nothing.
        try {
            player.setDataSource(getArguments().getString("url"));
            player.prepareAsync();
        } catch (Exception e) {
            ToastUtil.show(_mActivity, "播放失败");
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.start();
    }

    @Override
    public void onClick(View v) {
        if (!prepared) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            playButton.setText("播放");
        } else {
            player.start();
            playButton.setText("暂停");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
