/*
 * Shows a list of brands as selectable tags, one of them highlighted as chosen. Each bind reads
 * the bean's click flag to pick the colours and records the highlighted row. A tap reports the
 * brand to the listener, moves the flag from the recorded row to the tapped one and redraws the
 * list.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.EquipmentBrand;

import java.util.List;

public class BrandAdapter extends BaseRecyclerAdapter<EquipmentBrand.BrandsBean> {

    private BrandClickListener listener;
    /**
     * Index of the last bound row whose flag was set; it stays -1 until such a row has been bound.
     */
    private int selectedPosition = -1;

    public BrandAdapter(Context context , List<EquipmentBrand.BrandsBean> list){
        super(context, R.layout.item_brand,list);
    }

    @Override
    public void convert(BaseViewHolder holder, final EquipmentBrand.BrandsBean brand, final int position) {
        TextView tv_brand = (TextView)holder.getView(R.id.tv_brand);
        tv_brand.setText(brand.getName()+"");
        if(brand.isClick()){
            tv_brand.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_brand.setBackgroundResource(R.drawable.shape_main_tone_1);
            selectedPosition = position;
        }else {
            tv_brand.setTextColor(getContext().getResources().getColor(R.color.main_tone_4));
            tv_brand.setBackgroundResource(R.drawable.shape_main_tone_4_with_line_2);
        }
        tv_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onBrandClick(brand,position);
                }
                // The old flag is cleared only when a selection has been recorded and its index
                // still fits the current data, so a list that has shrunk cannot make the lookup
                // throw.
                if(selectedPosition == -1||selectedPosition>=getData().size()){
                }else {
                    getData().get(selectedPosition).setClick(false);
                }
                getData().get(position).setClick(true);
                // A full refresh rebinds every row, which repaints both the old and the new tag
                // and sets selectedPosition to the tapped row.
                notifyDataSetChanged();
            }
        });

    }

    public void setListener(BrandClickListener listener){
        this.listener = listener;
    }


    public interface BrandClickListener{
        void onBrandClick(EquipmentBrand.BrandsBean brand,int position);
    }

}
