/*
 * Shows a scrolling list of orders as cards, each with the farmer's avatar, distance, address, job
 * summary, price, date and an apply button. Rows are created as FristPageHolder from
 * item_hor_list, and onBindViewHolder fills them from the OrdersBean at the row's position.
 * Tapping apply on an order whose applyFlag is 0 sends a grab request. When the reply has status
 * 1, the bean's applyFlag becomes 1 and the adapter is refreshed, so the row then binds in its
 * disabled ordered state. The orders list is held by reference and its elements are changed in
 * place. Taps on a whole row go to an optional OrderClickListener.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.beans.GrabOrder;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.CircleBorderTransformation;
import com.sydalio.nhbbs.utils.DistanceUtils;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FristPageAdapter extends RecyclerView.Adapter<FristPageAdapter.mHolder> {
    private Context context;

    /**
     * The caller's list itself, not a copy: markOrderApplied, updateItem and a successful grab
     * change its elements, so the caller sees those changes.
     */
    private List<GrabOrder.OrdersBean> orders;
    private OrderClickListener onItemClickListener;

    public FristPageAdapter(Context context, List<GrabOrder.OrdersBean> orders) {
        this.orders = orders;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the RecyclerView shows nothing rather than binding.
        return orders == null ? 0 : orders.size();
    }

    /**
     * Sets the order's applyFlag to 1 and rebinds only that row, which then shows the disabled
     * ordered button. Positions at or past the end are ignored: with 3 orders, position 3 returns
     * without change.
     */
    public void markOrderApplied(final int position){
        if(position>=orders.size())
            return;
        orders.get(position).setApplyFlag(1);
        notifyItemChanged(position);
    }
    /** Puts the order back at its row as another screen returned it. Positions past the end are ignored. */
    public void updateItem(GrabOrder.OrdersBean order, final int position) {
        if (position >= orders.size())
            return;
        // notifyItemChanged rebinds just this row, so the rest of the list keeps its current
        // views.
        orders.set(position, order);
        notifyItemChanged(position);
    }

    @Override
    public mHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // FristPageHolder supplies this adapter as the enclosing instance that the inner mHolder
        // class needs. viewType is ignored, so every row uses item_hor_list. Passing false for
        // attachToRoot leaves it to RecyclerView to add the view.
        mHolder holder = new FristPageHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hor_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final mHolder holder, final int position) {
        final GrabOrder.OrdersBean bean = orders.get(position);
        // Holders are reused, so both branches set visibility explicitly; otherwise a recycled row
        // would keep the quality icon of the order it showed before. Only flag 2 shows it.
        if (bean.getFlag() == 2) {
            holder.ivQuality.setVisibility(View.VISIBLE);
        } else {
            holder.ivQuality.setVisibility(View.GONE);
        }
        // The avatar URL is the fixed base followed by the farmer's head image path. The
        // placeholder shows until the circle-bordered image loads. Glide gets the application
        // context, so the request follows the application's lifecycle rather than an activity's.
        Glide.with(context.getApplicationContext()).load("https://www.farmhelp.example/api/" + bean.getFarmer().getHeadImg()).transform(new CircleBorderTransformation(context)).placeholder(R.drawable.sculpture_default_small_r).into(holder.ivHead);
        holder.tvDistance.setText(DistanceUtils.formatNumber(bean.getDistance()));
        holder.tvName.setText(bean.getFarmer().getName());
        holder.tvScore.setText(bean.getFarmer().getJudge() + "");
        // The five address parts are joined with no separator between them.
        holder.tvAddress.setText(bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getStreet() + bean.getAddress());
        // The job summary ends differently by type. For this literal job type it shows days with
        // 天; for example type T, crops C and 3 days gives "T/C/3天". Any other type shows the area
        // followed by the R.string.mu unit.
        if (bean.getJobType().equals("人工")) {
            holder.tvListContent.setText(bean.getJobType() + "/" + bean.getCropsType() + "/" + bean.getJobDays() + "天");
        } else {
            holder.tvListContent.setText(bean.getJobType() + "/" + bean.getCropsType() + "/" + bean.getArea() + context.getString(R.string.mu));
        }
        holder.tvPrice.setText(context.getString(R.string.RMB) + bean.getTotalPrice());
        holder.tvTime.setText(context.getString(R.string.work_time) + bean.getExpectDate());
        // The authentication label appears only when the farmer's flag is 3 and is hidden for
        // every other value, again set both ways because rows are recycled.
        if (bean.getFarmer().getFlag() == 3) {
            holder.tvAuthentication.setVisibility(View.VISIBLE);
        } else {
            holder.tvAuthentication.setVisibility(View.GONE);
        }
        // applyFlag 0 gives an enabled green apply button that starts a grab. Any other value
        // shows the disabled ordered state, so an order can't be grabbed twice from the list.
        if (bean.getApplyFlag() == 0) {
            holder.tbSure.setText(context.getString(R.string.apply_order));
            holder.tbSure.setEnabled(true);
            holder.tbSure.setBackgroundResource(R.drawable.btn_green_normal);
            holder.tbSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TileButton button = (TileButton) v;
                    // The position is the one captured at bind time. On success, grabOrder sets
                    // the applied flag on the bound bean.
                    grabOrder(button, bean, position);
                }
            });
        } else {
            holder.tbSure.setText(context.getString(R.string.ordered));
            holder.tbSure.setEnabled(false);
            holder.tbSure.setBackgroundResource(R.drawable.shape_with_shadow_dis);
        }
        // A tap on the row background passes the bean and the position captured at bind time. With
        // no listener set, the tap does nothing.
        holder.rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean, position);
                }
            }
        });
    }

    /**
     * Sends the grab request for one order and updates the tapped button from the reply. The
     * button stays unclickable until one of the two callbacks runs.
     */
    private void grabOrder(final TileButton button, final GrabOrder.OrdersBean bean, final int position) {

        // Blocks repeat taps while the request is in flight; both onFailure and onSYouSuccess make
        // the button clickable again.
        button.setClickable(false);
        // The request carries the stored app token, the order's id and the logged-in user's id.
        Call call = RetrofitUtil.createApi(ClientService.class, context).grabOrder(AppPrefs.getAppToken(context), bean.getId(), AppPrefs.getLogin(context).getId());
        new APIHttpClient<>(context, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int status) {
                // On a network or HTTP failure the order stays unapplied, so the user can tap
                // again after the toast.
                super.onFailure(error, status);
                button.setClickable(true);
                ToastUtils.showLong(context, context.getString(R.string.order_net_error));
            }

            @Override
            public void onSYouSuccess(Object object) {
                super.onSYouSuccess(object);
                // The reply is cast to baseModel. Status 1 means the grab succeeded; status 0
                // shows the server's message. Any other status only restores clickability.
                baseModel baseModel = (com.sydalio.nhbbs.beans.baseModel) object;
                button.setClickable(true);
                if (baseModel.getStatus() == 1) {
                    // The flag is stored on the bean so later rebinds show the ordered state. The
                    // button is also updated directly, so it changes before any rebind.
                    bean.setApplyFlag(1);
                    button.setText(context.getString(R.string.ordered));
                    button.setEnabled(false);
                    button.setBackgroundResource(R.drawable.shape_with_shadow_dis);
                    // Rebinds every row, so recycled holders pick up the applyFlag now set on the
                    // bean.
                    FristPageAdapter.this.notifyDataSetChanged();
                } else if (baseModel.getStatus() == 0) {
                    // Appending "" turns a null message into the text "null" instead of passing
                    // null on.
                    ToastUtils.showLong(context, baseModel.getMsg() + "");
                }
            }
        });
    }

    /**
     * Null becomes an empty list, so later size and get calls have a list to work on. The whole
     * list is redrawn because any row may have changed.
     */
    public void setOrders(List<GrabOrder.OrdersBean> orders) {
        if (orders == null) {
            this.orders = new ArrayList<>();
        } else {
            this.orders = orders;
        }
        this.notifyDataSetChanged();
    }



    /**
     * Receives the tapped order and the adapter position it was bound at.
     */
    public interface OrderClickListener {
        void onItemClick(GrabOrder.OrdersBean ordersBean, int position);
    }

    public void setOnItemClickListener(OrderClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    public class mHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_next)
        ImageView ivNext;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_list_content)
        TextView tvListContent;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tb_sure)
        TileButton tbSure;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;
        @BindView(R.id.iv_quality)
        ImageView ivQuality;
        @BindView(R.id.tv_authentication)
        TextView tvAuthentication;

        public mHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
