/*
 * Renders Specs items as buttons, drawing items that have isSelect set in the highlighted style.
 * It keeps selectedPosition pointing at the selected item so getSelectedItem can return it.
 * Tapping another button notifies the listener, moves the isSelect flag from the old item to the
 * tapped one and redraws.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.CommonAdapter;
import com.sydalio.nhbbs.adapters.base.ViewHolder;
import com.sydalio.nhbbs.beans.Specs;
import com.sydalio.nhbbs.utils.LogUtils;

import java.util.List;

public class SpecsAdapter extends CommonAdapter<Specs> {


    /**
     * Defaults to 0, so getSelectedItem returns the first item until a bound item with isSelect
     * set updates it.
     */
    private int selectedPosition=0;
    private OnSpecsClickListener clickListener;
    public SpecsAdapter(Context context, List<Specs> data) {
        super(context, R.layout.item_specs, data);
    }
    public  Specs getSelectedItem(){
        
        LogUtils.d("selectItem:"+selectedPosition);
        return getData().get(selectedPosition);
    }

    @Override
    public void convert(ViewHolder holder, final Specs item, final int position) {
        Button button = holder.getView(R.id.btn_text);
        button.setText("" + item.getName());
        if (item.isSelect()) {
            // Binding refreshes the index from the data, so if several items carry the flag, the
            // last one bound wins.
            selectedPosition = position;
            button.setBackgroundResource(R.drawable.shape_btn_1_btn_2_corn);
            button.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            button.setBackgroundResource(R.drawable.shape_line);
            button.setTextColor(getContext().getResources().getColor(R.color.text_color_1));
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the button that is already selected does nothing. The flag swap below
                // runs whether or not a listener is set.
                if (position != selectedPosition) {
                    if(clickListener!=null){
                        clickListener.onSpecsClick(item,position);
                    }
                    item.setSelect(true);
                    getData().get(selectedPosition).setSelect(false);
                    notifyDataSetChanged();
                }
            }
        });

    }
    public void setOnSpecsClickListener(OnSpecsClickListener listener) {
        this.clickListener = listener;
    }
    public interface OnSpecsClickListener {
        void onSpecsClick(Specs specs,int position);
    }
}
