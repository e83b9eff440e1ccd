/*
 * Lists trade records in a RecyclerView, one item_payment_detail row per TradesBean. Binding turns
 * the trade's numeric type into a sign and a label, then builds a description from the label and,
 * when one is present, the linked order. It also shows the signed money and the creation time.
 * Tapping a row's content area passes the trade and its index to the registered listener, and
 * setTrades, clear and addTrades change the backing list and refresh every row.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.beans.TradeRecord;

import java.util.ArrayList;
import java.util.List;

public class TradeRecordAdapter extends RecyclerView.Adapter<TradeRecordAdapter.TradeHoler> {
    /**
     * Holds the caller's list object itself, so clear and addTrades modify the list passed to the
     * constructor or to setTrades in place.
     */
    private List<TradeRecord.TradesBean> trades;
    private Context context;
    private OnTradeClickListener clickListener;


    @Override
    public int getItemCount() {
        return trades.size();
    }

    public void setTrades(List<TradeRecord.TradesBean> trades) {
        if (trades == null) {
            this.trades = new ArrayList<>();
        } else {
            this.trades = trades;
        }
        notifyDataSetChanged();
    }

    public TradeRecordAdapter(Context context, List<TradeRecord.TradesBean> trades) {
        this.trades = trades;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(TradeHoler holder, int position) {
        if (holder instanceof TradeHoler) {


            TradeHoler contentHolder = (TradeHoler) holder;
            final TradeRecord.TradesBean trade = trades.get(position);
            String tag;
            String symbol = "";
            // Types 1, 6, 7, 8 and 10 get a plus sign and types 2 to 5 get a minus sign, each with
            // its own label. Any other type, such as 9, leaves both the label and the sign empty,
            // so the amount shows without a sign.
            switch (trade.getType()) {
                case 1:
                    symbol = "+";
                    tag = "充值";
                    break;
                case 2:
                    symbol = "-";
                    tag = "提现";
                    break;
                case 3:
                    symbol = "-";
                    tag = "订金";
                    break;
                case 4:
                    symbol = "-";
                    tag = "线上";
                    break;
                case 5:
                    symbol = "-";
                    tag = "线下";
                    break;
                case 6:
                    symbol = "+";
                    tag = "线上收款";
                    break;
                case 7:
                    symbol = "+";
                    tag = "退款";
                    break;
                case 8:
                    symbol = "+";
                    tag = "佣金";
                    break;
                case 10:
                    symbol = "+";
                    tag = "线下收款";
                    break;
                default:
                    tag = "";
            }
            // Type 2 always shows the bare label, even when an order is attached.
            if (trade.getType() == 2) {
                contentHolder.tvPaymentContent.setText("" + tag);
            } else if (trade.getOrder() != null) {
                // When the order's job type equals the fixed label checked here, the row shows the
                // number of days; for any other job type it shows the area. For example, a type 1
                // trade whose order has another job type reads as the type 1 label, a hyphen, then
                // jobType/cropsType/area followed by the area unit.
                if (trade.getOrder().getJobType().equals("人工")) {
                    contentHolder.tvPaymentContent.setText("" + tag + "-" + trade.getOrder().getJobType() + "/"+ trade.getOrder().getCropsType() + "/" + trade.getOrder().getJobDays() + "天");
                } else {
                    contentHolder.tvPaymentContent.setText("" + tag + "-" + trade.getOrder().getJobType() + "/"+ trade.getOrder().getCropsType() + "/" + trade.getOrder().getArea() + "亩");
                }
            } else {
                contentHolder.tvPaymentContent.setText("" + tag);
            }
            // For a type 2 trade with money 100, this shows -100.
            contentHolder.tvPaymentTotalPrice.setText(symbol + trade.getMoney());
            contentHolder.tvPaymentTime.setText("" + trade.getCreateTime());
            contentHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // The listener receives the position captured when the row was bound.
                        clickListener.onTradeClick(trade, position);
                    }
                }
            });
        }
    }

    /**
     * bindings trade item content with views.
     */
    public class TradeHoler extends RecyclerView.ViewHolder {


        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_payment_content)
        TextView tvPaymentContent;
        @BindView(R.id.tv_payment_time)
        TextView tvPaymentTime;
        @BindView(R.id.tv_payment_total_price)
        TextView tvPaymentTotalPrice;

        public TradeHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public TradeHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeHoler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_detail, parent, false));
    }

    public void clear() {
        trades.clear();
        notifyDataSetChanged();
    }

    public void addTrades(List<TradeRecord.TradesBean> trades) {
        this.trades.addAll(trades);
        notifyDataSetChanged();
    }

    public void setOnTradeClickListener(OnTradeClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnTradeClickListener {
        void onTradeClick(TradeRecord.TradesBean tradesBean, int position);
    }
}
