/*
 * Binds each EquipmentList entry to an item_add_machine row. The row shows a machine photo fetched
 * by Glide from the server base path plus getImg(), the detailed category, the brand, and the
 * machine count with the unit 台. Rows carry no click handling.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.EquipmentList;

import java.util.List;

public class MachineAdapter2 extends BaseRecyclerAdapter<EquipmentList> {
    public MachineAdapter2(Context context, List<EquipmentList> data) {
        super(context, R.layout.item_add_machine, data);
    }

    @Override
    public void convert(BaseViewHolder holder, EquipmentList equipmentListsBean, int position) {
        ImageView iv_machine=holder.getView(R.id.iv_machine);
        TextView tv_machine_type=holder.getView(R.id.tv_machine_type);
        TextView tv_machine_name=holder.getView(R.id.tv_machine_name);
        TextView tv_machine_number=holder.getView(R.id.tv_machine_number);

        // If the image load fails, pic_preload_s is shown in its place.
        Glide.with(getContext().getApplicationContext())
                .load("https://www.app-host.example/api/"+equipmentListsBean.getImg())
                .error(R.drawable.pic_preload_s)
                .into(iv_machine);

        tv_machine_type.setText(equipmentListsBean.getDetailedCategory()+"");
        tv_machine_name.setText(equipmentListsBean.getBrand()+"");
        // A number of 3 shows as 3台, 台 being the counter used for machines.
        tv_machine_number.setText(equipmentListsBean.getNumber()+"台");
    }
}
