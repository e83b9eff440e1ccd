/*
 * Lists mapping orders in a RecyclerView as cards with a radio icon for single selection. The
 * selection lives in each OrdersBean's select flag. ItemClickListener, attached to each card,
 * flips those flags and asks for a rebind. onBindViewHolder reads the flags back and records the
 * checked row in selectedPosition, which the click handler uses on the next tap to find the bean
 * to uncheck. The chosen order reaches OnOrderSelectedListener later through
 * DelayedSelectRunnable. The add, remove, replace and clear methods change the held list in place
 * and refresh every row.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.beans.MappingOrder;

import java.util.ArrayList;
import java.util.List;

public class BindingOrderAdapter extends RecyclerView.Adapter<BindingOrderAdapter.ContentHolder> {
    /**
     * Last row bound with its select flag set, or -1. It is package-private so ItemClickListener
     * can read it. Only onBindViewHolder writes it, so after a click it changes only once the
     * flagged row has been rebound.
     */
    int selectedPosition = -1;
    /**
     * Held by reference from the constructor or setOrders. ItemClickListener reads it directly to
     * find the previously selected bean.
     */
    List<MappingOrder.OrdersBean> orders;
    OnOrderSelectedListener itemSelectListener;
    private Context context;


    public BindingOrderAdapter(Context context, List<MappingOrder.OrdersBean> orders) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(final ContentHolder holder, final int position) {
        final MappingOrder.OrdersBean mappingOrder = orders.get(position);
        // Recording the position here is how the adapter learns which row is selected. If two
        // beans carry the flag, the one bound last wins.
        if (mappingOrder.isSelect()) {
            holder.ivSelect.setImageResource(R.drawable.icon_radio1_s);
            selectedPosition = position;
        } else {
            holder.ivSelect.setImageResource(R.drawable.icon_radio1_n);
        }

        // Province, city, district, street and address are joined with no separator between them.
        holder.tvAddress.setText(mappingOrder.getProvince() + mappingOrder
                .getCity() + mappingOrder.getDistrict()
                + mappingOrder.getStreet() +
                mappingOrder.getAddress());

        // The head image and name come from the order's farmer; without one they are reset.
        if (mappingOrder.getFarmer() != null) {
            // The farmer's image path is appended to a fixed base address. Loading through the
            // application context keeps the request from being tied to an activity.
            Glide.with(context.getApplicationContext())
                    .load("https://www.agri-service.example/api/" + mappingOrder.getFarmer().getHeadImg())
                    .placeholder(R.drawable.sculpture_default_small_r)
                    .into(holder.ivHead);

            holder.tvName.setText(mappingOrder.getFarmer().getName());
        } else {
            // Clearing Glide on the view cancels any load still pending from the holder's earlier
            // row, so a recycled card does not show another farmer's picture.
            Glide.clear(holder.ivHead);
            holder.ivHead.setImageResource(R.drawable.sculpture_default_small_r);
            holder.tvName.setText("");
        }

        holder.tvTime.setText(mappingOrder.getCreateTime() + "");
        holder.tvPrice.setText(context.getString(R.string.RMB) + mappingOrder.getTotalPrice());

        // The job type must be non-null here. For the job type equal to this literal, the service
        // type is inserted: job X, crop Y, service Z and area 10 give X/Y/Z/10 followed by the
        // unit. Other job types give X/Y/10 followed by the unit.
        if (mappingOrder.getJobType().equals("人工")) {
            holder.tvJobType.setText(mappingOrder.getJobType() + "/" + mappingOrder
                    .getCropsType() + "/" + mappingOrder.getServiceType() + "/" + mappingOrder.getArea() + "亩");
        } else {
            holder.tvJobType.setText(mappingOrder.getJobType() + "/" + mappingOrder
                    .getCropsType() + "/" + mappingOrder.getArea() + "亩");
        }
        //状态：0、6==已取消，1==待确认，2==待作业，3==待结算，4==待评价，5==已完成，8==作业中
        if (mappingOrder.getState() == 2) {
            holder.tvState.setText("待作业");
        } else if (mappingOrder.getState() == 8) {
            holder.tvState.setText("作业中");
        } else if (mappingOrder.getState() == 4) {
            holder.tvState.setText("待评价");
        } else if (mappingOrder.getState() == 3) {
            holder.tvState.setText("待结算");
        } else if (mappingOrder.getState() == 1) {
            holder.tvState.setText("待确认");
        } else if (mappingOrder.getState() == 0) {
            holder.tvState.setText("已取消");
        } else if (mappingOrder.getState() == 6) {
            holder.tvState.setText("已取消");
        } else if (mappingOrder.getState() == 5) {
            holder.tvState.setText("已完成");
        } else {
            // Any state outside the listed codes, such as 7, shows the same text as state 5.
            holder.tvState.setText("已完成");
        }

        // A new listener on each bind carries this row's bean and position, so a recycled card
        // never reports the bean it showed before.
        holder.cardBg.setOnClickListener(new ItemClickListener(this, mappingOrder, position));
    }

    public void removeItem(int position) {
        if (orders == null) {
            return;
        }
        // Positions at or past the end are ignored rather than throwing.
        if (orders.size() <= position) {
            return;
        }
        orders.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ContentHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_mapping_order, viewGroup, false));
    }

    public void addItem(MappingOrder.OrdersBean news) {
        if (orders == null) {
            orders = new ArrayList<>();
        }

        orders.add(news);

        notifyDataSetChanged();
    }

    /**
     * A null argument becomes an empty list, so getItemCount and clear keep working.
     */
    public void setOrders(List<MappingOrder.OrdersBean> orders) {
        if (orders == null) {
            this.orders = new ArrayList<>();
        } else {
            this.orders = orders;
        }
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the held list in place, which also empties the caller's list when it was passed
        // in by reference.
        orders.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<MappingOrder.OrdersBean> farmerBeans) {
        orders.addAll(farmerBeans);
        notifyDataSetChanged();
    }

    public void appendItem(MappingOrder.OrdersBean news) {

        if (orders == null) {
            orders = new ArrayList<>();
        }

        orders.add(news);

        notifyDataSetChanged();
    }

    /**
     * Removing and then inserting at the same index keeps the size and order. A null list makes
     * this do nothing.
     */
    public void replaceItem(int position, MappingOrder.OrdersBean news) {
        if (orders != null) {
            orders.remove(position);
            orders.add(position, news);
            notifyDataSetChanged();
        }

    }

    /**
     * DelayedSelectRunnable reads this field only when it runs, so the listener set at that moment
     * is the one called.
     */
    public void setOnOrderSelectedListener(OnOrderSelectedListener listener) {
        this.itemSelectListener = listener;
    }

    public interface OnOrderSelectedListener {
        void onOrderSelected(MappingOrder.OrdersBean item, int position);
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_job_type)
        TextView tvJobType;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.card_bg)
        CardView cardBg;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
