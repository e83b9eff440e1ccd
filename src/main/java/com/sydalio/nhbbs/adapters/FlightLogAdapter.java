/*
 * Lists flight logs with their area and start time, each row with a delete label. Deleting a row
 * removes its log from the shown list, records it in deletedLogs and redraws the list. The caller
 * can read getDeletedLogs to learn which logs the user removed.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.beans.FlightLog;

import java.util.ArrayList;
import java.util.List;

public class FlightLogAdapter extends RecyclerView.Adapter<FlightLogAdapter.mHolder> {
    private List<FlightLog.FlightLogsBean> logs;
    private Context context;
    /**
     * Logs removed through the delete label, in the order they were tapped.
     */
    private List<FlightLog.FlightLogsBean> deletedLogs;

    public FlightLogAdapter(Context context, List<FlightLog.FlightLogsBean> logs) {
        this.logs = logs;
        this.context = context;
        deletedLogs = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return logs == null ? 0 : logs.size();
    }

    @Override
    public void onBindViewHolder(mHolder holder, int position) {
        final FlightLog.FlightLogsBean log = logs.get(position);
        // The area is shown with the 亩 unit suffix.
        holder.tvArea.setText(log.getArea() + "亩");
        holder.tvTime.setText("" + log.getStartTime());
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by object rather than by index, using the log captured at bind time, so
                // the right entry goes even after earlier deletions shift positions.
                logs.remove(log);
                deletedLogs.add(log);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public mHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_flight_log, parent, false);
        return new BoundLogHolder(this, view);
    }

    /**
     * Returns the live list rather than a copy, so it also reflects later deletions.
     */
    public List<FlightLog.FlightLogsBean> getDeletedLogs() {
        return deletedLogs;
    }

    public class mHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public mHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
