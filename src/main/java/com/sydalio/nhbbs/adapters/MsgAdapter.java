/*
 * Shows messages in a RecyclerView with title, content, a short date from the timestamp, an unread
 * marker, and a type label whose text and background come from the message flag. A row click
 * passes the message and its bind-time position to an optional MsgClickListener. The list is held
 * by reference: setMsgs swaps it, while markAllRead, clearMsgs and addMsgs change it in place.
 * Each change rebinds all rows.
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
import com.sydalio.nhbbs.beans.Msg;
import com.sydalio.nhbbs.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MsgHolder> {


    private Context context;

    private List<Msg> msgs;

    MsgClickListener listener;

    public MsgAdapter(Context context, List<Msg> msgs) {
        this.msgs = msgs;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return msgs.size();
    }

    public void setMsgs(List<Msg> msgs) {
        if (msgs == null) {
            this.msgs = new ArrayList<>();
        } else {
            this.msgs = msgs;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MsgHolder holder, final int position) {

        // Appending "" makes a null title or content display as the text "null" instead of
        // throwing.
        holder.tvMsgTitle.setText(msgs.get(position).getTitle() + "");
        holder.tvMsgContent.setText(msgs.get(position).getContent() + "");
        holder.tvMsgDate.setText(DateUtils.formatMillisShort(null, msgs.get(position).getTimestamp()));
        // unread messages show the marker
        if (msgs.get(position).getUnread() == 0) {
            holder.ivRead.setVisibility(View.VISIBLE);
        } else {
            holder.ivRead.setVisibility(View.GONE);
        }

        // Flag 1 and any unlisted value give "系统" on bg_2. Flags 2, 3 and 4 give "订单": 2 on the
        // plain background, 3 and 4 on bg_3.
        switch (msgs.get(position).getFlag()) {
            case 1:
                holder.tvMsgType.setText("系统");
                holder.tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg_2);
                break;
            case 3:
                holder.tvMsgType.setText("订单");
                holder.tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg_3);
                break;
            case 2:
                holder.tvMsgType.setText("订单");
                holder.tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg);
                break;
            case 4:
                holder.tvMsgType.setText("订单");
                holder.tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg_3);
                break;
            default:
                holder.tvMsgType.setText("系统");
                holder.tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg_2);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; notifyDataSetChanged rebinds every
                // row, which refreshes it after each change.
                if (listener != null && position >= 0) {
                    listener.onMsgClick(msgs.get(position), position);
                }
            }
        });
    }

    @Override
    public MsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg, parent, false));
    }

    public class MsgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_msg_type)
        TextView tvMsgType;
        @BindView(R.id.iv_read)
        ImageView ivRead;
        @BindView(R.id.tv_msg_title)
        TextView tvMsgTitle;
        @BindView(R.id.tv_msg_date)
        TextView tvMsgDate;
        @BindView(R.id.tv_msg_content)
        TextView tvMsgContent;

        public MsgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sets unread to 1 on every message, the value that hides the marker, then rebinds all rows. A
     * null list returns without notifying.
     */
    public void markAllRead() {
        if (msgs == null) {
            return;
        }
        for (int i = 0; i < msgs.size(); i++) {
            msgs.get(i).setUnread(1);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, so a list the caller passed in is emptied too.
     */
    public void clearMsgs() {

        msgs.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the held list in place; that list must not be null.
     */
    public void addMsgs(List<Msg> msgs_) {

        msgs.addAll(msgs_);
        notifyDataSetChanged();
    }

    public void setListener(MsgClickListener listener) {
        this.listener = listener;
    }

    public interface MsgClickListener {
        void onMsgClick(Msg msg, int position);
    }
}
