/*
 * Binds mall order records: trade number, amount with a plus sign and yuan suffix, product and
 * quantity, receiver name and phone, creation day, and a state label whose text and colour come
 * from a switch on the numeric order state.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.MallRecords;
import com.sydalio.nhbbs.utils.DateUtils;

import java.util.List;

public class MallRecordsAdapter extends BaseRecyclerAdapter<MallRecords> {


    public MallRecordsAdapter(Context context, List<MallRecords> data) {
        super(context, R.layout.item_mall_withdraw, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MallRecords item, int position) {
        TextView mTvOrderNo = (TextView) holder.getView(R.id.tv_order_no);
        TextView mTvState = (TextView) holder.getView(R.id.tv_state);
        TextView mTvPrice = (TextView) holder.getView(R.id.tv_order_price);
        TextView mTvContent = (TextView) holder.getView(R.id.tv_order_content);
        TextView mTvPerson = (TextView) holder.getView(R.id.tv_order_person);
        TextView mTvTime = (TextView) holder.getView(R.id.tv_order_time);
        mTvOrderNo.setText(item.getTradeNo()+"");
        // For example, money 12.5 shows as +12.5元.
        mTvPrice.setText("+" + item.getMoney()+ "元");
        mTvContent.setText(item.getProductName() + "/" + item.getQuantity() + "件");
        mTvPerson.setText(item.getReceiverName() + "  " + item.getReceiverPhone());
        // Reformats the full timestamp down to its year-month-day part; the trailing empty string
        // turns a null result into the text null.
        mTvTime.setText(DateUtils.convertDateFormat(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "");
        // States 0 to 3 map to pending payment, not shipped, shipped and completed; any other
        // value, negatives included, shows as cancelled in the same colour as completed. Pending
        // payment uses red_6, while shipped and not shipped share text_color_17.
        switch (item.getOrderState()) {
            case 3:
                mTvState.setText("已完成");
                mTvState.setTextColor(getContext().getResources().getColor(R.color.text_color_1));
                break;
            case 2:
                mTvState.setText("已发货");
                mTvState.setTextColor(getContext().getResources().getColor(R.color.text_color_17));
                break;
            case 1:
                mTvState.setText("未发货");
                mTvState.setTextColor(getContext().getResources().getColor(R.color.text_color_17));
                break;
            case 0:
                mTvState.setText("待付款");
                mTvState.setTextColor(getContext().getResources().getColor(R.color.red_6));
                break;
            default:
                mTvState.setText("已取消");
                mTvState.setTextColor(getContext().getResources().getColor(R.color.text_color_1));
                break;
        }
    }
}
