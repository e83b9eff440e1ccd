/*
 * Shows mapping orders in a RecyclerView, one card per order with farmer photo and name, address,
 * creation time, price, job description and a state label. The adapter keeps a reference to the
 * caller's list, so its add, remove and replace methods change that same list and then ask the
 * RecyclerView to redraw. In select mode each card shows a radio icon. Tapping a card flips the
 * order's select flag, rebinds that row and then tells the optional listener, and hasSelection
 * reports whether any order is flagged.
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

public class FormulationOrderAdapter extends RecyclerView.Adapter<FormulationOrderAdapter.ContentHolder> {
    private Context context;
    private List<MappingOrder.OrdersBean> orders;
    /**
     * Fixed at construction. When false the radio icon is hidden, but a tap still toggles the
     * order's select flag.
     */
    private boolean selectMode;
    private OnOrderClickListener listener;

    public FormulationOrderAdapter(Context context, List<MappingOrder.OrdersBean> orders, boolean selectMode) {
        this.orders = orders;
        this.context = context;
        this.selectMode = selectMode;
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so layout params come from the
        // RecyclerView while the RecyclerView attaches the row itself.
        return new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mapping_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final ContentHolder holder, final int position) {
        final MappingOrder.OrdersBean order = orders.get(position);
        // Rows are recycled, so both branches set the visibility and the icon explicitly; leaving
        // one out would show the state of a previously bound order.
        if (selectMode) {
            holder.ivSelect.setVisibility(View.VISIBLE);
            if (order.isSelect()) {
                holder.ivSelect.setImageResource(R.drawable.icon_radio1_s);
            } else {
                holder.ivSelect.setImageResource(R.drawable.icon_radio1_n);
            }
        }else {
            holder.ivSelect.setVisibility(View.GONE);
        }


        // The five address parts are joined with no separator, e.g. province "A", city "B",
        // district "C", street "D" and address "E" give "ABCDE".
        holder.tvAddress.setText(order.getProvince() + order.getCity() + order.getDistrict() +
                order.getStreet() + order.getAddress());
        // With no farmer, the head image falls back to the default and the name is cleared.
        if (order.getFarmer() != null) {
            // Uses the application context, so the load is not tied to the lifecycle of the
            // component behind context. The farmer's head image path is appended to a fixed base
            // URL.
            Glide.with(context.getApplicationContext())
                    .load("https://app.example/api/" + order.getFarmer().getHeadImg())
                    .placeholder(R.drawable.sculpture_default_small_r)
                    .into(holder.ivHead);
            holder.tvName.setText(order.getFarmer().getName());
        } else {
            // Cancels any load still pending for this recycled view, so a late image from the
            // previous order cannot replace the default.
            Glide.clear(holder.ivHead);
            holder.ivHead.setImageResource(R.drawable.sculpture_default_small_r);
            holder.tvName.setText("");
        }
        // Concatenating with "" gives a String, so the String overload of setText is used whatever
        // type the time has.
        holder.tvTime.setText(order.getCreateTime() + "");
        holder.tvPrice.setText(context.getString(R.string.RMB) + order.getTotalPrice());
        // Only the job type "人工" includes the service type: with crops "C", service "S" and area 5
        // it shows "人工/C/S/5亩", while another job type "J" shows "J/C/5亩".
        if (order.getJobType().equals("人工")) {
            holder.tvJobType.setText(order.getJobType() + "/" + order.getCropsType() + "/" + order.getServiceType() + "/" + order.getArea() + "亩");
        } else {
            holder.tvJobType.setText(order.getJobType() + "/" + order.getCropsType() + "/" + order.getArea() + "亩");
        }
        // Only states 2 and 8 get their own labels; every other value shows the third label.
        if (order.getState() == 2) {
            holder.tvState.setText("待作业");
        } else if (order.getState() == 8) {
            holder.tvState.setText("作业中");
        } else {
            holder.tvState.setText("异常订单");
        }

        holder.cardBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped and the row rebound before the listener runs, so the
                // listener sees the new select value.
                order.setSelect(!order.isSelect());
                notifyItemChanged(position);
                if (listener != null) {
                    listener.onOrderClick(order, position);
                }

            }
        });
    }

    /**
     * Stops at the first selected order; an empty list gives false.
     */
    public boolean hasSelection(){
        boolean result = false;
        for (int i = 0;i<orders.size();i++){
            if (orders.get(i).isSelect()){
                result = true;
                break;
            }
        }
        return result;
    }

    public interface OnOrderClickListener {
        void onOrderClick(MappingOrder.OrdersBean order, int position);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public List<MappingOrder.OrdersBean> getOrders() {
        return orders;
    }

    /**
     * A null list or a position at or past the end is ignored. Otherwise the whole list is
     * redrawn, not just the removed row.
     */
    public void removeOrder(int position) {
        if (orders == null){
            return;
        }
        if (orders.size()<=position){
            return;
        }
        orders.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Only swaps the list reference. Unlike replaceOrders it keeps null as given and does not
     * notify, so rows already shown are not redrawn by this call.
     */
    public void setOrders(List<MappingOrder.OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * addOrder and addOrderItem do the same work: create a list if none is held, append, and
     * redraw.
     */
    public void addOrder(MappingOrder.OrdersBean order) {
        if (null == orders) {
            orders = new ArrayList<>();
        }
        orders.add(order);
        notifyDataSetChanged();
    }

    /**
     * A null argument becomes a new empty list, so getItemCount and the add methods still have a
     * list to use.
     */
    public void replaceOrders(List<MappingOrder.OrdersBean> orders) {
        if (orders == null) {
            this.orders = new ArrayList<MappingOrder.OrdersBean>();
        } else {
            this.orders = orders;
        }

        notifyDataSetChanged();
    }

    public void clearOrders() {
        this.orders.clear();
        notifyDataSetChanged();
    }

    public void addAllOrders(List<MappingOrder.OrdersBean> orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    public void addOrderItem(MappingOrder.OrdersBean item) {
        if (null == orders) {
            orders = new ArrayList<MappingOrder.OrdersBean>();
        }
        orders.add(item);
        notifyDataSetChanged();
    }

    /**
     * Removes and then inserts at pos, so the size is unchanged and pos must already be a valid
     * index.
     */
    public void setOrderAt(int pos, MappingOrder.OrdersBean data) {
        if (orders != null) {
            this.orders.remove(pos);
            this.orders.add(pos, data);
            notifyDataSetChanged();
        }
    }

    public void setOrderListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {
        /**
         * Each annotated field is filled by ButterKnife.bind in the constructor from the matching
         * id in item_mapping_order.
         */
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
