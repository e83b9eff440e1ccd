/*
 * Shows one message passed in through the launching intent under the key "message", styles its
 * type tag, toolbar title and order panel by the message's flag, and saves it back to a per-user
 * store with unread set to 1. initView reads the intent and fills the views that ButterKnife binds
 * in onCreate. currentMsg is shared by initView and the click handler. A tap on the order panel
 * opens the order detail screen with the message's order id, and the back icon finishes the
 * activity.
 */
package com.sydalio.nhbbs.activities.msg;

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
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.beans.Msg;
import com.sydalio.nhbbs.database.BaseDao;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.DateUtils;

import java.sql.SQLException;

public class MsgDetailActivity extends BaseActivity {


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
    @BindView(R.id.tv_msg_type)
    TextView tvMsgType;
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_msg_date)
    TextView tvMsgDate;
    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;

    /**
     * Stays null unless a user is logged in, and in that case initView skips the save.
     */
    private BaseDao<Msg, Integer> msgDao;

    /**
     * Message taken from the intent extras and kept for onClick; null when the extra holds no
     * message.
     */
    private Msg currentMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initView(View rootView) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

        // Callers must put a Parcelable Msg into the intent extras under "message".
        Bundle bundle = getIntent().getExtras();
        Msg msg = bundle.getParcelable("message");
        currentMsg = msg;
        if (msg != null) {
            tvMsgDate.setText(DateUtils.formatMillisShort(null, msg.getTimestamp()));
            tvMsgTitle.setText(currentMsg.getTitle());
            tvMsgContent.setText(currentMsg.getContent());
            // Flag 1 and any value outside 2-4 give the system styling and hide the order panel.
            // Flags 2, 3 and 4 show the panel and use the order styling, and 3 and 4 use the same
            // background drawable.
            switch (currentMsg.getFlag()) {
                case 1:
                    tvToolbarTitle.setText("系统消息");
                    tvMsgType.setText("系统");
                    tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg_2);
                    rlOrder.setVisibility(View.GONE);
                    break;
                case 2:
                    rlOrder.setVisibility(View.VISIBLE);
                    tvMsgType.setText("订单");
                    tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg);
                    tvToolbarTitle.setText("订单消息");
                    break;
                case 3:
                    rlOrder.setVisibility(View.VISIBLE);
                    tvMsgType.setText("订单");
                    tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg_3);
                    tvToolbarTitle.setText("订单消息");
                    break;
                case 4:
                    rlOrder.setVisibility(View.VISIBLE);
                    tvMsgType.setText("订单");
                    tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg_3);
                    tvToolbarTitle.setText("订单消息");
                    break;
                default:
                    tvToolbarTitle.setText("系统消息");
                    tvMsgType.setText("系统");
                    tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg_2);
                    rlOrder.setVisibility(View.GONE);
                    break;
            }
            // Order fields are filled for every flag except 1. An unknown flag such as 5 therefore
            // hides the panel but still writes text into its hidden views.
            if(currentMsg.getFlag()!=1){
                // When the job type is null the job line keeps its layout text, but the order time
                // is still set below.
                if(currentMsg.getOrderJobType()!=null) {
                    // The unit depends on the job type: "人工" jobs count the extra value in days
                    // (天), all others in mu (亩). For example, job "人工", crop "水稻" and extra 3 give
                    // "人工/水稻/3天".
                    if (currentMsg.getOrderJobType().equals("人工")) {
                        tvJobType.setText(currentMsg.getOrderJobType() + "/" + currentMsg.getOrderCropsType() + "/" + currentMsg.getOrderExtra() + "天");
                    } else {
                        tvJobType.setText(currentMsg.getOrderJobType() + "/" + currentMsg.getOrderCropsType() + "/" + currentMsg.getOrderExtra() + "亩");
                    }
                }
                tvOrderTime.setText("下单时间："+currentMsg.getTime());
            }
        }

        // The store name is the logged-in user's id followed by the fixed suffix, so each user
        // gets a separate message table.
        if (AppPrefs.isLogin(this) && AppPrefs.isLogin(getContext())) {
            msgDao = new PerClassDao<>(getContext(), AppPrefs.getLogin(getContext()).getId() + "db_MSG_name_bs_5_25", Msg.class);
        }
        // Sets unread to 1 on the in-memory copy and saves it with createOrUpdateItem, so
        // reopening the same message updates its stored row. A SQLException is only printed, and
        // the screen still shows the message.
        if (currentMsg != null && msgDao != null) {
            currentMsg.setUnread(1);
            try {
                msgDao.createOrUpdateItem(currentMsg);
            }catch (SQLException e){
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler through MsgDetailActivity_ViewBinding,
        // using the window's decor view as the root.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.rl_order:
                // Flag-1 messages carry no order, so the tap does nothing for them or when no
                // message was passed.
                if(currentMsg != null && currentMsg.getFlag() != 1){
                    // OrderDetailActivity receives the message's order id under the key
                    // "order_id".
                    startActivity(new Intent().putExtra("order_id", currentMsg.getOrderId()).setClass(getContext(), OrderDetailActivity.class));
                }
                break;
        }
    }
}
