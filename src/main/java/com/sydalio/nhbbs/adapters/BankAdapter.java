/*
 * Displays a list of MyBanks.BanksBean entries as bank-card items, each showing the last five
 * characters of its card number. onCreateViewHolder inflates the shared item_bank layout, and
 * onBindViewHolder colours, labels and masks each card. Clicks on the card and its management icon
 * are forwarded to an optional BankActionListener. The list is the caller's own instance, and
 * every mutator ends with notifyDataSetChanged so that all rows rebind.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.beans.MyBanks;
import com.sydalio.nhbbs.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ContentHolder> {

    /**
     * Shared with the caller, not copied.
     */
    private List<MyBanks.BanksBean> banks;
    private Context context;
    /**
     * May stay null; clicks are then ignored.
     */
    BankActionListener actionListener;
    public BankAdapter(Context context, List<MyBanks.BanksBean> banks) {
        this.banks = banks;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ContentHolder holder, final int position) {
        final MyBanks.BanksBean bank = banks.get(position);

        if (bank != null) {
            // The bean's colour value is used as a drawable resource id for the card background.
            holder.cvBank.setBackgroundResource(bank.getColor());
            holder.tvBankName.setText(bank.getBank());
            String type = "";
            // Type 1 is labelled as a savings card; other types leave the label empty.
            if (bank.getType() == 1) {
                type = "储蓄卡";
            }
            holder.tvBankType.setText(type);
            String cardNo = bank.getCardNo();
            LogUtil.log("cardAll length:" + (cardNo != null ? cardNo.length() : 0));
            // Numbers longer than 4 characters show a fixed masked prefix plus the last 5
            // characters. For example, "6222020012345678" becomes " ****  ****  **** 45678". A
            // 5-character number ends up fully visible after the prefix, and shorter ones are
            // shown unchanged.
            if (cardNo != null && cardNo.length() > 4) {
                cardNo = " ****  ****  **** " + cardNo.substring(cardNo.length() - 5) ;
                LogUtil.log("card:" + cardNo);
            }
            holder.tvBankNumber.setText("" + cardNo);
            // The bank image comes from the bean rather than a fixed icon; the application context
            // is used so the load is not tied to the activity.
            Glide.with(context.getApplicationContext()).load(bank.getIvBank()).into(holder.ivBankImage);
            // The position captured here stays valid because any change to the list triggers a
            // full rebind.
            holder.cvBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        if (position >= 0) {
                            actionListener.onCardClick(bank, position);
                        }
                    }
                }
            });

            holder.ivManagement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        if (position >= 0) {
                            actionListener.onManageClick(bank, position);
                        }
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    /**
     * Calls onLastBankRemoved before removing the final entry. An out-of-range index is left to
     * List.remove.
     */
    public void removeItem(int index) {
        if (banks != null && banks.size() > 0 ){
            if (banks.size() == 1) {
                if (actionListener != null) {
                    actionListener.onLastBankRemoved();
                }
            }
            banks.remove(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank, parent, false));
    }

    /**
     * A null argument becomes an empty list, so getItemCount can still call size.
     */
    public void setBanks(List<MyBanks.BanksBean> banks) {
        if (banks == null) {
            this.banks =  new ArrayList<>();
        } else {
            this.banks = banks;
        }
        notifyDataSetChanged();
    }

    public void clearBanks() {
        this.banks.clear();
        notifyDataSetChanged();
    }

    public void addBank(MyBanks.BanksBean bank) {
        if (this.banks == null) {
            banks = new ArrayList<>();
        }
        banks.add(bank);
        notifyDataSetChanged();
    }

    /**
     * Appends to the caller's list directly.
     */
    public void addBanks(List<MyBanks.BanksBean> list) {
        this.banks.addAll(list);
        notifyDataSetChanged();
    }

    public void setActionListener(BankActionListener actionListener) {
        this.actionListener = actionListener;
    }

    //ViewHolder相当于一ItemView
    public class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_management)
        ImageView ivManagement;
        @BindView(R.id.iv_bank_image)
        ImageView ivBankImage;
        @BindView(R.id.rl_bank_image)
        RelativeLayout rlBankImage;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_bank_type)
        TextView tvBankType;
        @BindView(R.id.tv_bank_number)
        TextView tvBankNumber;
        @BindView(R.id.cv_bank)
        CardView cvBank;

        /**
         * Binding through the generated BankAdapter$ContentHolder_ViewBinding happens once per
         * holder, when it is created.
         */
        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface BankActionListener {
        void onCardClick(MyBanks.BanksBean bank, int position);
        void onLastBankRemoved();
        void onManageClick(MyBanks.BanksBean bank, int position);
    }

}
