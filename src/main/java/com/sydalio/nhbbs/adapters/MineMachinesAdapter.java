/*
 * Lists the user's machines in a RecyclerView. Each row shows the name, brand and category, a
 * remote image, and a management panel with edit and delete. Clicks and edits go to an optional
 * MachineActionListener set from outside. Delete goes through DeleteClickListener, which asks for
 * confirmation in a dialog; on confirm, deleteMachine sends the request and removes the item when
 * the status is 1. The list passed to the constructor or setMachines is held by reference, and
 * every change rebinds all rows with notifyDataSetChanged.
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
import com.sydalio.nhbbs.beans.MyEquipmentUnit;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MineMachinesAdapter extends RecyclerView.Adapter<MineMachinesAdapter.ContentHolder> {


    /**
     * Held as given, so changes here also show in the caller's list. getItemCount, clearMachines
     * and addMachines read it without a null check. setMachines turns null into an empty list.
     */
    private List<MyEquipmentUnit.EquipmentUnitsBean> machines;

    Context context;

    /**
     * Receives row clicks, edits, and the event for a delete that empties the list; each call site
     * checks it for null first.
     */
    MachineActionListener listener;

    public MineMachinesAdapter(Context context, List<MyEquipmentUnit.EquipmentUnitsBean> machines){
        this.machines = machines;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return machines.size();
    }


    /**
     * Creates the list if there is none, appends the item, then rebinds every row.
     */
    public void addMachine(MyEquipmentUnit.EquipmentUnitsBean machine){
        if (machines == null) {
            machines = new ArrayList<>();
        }
        this.machines.add(machine);
        notifyDataSetChanged();
    }


    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_machines, parent, false));
    }

    /**
     * Listeners are rebuilt on each bind and capture this item and position. Every change calls
     * notifyDataSetChanged, which rebinds all rows and refreshes those captured values.
     */
    @Override
    public void onBindViewHolder(ContentHolder holder, int position) {
        MyEquipmentUnit.EquipmentUnitsBean machine = machines.get(position);
        holder.tvMachineName.setText(machine.getName());
        // The panel follows the item's manage flag, not the recycled view's last state, so a
        // reused row shows its new item's panel state.
        holder.llManagement.setVisibility(machine.isManage() ? View.VISIBLE : View.GONE);
        // Brand and detailed category are joined by one space, e.g. brand "A" and category "B"
        // show as "A B".
        holder.tvMachineType.setText(machine.getEquipment().getBrand() + " " + machine.getEquipment().getDetailedCategory());
        // The equipment's image path is appended to a fixed base URL; the placeholder shows until
        // Glide has loaded the picture.
        Glide.with(context.getApplicationContext()).load("https://www.farm-service.example/api/" + machine.getEquipment().getImg()).placeholder(R.drawable.pic_preload_s).into(holder.ivMachine);
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMachineClick(machine, position);
                }
            }
        });
        // toggles the edit/delete panel of this item
        holder.tvMachineNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (machine.isManage()) {
                    machine.setManage(false);
                    holder.llManagement.setVisibility(View.GONE);
                } else {
                    machine.setManage(true);
                    holder.llManagement.setVisibility(View.VISIBLE);
                }
            }
        });
        // The delete listener keeps this holder so the confirm step can hide this row's panel and
        // pass it to deleteMachine.
        holder.tvDelete.setOnClickListener(new DeleteClickListener(this, holder, machine, position));
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the panel before handing the item and its bind-time position to the
                // listener.
                holder.llManagement.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onMachineEdit(machine, position);
                }
            }
        });
    }

    /**
     * Stores the given list by reference, not as a copy; null becomes an empty list, so the item
     * count is 0.
     */
    public void setMachines(List<MyEquipmentUnit.EquipmentUnitsBean> machines){
        if (machines == null) {
            this.machines = new ArrayList<>();
        } else {
            this.machines = machines;
        }
        notifyDataSetChanged();
    }

    /**
     * Row holder whose annotated fields ButterKnife fills from the inflated item_mine_machines
     * row.
     */
    public static class ContentHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_machine)
        ImageView ivMachine;
        @BindView(R.id.tv_machine_number)
        TextView tvMachineNumber;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.ll_management)
        LinearLayout llManagement;
        @BindView(R.id.tv_machine_type)
        TextView tvMachineType;
        @BindView(R.id.tv_machine_name)
        TextView tvMachineName;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * lastMachine is computed before the request is sent; whether the list is empty is checked
     * again after the removal. The delete button was disabled on tap and is re-enabled here on
     * success, on status 0 and on failure.
     */
    final void deleteMachine(MyEquipmentUnit.EquipmentUnitsBean machine, int position, boolean lastMachine, TextView textView, LinearLayout layout) {

        // Sends the stored app token, the logged-in user's id and the machine id; the call is only
        // built here and is run by APIHttpClient below.
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, context).deleteEquipmentUnit(
                AppPrefs.getAppToken(context),
                AppPrefs.getLogin(context).getId(),
                machine.getId()
        );
        // Both callbacks re-enable the delete view that DeleteClickListener disabled on tap.
        new APIHttpClient<baseModel>(context, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object model) {
                super.onSYouSuccess(model);
                baseModel result = (baseModel) model;
                textView.setEnabled(true);
                // Status 1 removes the item, status 0 shows the server's message, and any other
                // status only re-enables the button. For example, status 2 leaves the list
                // unchanged and shows nothing.
                if (result.getStatus() == 1) {
                    layout.setVisibility(View.GONE);
                    ToastUtils.showLong(context, "删除成功");
                    // Removes by matching the item, not by the bind-time position.
                    machines.remove(machine);
                    notifyDataSetChanged();
                    // the list is now empty
                    if (machines.isEmpty() && listener != null) {
                        listener.onMachineDeleteConfirmed();
                    }

                } else if (result.getStatus() == 0) {
                    // Prefixing with "" turns a null message into the text "null" rather than
                    // throwing.
                    ToastUtils.showLong(context, "" + result.getMsg());
                }

            }

            @Override
            public void onFailure(ResultError err, int gps) {
                super.onFailure(err, gps);
                textView.setEnabled(true);
            }
        });
    }

    /**
     * Clears the held list in place, so a list the caller passed in is emptied as well.
     */
    public void clearMachines() {
        machines.clear();
        notifyDataSetChanged();
    }

    /**
     * The parameter hides the field, so this.machines is the list appended to; the held list must
     * not be null.
     */
    public void addMachines(List<MyEquipmentUnit.EquipmentUnitsBean> machines) {
        this.machines.addAll(machines);
        notifyDataSetChanged();
    }

    public void insertMachine(MyEquipmentUnit.EquipmentUnitsBean machine) {
        if (machines == null) {
            machines = new ArrayList<>();
        }
        machines.add(machine);
        notifyDataSetChanged();
    }

    /**
     * Removing and then adding at the same index keeps the size and order. For example, pos 1 in
     * [a, b, c] gives [a, x, c]. pos must be within 0..size-1 or remove throws.
     */
    public void replaceMachine(int pos, MyEquipmentUnit.EquipmentUnitsBean machine) {
        if (machines != null) {
            machines.remove(pos);
            machines.add(pos, machine);
            notifyDataSetChanged();
        }
    }

    public void setActionListener(MachineActionListener listener) {
        this.listener = listener;
    }

    /**
     * onMachineDeleteConfirmed fires only after a successful delete leaves the list empty.
     */
    public interface MachineActionListener {
        void onMachineEdit(MyEquipmentUnit.EquipmentUnitsBean machine, int position);
        void onMachineDeleteConfirmed();
        void onMachineClick(MyEquipmentUnit.EquipmentUnitsBean machine, int position);
    }

    /**
     * Carries the adapter, holder, item and bind-time position, so that the nested confirm
     * listener can reach them when the user confirms.
     */
    static class DeleteClickListener implements View.OnClickListener {

        MineMachinesAdapter adapter;

        ContentHolder holder;

        MyEquipmentUnit.EquipmentUnitsBean machine;

        int position;

        public DeleteClickListener(MineMachinesAdapter adapter, ContentHolder holder, MyEquipmentUnit.EquipmentUnitsBean machine, int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.machine = machine;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            // The button stays disabled while the dialog is open and the request runs. Cancel, or
            // the request's result, re-enables it, so repeated taps cannot open a second dialog.
            textView.setEnabled(false);
            ConfirmDialog dialog = new ConfirmDialog(adapter.context, "请确认删除该农机？", "取消", "删除", "删除农机", null);
            dialog.setConfirmListener(new DeleteConfirmListener(textView));
            dialog.setCancelable(false);
            dialog.show();
        }

        /**
         * Non-static, so it reads holder and machine from the enclosing DeleteClickListener.
         */
        class DeleteConfirmListener implements ConfirmDialog.ConfirmListener {

            TextView deleteView;

            public DeleteConfirmListener(TextView deleteView) {
                this.deleteView = deleteView;
            }

            @Override
            public void onConfirm() {
                holder.llManagement.setVisibility(View.GONE);
                // The two calls differ only in lastMachine, which is true when this item is the
                // only one left (count 1).
                if (adapter.getItemCount() == 1) {
                    adapter.deleteMachine(machine, position, true, deleteView, holder.llManagement);
                } else {
                    adapter.deleteMachine(machine, position, false, deleteView, holder.llManagement);
                }
            }

            @Override
            public void onCancel() {
                deleteView.setEnabled(true);
            }
        }
    }
}
