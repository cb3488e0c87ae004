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
 * so e() can show it again.
 */
public class CompleteCover extends BaseCover {

    private TextView replayView;
    private ImageView backView;

    public CompleteCover(Context context) {
        super(context);
    }

    @Override
    public void h() {
        super.h();
        replayView = (TextView) a(R.id.tv_replay);
        backView = (ImageView) a(R.id.iv_back);
        ImageView collectionView = (ImageView) a(R.id.iv_collection);

        replayView.setOnClickListener(clickListener);
        backView.setOnClickListener(clickListener);
        collectionView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_replay:
                    g(null);
                    // Hides the cover and clears the flag, so e() will not bring it back.
                    showCompleteCover(false);
                    break;
                case R.id.iv_back:
                    // The static instance may be null once the activity is gone.
                    if (KnowledgeDetailActivity.instance != null) {
                        KnowledgeDetailActivity.instance.finish();
                    }
                    break;
                case R.id.iv_collection:
                    a(-118, null);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void e() {
        super.e();
        if (j().b("complete_show")) {
            showCompleteCover(true);
        }
    }

    @Override
    protected void f() {
        super.f();
        // f() always hides the view, whatever the flag says.
        b(View.GONE);
    }

    @Override
    public void i() {
        super.i();
    }

    private void showCompleteCover(boolean show) {
        // When isVip is "0" the cover is shown and -119 is sent, but the flag is not set, so e()
        // will not reshow it. A null isVip takes the else branch. Hiding always goes to the else
        // branch and clears the flag.
        if (show && "0".equals(Constant.isVip)) {
            //非会员：发送事件并显示，不记录显示状态
            a(-119, null);
            b(View.VISIBLE);
        } else {
            b(show ? View.VISIBLE : View.GONE);
            j().a("complete_show", show);
        }
    }

    @Override
    public void d(int eventCode, Bundle bundle) {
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
    public void e(int eventCode, Bundle bundle) {

    }

    @Override
    public void f(int eventCode, Bundle bundle) {

    }

    @Override
    public View a(Context context) {
        return View.inflate(context, R.layout.layout_complete_cover, null);
    }

    @Override
    public int g() {
        return d(20);
    }
}
