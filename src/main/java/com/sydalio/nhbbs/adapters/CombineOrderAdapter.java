/*
 * Binds combined orders to rows showing the job summary, address, service date and contact, and
 * lets the user call the contact. Tapping the contact line asks for the call permission through
 * PermissionHelper. Once it is granted, a confirmation dialog appears, and confirming starts a
 * direct phone call to the order's number.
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
import com.sydalio.nhbbs.beans.CombineOrder;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.utils.permission.PermissionCallback;
import com.sydalio.nhbbs.utils.permission.PermissionHelper;
import com.sydalio.nhbbs.views.ConfirmDialog;

import java.util.List;

public class CombineOrderAdapter extends BaseRecyclerAdapter<CombineOrder> {

    public CombineOrderAdapter(Context context , List<CombineOrder> list){
        super(context, R.layout.item_spell_order,list);
    }

    @Override
    public void convert(BaseViewHolder holder, final CombineOrder order, int position) {
        TextView tv_time = (TextView)holder.getView(R.id.tv_order_time);
        TextView tv_detail = (TextView)holder.getView(R.id.tv_order_detail);
        TextView tv_phone = (TextView)holder.getView(R.id.tv_phone);
        TextView tv_address = (TextView)holder.getView(R.id.tv_order_address);

        // The first three job types are labelled with the area unit and any other type with the
        // day unit; every branch shows the service-area string as the figure.
        if(order.getJobType().equals("耕种")){
            tv_detail.setText(order.getJobType()+"/"+order.getCropsType()+"/"+order.getServiceAreaString()+"亩");
        }else if(order.getJobType().equals("打药")){
            tv_detail.setText(order.getJobType()+"/"+order.getCropsType()+"/"+order.getServiceAreaString()+"亩");
        }else if(order.getJobType().equals("收割")){
            tv_detail.setText(order.getJobType()+"/"+order.getCropsType()+"/"+order.getServiceAreaString()+"亩");
        }else {
            tv_detail.setText(order.getJobType()+"/"+order.getCropsType()+"/"+order.getServiceAreaString()+"天");
        }

        tv_address.setText(order.getCity()+order.getDistrict()+order.getAddress());
        tv_time.setText("作业时间："+order.getServiceDate());



        // The listener is set on each bind, so a recycled row always dials the number of the order
        // it now shows.
        tv_phone.setText("联系人："+order.getContactName()+"          联系方式："+order.getContactPhone());
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone(order.getContactPhone());
            }
        });
    }
    /**
     * The context is cast to Activity for the permission request, so the adapter must be created
     * with an Activity context or the tap throws a ClassCastException.
     */
    private void callPhone(final String phone){
        PermissionHelper.requestCall((Activity) getContext(), new PermissionCallback() {
            @Override
            public void onGranted() {
                LogUtil.debug("onRequestPermissionSuccess:");
                showCallConfirm(phone, "联系帮手", "拨打帮手电话？");
            }

            @Override
            public void onDenied() {
                // On denial the user only gets a long toast and no call is attempted.
                ToastUtils.showLong(getContext(),"禁止后该功能无法使用");
            }
        });
    }

    private void showCallConfirm(final String phone, String title, String msg) {
        final ConfirmDialog dialog = new ConfirmDialog(getContext(), msg, "取消", "拨打", title, phone);
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // ACTION_CALL dials without further user input and needs CALL_PHONE, so the
                // permission is checked again at the moment of confirming; if it has been revoked
                // since the request, confirming does nothing.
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
        // Not cancelable, so the dialog can only be left through one of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

}
