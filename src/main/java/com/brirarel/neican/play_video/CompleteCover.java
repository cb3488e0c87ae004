package com.brirarel.neican.play_video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kk.taurus.playerbase.receiver.BaseCover;
import com.brirarel.neican.R;
import com.brirarel.neican.ui.activity.KnowledgeDetailActivity;
import com.brirarel.neican.utils.Constant;

/**
 * This overlay offers replay, back and collection. Its shown state is kept under "complete_show"
 * so onCoverAttachedToWindow() can show it again.
 */
public class CompleteCover extends BaseCover {

    private TextView replayView;
    private ImageView backView;

    public CompleteCover(Context context) {
        super(context);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        replayView = (TextView) findViewById(R.id.tv_replay);
        backView = (ImageView) findViewById(R.id.iv_back);
        ImageView collectionView = (ImageView) findViewById(R.id.iv_collection);

        replayView.setOnClickListener(clickListener);
        backView.setOnClickListener(clickListener);
        collectionView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_replay:
                    requestReplay(null);
                    // Hides the cover and clears the flag, so onCoverAttachedToWindow() will not
                    // bring it back.
                    showCompleteCover(false);
                    break;
                case R.id.iv_back:
                    // The static instance may be null once the activity is gone.
                    if (KnowledgeDetailActivity.instance != null) {
                        KnowledgeDetailActivity.instance.finish();
                    }
                    break;
                case R.id.iv_collection:
                    notifyReceiverEvent(-118, null);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        if (getGroupValue().getBoolean("complete_show")) {
            showCompleteCover(true);
        }
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        // onCoverDetachedToWindow() always hides the view, whatever the flag says.
        setCoverVisibility(View.GONE);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
    }

    private void showCompleteCover(boolean show) {
        // When isVip is "0" the cover is shown and -119 is sent, but the flag is not set, so
        // onCoverAttachedToWindow() will not reshow it. A null isVip takes the else branch.
        // Hiding always goes to the else branch and clears the flag.
        if (show && "0".equals(Constant.isVip)) {
            //非会员：发送事件并显示，不记录显示状态
            notifyReceiverEvent(-119, null);
            setCoverVisibility(View.VISIBLE);
        } else {
            setCoverVisibility(show ? View.VISIBLE : View.GONE);
            getGroupValue().putBoolean("complete_show", show);
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // -99016 shows the cover; -99001 and -99015 hide it. Other codes are ignored.
            case -99016:
                showCompleteCover(true);
                break;
            case -99001:
            case -99015:
                showCompleteCover(false);
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_complete_cover, null);
    }

    @Override
    public int getCoverLevel() {
        return levelMedium(20);
    }
}
