/*
 * Plays one video from a fixed URL as soon as the screen is set up. It uses the layout's video
 * view, with the MediaController from the pld_video package for playback controls.
 */
package com.brirarel.neican.ui.activity;

import android.databinding.DataBindingUtil;

import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityPdlActivityBinding;
import com.brirarel.neican.pld_video.MediaController;

public class PDLVideoActivity extends BaseActivity {


    private ActivityPdlActivityBinding binding;
    /**
     * The source is fixed here, and no intent extra changes it.
     */
    private String videoUrl="http://media.example/s_7154586670145254423.mp4";
    @Override
    protected void initView() {
        MediaController mediaController = new MediaController(this);
        binding.videoView.setMediaController(mediaController);
        binding.videoView.setVideoPath(videoUrl);
        binding.videoView.start();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDataBinding() {
        binding= DataBindingUtil.setContentView(this,R.layout.activity_pdl_activity);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

}
