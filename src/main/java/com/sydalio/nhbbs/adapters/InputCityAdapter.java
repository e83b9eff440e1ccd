/*
 * Binds each City to an item_input_city row showing its city name and province joined by a comma,
 * so city A in province B reads "A,B".
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.City;

import java.util.List;

public class InputCityAdapter extends BaseRecyclerAdapter<City> {
    public InputCityAdapter(Context context, List<City> datas) {
        super(context, R.layout.item_input_city, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, City item, int position) {
        TextView tv_content=holder.getView(R.id.tv_content);

        // String concatenation prints a null name or province as the text "null".
        tv_content.setText(item.getCityName()+","+item.getProvinceName());
    }
}
