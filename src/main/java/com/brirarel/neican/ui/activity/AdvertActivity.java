/*
 * The delayed goMain runnable and the skip tap both reach the main screen through openMain, which
 * cancels the pending runnable before starting MainActivity and finishing. That cancel keeps a
 * skip tap followed by the timer from opening MainActivity twice. onDestroy cancels as well, so
 * leaving by back does not start MainActivity later.
 */
package com.brirarel.neican.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.utils.Constant;

/**
 * Shows the start-up ad image from the "adUrl" extra (a path under Constant.SHOW_IMG) for three
 * seconds, or until "跳过" is tapped, then opens the main screen.
 */
public class AdvertActivity extends BaseActivity {

    private static final long SHOW_TIME = 3000;
    /**
     * Created with the activity on the main thread, so goMain runs on the main looper.
     */
    private Handler handler = new Handler();
    private Runnable goMain = new Runnable() {
        @Override
        public void run() {
            openMain();
        }
    };

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_advert);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        ImageView advertImage = findViewById(R.id.iv_advert);
        Glide.with(this).load(Constant.SHOW_IMG + getIntent().getStringExtra("adUrl")).into(advertImage);
        // The timer starts when the view is built, not when the image finishes loading, so a slow
        // load shortens how long the picture is seen.
        handler.postDelayed(goMain, SHOW_TIME);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMain();
            }
        });
    }

    private void openMain() {
        handler.removeCallbacks(goMain);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels before the super call, so the main screen isn't opened for an activity that is
        // already gone.
        handler.removeCallbacks(goMain);
        super.onDestroy();
    }
}
