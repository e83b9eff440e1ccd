/*
 * Shows machine units as a single-choice list. Each row has a name, the adapter-wide machine type
 * text, one shared machine image and a radio icon drawn from the unit's check flag. The check
 * flags on the beans hold the selection. checkedPosition mirrors the flagged row so that the
 * previous choice can be cleared when another row is tapped and so that getCheckedUnit can return
 * it. The mutators replace, append or swap units and redraw the whole list after each change.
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

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.beans.MachineDetail;

import java.util.ArrayList;
import java.util.List;

public class EquipmentUnitAdapter extends RecyclerView.Adapter<EquipmentUnitAdapter.ContentHolder> {
    private List<MachineDetail.EquipmentUnitsBean> units;
    private Context context;
    private OnUnitClickListener listener;
    /**
     * Index of the checked unit, or -1. It is set while binding a flagged unit and on each tap
     * that changes the choice.
     */
    private int checkedPosition = -1;
    private String machineType;
    private String imagePath;

    public EquipmentUnitAdapter(Context context, List<MachineDetail.EquipmentUnitsBean> units, String machineType, String imagePath) {
        this.units = units;
        this.context = context;
        this.machineType = machineType;
        this.imagePath = imagePath;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; setUnits, addUnit and appendUnit substitute an empty list for
        // null.
        return units.size();
    }

    public MachineDetail.EquipmentUnitsBean getCheckedUnit() {
        // Returns null until a flagged unit has been bound or a row has been tapped.
        if (checkedPosition == -1) {
            return null;
        }
        return units.get(checkedPosition);
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_machine, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContentHolder holder, final int position) {
        final MachineDetail.EquipmentUnitsBean unit = units.get(position);
        holder.tvMachineName.setText(unit.getName());
        holder.tvMachineType.setText("" + machineType);
        // The same image address, a fixed base plus imagePath, is loaded for every row, and the
        // placeholder is shown when loading fails.
        String s = "" + "https://www.service.example/api/" + imagePath;
        com.bumptech.glide.Glide.with(context.getApplicationContext())
                .load(s)
                .error(R.drawable.pic_preload_s)
                .into(holder.ivMachine);
        if (unit.isCheck()) {
            com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .load(R.drawable.icon_radio1_s)
                    .into(holder.ivCheck);
            // Binding a flagged unit records its index, so a preselected unit becomes the checked
            // one once it is drawn.
            checkedPosition = position;
        } else {
            com.bumptech.glide.Glide.with(context.getApplicationContext())
                    .load(R.drawable.icon_radio1_n)
                    .into(holder.ivCheck);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the already checked row are ignored, so tapping can change the selection
                // but never clear it. Example: row 2 is checked and row 5 is tapped, so unit 5 is
                // set, unit 2 is cleared, checkedPosition becomes 5, and the listener receives
                // unit 5 and index 5.
                if (!unit.isCheck()) {
                    unit.setCheck(true);
                    if (checkedPosition != position) {
                        // 更改选中项
                        if (checkedPosition != -1) {
                            units.get(checkedPosition).setCheck(false);
                        }
                        checkedPosition = position;
                    }
                    // A full redraw is needed because two rows change their icons.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onUnitClick(unit, position);
                    }
                }
            }
        });
    }

    public void addUnit(MachineDetail.EquipmentUnitsBean unit) {
        if (units == null) {
            units = new ArrayList<>();
        }
        units.add(unit);
        notifyDataSetChanged();
    }

    public void setUnits(List<MachineDetail.EquipmentUnitsBean> units) {
        if (units == null) {
            this.units = new ArrayList<>();
        } else {
            this.units = units;
        }
        // The index is reset here, and binding restores it if a new unit already carries a check
        // flag.
        checkedPosition = -1;
        notifyDataSetChanged();
    }

    public void clearUnits() {
        // Unlike setUnits, this requires units to be non-null and empties in place the list the
        // adapter holds.
        units.clear();
        checkedPosition = -1;
        notifyDataSetChanged();
    }

    public void addUnits(List<MachineDetail.EquipmentUnitsBean> units) {
        // The argument must be non-null. checkedPosition is kept, since appending does not move
        // existing rows.
        this.units.addAll(units);
        notifyDataSetChanged();
    }

    public void appendUnit(MachineDetail.EquipmentUnitsBean unit) {
        if (units == null) {
            units = new ArrayList<MachineDetail.EquipmentUnitsBean>();
        }
        // Same effect as addUnit.
        this.units.add(unit);
        notifyDataSetChanged();
    }

    public void replaceUnit(int index, MachineDetail.EquipmentUnitsBean unit) {
        if (units != null) {
            // remove(int) drops the unit by index, so the new unit takes the same slot; an index
            // outside the list throws. checkedPosition is not touched, so the new unit's own flag
            // decides its icon.
            units.remove(index);
            units.add(index, unit);
            notifyDataSetChanged();
        }
    }

    public void setUnitClickListener(OnUnitClickListener listener) {
        this.listener = listener;
    }

    public interface OnUnitClickListener {
        void onUnitClick(MachineDetail.EquipmentUnitsBean unit, int position);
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

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
