/*
 * Binds each City to one text row of the fast-input city layout. The row shows the city name, a
 * comma, then the province name.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.City;

import java.util.List;

public class CityAdapter2 extends BaseRecyclerAdapter<City> {
    public CityAdapter2(Context context, List<City> items) {
        super(context, R.layout.item_fast_input_city, items);
    }

    @Override
    public void convert(BaseViewHolder holder, City t, int position) {

        TextView content = holder.getView(R.id.tv_content);
        // The two names are joined with a bare comma and no space. City "A" in province "B" shows
        // as "A,B", and a null name appears as the word null.
        content.setText(t.getCityName()+","+t.getProvinceName());
    }
}
