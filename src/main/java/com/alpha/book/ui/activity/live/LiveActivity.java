/*
 * Plays a live stream in a full screen video view, with a cover image and two text labels taken
 * from the starting intent. onCreate loads the native player libraries, binds the layout and
 * registers a call state listener, then shows the extras and starts playback of the room's stream
 * address. The screen is kept on while the activity is resumed. On stop, the backPressed flag
 * chooses whether the view moves to background play or is stopped and released. onDestroy removes
 * the keep-screen-on flag and unregisters the call listener.
 */
package com.alpha.book.ui.activity.live;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alpha.origin.entity.live.LiveRoom;
import com.obrovan.test.ActivityLiveBinding;
import com.obrovan.test.ImageLoader;

import io.rong.imkit.R;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 直播播放器页
 */
public class LiveActivity extends AppCompatActivity implements View.OnClickListener {
    private TelephonyManager telephonyManager;
    private PhoneCallListener phoneListener;
    private ActivityLiveBinding binding;
    /**
     * Set only on back press or close. onStop uses it to choose between background play and a full release.
     */
    private boolean backPressed;

    private void playVideo(String videoPath) {
        // A null or empty address leaves the view idle instead of parsing it.
        if (!TextUtils.isEmpty(videoPath)) {
            Uri video = Uri.parse(videoPath);
            binding.videoView.setVideoURI(video);
            // 播放
            binding.videoView.start();
        }
    }

    @Override
    public void onBackPressed() {
        backPressed = true;
        finish();
        // The fade replaces the default transition and matches the fade the list screen uses when
        // opening this one.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.close.getId()) {
            backPressed = true;
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The native libraries must be loaded before any player use; loadLibrariesOnce skips the
        // work on later calls.
        IjkMediaPlayer.loadLibrariesOnce(null);
        // The profiling begun here is ended in onStop.
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        binding = ActivityLiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.close.setOnClickListener(this);
        phoneListener = new PhoneCallListener();
        telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));

        // getSystemService can return null where there is no telephony service, so listening is
        // skipped then.
        if (telephonyManager != null) {
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        if (getIntent() != null) {
            String pic = getIntent().getStringExtra("pic");
            if (!TextUtils.isEmpty(pic)) {
                ImageLoader.load(binding.cover, pic, R.color.transparent, this);
            }

            String name = getIntent().getStringExtra("name");
            binding.nameText.setText(name);
            String value = getIntent().getStringExtra("value");
            binding.valueText.setText(value);

            // The stream address comes from the LiveRoom parcel the list screen puts under "data",
            // next to the "pic", "name" and "value" strings read above.
            LiveRoom room = getIntent().getParcelableExtra("data");
            playVideo(room.getLiveUrl());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the flag that onResume sets.
        getWindow().clearFlags((WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        if (telephonyManager != null) {
            // LISTEN_NONE unregisters the listener, so the telephony service stops calling it once
            // the activity is gone.
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on each resume, so the display stays lit while the stream is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the screen is left by any way other than back or close, playback continues in the
        // background if the view allows it. After a back press or close, or without background
        // play, the player is stopped and released.
        if (!backPressed && binding.videoView.isBackgroundPlayEnabled()) {
            binding.videoView.enterBackground();
        } else {
            binding.videoView.stopPlayback();
            binding.videoView.release(true);
            binding.videoView.stopBackgroundPlay();
        }
        // Closes the profiling begun in onCreate.
        IjkMediaPlayer.native_profileEnd();
    }

    /**
     * Passes call state changes to the base class only, so registering it adds no playback
     * handling of its own.
     */
    private static class PhoneCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
        }
    }
}
