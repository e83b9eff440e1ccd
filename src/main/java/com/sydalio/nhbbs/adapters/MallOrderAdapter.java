/*
 * Binds mall orders to list rows and runs the two order actions, cancel and confirm receipt,
 * against the server. convert fills each row from the order's fields and picks the status label,
 * its colour and an optional action label from the numeric state. It attaches an
 * OrderActionListener, which asks for confirmation and then, through CancelOrderListener or
 * ReceiveOrderListener, calls cancelOrder or confirmReceipt here. On server status 1, each action
 * changes the order's state in memory and redraws its row, so the row moves to cancelled or
 * completed without reloading the list.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mall.MallOrderDetailActivity;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.MallOrder;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;

public class MallOrderAdapter extends BaseRecyclerAdapter<MallOrder> {

    public MallOrderAdapter(Context context, List<MallOrder> datas) {
        super(context, R.layout.item_mall_order_list, datas);
    }


    /**
     * Sends the confirm-receipt request for the order and, on success, marks it completed at the
     * given row. A user must be logged in, because the login's id is read before the call is made.
     */
    final void confirmReceipt(MallOrder order, int position) {
        ClientService api = RetrofitUtil.createApi(ClientService.class, getContext());
        // The request carries the app token, the logged-in user's id and the order id.
        Call<baseModel> call = api.mallorderconfirm(AppPrefs.getAppToken(getContext()),AppPrefs.getLogin(getContext()).getId() , order.getId());
        APIHttpClient<baseModel> client = new APIHttpClient<>(getContext(), call);
        client.doRequest(new APIHttpResponseHandler() {

            @Override
            public void onFailure(ResultError result, int msgarg) {
                super.onFailure(result, msgarg);
            }

            @Override
            public void onSYouSuccess(Object object) {
                super.onSYouSuccess(object);
                baseModel model = (baseModel) object;
                // Status 1 means the action succeeded. Status 0 shows the server's message in a
                // toast, and any other status gives no feedback.
                if (model.getStatus() == 1) {
                    //确认收货成功

                    ToastUtils.showLong(BMapManager.getContext(), "确认收货成功！");
                    // State 3 is drawn as completed, so redrawing this row hides the confirm
                    // action.
                    order.setState(3);
                    notifyItemChanged(position);
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(BMapManager.getContext(), "" + model.getMsg());
                }
            }
        });
    }

    @Override
    public void convert(final BaseViewHolder holder, final MallOrder entity, int position) {
        final ImageView ivProductImg = holder.getView(R.id.iv_product_img);
        final TextView tvOrderNo = holder.getView(R.id.tv_order_no);
        final TextView tvOrderState = holder.getView(R.id.tv_order_state);
        final TextView tvProductName = holder.getView(R.id.tv_product_name);
        final TextView tvOrderNumber = holder.getView(R.id.tv_order_number);
        final TextView tvOrderSpecs = holder.getView(R.id.tv_order_specs);
        final TextView tvInfo = holder.getView(R.id.tv_info);
        final LinearLayoutCompat llcProduct = holder.getView(R.id.llc_product);
        final LinearLayoutCompat llcTop = holder.getView(R.id.llc_top);
        final View line = holder.getView(R.id.line);
        final View view_info = holder.getView(R.id.view_info);


        tvOrderNo.setText("订单编号： " + (entity.getOrderNo() == null ? "" : entity.getOrderNo()));
        // The image URL is a fixed base address with the order's product logo path added to it.
        Glide.with(getContext().getApplicationContext()).load("https://www.app.example/api/" + entity.getProductLogo()).into(ivProductImg);
        tvProductName.setText(entity.getProductName() == null ? "" : entity.getProductName());
        tvOrderSpecs.setText(entity.getProductItemName() == null ? "" : entity.getProductItemName());
        // The quantity is shown after the "plus" string resource and a space.
        tvOrderNumber.setText(getContext().getResources().getString(R.string.plus) + " " + entity.getQuantity());

        // Only state 1, which offers "cancel order", and state 2, which offers "confirm receipt",
        // show the action label and divider. States 0, 3 and 5 hide them and show view_info
        // instead.
        switch (entity.getState()) {
            case 0:
                tvOrderState.setText("待付款");
                tvOrderState.setTextColor(getContext().getResources().getColor(R.color.red_5));
                tvInfo.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                view_info.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvOrderState.setText("已取消");
                tvOrderState.setTextColor(getContext().getResources().getColor(R.color.text_color_1));
                tvInfo.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                view_info.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvOrderState.setText("未发货");
                tvOrderState.setTextColor(getContext().getResources().getColor(R.color.text_color_17));
                tvInfo.setText("取消订单");
                tvInfo.setTextColor(getContext().getResources().getColor(R.color.btn_5));
                tvInfo.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                view_info.setVisibility(View.GONE);
                break;
            case 2:
                tvOrderState.setText("已发货");
                tvOrderState.setTextColor(getContext().getResources().getColor(R.color.red_5));
                tvInfo.setText("确认收货");
                tvInfo.setTextColor(getContext().getResources().getColor(R.color.red_5));
                tvInfo.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                view_info.setVisibility(View.GONE);
                break;
            case 3:
                tvOrderState.setText("已完成");
                tvOrderState.setTextColor(getContext().getResources().getColor(R.color.text_color_1));
                tvInfo.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                view_info.setVisibility(View.VISIBLE);
                break;
            default:
                // Unknown states are shown the same way as cancelled (state 5).
                tvOrderState.setText("已取消");
                tvOrderState.setTextColor(getContext().getResources().getColor(R.color.text_color_1));
                tvInfo.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                view_info.setVisibility(View.VISIBLE);
                break;
        }

        // The listener picks its action from the label text, so the strings set above must stay
        // identical to those checked in OrderActionListener. The listener is also set while the
        // label is hidden.
        tvInfo.setOnClickListener(new OrderActionListener(this, tvInfo, entity, position));


        llcProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the product block and the top block open the same detail screen, passing
                // the order id under the key "productId".
                getContext().startActivity(
                        new Intent(getContext(), MallOrderDetailActivity.class)
                                .putExtra("productId", entity.getId())
                );
            }
        });

        llcTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(
                        new Intent(getContext(), MallOrderDetailActivity.class)
                                .putExtra("productId", entity.getId())
                );
            }
        });
    }

    /**
     * Sends the cancel request for the order; the login and token come from the same sources as in
     * confirmReceipt.
     */
    final void cancelOrder(MallOrder order, int position) {
        ClientService api = RetrofitUtil.createApi(ClientService.class, getContext());
        Call<baseModel> call = api.mallordercancel(AppPrefs.getAppToken(getContext()),AppPrefs.getLogin(getContext()).getId() , order.getId());
        APIHttpClient<baseModel> client = new APIHttpClient<>(getContext(), call);
        client.doRequest(new APIHttpResponseHandler() {

            @Override
            public void onFailure(ResultError result, int msgarg) {
                super.onFailure(result, msgarg);
            }

            @Override
            public void onSYouSuccess(Object object) {
                super.onSYouSuccess(object);
                baseModel model = (baseModel) object;
                if (model.getStatus() == 1) {
                    //改变数据 取消订单成功

                    ToastUtils.showLong(BMapManager.getContext(), "订单取消成功！");
                    // State 5 is drawn as cancelled, so redrawing the row captured at bind time
                    // hides the cancel action.
                    order.setState(5);
                    notifyItemChanged(position);
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(BMapManager.getContext(), "" + model.getMsg());
                }
            }
        });
    }

}
