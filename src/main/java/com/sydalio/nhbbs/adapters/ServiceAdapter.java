/*
 * Lists service names and reports taps on a name to a listener, together with the service and its
 * position. Only the first row shows its divider line.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.MyService;

import java.util.List;

public class ServiceAdapter extends BaseRecyclerAdapter<MyService.ServicesBean> {

    public ServiceAdapter(Context context, List<MyService.ServicesBean> data) {
        super(context, R.layout.item_complete_service, data);
    }

    @Override
    public void convert(BaseViewHolder holder, final MyService.ServicesBean item, final int position) {
        final TextView mTvName = (TextView) holder.getView(R.id.tv_service_name);
        View mLine = holder.getView(R.id.line);
        // Set in both branches because rows are recycled; otherwise a view reused from row 0 would
        // keep its line visible.
        if (position == 0) {
            mLine.setVisibility(View.VISIBLE);
        } else {
            mLine.setVisibility(View.GONE);
        }
        // A null name shows as the text null.
        mTvName.setText("" + item.getName());
        // The listener sits on the name text, not the whole row, so taps outside the text are not
        // reported.
        mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onServiceClick(item, position);
                }
            }
        });
    }

    public void setOnServiceClickListener(OnServiceClickListener listener) {
        this.listener = listener;
    }

    private OnServiceClickListener listener;

    public interface OnServiceClickListener {
        void onServiceClick(MyService.ServicesBean vo, int position);
    }

}
