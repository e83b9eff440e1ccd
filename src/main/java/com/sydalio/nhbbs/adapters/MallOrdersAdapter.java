/*
 * Lists mall orders as rows that show the receiver, product, price, order number and a coloured
 * state label. A row whose order awaits shipment also gets ship and cancel buttons. convert maps
 * the numeric state to the label, the colour and the button visibility. Each button changes the
 * bean's state in memory, redraws the row and then calls updateOrderState. When the request fails
 * or the reply's status is not 1, updateOrderState sets the bean back to state 1 and redraws the
 * whole list, so the list matches the server only once the reply has arrived.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.MyMallOrders;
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

public class MallOrdersAdapter extends BaseRecyclerAdapter<MyMallOrders.MallOrdersBean> {
    public MallOrdersAdapter(Context context, List<MyMallOrders.MallOrdersBean> items) {
        super(context, R.layout.item_mall_orders, items);
    }

    @Override
    public void convert(BaseViewHolder holder, final MyMallOrders.MallOrdersBean order, final int position) {


        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_machine_name = holder.getView(R.id.tv_machine_name);
        TextView tv_state = holder.getView(R.id.tv_state);
        TextView tv_order_time = holder.getView(R.id.tv_order_time);
        TextView tv_phone = holder.getView(R.id.tv_phone);
        TextView tv_address = holder.getView(R.id.tv_address);
        TextView tv_remark = holder.getView(R.id.tv_remark);
        TextView tv_price = holder.getView(R.id.tv_price);

        Button btn_ensure = holder.getView(R.id.btn_ensure);
        Button btn_cancel = holder.getView(R.id.btn_cancel);

        // Joining with a string makes a null getter result show as the word null instead of
        // leaving the view blank.
        tv_name.setText("" + order.getReceiverName());
        tv_phone.setText("" + order.getReceiverPhone());
        // The five address parts are joined with no separator, and any null part appears as null
        // inside the address.
        tv_address.setText(order.getReceiverProvince() + order.getReceiverCity() + order.getReceiverDistrict() + order.getReceiverStreet() + order.getReceiverAddress());

        tv_remark.setText("" + order.getRemarks());
        // The price is followed by the yuan suffix; a price of 12.5 shows as "12.5元".
        tv_price.setText(order.getPrice() + "元");
        tv_machine_name.setText("" + order.getProductName());

        tv_order_time.setText("订单编号： " + order.getOrderNo() + "    下单时间： " + order.getCreateTime());


        // These are the defaults: a completed label, colour jugde_1 and hidden buttons. Case 20
        // only sets the colour, so it keeps the completed label. Any state not listed, such as 5,
        // keeps all three defaults.
        String state = "订单已完成";
        int color = R.color.jugde_1;
        boolean isShow = false;
        switch (order.getState()) {
            case 0:
                state = "订单已删除";
                color = R.color.jugde_1;
                isShow = false;
                break;
            case 1:
                state = "待发货";
                isShow = true;
                color = R.color.jugde_1;
                break;
            case 10:
                state = "已发货";
                isShow = false;
                color = R.color.jugde_1;
                break;
            case 20:
                color = R.color.jugde_1;
                break;
            case 30:
                color = R.color.text_color_1;
                state = "订单已取消";
                isShow = false;
                break;
        }
        tv_state.setText(state);
        tv_state.setTextColor(getContext().getResources().getColor(color));



        // Only state 1 (awaiting shipment) makes isShow true. After either button sets 10 or 30,
        // the rebind hides both buttons.
        if (isShow) {
            btn_cancel.setVisibility(View.VISIBLE);
            btn_ensure.setVisibility(View.VISIBLE);
        } else {
            btn_cancel.setVisibility(View.GONE);
            btn_ensure.setVisibility(View.GONE);
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is updated locally before the request, and its buttons disappear at once.
                // A refused or failed request puts it back to awaiting shipment.
                order.setState(30);
                notifyItemChanged(position);
                updateOrderState(30,order);
            }
        });
        btn_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shipping follows the same order as cancelling, only with target state 10. It too
                // falls back to state 1 when the server refuses.
                order.setState(10);
                notifyItemChanged(position);
                updateOrderState(10,order);
            }
        });
    }



    /**
     * 更新订单状态
     */
    private void updateOrderState( int state,final MyMallOrders.MallOrdersBean order ) {
        // The request carries the stored token, the logged-in user's id, the order id and the
        // target state (10 or 30).
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, getContext()).updateMallOrderState(
                AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(getContext()).getId(),
                order.getId(),
                state);
        APIHttpClient<baseModel> request = new APIHttpClient<>(getContext(), call);
        request.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int flag) {
                // The handler holds the bean but not its position, so it refreshes every row after
                // putting the order back to awaiting shipment.
                super.onFailure(error, flag);
                order.setState(1);
                notifyDataSetChanged();
            }


            @Override
            public void onSYouSuccess(Object object) {
                super.onSYouSuccess(object);
                baseModel my = (baseModel) object;
                // Only status 1 counts as accepted. Any other status reverts the bean and shows
                // the server's message, which prints as null when the message is missing.
                if (my.getStatus() != 1) {
                    order.setState(1);
                    notifyDataSetChanged();
                    ToastUtils.showLong(getContext(), my.getMsg() + "");
                }
            }

        });
    }
}
