/*
 * Shows each string of the list as the text of a single TextView per row.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;

import java.util.List;

public class StringAdapter extends BaseRecyclerAdapter<String> {

    public StringAdapter(Context context, List<String> data) {
        super(context, R.layout.item_string, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item, int position) {
        TextView mTvText = (TextView) holder.getView(R.id.tv_text);
        mTvText.setText(item);
    }

}
