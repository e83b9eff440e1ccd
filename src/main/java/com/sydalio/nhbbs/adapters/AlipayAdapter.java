/*
 * Displays a list of MyBanks.BanksBean entries as Alipay-style account cards with masked account
 * numbers. onCreateViewHolder inflates item_bank, and ContentHolder binds its views through
 * ButterKnife. onBindViewHolder fills a card and forwards clicks on the card and on its management
 * icon to an optional AlipayActionListener. The list is held by reference rather than copied, so
 * the mutators change the caller's list; each one then calls notifyDataSetChanged to redraw every
 * row.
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

public class AlipayAdapter extends RecyclerView.Adapter<AlipayAdapter.ContentHolder> {

    /**
     * The caller's list itself, as passed to the constructor or setBanks; changes made here and by
     * the caller are visible to both.
     */
    private List<MyBanks.BanksBean> banks;
    private Context context;
    /**
     * Optional; while it is null, card and management clicks do nothing.
     */
    AlipayActionListener actionListener;
    public AlipayAdapter(Context context, List<MyBanks.BanksBean> banks) {
        this.banks = banks;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ContentHolder holder, final int position) {
        // Null entries are skipped, and no text, image or listener is set for them.
        final MyBanks.BanksBean bank = banks.get(position);

        if (bank != null) {
            holder.cvBank.setBackgroundResource(R.drawable.pic_bankcard_blue);
            holder.tvBankName.setText(bank.getBank());
            String type = "";
            // Only type 3 gets the Alipay label; any other type leaves the label empty.
            if (bank.getType() == 3) {
                type = "支付宝";
            }
            holder.tvBankType.setText(type);
            String cardNo = bank.getCardNo();
            LogUtil.log("cardAll length:" + (cardNo != null ? cardNo.length() : 0));
            if (cardNo != null) {
                if (cardNo.contains("@")) {
                    String[] split = cardNo.split("@");
                    String left = split[0].isEmpty() ? " **** " : split[0].substring(0, 1) + " **** ";
                    if (split[0].length() >  3) {
                        left = split[0].substring(0, 3) +  " **** ";
                    }
                    cardNo =  left + split[1];
                } else if (cardNo != null && cardNo.length() > 7) {
                    cardNo = cardNo.substring(0, 3) + " **** " + cardNo.substring(cardNo.length() - 5);
                }
                LogUtil.log("card:" + cardNo);
            }
            holder.tvBankNumber.setText(cardNo);
            // The Alipay wallet icon is shown for every row, whatever the bank field says.
            Glide.with(context.getApplicationContext()).load(R.drawable.icon_wallet_alipay).into(holder.ivBankImage);
            // position is captured at bind time. It stays current because every mutator calls
            // notifyDataSetChanged, which rebinds all rows.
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
     * When the only remaining entry is removed, the listener is told before the removal happens.
     * The index goes straight to List.remove without a range check.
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

    public void setBanks(List<MyBanks.BanksBean> banks) {
        // A null argument is replaced by a new empty list, so later size, add and clear calls have
        // a list to work on.
        if (banks == null) {
            this.banks =  new ArrayList<>();
        } else {
            this.banks = banks;
        }
        notifyDataSetChanged();
    }

    public void clearBanks() {
        // Empties the caller's list as well, since the adapter does not copy it.
        this.banks.clear();
        notifyDataSetChanged();
    }

    public void addBank(MyBanks.BanksBean bank) {
        // Creates a list lazily if none is held, so a first add still works.
        if (this.banks == null) {
            banks = new ArrayList<>();
        }
        banks.add(bank);
        notifyDataSetChanged();
    }

    public void addBanks(List<MyBanks.BanksBean> list) {
        this.banks.addAll(list);
        notifyDataSetChanged();
    }

    public void setActionListener(AlipayActionListener actionListener) {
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
         * ButterKnife.bind runs the generated AlipayAdapter$ContentHolder_ViewBinding, which fills
         * the annotated fields from itemView.
         */
        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks receive the bean and its bound position. onLastBankRemoved fires from removeItem
     * just before the last entry leaves the list.
     */
    public interface AlipayActionListener {
        void onCardClick(MyBanks.BanksBean bank, int position);
        void onLastBankRemoved();
        void onManageClick(MyBanks.BanksBean bank, int position);
    }

}
