/*
 * Lists the user's machines in a RecyclerView, showing each one's name, brand, unit count and
 * image. Taps on a row's content area go to an OnItemClickListener with the machine and its
 * position. Every bind also writes the machine's current number into its old-number field, so
 * binding changes the beans as well as the views. The add, set, clear and replace methods change
 * the list and then redraw every row with notifyDataSetChanged.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.beans.EquipmentList;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的机械 适配器
 */

public class MineMachineAdapter extends RecyclerView.Adapter<MineMachineAdapter.ContentHolder> {

    /**
     * The list is held by reference, and it must be non-null before getItemCount runs.
     */
    private List<EquipmentList> machines;
    private Context context;


    public MineMachineAdapter(Context context, List<EquipmentList> machines) {
        this.machines = machines;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return machines.size();
    }

    @Override
    public void onBindViewHolder(ContentHolder holder, final int position) {
        // position is final and captured by the click listener, so it reports the index as of this
        // bind.
        final EquipmentList machine = machines.get(position);

        holder.tvMachineName.setText(machine.getDetailedCategory());
        holder.tvMachineType.setText(machine.getBrand());
        // On every bind, the bean's old number is overwritten with its current number.
        machines.get(position).setOldnumber(machines.get(position).getNumber());
        // A count of zero or less is shown as one. For example, 0 displays 1 with the unit counter
        // suffix, and 3 displays 3 with that suffix.
        holder.tvMachineNumber.setText(machine.getNumber() <= 0 ? "1台" : machine.getNumber() + "台");
        Glide.with(context.getApplicationContext()).load("https://app.example/api/" + machine.getImg()).placeholder(R.drawable.pic_preload_s).into(holder.ivMachine);
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set.
                if (itemListener != null) {
                    itemListener.onItemClick(machine, position);
                }
            }
        });
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mine_machine, parent, false);
        return new ContentHolder(view);
    }

    public void addMachine(EquipmentList machine) {
        if (machines == null) {
            machines = new ArrayList<>();
        }
        machines.add(machine);
        notifyDataSetChanged();
    }

    /**
     * A null argument becomes a new empty list. Otherwise the caller's list is held by reference.
     */
    public void setMachines(List<EquipmentList> machines) {
        if (machines == null) {
            this.machines = new ArrayList<>();
        } else {
            this.machines = machines;
        }

        notifyDataSetChanged();
    }

    public void clearMachines() {
        // If the list was passed in by reference, this empties the caller's own list as well.
        machines.clear();
        notifyDataSetChanged();
    }

    public void addMachines(List<EquipmentList> appends) {
        // appends must be non-null, and machines must already exist, because this method does not
        // create the list.
        machines.addAll(appends);
        notifyDataSetChanged();
    }

    /**
     * Follows the same steps as addMachine.
     */
    public void appendMachine(EquipmentList machine) {
        if (machines == null) {
            machines = new ArrayList<>();
        }
        machines.add(machine);
        notifyDataSetChanged();
    }

    /**
     * index must be between 0 and size minus 1, or remove throws. A null list is skipped without
     * any notify.
     */
    public void replaceMachine(int index, EquipmentList machine) {
        if (machines != null) {
            machines.remove(index);
            machines.add(index, machine);
            notifyDataSetChanged();
        }
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_machine)
        ImageView ivMachine;
        @BindView(R.id.tv_machine_number)
        TextView tvMachineNumber;
        @BindView(R.id.tv_machine_type)
        TextView tvMachineType;
        @BindView(R.id.tv_machine_name)
        TextView tvMachineName;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    OnItemClickListener itemListener;

    public void setItemListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface OnItemClickListener {
        void onItemClick(EquipmentList data, int position);
    }


}
