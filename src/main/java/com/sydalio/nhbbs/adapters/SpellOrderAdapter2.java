/*
 * Shows the user's own combined orders, one row each with the service time, a job/crop/size
 * summary and the full address, plus edit and delete controls. Edit opens CreateSpellOrderActivity
 * with the order attached. Delete goes through DeleteOrderClickListener and DeleteConfirmListener,
 * which call back into deleteOrder. That method sends the delete request and, on a success status,
 * removes the row from the adapter's data list.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.spelllist.CreateSpellOrderActivity;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.CombineOrder;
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

/**
 * 我的拼单列表
 */
public class SpellOrderAdapter2 extends BaseRecyclerAdapter<CombineOrder> {
    /**
     * The given list becomes the adapter's data itself, so rows removed here also leave the
     * caller's list.
     */
    public SpellOrderAdapter2(Context context, List<CombineOrder> dataList) {
        super(context, R.layout.item_myspell_order, dataList);
    }

    @Override
    public void convert(BaseViewHolder holder, final CombineOrder combineOrder, int position) {

        TextView textView2 = (TextView) holder.findView(R.id.tv_order_time);
        TextView textView3 = (TextView) holder.findView(R.id.tv_order_detail);
        TextView textView4 = (TextView) holder.findView(R.id.tv_order_address);
        TextView tv_edit = (TextView) holder.findView(R.id.tv_edit);
        Button btn_delete = (Button) holder.findView(R.id.btn_delete);
        // 耕种、打药、收割按亩计，其余按天计
        if (combineOrder.getJobType().equals("耕种")) {
            textView3.setText(combineOrder.getJobType() + "/" + combineOrder.getCropsType()
                    + "/" + combineOrder.getServiceAreaString() + "亩");
        } else if (combineOrder.getJobType().equals("打药")) {
            textView3.setText(combineOrder.getJobType() + "/" + combineOrder.getCropsType()
                    + "/" + combineOrder.getServiceAreaString() + "亩");
        } else if (combineOrder.getJobType().equals("收割")) {
            textView3.setText(combineOrder.getJobType() + "/" + combineOrder.getCropsType()
                    + "/" + combineOrder.getServiceAreaString() + "亩");
        } else {
            textView3.setText(combineOrder.getJobType() + "/" + combineOrder.getCropsType()
                    + "/" + combineOrder.getServiceAreaString() + "天");
        }
        // City, district and street address are joined with no separator.
        textView4.setText(combineOrder.getCity() + combineOrder.getDistrict() + combineOrder.getAddress());
        textView2.setText("作业时间：" + combineOrder.getServiceDate());

        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole order travels under the extra key "date", so the receiving activity
                // must read it with that key.
                getContext().startActivity(new Intent().setClass(getContext(), CreateSpellOrderActivity.class)
                        .putExtra("date",combineOrder));
            }
        });
        // A new listener on each bind captures this row's order and data index, so a recycled
        // holder deletes the order it currently shows.
        btn_delete.setOnClickListener(new DeleteOrderClickListener(this, combineOrder, position));
    }

    /**
     * Package-private and final: DeleteConfirmListener calls it once the user confirms. The
     * request carries the stored app token, the logged-in user's id and the order id. The row
     * changes only after the server answers.
     */
    final void deleteOrder(final CombineOrder order, final int position) {
        ClientService client = RetrofitUtil.createApi(ClientService.class, getContext());
        Call call = client.deleteCombineOrder(AppPrefs.getAppToken(getContext()),
                AppPrefs.getLogin(getContext()).getId(), order.getId());
        APIHttpClient apiHttpClient = new APIHttpClient(getContext(), call);
        apiHttpClient.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                // Failures are left entirely to the base handler, and the row stays in the list.
                super.onFailure(error, code);
            }

            @Override
            public void onSYouSuccess(Object regBean) {
                super.onSYouSuccess(regBean);
                baseModel bean = (baseModel) regBean;
                // Status 1 means deleted and status 0 shows the server message. Any other status
                // leaves the list and screen untouched.
                if (bean.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "删除成功！");
                    // 按对象查找当前下标，绑定时的位置在之前删除后可能已失效
                    int index = getData().indexOf(order);
                    if (index >= 0) {
                        removeItem(index);
                    }
                } else if (bean.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), "" + bean.getMsg());
                }

            }

        });

    }

}
