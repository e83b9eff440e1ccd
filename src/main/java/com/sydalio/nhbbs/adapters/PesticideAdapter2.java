/*
 * Shows an editable list of pesticides and lets the user delete rows in place. Each row gives the
 * name and the dosage joined to its unit.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.Pesticide;

import java.util.List;

public class PesticideAdapter2 extends BaseRecyclerAdapter<Pesticide> {
    public PesticideAdapter2(Context context,List<Pesticide> dada){
        super(context,R.layout.item_modify_pesticides,dada);
    }

    @Override
    public void convert(BaseViewHolder holder, Pesticide pesticide, final int position) {
        TextView tv_name=holder.getView(R.id.tv_name);
        TextView tvNumber=holder.getView(R.id.tv_number);
        TextView tvDelete=holder.getView(R.id.tv_delete);
        tv_name.setText(pesticide.getName()+"");
        // Dosage and unit are concatenated with no space, e.g. 5 and ml give 5ml.
        tvNumber.setText(pesticide.getDosage()+pesticide.getUnit());
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal changes the adapter's own data list. The full refresh that follows
                // rebinds every row, so each delete button captures its new position.
                data.remove(position);
                notifyDataSetChanged();
            }
        });
    }
}
