/*
 * Renders work orders as rows. Each row's status label and action buttons depend on the order's
 * state, applyFlag, farmerUpdateFlag, payFlag, updateFlag and assignFlag, and on the logged-in
 * user's type. Inside rl_order_bottom a row shows either a pair (tv_multi and tb_multi in
 * rl_multi) or the single tb_single button. The click handlers re-read the same fields to choose
 * which OrderActionListener callback fires, so the label rules and the click rules must change
 * together. The adapter sends no order requests; its only direct action is dialing the contact
 * phone after the call permission is granted and the user confirms a dialog.
 */
package com.sydalio.nhbbs.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.OrderManagement;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.CircleBorderTransformation;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.permission.PermissionCallback;
import com.sydalio.nhbbs.utils.permission.PermissionHelper;
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.sydalio.nhbbs.views.TileButton;

import java.util.List;

public class OrderManagementAdapter extends BaseRecyclerAdapter<OrderManagement.OrdersBean> {
    /**
     * Stays null until setListener is called. Every callback site checks for null, so clicks
     * before then do nothing.
     */
    private OrderActionListener listener;

    public OrderManagementAdapter(Context context, List<OrderManagement.OrdersBean> items) {
        super(context, R.layout.item_order_management, items);
    }

    @Override
    public void convert(BaseViewHolder holder, final OrderManagement.OrdersBean order, final int position) {

        final RelativeLayout rl_multi = holder.getView(R.id.rl_multi);
        final RelativeLayout rl_order_bottom = holder.getView(R.id.rl_order_bottom);
        final RelativeLayout rl_ordered = holder.getView(R.id.rl_ordered);
        final LinearLayout ll_content = holder.getView(R.id.ll_content);
        View view_bottom = holder.getView(R.id.view_bottom);

        ImageView iv_order_type = holder.getView(R.id.iv_order_type);

        ImageView iv_head = holder.getView(R.id.iv_head);
        ImageView iv_ordered = holder.getView(R.id.iv_ordered);
        ImageView iv_quality = holder.getView(R.id.iv_quality);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_phone = holder.getView(R.id.tv_phone);
        TextView tv_order_state = holder.getView(R.id.tv_order_state);
        TextView tv_order_time = holder.getView(R.id.tv_order_time);
        TextView tv_order_detail = holder.getView(R.id.tv_order_detail);
        TextView tv_old_area = holder.getView(R.id.tv_old_area);
        TextView tv_order_number = holder.getView(R.id.tv_order_number);
        TextView tv_order_address = holder.getView(R.id.tv_order_address);
        final TextView tv_multi = holder.getView(R.id.tv_multi);
        final TileButton tb_single = holder.getView(R.id.tb_single);
        final TileButton tb_multi = holder.getView(R.id.tb_multi);


        // The bottom spacer appears only under the last row. In a list of 5, only position 4 shows
        // it.
        if (position == getItemCount() - 1) {
            view_bottom.setVisibility(View.VISIBLE);
        } else {
            view_bottom.setVisibility(View.GONE);
        }

        //地址
        tv_order_address.setText(order.getCity() + order.getDistrict() + order.getStreet() + order.getAddress());
        tv_order_time.setText("作业日期：" + order.getExpectDate());
        tv_order_number.setText("" + order.getOrderNo());


        // The area-change note shows only for state 3 with farmerUpdateFlag 1. A new area of 12
        // reads "亩数改为12亩". Every other case hides it, so a recycled row keeps no stale note.
        if (order.getState() == 3) {
            if (order.getFarmerUpdateFlag() == 1) {
                tv_old_area.setText("亩数改为" + order.getFarmerUpdateArea() + "亩");
                tv_old_area.setVisibility(View.VISIBLE);
            } else {
                tv_old_area.setVisibility(View.GONE);
            }
        } else {
            tv_old_area.setVisibility(View.GONE);
        }

        //作业类型 作物
        int resourceId;
        // Each of the three named job types shows its area in mu and gets its own icon. Any other
        // type shows the job days instead and uses the hire icon.
        if (order.getJobType().equals("耕种")) {
            tv_order_detail.setText(order.getJobType() + "/" + order.getCropsType() + "/" + order.getAreaString() + "亩");
            resourceId = R.drawable.icon_selection_m_cultivation;
        } else if (order.getJobType().equals("打药")) {
            tv_order_detail.setText(order.getJobType() + "/" + order.getCropsType() + "/" + order.getAreaString() + "亩");
            resourceId = R.drawable.icon_selection_m_spray;
        } else if (order.getJobType().equals("收割")) {
            tv_order_detail.setText(order.getJobType() + "/" + order.getCropsType() + "/" + order.getAreaString() + "亩");
            resourceId = R.drawable.icon_selection_m_harvest;
        } else {
            tv_order_detail.setText(order.getJobType() + "/" + order.getCropsType() + "/" + order.getJobDays() + "天");
            resourceId = R.drawable.icon_selection_m_hire;
        }
        // Glide is given the application context, so the icon load is not tied to the hosting
        // screen's lifecycle.
        Glide.with(getContext().getApplicationContext())
                .load(resourceId)
                .into(iv_order_type);

        // Branch order decides precedence. applyFlag 3 wins first, then helper-rated or state 5
        // (completed), then state 0 or 6 (cancelled). The per-state rules below run only for the
        // remaining orders.
        if (order.getApplyFlag() == 3) {
            tv_order_state.setText("申请未通过");
            tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_4));
            rl_order_bottom.setVisibility(View.GONE);
            tv_order_time.setVisibility(View.VISIBLE);

        } else if (order.isHelperRate() || order.getState() == 5) {
            tv_order_state.setText("已完成");
            tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_4));
            rl_order_bottom.setVisibility(View.GONE);
            tv_order_time.setVisibility(View.GONE);
        } else if (order.getState() == 0 || order.getState() == 6) {//已取消
            tv_order_state.setText("已取消");
            tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_4));
            rl_order_bottom.setVisibility(View.GONE);
            tv_order_time.setVisibility(View.GONE);
        } else {
            tv_order_time.setVisibility(View.VISIBLE);
            if (order.getState() == 1) {
                tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                // With applyFlag 0 the order waits for confirmation and shows the reject and
                // accept pair. With applyFlag 1 it is under application and shows no buttons.
                if (order.getApplyFlag() == 0) {
                    tv_order_state.setText("待确认");
                    rl_order_bottom.setVisibility(View.VISIBLE);
                    rl_multi.setVisibility(View.VISIBLE);
                    tb_single.setVisibility(View.GONE);
                    tv_multi.setText("拒绝接单");
                    tb_multi.setText("确认接单");


                } else if (order.getApplyFlag() == 1) {//申请中
                    tv_order_state.setText("申请中");
                    rl_order_bottom.setVisibility(View.GONE);
                }

            } else if (order.getState() == 2) {
                tv_order_state.setText("待作业");
                tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                rl_order_bottom.setVisibility(View.VISIBLE);
                // User type 2 gets the assign and start-work pair. For type 3 the result depends
                // on assignFlag. Every other type gets a single start-work button.
                if (AppPrefs.getLogin(getContext()).getType() == 2) {
                    tv_multi.setText("分配订单");
                    tb_multi.setText("开始作业");
                    rl_multi.setVisibility(View.VISIBLE);
                    tb_single.setVisibility(View.GONE);
                } else if (AppPrefs.getLogin(getContext()).getType() == 3) {
                    // For an order assigned to a type-3 user, the pair means accept or reject. The
                    // tb_multi and tv_multi handlers test the same three conditions, so this row
                    // fires onConfirm and onReject rather than start work.
                    if (order.getAssignFlag() == 1) {//被分配订单
                        rl_order_bottom.setVisibility(View.VISIBLE);
                        rl_multi.setVisibility(View.VISIBLE);
                        tb_single.setVisibility(View.GONE);
                        tv_multi.setText("拒绝接单");
                        tb_multi.setText("确认接单");
                    } else {
                        rl_multi.setVisibility(View.GONE);
                        tb_single.setVisibility(View.VISIBLE);
                        tb_single.setText("开始作业");
                        tb_single.setBackgroundResource(R.drawable.btn_green_normal);
                        tb_single.setTextColor(getContext().getResources().getColor(R.color.white));
                    }

                } else {
                    rl_multi.setVisibility(View.GONE);
                    tb_single.setVisibility(View.VISIBLE);
                    tb_single.setText("开始作业");
                    tb_single.setBackgroundResource(R.drawable.btn_green_normal);
                    tb_single.setTextColor(getContext().getResources().getColor(R.color.white));
                }


            } else if (order.getState() == 3) {//待支付
                tv_order_state.setText("待结算");
                tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                // A farmer's area change takes precedence over payment and shows the reject-change
                // and confirm-change pair.
                if (order.getFarmerUpdateFlag() == 1) {//已修改
                    tv_order_state.setText("亩数修改待确认");
                    rl_order_bottom.setVisibility(View.VISIBLE);
                    rl_multi.setVisibility(View.VISIBLE);
                    tb_single.setVisibility(View.GONE);
                    tv_multi.setText("拒绝修改");
                    tb_multi.setText("确认修改");
                } else {
                    // Only payFlag 1 shows the confirm-receipt button. Any other pay flag hides
                    // the whole bottom bar.
                    if (order.getPayFlag() == 1) {//已支付
                        rl_order_bottom.setVisibility(View.VISIBLE);
                        rl_multi.setVisibility(View.GONE);
                        tb_single.setVisibility(View.VISIBLE);
                        tb_single.setText("确认收款");
                        tb_single.setBackgroundResource(R.drawable.btn_green_normal);
                        tb_single.setTextColor(getContext().getResources().getColor(R.color.white));
                    } else {
                        rl_order_bottom.setVisibility(View.GONE);
                    }
                }
            } else if (order.getState() == 4) {//待评价
                tv_order_state.setText("待评价");
                tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                rl_order_bottom.setVisibility(View.VISIBLE);
                rl_multi.setVisibility(View.GONE);
                tb_single.setVisibility(View.VISIBLE);
                tb_single.setText("立即评价");
                // State 4 gets an outlined button. Every single-button branch sets its own
                // background and text colour because a recycled row keeps the previous row's
                // styling.
                tb_single.setBackgroundResource(R.drawable.shape_main_tone_1_with_line);
                tb_single.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));

            } else if (order.getState() == 8) {

                // In state 8 a pending price change hides all buttons. Otherwise the work is in
                // progress and the only button is finish work.
                if (order.getUpdateFlag() == 1) {
                    tv_order_state.setText("价格修改待确认");
                    tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                    rl_order_bottom.setVisibility(View.GONE);
                } else {
                    tv_order_state.setText("作业中");
                    tv_order_state.setTextColor(getContext().getResources().getColor(R.color.main_tone_1));
                    rl_order_bottom.setVisibility(View.VISIBLE);
                    rl_multi.setVisibility(View.GONE);
                    tb_single.setVisibility(View.VISIBLE);
                    tb_single.setText("完成作业");
                    tb_single.setBackgroundResource(R.drawable.btn_green_normal);
                    tb_single.setTextColor(getContext().getResources().getColor(R.color.white));
                }


            }

        }
        // This runs after the state rules and overrides them. For a type-2 user viewing an order
        // with nonzero assignFlag, the action bar is hidden and the helper's avatar, name and
        // phone are shown. The helper card itself is hidden when the helper has rated or the state
        // is 0. getHelper must not be null here.
        if (AppPrefs.getLogin(getContext()).getType() == 2 && order.getAssignFlag() != 0) {
            rl_order_bottom.setVisibility(View.GONE);
            if (order.isHelperRate() || order.getState() == 0) {
                iv_ordered.setVisibility(View.GONE);
                rl_ordered.setVisibility(View.GONE);
            } else {
                iv_ordered.setVisibility(View.VISIBLE);
                rl_ordered.setVisibility(View.VISIBLE);
            }
            // The avatar URL is the fixed base address followed by the helper's headImg. It is
            // cropped to a bordered circle, and a failed load falls back to the default small
            // avatar.
            Glide.with(getContext().getApplicationContext())
                    .load("https://farm-service.example/api/" + order.getHelper().getHeadImg())
                    .bitmapTransform(new CircleBorderTransformation(getContext()))
                    .error(R.drawable.sculpture_default_small_r)
                    .into(iv_head);
            tv_name.setText("" + order.getHelper().getName());
            tv_phone.setText("" + order.getHelper().getPhone());
        } else {
            iv_ordered.setVisibility(View.GONE);
            rl_ordered.setVisibility(View.GONE);
        }

        // The quality badge shows only when flag is 2.
        if (order.getFlag() == 2) {
            iv_quality.setVisibility(View.VISIBLE);
        } else {
            iv_quality.setVisibility(View.GONE);
        }

        // State 2 fires onStartWork. State 3 fires onConfirmPayment when payFlag is 1, dials the
        // contact phone when payFlag is 2 and does nothing for other flags. State 8 fires
        // onFinishWork. Any other state fires onEvaluate; state 4 is the state that shows this
        // button as evaluate.
        tb_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order.getState() == 2) {
                    if (listener != null) {
                        listener.onStartWork(position, order);
                    }
                } else if (order.getState() == 3) {
                    if (order.getPayFlag() == 1) {

                        if (listener != null) {
                            listener.onConfirmPayment(position, order);
                        }
                    } else if (order.getPayFlag() == 2) {
                        callPhone(order.getContactPhone());
                    }
                } else if (order.getState() == 8) {
                    if (listener != null) {
                        listener.onFinishWork(position, order);
                    }
                } else {
                    if (listener != null) {
                        listener.onEvaluate(position, order);
                    }
                }
            }
        });

        // State 1 fires onConfirm. State 2 fires onConfirm for an order assigned to a type-3 user
        // and otherwise onStartWork, which matches the type-2 start-work label. State 3 fires
        // onConfirmModify, and any other state fires onFinishWork.
        tb_multi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order.getState() == 1) {
                    if (listener != null) {
                        listener.onConfirm(position, order);
                    }
                } else if (order.getState() == 2) {
                    if (AppPrefs.getLogin(getContext()).getType() == 3 && order.getAssignFlag() == 1) {
                        if (listener != null) {
                            listener.onConfirm(position, order);
                        }
                    } else {
                        if (listener != null) {
                            listener.onStartWork(position, order);
                        }
                    }
                } else if (order.getState() == 3) {
                    if (listener != null) {
                        listener.onConfirmModify(position, order);
                    }
                } else {
                    if (listener != null) {
                        listener.onFinishWork(position, order);
                    }
                }
            }
        });
        // State 1, and state 2 for an order assigned to a type-3 user, fire onReject. State 3
        // fires onRejectModify. Anything else fires onViewDetail, so a type-2 user's assign-order
        // button in state 2 arrives as onViewDetail.
        tv_multi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (order.getState() == 1) {
                    if (listener != null) {
                        listener.onReject(position, order);
                    }
                } else if (order.getState() == 2
                        && AppPrefs.getLogin(getContext()).getType() == 3 && order.getAssignFlag() == 1) {
                    if (listener != null) {
                        listener.onReject(position, order);
                    }
                } else if (order.getState() == 3) {
                    if (listener != null) {
                        listener.onRejectModify(position, order);
                    }
                } else {

                    if (listener != null) {
                        listener.onViewDetail(position, order);
                    }
                }
            }
        });

        // A tap on the content area always fires onItemClick, whatever the state.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, order);
                }
            }
        });
    }

    /**
     * The adapter's context is cast to Activity, so it must be built with an Activity context or
     * this throws ClassCastException. A grant opens the call dialog, and a refusal only shows a
     * toast.
     */
    private void callPhone(final String phone) {
        PermissionHelper.requestCall((Activity) getContext(), new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtil.log("onRequestPermissionSuccess:");
                showCallDialog(phone,"联系农户","拨打农户电话？");
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(getContext(), "禁止后该功能无法使用");
            }
        });
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must choose cancel or
     * dial. Cancel does nothing.
     */
    private void showCallDialog(final String phone, String leftBtnText ,String contentText) {
        ConfirmDialog dialog = new ConfirmDialog(getContext(),contentText, "取消", "拨打", leftBtnText,phone);

        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // ACTION_CALL dials at once without the dialer and needs CALL_PHONE. The
                // permission is checked again when the user confirms, and if it is no longer
                // granted the method returns silently instead of starting the call.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                getContext().startActivity(intent);
            }

            @Override
            public void onCancel() {
            }


        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The click handlers read the field at click time, so a listener set after rows are bound
     * still receives their clicks.
     */
    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback gets the position the row had when bound, plus the bean. The adapter never
     * changes the order's state itself, so the implementer must update the data and refresh the
     * list.
     */
    public interface OrderActionListener {
        /**
         * 确认修改
         *
         * @param position 位置
         */
        void onConfirmModify(int position, OrderManagement.OrdersBean orderBean);

        /**
         * 开始作业
         *
         * @param position 位置
         */
        void onStartWork(int position, OrderManagement.OrdersBean orderBean);

        /**
         * 拒绝作业
         *
         * @param position 位置
         */
        void onReject(int position, OrderManagement.OrdersBean orderBean);

        /**
         * 确认作业
         *
         * @param position 位置
         */
        void onConfirm(int position, OrderManagement.OrdersBean orderBean);

        /**
         * 确认支付
         *
         * @param position 位置
         */
        void onConfirmPayment(int position, OrderManagement.OrdersBean orderBean);

        /**
         * 拒绝修改
         *
         * @param position 位置
         */
        void onRejectModify(int position, OrderManagement.OrdersBean orderBean);


        /**
         * Fired by tv_multi for any case the earlier branches don't match, such as a type-2 user's
         * assign-order button in state 2.
         */
        void onViewDetail(int position, OrderManagement.OrdersBean orderBean);

        /**
         * 完成作业
         *
         * @param position 位置
         */
        void onFinishWork(int position, OrderManagement.OrdersBean orderBean);

        /**
         * 点击
         *
         * @param position 位置
         */
        void onItemClick(int position, OrderManagement.OrdersBean orderBean);

        /**
         * 评价
         *
         * @param position 位置
         */
        void onEvaluate(int position, OrderManagement.OrdersBean orderBean);
    }
}
