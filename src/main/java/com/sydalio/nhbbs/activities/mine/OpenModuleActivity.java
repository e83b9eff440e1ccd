/*
 * Shows a toolbar screen titled 开源组件 with a back icon that closes the activity. ButterKnife fills
 * the toolbar fields when onCreate calls bind. Unlike PaymentDetailActivity, the click handler is
 * set by hand in initView rather than through @OnClick, so the generated binding attaches no
 * listener. The screen loads no data.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;

/**
 * 开源组件
 */
public class OpenModuleActivity extends BaseActivity {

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

    @Override
    public void initView(View view) {
        initToolbar();
        tvToolbarTitle.setText("开源组件");
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

       // A plain listener is attached here because no @OnClick method exists, so the binding class
       // wires no clicks on this icon.
       ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               finish();
           }
       });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, and the layout must already be in place
        // for the lookups to succeed.
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_open_module;
    }

    @Override
    public void initData(Context applicationContext, Bundle savedInstanceState) {

    }
}
