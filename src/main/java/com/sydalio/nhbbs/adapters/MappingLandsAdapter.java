/*
 * Lists mapped plots of land in a RecyclerView, showing each one's name, formatted phone, area and
 * joined address. Each row offers two actions, delete and open, and both are passed to an
 * OnLandActionListener together with the land and its position. The adapter never deletes a row on
 * its own when delete is tapped. The listener decides, and can call removeLand, which changes the
 * list and redraws every row through notifyDataSetChanged.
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
import com.sydalio.nhbbs.beans.MappingLand;
import com.sydalio.nhbbs.utils.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class MappingLandsAdapter extends RecyclerView.Adapter<MappingLandsAdapter.ContentHolder>{

    private List<MappingLand> lands;
    private Context context;

    /**
     * Ignores a null list or a position at or past the end. For example, with size 3, position 3
     * returns without any change. A negative position is not checked here.
     */
    public void removeLand(int position){
        if(lands==null){
            return;
        }
        if(lands.size()<=position){
            return;
        }
        lands.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The list is held by reference and must be non-null before getItemCount is first called.
     */
    public MappingLandsAdapter(Context context,List<MappingLand> lands){
        this.lands=lands;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return lands.size();
    }

    @Override
    public void onBindViewHolder(ContentHolder holder, final int position) {
        // position is final and captured by both listeners, so they report the index as of this
        // bind. The full notify after every list change rebinds the rows and keeps that index
        // current.
        final MappingLand land=lands.get(position);
        holder.tvName.setText(land.getName());
        holder.tvPhone.setText(TextFormatter.formatPhone(land.getPhone()));
        // Appends the area unit suffix to the area string.
        holder.tvArea.setText(land.getAreaString()+"亩");
        // The address parts are joined without separators, and Java string concatenation turns any
        // null part into the text null.
        holder.tvAddress.setText(land.getProvince()+land.getCity()+land.getDistrict()
        +land.getStreet()+land.getAddress());
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set, here and for the content click below.
                if(actionListener!=null){
                    actionListener.onDelete(land,position);
                }
            }
        });
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener!=null){
                    actionListener.onContentClick(land,position);
                }
            }
        });
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mapping_lands, parent, false);
        return new ContentHolder(view);
    }

    public void addLand(MappingLand land){
        if(lands==null){
            lands=new ArrayList<>();
        }
        lands.add(land);
        notifyDataSetChanged();
    }

    /**
     * A null argument becomes a new empty list, so getItemCount keeps working. Otherwise the
     * caller's list is held by reference.
     */
    public void setLands(List<MappingLand> lands){
        if(lands==null){
            this.lands=new ArrayList<>();
        }else {
            this.lands=lands;
        }
        notifyDataSetChanged();
    }

    public void clearLands(){
        // If the list was passed in by reference, this empties the caller's own list as well.
        lands.clear();
        notifyDataSetChanged();
    }

    public void addLands(List<MappingLand> appends){
        // appends must be non-null, and lands must already exist, because this method does not
        // create the list.
        lands.addAll(appends);
        notifyDataSetChanged();
    }

    /**
     * Follows the same steps as addLand.
     */
    public void appendLand(MappingLand land){
        if(lands==null){
            lands=new ArrayList<>();
        }
        lands.add(land);
        notifyDataSetChanged();
    }

    /**
     * index must be between 0 and size minus 1, or remove throws. A null list is skipped without
     * any notify.
     */
    public void replaceLand(int index,MappingLand land){
        if(lands!=null){
            lands.remove(index);
            lands.add(index,land);
            notifyDataSetChanged();
        }
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    OnLandActionListener actionListener;

    public void setActionListener(OnLandActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface OnLandActionListener {
        void onDelete(MappingLand land, int position);
        void onContentClick(MappingLand land, int position);
    }
}
