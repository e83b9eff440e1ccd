/*
 * Shows withdrawal accounts in a RecyclerView, one item_withdraw_bank row per BanksBean. Each row
 * has a name, a masked account number, an icon loaded by Glide and a selection mark driven by the
 * item's click flag. Tapping a row reports the item and index to the listener, then moves the
 * click flag between the first two rows and redraws. Account numbers that contain '@' keep a few
 * leading characters before it plus the part after it, and other numbers keep their first three
 * and last five characters.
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
import com.sydalio.nhbbs.beans.MyBanks;
import com.sydalio.nhbbs.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class WithDrawAlipayAdapter extends RecyclerView.Adapter<WithDrawAlipayAdapter.ContentHolder> {


    private List<MyBanks.BanksBean> banks;
    private Context context;
    OnBankClickListener clickListener;

    @Override
    public int getItemCount() {
        return banks.size();
    }

    public void setBanks(List<MyBanks.BanksBean> banks) {
        if (banks == null) {
            this.banks = new ArrayList<>();
        } else {
            this.banks = banks;
        }
        notifyDataSetChanged();
    }

    public WithDrawAlipayAdapter(Context context, List<MyBanks.BanksBean> banks) {
        // A null list becomes an empty one here, as in setBanks, so getItemCount and addBanks work
        // from the start.
        this.banks = banks == null ? new ArrayList<MyBanks.BanksBean>() : banks;
        this.context = context;
    }



    @Override
    public void onBindViewHolder(ContentHolder holder, final int position) {

            // A null entry binds nothing, so a recycled row keeps what it showed before.
            if (banks.get(position) != null) {
                final MyBanks.BanksBean item = banks.get(position);
                String bank=item.getBank();
    
                String cardAll = item.getCardNo();
               LogUtils.d("cardAll length:"+(cardAll!=null?cardAll.length():0));
                if (cardAll != null) {
                    if(cardAll.contains("@")){
                        String [] pars=cardAll.split("@");
    
                        String sub=pars[0].isEmpty()?" **** ":pars[0].substring(0,1)+" **** ";
                        if(pars[0].length()>3){
                            sub=pars[0].substring(0,3)+" **** ";
                        }
                        cardAll=sub+pars[1];
            
                    }else{
                        // Numbers of eight or more characters keep three leading and five trailing
                        // characters, so 1234567890123456 becomes "123 **** 23456". Numbers of
                        // seven or fewer characters are shown whole.
                        if( cardAll.length() > 7) {
                            cardAll = cardAll.substring(0, 3) + " **** " + cardAll.substring(cardAll.length() - 5);
                        }
                    }
                    
                    LogUtils.d("card:" +cardAll);
                    // The masked number goes in parentheses after the bank name; when there is no
                    // number, only the name is shown.
                    bank=bank +"("+cardAll+")";
                }
             
                ((ContentHolder) holder).tvBankName.setText(bank);
                // Using the application context ties the Glide request to the application rather
                // than to the screen that hosts the list.
                Glide.with(context.getApplicationContext()).load(item.getIvBank()).into(((ContentHolder) holder).ivBankImage);
                if (item.isClick()) {
                    ((ContentHolder) holder).ivSelect.setVisibility(View.VISIBLE);
                } else {
                    ((ContentHolder) holder).ivSelect.setVisibility(View.GONE);
                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null) {
                            clickListener.onBankClick(item, position);
                        }
                        // Only the first two rows take part in selection. A tap on row 0 marks it,
                        // and unmarks row 1 when there are exactly two rows. A tap on row 1 swaps
                        // the marks, and taps on later rows only notify the listener and redraw.
                        switch (position) {
                            case 0:
                                banks.get(0).setClick(true);
                                if(banks.size()==2){
                                    banks.get(1).setClick(false);
                                }
                                break;
                            case 1:
                                banks.get(0).setClick(false);
                                banks.get(1).setClick(true);
                                break;
                        }
                        notifyDataSetChanged();
                    }
                });
            }


    }

    /**
     * bindings bank item content with views.
     */
    public class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bank_image)
        ImageView ivBankImage;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_bank, parent, false));
    }

    public void clear() {
        banks.clear();
        notifyDataSetChanged();
    }

    public void addBank(MyBanks.BanksBean bank) {
        if (banks == null) {
            banks = new ArrayList<>();
        }
        banks.add(bank);
        notifyDataSetChanged();
    }

    public void addBanks(List<MyBanks.BanksBean> banks) {
        this.banks.addAll(banks);
        notifyDataSetChanged();
    }

    public void setOnBankClickListener(OnBankClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnBankClickListener {
        void onBankClick(MyBanks.BanksBean bankBean, int position);
    }
}
