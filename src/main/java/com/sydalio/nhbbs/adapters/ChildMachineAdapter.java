/*
 * Shows machine units in a RecyclerView, each row holding a name, an assignment line and a
 * hideable management panel with edit and delete actions. Tapping a row's management icon flips a
 * flag on its bean, and the rebind shows or hides the panel from that flag. selectedPosition
 * remembers which row was opened last, so opening another row closes the previous one. Delete goes
 * through a confirm dialog, then a server request; on success the unit is removed locally and,
 * once the list is empty, the ActionListener is notified. The list is kept by reference, so the
 * caller's list sees every change.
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

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.beans.MachineDetail;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ChildMachineAdapter extends RecyclerView.Adapter<ChildMachineAdapter.ContentHolder> {

    /**
     * -1 means no row has opened its panel yet. Otherwise it holds the position last opened, which
     * can be past the end after deletions.
     */
    private int selectedPosition = -1;
    /**
     * getItemCount, clear, addAllMachines and renameMachine use this without a null check, so the
     * constructor needs a non-null list; setMachines turns null into an empty list.
     */
    private List<MachineDetail.EquipmentUnitsBean> machines;

    Context context ;
    /**
     * Optional. While it is null, edit taps do nothing and the empty-list notice after a delete is
     * skipped.
     */
    ActionListener actionListener;

    public ChildMachineAdapter(Context context, List<MachineDetail.EquipmentUnitsBean> machines) {
        this.machines = machines;
        this.context = context;
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildMachineAdapter.ContentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_child_machine, parent, false));
    }

    @Override
    public int getItemCount() {
        return machines.size();
    }

    @Override
    public void onBindViewHolder(final ContentHolder holder, final int position) {


        // This one bean object is captured by every listener below, so the flag changes they make
        // show up when the row is bound again.
        final MachineDetail.EquipmentUnitsBean machine = machines.get(position);
        holder.tvMachineName.setText(machine.getName());

        // The assignment line is shown only for logins whose type is 2. Both branches set
        // visibility so that a recycled row does not keep the previous row's state.
        if (AppPrefs.getLogin(context).getType() == 2) {
            holder.tvMachineType.setVisibility(View.VISIBLE);
        } else {
            holder.tvMachineType.setVisibility(View.GONE);
        }

        // Uses a fixed placeholder text when no helper is assigned, and the helper's name
        // otherwise.
        String helper = (machine.getHelper() == null ? "暂未分配" : machine.getHelper().getName());
        holder.tvMachineType.setText("分配：" + helper);

        // The panel's visibility mirrors the bean's flag. Clicks change the flag and request a
        // rebind rather than touching the view directly.
        if (machine.isManagment()) {
            holder.llManagement.setVisibility(View.VISIBLE);
        } else {
            holder.llManagement.setVisibility(View.GONE);
        }

        holder.ivManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // There are three cases. If nothing is selected yet, this row is selected and
                // opened. If the same row is tapped again, its panel is toggled. If a different
                // row is tapped, the old row is closed and this one is opened. Example: row 1 is
                // open (selectedPosition 1) and row 3 is tapped; row 1's flag becomes false, row
                // 3's becomes true, selectedPosition becomes 3, and a full refresh redraws both
                // rows.
                if (selectedPosition == -1) {
                    selectedPosition = position;

                    machine.setManagment(true);
                    notifyItemChanged(position);

                } else {
                    if (selectedPosition == position) {
                        machine.setManagment(!machine.isManagment());
                        notifyItemChanged(position);

                    } else {

                        // After deletions the remembered position can be past the end, and then
                        // there is no old row to close. Example: with 3 rows, row 2 is selected
                        // and two rows are deleted, leaving size 1; 2 < 1 fails, so only this row
                        // is opened.
                        if (selectedPosition < machines.size()) {
                            machines.get(selectedPosition).setManagment(false);

                            machine.setManagment(true);
                            selectedPosition = position;
                            // A full refresh is used because two rows changed.
                            notifyDataSetChanged();
                        } else {

                            selectedPosition = position;
                            machine.setManagment(true);

                            notifyItemChanged(position);
                        }
                    }
                }
            }
        });

        holder.tvDelete.setOnClickListener(new DeleteClickListener(this, machine, position, holder));

        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no listener set, nothing happens, and the panel is not even closed.
                if (actionListener != null) {
                    machine.setManagment(false);
                    notifyItemChanged(position);
                    actionListener.onItemEdit(machine, position);
                }
            }
        });
    }

    /**
     * Disables the delete text as soon as it is tapped, so a second tap cannot open another
     * dialog. The text is enabled again by cancel or by the outcome of the request.
     */
    class DeleteClickListener implements View.OnClickListener {

        final int position;
        final ChildMachineAdapter.ContentHolder holder;
        final ChildMachineAdapter adapter;
        final MachineDetail.EquipmentUnitsBean bean;

        DeleteClickListener(ChildMachineAdapter adapter, MachineDetail.EquipmentUnitsBean bean, int position, ContentHolder holder) {
            this.adapter = adapter;
            this.bean = bean;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {

            // The cast relies on this listener being attached only to the delete TextView, as
            // onBindViewHolder does.
            final TextView view = (TextView) v;
            view.setEnabled(false);

            ConfirmDialog confirmDialog = new ConfirmDialog(adapter.context, "请确认删除该农机？", "取消", "删除", "删除农机", null);
            confirmDialog.setConfirmListener(new DeleteConfirmListener(this, view));
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        }
    }

    /**
     * Passes the dialog's outcome on: a confirm calls deleteMachine with the tapped bean, its
     * position and its holder's panel, while a cancel only re-enables the delete text.
     */
    class DeleteConfirmListener implements ConfirmDialog.ConfirmListener {

        final ChildMachineAdapter.DeleteClickListener clickListener;
        final TextView view;

        DeleteConfirmListener(DeleteClickListener clickListener, TextView view) {
            this.clickListener = clickListener;
            this.view = view;
        }

        @Override
        public void onConfirm() {
            // 删除的是最后一项
            if (clickListener.adapter.getItemCount() ==1){
                // Last item means the count is 1 when the user confirms. onAllItemsDeleted fires
                // after a successful delete that empties the list.
                clickListener.adapter.deleteMachine(clickListener.bean, clickListener.position, true, view, clickListener.holder.llManagement);
            }else {
                clickListener.adapter.deleteMachine(clickListener.bean, clickListener.position, false, view, clickListener.holder.llManagement);
            }
        }

        @Override
        public void onCancel() {
            view.setEnabled(true);
        }
    }

    /**
     * null is replaced with an empty list so that getItemCount and later adds work. A non-null
     * list is kept by reference, not copied.
     */
    public void setMachines(List<MachineDetail.EquipmentUnitsBean> machines) {

        if (machines == null) {
            this.machines = new ArrayList<>();
        } else {
            this.machines = machines;
        }
        notifyDataSetChanged();
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_management)
        ImageView ivManagement;
        @BindView(R.id.tv_machine_name)
        TextView tvMachineName;
        @BindView(R.id.tv_machine_type)
        TextView tvMachineType;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.ll_management)
        LinearLayout llManagement;

        /**
         * After bind, every annotated field refers to a view in this item, filled by the generated
         * binding class.
         */
        public ContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 删除农机
     */
    final void deleteMachine(MachineDetail.EquipmentUnitsBean bean, final int position, final boolean lastItem, final TextView deleteView, LinearLayout llManagement) {

        // Builds the delete call from the stored app token, the logged-in user's id and the unit's
        // id. APIHttpClient runs it and reports back to the handler below.
        Call<baseModel> call = RetrofitUtil.createApi(ClientService.class, context).deleteEquipmentUnit(AppPrefs.getAppToken(context), AppPrefs.getLogin(context).getId(), bean.getId());
        APIHttpClient<baseModel> client = new APIHttpClient<baseModel>(context, call);
        client.doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int method) {
                super.onFailure(error, method);
                // Re-enabled on failure so the user can try the delete again.
                deleteView.setEnabled(true);
            }

            @Override
            public void onSYouSuccess(Object responseBean) {
                super.onSYouSuccess(responseBean);
                baseModel model = (baseModel) responseBean;
                // The delete text is re-enabled for every response, before the status is checked.
                deleteView.setEnabled(true);
                if (model.getStatus() == 1) {
                    ToastUtils.showLong(context, "删除成功");
                    // List.remove(Object) drops the first element equal to the bean, so it does
                    // not depend on the position captured at bind time.
                    machines.remove(bean);
                    notifyDataSetChanged();

                    // The listener hears about an empty list only here, after a successful removal
                    // has emptied it.
                    if (machines.isEmpty()){
                        ActionListener listener = actionListener;
                        if (listener != null){
                            listener.onAllItemsDeleted();
                        }
                    }

                } else if (model.getStatus() == 0) {
                    // A status of 0 shows the server's message. Any other status besides 1 shows
                    // nothing.
                    ToastUtils.showLong(context, "" + model.getMsg());
                }
            }
        });
    }


    public void clear() {
        // Empties the same list object, so a caller still holding that list sees it empty as well.
        machines.clear();
        notifyDataSetChanged();
    }

    public void addAllMachines(List<MachineDetail.EquipmentUnitsBean> machines) {
        this.machines.addAll(machines);
        notifyDataSetChanged();
    }

    /**
     * Creates the list first if it is null, appends the bean at the end, and redraws everything;
     * appendMachine does the same.
     */
    public void addMachine(MachineDetail.EquipmentUnitsBean machines) {
        if (this.machines == null) {
            this.machines = new ArrayList<>();
        }
        this.machines.add(machines);
        notifyDataSetChanged();
    }

    public void appendMachine(MachineDetail.EquipmentUnitsBean machines) {
        if (this.machines == null) {
            this.machines = new ArrayList<>();
        }

        this.machines.add(machines);
        notifyDataSetChanged();
    }

    public void renameMachine(int position, String name) {
        if (name == null) {
            return;
        }
        // Names that are null and positions past the last index are ignored. Example: with 3 rows,
        // position 3 > 2 returns without any change.
        if (position > machines.size() - 1) {
            return;
        }

        machines.get(position).setName(name);
        notifyDataSetChanged();
    }

    public void replaceMachine(int position, MachineDetail.EquipmentUnitsBean machine) {
        if (this.machines != null) {
            // Swaps the element at position in place. remove throws IndexOutOfBoundsException if
            // the position is outside the list.
            this.machines.remove(position);
            this.machines.add(position, machine);
            notifyDataSetChanged();
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callbacks for the host screen: edit requests from a row, plus a notice when a delete leaves
     * the list empty.
     */
    public interface ActionListener {
        void onItemEdit(MachineDetail.EquipmentUnitsBean machine, int position);
        void onItemRemoved(MachineDetail.EquipmentUnitsBean machine, int position);
        void onAllItemsDeleted();
    }
}
