/*
 * Binds grab-order rows: the farmer's avatar, name, rating, address, job summary, price, expected
 * date and an action button. A mode flag, computed from the stored helper flag and login state at
 * construction and again by refreshMode, decides whether the farmer-facing or the helper-facing
 * set of name, score, distance and address views is visible. The button is live only for orders
 * not yet applied for and forwards taps to the listener; a tap elsewhere on the row goes to a
 * second listener method. A private request path submits a grab call and marks the row applied on
 * success.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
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

import java.util.List;

import retrofit2.Call;

public class GrabOrderAdapter extends BaseRecyclerAdapter<GrabOrder.OrdersBean> {

    /**
     * True unless the user is logged in with helper flag 3; only in that case do the distance and
     * address views appear.
     */
    private boolean farmerMode = false;

    public GrabOrderAdapter(Context context, List<GrabOrder.OrdersBean> data) {
        super(context, R.layout.item_hor_list, data);
        // Same test as in refreshMode; both must change together if the rule changes.
        if (AppPrefs.getHelperFlag(getContext()) == 3
                && AppPrefs.isLogin(getContext())) {
            farmerMode = false;
        } else {
            farmerMode = true;
        }

    }

    /**
     * Does not rebind rows itself; callers must refresh the list afterwards for the views to
     * switch mode.
     */
    public void refreshMode() {
        if (AppPrefs.getHelperFlag(getContext()) == 3
                && AppPrefs.isLogin(getContext())) {
            farmerMode = false;
        } else {
            farmerMode = true;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, final GrabOrder.OrdersBean item, final int position) {
        ImageView mIvImage = (ImageView) holder.getView(R.id.iv_head);
        TextView mTvDistance = (TextView) holder.getView(R.id.tv_distance);
        TextView mTvName = (TextView) holder.getView(R.id.tv_name);
        TextView mTvScore = (TextView) holder.getView(R.id.tv_score);
        TextView mTvAddress = (TextView) holder.getView(R.id.tv_address);
        TextView mTvContent = (TextView) holder.getView(R.id.tv_list_content);
        TextView mTvPrice = (TextView) holder.getView(R.id.tv_price);
        TextView mTvTime = (TextView) holder.getView(R.id.tv_time);
        TextView mTvAuthentication = (TextView) holder.getView(R.id.tv_authentication);
        final TileButton mBtnSure = (TileButton) holder.getView(R.id.tb_sure);
        ImageView mIvQuality = (ImageView) holder.getView(R.id.iv_quality);
        TextView mTvName2 = (TextView) holder.getView(R.id.tv_name_2);
        TextView mTvScore2 = (TextView) holder.getView(R.id.tv_score_2);
        // Both view sets are filled below whatever the mode; this only picks which set is visible.
        if (farmerMode) {
            mTvName2.setVisibility(View.VISIBLE);
            mTvScore2.setVisibility(View.VISIBLE);
            mTvName.setVisibility(View.GONE);
            mTvScore.setVisibility(View.GONE);
            mTvDistance.setVisibility(View.GONE);
            mTvAddress.setVisibility(View.GONE);
        } else {
            mTvName2.setVisibility(View.GONE);
            mTvScore2.setVisibility(View.GONE);
            mTvName.setVisibility(View.VISIBLE);
            mTvScore.setVisibility(View.VISIBLE);
            mTvDistance.setVisibility(View.VISIBLE);
            mTvAddress.setVisibility(View.VISIBLE);
        }
        mTvName2.setText(item.getFarmer().getName());
        mTvScore2.setText(item.getFarmer().getJudge() + "");
        // Order flag 2 shows the quality badge.
        if (item.getFlag() == 2) {
            mIvQuality.setVisibility(View.VISIBLE);
        } else {
            mIvQuality.setVisibility(View.GONE);
        }
        // Loading through the application context ties the request to the app's lifetime instead
        // of an activity's; a failed load shows the default small avatar.
        Glide.with(getContext().getApplicationContext())
                .load("https://www.service.example/api/" + item.getFarmer().getHeadImg())
                .transform(new CircleBorderTransformation(getContext()))
                .error(R.drawable.sculpture_default_small_r)
                .into(mIvImage);
        mTvDistance.setText(DistanceUtils.formatNumber(item.getDistance()));
        mTvName.setText(item.getFarmer().getName());
        mTvScore.setText(item.getFarmer().getJudge() + "");
        // The address parts are joined with no separator, and a null part appears as the text
        // null.
        mTvAddress.setText(item.getProvince() + item.getCity() + item.getDistrict() + item.getStreet() + item.getAddress());
        // Labour jobs (人工) show a day count with the 天 suffix, for example type/crop/3天; every
        // other job type shows its area followed by the mu string.
        if (item.getJobType().equals("人工")) {
            mTvContent.setText(item.getJobType() + "/" + item.getCropsType() + "/" + item.getJobDays()+"天");
        } else {
            mTvContent.setText(item.getJobType() + "/" + item.getCropsType() + "/" + item.getArea() + getContext().getString(R.string.mu));
        }
        mTvPrice.setText(getContext().getString(R.string.RMB) + item.getTotalPrice());
        mTvTime.setText(getContext().getString(R.string.work_time) + item.getExpectDate());
        // The farmer's own flag 3 shows the authentication label, apart from the order flag
        // checked above.
        if (item.getFarmer().getFlag() == 3) {
            mTvAuthentication.setVisibility(View.VISIBLE);
        } else {
            mTvAuthentication.setVisibility(View.GONE);
        }
        // applyFlag 0 means not yet applied: the button is enabled, green and forwards to
        // onItemClick; any other value disables it and shows the ordered text.
        if (item.getApplyFlag() == 0) {
            mBtnSure.setText(getContext().getString(R.string.apply_order));
            mBtnSure.setEnabled(true);
            mBtnSure.setBackgroundResource(R.drawable.btn_green_normal);
            mBtnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item, position);
                    }
                }
            });
        } else {
            mBtnSure.setText(getContext().getString(R.string.ordered));
            mBtnSure.setEnabled(false);
            mBtnSure.setBackgroundResource(R.drawable.shape_with_shadow_dis);
        }
        //整项点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onApplyClick(item, position);
                }
            }
        });
    }

    private void grabOrder6(final TileButton mBtnSure, final GrabOrder.OrdersBean item, final int position) {
        // Turned off while the request runs and turned back on in both callbacks, so the button
        // ignores taps until a reply arrives.
        mBtnSure.setClickable(false);
        // Sends the stored app token, the order id and the logged-in user's id.
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, getContext())
                .grabOrder(AppPrefs.getAppToken(getContext()),
                         item.getId(),AppPrefs.getLogin(getContext()).getId());
        APIHttpClient<baseModel> httpClient = new APIHttpClient<>(getContext(), call);
        httpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int resultCode) {
                super.onFailure(error, resultCode);
                mBtnSure.setClickable(true);
                ToastUtils.showLong(getContext(), getContext().getString(R.string.order_net_error));
            }

            @Override
            public void onSYouSuccess(Object result) {
                super.onSYouSuccess(result);
                baseModel objectMap = (baseModel) result;
                mBtnSure.setClickable(true);
                // Status 1 marks the order applied in the backing data and rebinds only that row,
                // which turns the button into the disabled ordered state; status 0 shows the
                // server message; any other status only re-enables the button.
                if (objectMap.getStatus() == 1) {
                    getData().get(position).setApplyFlag(1);
                    notifyItemChanged(position);
                } else if (objectMap.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), objectMap.getMsg() + "");
                }
            }
        });
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null until set; until then all taps are ignored.
     */
    private OnOrderClickListener listener;

    public interface OnOrderClickListener {
        void onItemClick(GrabOrder.OrdersBean vo, int position);

        void onApplyClick(GrabOrder.OrdersBean vo, int position);
    }

}
