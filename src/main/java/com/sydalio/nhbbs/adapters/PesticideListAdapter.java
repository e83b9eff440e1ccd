/*
 * Binds pesticide rows in the item_pesticides layout, showing the name and the dosage joined
 * directly to its unit.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.Pesticide;

import java.util.List;

public class PesticideListAdapter extends BaseRecyclerAdapter<Pesticide> {

    public PesticideListAdapter(Context context, List<Pesticide> data) {
        super(context, R.layout.item_pesticides, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Pesticide item, int position) {
        TextView mTvName = (TextView) holder.getView(R.id.tv_name);
        TextView mTvNumber = (TextView) holder.getView(R.id.tv_number);
        // Concatenating with an empty string prints a null name as null rather than failing.
        mTvName.setText(item.getName() + "");
        // Dosage and unit are joined without a space between them.
        mTvNumber.setText(item.getDosage() + item.getUnit());
    }

}
