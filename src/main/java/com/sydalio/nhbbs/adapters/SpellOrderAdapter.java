/*
 * Binds combined service orders to item_spell_order rows and lets the user phone an order's
 * contact. A tap on the contact line runs a chain: requestCallPermission asks for the call
 * permission through PermissionHelper, and on success showCallDialog opens a ConfirmDialog. Its
 * confirm button starts an ACTION_CALL intent for the stored number, while a refusal shows a long
 * toast instead. The adapter's context must be an Activity for the permission request.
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
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.HvCombineOrder;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.permission.PermissionCallback;
import com.sydalio.nhbbs.utils.permission.PermissionHelper;
import com.sydalio.nhbbs.views.ConfirmDialog;

import java.util.List;

public class SpellOrderAdapter extends BaseRecyclerAdapter<HvCombineOrder> {
    public SpellOrderAdapter(Context context, List<HvCombineOrder> datas) {
        super(context, R.layout.item_spell_order, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, HvCombineOrder item, int position) {
        TextView tv_order_time=holder.getView(R.id.tv_order_time);
        TextView tv_order_detail=holder.getView(R.id.tv_order_detail);
        TextView tv_phone=holder.getView(R.id.tv_phone);
        TextView tv_order_address=holder.getView(R.id.tv_order_address);
        // Farming (耕种), spraying (打药) and harvesting (收割) are measured in mu (亩), and any other
        // job type in days (天), for example "打药/wheat/30亩". getJobType must not be null, since
        // equals is called on it.
        if (item.getJobType().equals("耕种")){
            tv_order_detail.setText(item.getJobType() + "/" + item.getCropsType() + "/" + item.getServiceArea() + "亩");
        }else if (item.getJobType().equals("打药")){
            tv_order_detail.setText(item.getJobType() + "/" + item.getCropsType() + "/" + item.getServiceArea() + "亩");
        }else if (item.getJobType().equals("收割")){
            tv_order_detail.setText(item.getJobType() + "/" + item.getCropsType() + "/" + item.getServiceArea() + "亩");
        }else {
            tv_order_detail.setText(item.getJobType() + "/" + item.getCropsType() + "/" + item.getServiceArea() + "天");
        }

        // City, district and address are joined with no separator.
        tv_order_address.setText(item.getCity()+item.getDistrict()+item.getAddress());
        tv_order_time.setText("作业时间："+item.getServiceDate());
        tv_phone.setText("联系人："+item.getContactName()+"          联系方式："+item.getContactPhone());
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from this row's item when the tap happens.
                requestCallPermission(item.getContactPhone());
            }
        });

    }
    //申请电话权限
    private void requestCallPermission(final String phone) {
        // The cast throws ClassCastException if the adapter was built with a context that is not
        // an Activity.
        PermissionHelper.requestCall((Activity) getContext(), new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtil.log("onRequestPermissionSuccess:");
                showCallDialog(phone,"联系帮手","拨打帮手电话？");

            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(getContext(),"禁止后该功能无法使用");
            }
        });
    }
    //拨打电话
    private void showCallDialog(final String phone,String title,String message) {
        ConfirmDialog dialog = new ConfirmDialog(getContext(),message, "取消",

                "拨打",title,phone);

        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {

            @Override

            public void onConfirm() {

                Intent intent = new Intent(
                        Intent.ACTION_CALL,
                        Uri.parse("tel:" + phone));

                // ACTION_CALL needs CALL_PHONE, so the permission is checked again just before
                // dialling; if it is not granted, nothing is dialled.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    return;

                }

                getContext().startActivity(intent);

            }

            @Override

            public void onCancel() {

            }

        });

        // Made non-cancelable, so the user has to choose one of the two buttons.
        dialog.setCancelable(false);

        dialog.show();

    }

}
