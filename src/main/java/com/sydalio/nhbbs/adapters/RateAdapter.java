/*
 * Binds reviews to item_farmer_rate rows: the reviewer's avatar through
 * CircleBorderTransformation, name, star score with badge, label and colour from JudgeLevelUtils,
 * time, text, and up to three review photos. A photo slot is shown only when its path is non-null.
 * Taps on the slots go to a RemarkPicClickListener with the review and the slot index 0, 1 or 2.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.MyRate;
import com.sydalio.nhbbs.utils.CircleBorderTransformation;
import com.sydalio.nhbbs.utils.JudgeLevelUtils;

import java.util.List;

public class RateAdapter extends BaseRecyclerAdapter<MyRate.RemarksBean> {
    /**
     * Null until setRemarkPicClickListener is called; photo taps are ignored until then.
     */
    private RemarkPicClickListener listener;

    public RateAdapter(Context context, List<MyRate.RemarksBean> datas) {
        super(context, R.layout.item_farmer_rate, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, final MyRate.RemarksBean item, int position) {
        ImageView iv_head=holder.getView(R.id.iv_head);
        ImageView iv_1=holder.getView(R.id.iv_1);
        ImageView iv_2=holder.getView(R.id.iv_2);
        ImageView iv_3=holder.getView(R.id.iv_3);
        TextView tv_name=holder.getView(R.id.tv_name);
        TextView tv_score=holder.getView(R.id.tv_score);
        TextView tv_judge=holder.getView(R.id.tv_judge);
        TextView tv_time=holder.getView(R.id.tv_time);
        TextView tv_content=holder.getView(R.id.tv_content);

        // Loads go through the application context, so Glide does not tie them to the hosting
        // activity's lifecycle.
        Glide.with(getContext().getApplicationContext())
                .load("https://www.app-server.example/api/" + item.getReviewer().getHeadImg())
                .transform(new CircleBorderTransformation(getContext()))
                .into(iv_head);
        // Appending "" turns the values into text; a null name or create time prints as "null".
        tv_name.setText(item.getReviewer().getName() + "");
        tv_score.setText(item.getStar() + "");
        // The badge drawable, the level label and its colour all come from JudgeLevelUtils, keyed
        // on the same star value.
        tv_score.setBackgroundResource(JudgeLevelUtils.getDrawble(item.getStar()));
        tv_judge.setText(JudgeLevelUtils.getCode(item.getStar()));
        tv_judge.setTextColor(getContext().getResources().getColor(JudgeLevelUtils.getColor(item.getStar())));
        tv_time.setText(item.getCreateTime()+"");
        // Four leading spaces indent the review text.
        tv_content.setText("    "+item.getContent());
        // Each branch sets visibility both ways, because recycled rows would otherwise keep a slot
        // visible from an earlier review.
        if (item.getRemarkPic1()!=null){
            iv_1.setVisibility(View.VISIBLE);
            Glide.with(getContext().getApplicationContext())
                    .load("https://www.app-server.example/api/"+item.getRemarkPic1())
                    .placeholder(R.drawable.pic_preload_s)
                    .into(iv_1);
        }else {
            iv_1.setVisibility(View.GONE);
        }

        if (item.getRemarkPic2()!=null){
            iv_2.setVisibility(View.VISIBLE);
            Glide.with(getContext().getApplicationContext())
                    .load("https://www.app-server.example/api/"+item.getRemarkPic2())
                    .placeholder(R.drawable.pic_preload_s)
                    .into(iv_2);
        }else {
            iv_2.setVisibility(View.GONE);
        }

        if (item.getRemarkPic3()!=null){
            iv_3.setVisibility(View.VISIBLE);
            Glide.with(getContext().getApplicationContext())
                    .load("https://www.app-server.example/api/"+item.getRemarkPic3())
                    .placeholder(R.drawable.pic_preload_s)
                    .into(iv_3);
        }else {
            iv_3.setVisibility(View.GONE);
        }

        // Listeners are set on all three slots even when hidden. The index passed is the remarkPic
        // number minus one.
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRemarkPicClick(item, 0);
                }
            }
        });
        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRemarkPicClick(item, 1);
                }
            }
        });
        iv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRemarkPicClick(item, 2);
                }
            }
        });
    }

    public void setRemarkPicClickListener(RemarkPicClickListener l) {
        this.listener = l;
    }

    /**
     * pos is 0 for remarkPic1, 1 for remarkPic2 and 2 for remarkPic3.
     */
    public interface RemarkPicClickListener {
        // item 第几个item，pos 第几张图
        void onRemarkPicClick(MyRate.RemarksBean item, int pos);
    }
}
