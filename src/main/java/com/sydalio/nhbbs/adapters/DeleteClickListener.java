/*
 * Handles a tap on a row's delete icon by opening a confirmation dialog that cannot be dismissed
 * without choosing, and hands the result to ConfirmDeleteListener.
 */
package com.sydalio.nhbbs.adapters;

import android.view.View;
import android.widget.ImageView;

import com.sydalio.nhbbs.beans.ServiceSiteList;
import com.sydalio.nhbbs.views.ConfirmDialog;

class DeleteClickListener implements View.OnClickListener {
    final ServiceStationAdapter adapter;
    final ServiceSiteList site;
    final int position;

    DeleteClickListener(ServiceStationAdapter adapter, ServiceSiteList site, int position) {
        this.adapter = adapter;
        this.site = site;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final ImageView imageView = (ImageView) view;
        // Disabling the icon first stops repeated taps from opening several dialogs or sending
        // duplicate deletes. ConfirmDeleteListener or the adapter turns it back on.
        imageView.setEnabled(false);
        ConfirmDialog builder = new ConfirmDialog(adapter.context,
                "请确认删除该区域？", "取消",
                "删除", "删除服务区域",null);
        // 设置点击事件/
        builder.setConfirmListener(new ConfirmDeleteListener(this, imageView));
        builder.setCancelable(false);
        builder.show();
    }
}
