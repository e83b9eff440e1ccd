/*
 * Help screen with a back-arrow toolbar showing a fixed title and three rows. Tapping a row opens
 * the user-protocol, FAQ or feedback screen, and the back arrow closes this one.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.UserProtocolActivity;
import com.sydalio.nhbbs.activities.base.BaseActivity;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.rl_user_kown)
    RelativeLayout rlUserKown;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_faq)
    RelativeLayout rlFaq;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.rl_fadeback)
    RelativeLayout rlFadeback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }

    @Override
    public void initView(View rootView) {
        // The icon and title are set on bound toolbar views, so those fields must already be bound
        // when initView runs.
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("帮助与反馈");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * These four ids are the views whose clicks HelpActivity_ViewBinding routes here. An id added
     * to the list needs a matching case below, or the empty default branch ignores it.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.rl_user_kown, R.id.rl_faq, R.id.rl_fadeback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_user_kown:
                // Each row starts its screen with an explicit-class Intent that carries no extras.
                // This activity stays on the back stack, unlike the back-arrow case, which
                // finishes it.
                startActivity(new Intent().setClass(this, UserProtocolActivity.class));
                break;
            case R.id.rl_faq:
                startActivity(new Intent().setClass(this, FAQActivity.class));
                break;
            case R.id.rl_fadeback:
                startActivity(new Intent().setClass(this, FeedBackActivity.class));
                break;
            default:

        }
    }
}
