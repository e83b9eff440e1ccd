/*
 * Shows a selectable list of machines in a RecyclerView, each row with a name, a brand, an image
 * and a check icon, and keeps a second list of the machines that are checked. The checked state is
 * stored on each EquipmentList through isCheck and setCheck, and checkedMachines mirrors it. That
 * mirror is rebuilt from the flags in the constructor and in setMachines, updated on each row tap,
 * and emptied by clearMachines. Callers read the selection through getCheckedMachines. Apart from
 * addMachineKeepingCheck, the other add and replace methods change only the main list.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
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
import com.sydalio.nhbbs.beans.EquipmentList;

import java.util.ArrayList;
import java.util.List;

public class MachineAdapter extends RecyclerView.Adapter<MachineAdapter.ContentHolder>{

    /**
     * The list is held by reference and not copied, so a caller's later edits to the same list
     * show up at the next notify. It must be non-null by the time getItemCount runs.
     */
    private List<EquipmentList> machines;
    private Context context;
    // machines currently marked as checked
    private List<EquipmentList> checkedMachines;

    public MachineAdapter(Context context,List<EquipmentList> machines){
        this.machines=machines;
        this.context=context;
        checkedMachines=new ArrayList<>();
        // Seeds the selection from the incoming flags. For example, if only the machines at
        // positions 0 and 2 report isCheck true, checkedMachines starts as those two, in that
        // order.
        if(machines!=null&&machines.size()>0){
            for (int i = 0; i < machines.size(); i++) {
                if(machines.get(i).isCheck()){
                    checkedMachines.add(machines.get(i));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return machines.size();
    }

    @Override
    public void onBindViewHolder(final ContentHolder holder, int position) {
        final EquipmentList machine=machines.get(position);
        holder.tvMachineName.setText(machine.getDetailedCategory());
        holder.tvMachineType.setText(machine.getBrand());
        // The image path is the fixed prefix joined with getImg, and the placeholder shows until
        // the load finishes. Loading with the application context ties the request to the app
        // rather than to one screen.
        Glide.with(context.getApplicationContext()).load("https://app.example/api/"+machine.getImg()).placeholder(R.drawable.pic_preload_s).into(holder.ivMachine);


        // The icon is redrawn from the flag on every bind, so a recycled row never keeps the check
        // icon of the machine it showed before.
        if(machine.isCheck()){
            Glide.with(context.getApplicationContext()).load(R.drawable.icon_radio1_s).into(holder.ivCheck);
        }else {
            Glide.with(context.getApplicationContext()).load(R.drawable.icon_radio1_n).into(holder.ivCheck);
        }

        // A new listener is set on each bind so that it captures this row's machine. A tap flips
        // the flag, swaps the icon and adds the machine to or removes it from checkedMachines,
        // keeping that list in step with the flags.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(machine.isCheck()){
                    machine.setCheck(false);
                    Glide.with(context.getApplicationContext()).load(R.drawable.icon_radio1_n).into(holder.ivCheck);
                    // Removes the first element that is equal to machine.
                    checkedMachines.remove(machine);
                }else {
                    machine.setCheck(true);
                    Glide.with(context.getApplicationContext()).load(R.drawable.icon_radio1_s).into(holder.ivCheck);
                    checkedMachines.add(machine);
                }
            }
        });
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes the adapter's
     * selection record too.
     */
    public List<EquipmentList> getCheckedMachines() {
        return checkedMachines;
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_machine, parent, false);
        return new ContentHolder(view);
    }

    /**
     * Unlike addMachineKeepingCheck, this leaves checkedMachines alone. A machine that arrives
     * already checked is therefore missing from getCheckedMachines until setMachines rebuilds the
     * selection.
     */
    public void addMachine(EquipmentList machine){
        if(machines==null){
            machines=new ArrayList<>();
        }
        machines.add(machine);
        notifyDataSetChanged();
    }

    public void setMachines(List<EquipmentList> machines){
        if(machines==null){
            this.machines=new ArrayList<>();
        }else {
            this.machines=machines;
        }


        // The old selection list is emptied before it is replaced. A caller still holding it from
        // getCheckedMachines will see it empty.
        checkedMachines.clear();
        checkedMachines=new ArrayList<>();
        // Rebuilds the selection from the new list's flags, the same way the constructor does.
        if(this.machines!=null&&this.machines.size()>0){
            for (int i = 0; i < this.machines.size(); i++) {
                if(this.machines.get(i).isCheck()){
                    checkedMachines.add(this.machines.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    public void clearMachines(){
        // If the list was passed in by reference, this empties the caller's own list as well.
        machines.clear();
        checkedMachines.clear();
        notifyDataSetChanged();
    }

    public void addMachines(List<EquipmentList> appends){
        // appends must be non-null. Checked items in it are not added to checkedMachines.
        machines.addAll(appends);
        notifyDataSetChanged();
    }

    public void addMachineKeepingCheck(EquipmentList machine){
        if(machines==null){
            machines=new ArrayList<>();
        }
        machines.add(machine);
        if(machine.isCheck()){
            checkedMachines.add(machine);
        }
        notifyDataSetChanged();
    }

    /**
     * index must be between 0 and size minus 1, or remove throws. checkedMachines is not changed,
     * so a replaced machine that was checked stays in it.
     */
    public void replaceMachine(int index,EquipmentList machine){
        if(machines!=null){
        machines.remove(index);
        machines.add(index,machine);
        notifyDataSetChanged();
        }
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.iv_machine)
        ImageView ivMachine;
        @BindView(R.id.tv_machine_type)
        TextView tvMachineType;
        @BindView(R.id.tv_machine_name)
        TextView tvMachineName;

        public ContentHolder(View view) {
            super(view);
            // Fills the four @BindView fields from the row view through the matching _ViewBinding
            // class.
            ButterKnife.bind(this, view);
        }
    }

    OnItemClickListener itemListener;

    public void setItemListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface OnItemClickListener{
        void onItemClick(EquipmentList data, int position);
    }
}
