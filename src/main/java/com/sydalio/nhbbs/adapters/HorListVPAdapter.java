/*
 * Shows the same order cards as pages of a ViewPager, inflating item_hor_list for each page and
 * filling it the same way the list adapter does. instantiateItem builds a page, adds it to the
 * container and returns the page view itself as the key. destroyItem removes that view again.
 * Because getItemPosition always returns POSITION_NONE, each notifyDataSetChanged destroys and
 * rebuilds the live pages, which is how an applyFlag change reaches the screen. The apply button
 * sends the same grab request, and page taps go to an optional OrderClickListener.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class HorListVPAdapter extends PagerAdapter {
    private Context context;
    private List<GrabOrder.OrdersBean> orders;
    private OrderClickListener onItemClickListener;

    public HorListVPAdapter(Context context, List<GrabOrder.OrdersBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        if (orders != null && orders.size() > 0) {
            return orders.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so identity comparison is enough to
        // match a page to its key.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed. The pager then drops and recreates all live pages on
        // each notifyDataSetChanged instead of keeping them, so no page keeps stale order data.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Each page is inflated fresh and never reused, so the view starts from the layout's
        // defaults rather than an earlier order's state.
        final GrabOrder.OrdersBean bean = orders.get(position);
        // attachToRoot is false because the page is added to the container explicitly before it is
        // returned.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hor_list, container, false);
        ImageView ivHead = (ImageView) view.findViewById(R.id.iv_head);
        TextView tvDistance = (TextView) view.findViewById(R.id.tv_distance);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvScore = (TextView) view.findViewById(R.id.tv_score);
        TextView tvAddress = (TextView) view.findViewById(R.id.tv_address);
        TextView tvListContent = (TextView) view.findViewById(R.id.tv_list_content);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvAuthentication = (TextView) view.findViewById(R.id.tv_authentication);
        final TileButton button = (TileButton) view.findViewById(R.id.tb_sure);
        // Same avatar load as the list rows: the base URL plus the head image path, a
        // circle-border transform and a placeholder until it loads.
        Glide.with(context.getApplicationContext()).load("https://www.farmhelp.example/api/" + bean.getFarmer().getHeadImg()).transform(new CircleBorderTransformation(context)).placeholder(R.drawable.sculpture_default_small_r).into(ivHead);
        tvDistance.setText(DistanceUtils.formatNumber(bean.getDistance()));
        tvName.setText(bean.getFarmer().getName());
        tvScore.setText(bean.getFarmer().getJudge() + "");
        tvAddress.setText(bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getStreet() + bean.getAddress());
        // Same summary rule as the list: days with 天 for this job type, area with the R.string.mu
        // unit otherwise.
        if (bean.getJobType().equals("人工")) {
            tvListContent.setText(bean.getJobType() + "/" + bean.getCropsType() + "/" + bean.getJobDays() + "天");
        } else {
            tvListContent.setText(bean.getJobType() + "/" + bean.getCropsType() + "/" + bean.getArea() + context.getString(R.string.mu));
        }
        tvPrice.setText(context.getString(R.string.RMB) + bean.getTotalPrice());
        tvTime.setText(context.getString(R.string.work_time) + bean.getExpectDate());
        if (bean.getFarmer().getFlag() == 3) {
            tvAuthentication.setVisibility(View.VISIBLE);
        } else {
            tvAuthentication.setVisibility(View.GONE);
        }
        // Only applyFlag 0 gets a working apply button; any other value shows the disabled ordered
        // state.
        if (bean.getApplyFlag() == 0) {
            button.setText(context.getString(R.string.apply_order));
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.btn_green_normal);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TileButton button = (TileButton) v;
                    // The position is the one captured when the page was built.
                    grabOrder(button, bean, position);
                }
            });
        } else {
            button.setText(context.getString(R.string.ordered));
            button.setEnabled(false);
            button.setBackgroundResource(R.drawable.shape_with_shadow_dis);
        }
        // The whole page is clickable and passes its bean and build-time position to the listener,
        // if one is set.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean, position);
                }
            }
        });
        // The PagerAdapter contract requires this method to add the page to the container itself.
        container.addView(view);

        return view;

    }
    /**
     * Null becomes an empty list. getItemPosition returns POSITION_NONE, so this call rebuilds
     * pages that already exist.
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
     * Sets applyFlag to 1 and rebuilds the pages through POSITION_NONE. A null list is ignored.
     * The position must lie inside the list, because List.get throws otherwise.
     */
    public void markOrderApplied(final int position){
        if(orders == null)
            return;
        orders.get(position).setApplyFlag(1);
        this.notifyDataSetChanged();
    }
    /**
     * Sends the grab request for one order. The tapped button stays unclickable until one of the
     * two callbacks runs.
     */
    private void grabOrder(final TileButton button, final GrabOrder.OrdersBean bean, final int position) {

        button.setClickable(false);
        // The request carries the stored app token, the order's id and the logged-in user's id.
        Call call = RetrofitUtil.createApi(ClientService.class, context).grabOrder(AppPrefs.getAppToken(context), bean.getId(), AppPrefs.getLogin(context).getId());
        new APIHttpClient<>(context, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int status) {
                super.onFailure(error, status);
                // A failure leaves the order unapplied and the button usable again.
                button.setClickable(true);
                ToastUtils.showLong(context, context.getString(R.string.order_net_error));
            }

            @Override
            public void onSYouSuccess(Object object) {
                super.onSYouSuccess(object);
                // Status 1 means the grab succeeded and status 0 shows the server's message; any
                // other status only restores clickability.
                baseModel baseModel = (com.sydalio.nhbbs.beans.baseModel) object;
                button.setClickable(true);
                // The button is also updated directly so the visible page changes at once.
                if (baseModel.getStatus() == 1) {
                    bean.setApplyFlag(1);
                    button.setText(context.getString(R.string.ordered));
                    button.setEnabled(false);
                    button.setBackgroundResource(R.drawable.shape_with_shadow_dis);
                    // Rebuilds all live pages, so a page rebuilt for this order reads applyFlag 1
                    // and shows the ordered state.
                    HorListVPAdapter.this.notifyDataSetChanged();
                } else if (baseModel.getStatus() == 0) {
                    ToastUtils.showLong(context, baseModel.getMsg() + "");
                }
            }
        });
    }

    public void setOnItemClickListener(OrderClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OrderClickListener {
        void onItemClick(GrabOrder.OrdersBean ordersBean, int position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned, so removing it undoes that
        // method's addView.
        container.removeView((View) object);
    }
}
