/*
 * Fills each row of a farmer's review list from a RemarksBean. Each row shows the reviewer's
 * avatar cropped by CircleBorderTransformation, the name, the star score styled through
 * JudgeLevelUtils, the time, the indented review text and up to three review photos. Glide loads
 * all images from the server's base path joined with the stored relative path. A tap on a photo
 * goes to the listener set through setOnPhotoClickListener, together with that photo's index;
 * until a listener is set, taps do nothing.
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
import com.sydalio.nhbbs.beans.Farmer;
import com.sydalio.nhbbs.utils.CircleBorderTransformation;
import com.sydalio.nhbbs.utils.JudgeLevelUtils;

import java.util.List;

public class FarmerRemarkAdapter extends BaseRecyclerAdapter<Farmer.RemarksBean> {
    /**
     * Read when a photo is tapped rather than when the row is bound, so a listener set after
     * binding still receives clicks; while it is null, taps are ignored.
     */
    private OnFarmerRemarkClickListener listener;

    public FarmerRemarkAdapter(Context context, List<Farmer.RemarksBean> data) {
        super(context, R.layout.item_farmer_rate, data);
    }

    @Override
    public void convert(BaseViewHolder holder, final Farmer.RemarksBean remarksBean, int position) {
        ImageView iv_head=holder.getView(R.id.iv_head);
        ImageView iv_1=holder.getView(R.id.iv_1);
        ImageView iv_2=holder.getView(R.id.iv_2);
        ImageView iv_3=holder.getView(R.id.iv_3);
        TextView tv_name=holder.getView(R.id.tv_name);
        TextView tv_score=holder.getView(R.id.tv_score);
        TextView tv_judge=holder.getView(R.id.tv_judge);
        TextView tv_time=holder.getView(R.id.tv_time);
        TextView tv_content=holder.getView(R.id.tv_content);

        // The avatar load is bound to the application context, so Glide does not tie it to the
        // screen's lifecycle. getReviewer() is dereferenced directly, so the bean must carry a
        // reviewer.
        Glide.with(getContext().getApplicationContext())
                .load("https://www.app-host.example/api/"+remarksBean.getReviewer().getHeadImg())
                .transform(new CircleBorderTransformation(getContext()))
                .into(iv_head);

        tv_name.setText(remarksBean.getReviewer().getName()+"");
        tv_score.setText(remarksBean.getStar()+"");
        // One star value drives three lookups in JudgeLevelUtils: a background drawable for the
        // score, the level label, and the colour resource for that label.
        tv_score.setBackgroundResource(JudgeLevelUtils.getDrawble(remarksBean.getStar()));
        tv_judge.setText( JudgeLevelUtils.getCode(remarksBean.getStar()));
        tv_judge.setTextColor(getContext().getResources().getColor(JudgeLevelUtils.getColor(remarksBean.getStar())));
        tv_time.setText(remarksBean.getCreateTime()+"");
        // Four leading spaces indent the first line of the review text.
        tv_content.setText("    "+remarksBean.getContent());

        // Each picture slot is shown only when its path is non-null and hidden otherwise. Setting
        // visibility in both branches keeps a holder bound again from showing an earlier item's
        // picture. A failed load shows pic_preload_s instead.
        if (remarksBean.getRemarkPic1()!=null){
            iv_1.setVisibility(View.VISIBLE);
            Glide.with(getContext().getApplicationContext())
                    .load("https://www.app-host.example/api/"+remarksBean.getRemarkPic1())
                    .error(R.drawable.pic_preload_s)
                    .into(iv_1);
        }else {
            iv_1.setVisibility(View.GONE);
        }
        if (remarksBean.getRemarkPic2()!=null){
            iv_2.setVisibility(View.VISIBLE);
            Glide.with(getContext().getApplicationContext())
                    .load("https://www.app-host.example/api/"+remarksBean.getRemarkPic2())
                    .error(R.drawable.pic_preload_s)
                    .into(iv_2);
        }else {
            iv_2.setVisibility(View.GONE);
        }
        if (remarksBean.getRemarkPic3()!=null){
            iv_3.setVisibility(View.VISIBLE);
            Glide.with(getContext().getApplicationContext())
                    .load("https://www.app-host.example/api/"+remarksBean.getRemarkPic3())
                    .error(R.drawable.pic_preload_s)
                    .into(iv_3);
        }else {
            iv_3.setVisibility(View.GONE);
        }

        // The second argument is the photo index 0, 1 or 2, not the row position, so the receiver
        // can pick the matching RemarkPic field.
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onPhotoClick(remarksBean,0);
                }
            }
        });

        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onPhotoClick(remarksBean,1);
                }
            }
        });

        iv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onPhotoClick(remarksBean,2);
                }
            }
        });
    }

    public void setOnPhotoClickListener(OnFarmerRemarkClickListener listener) {
        this.listener = listener;
    }

    public interface OnFarmerRemarkClickListener {
        void onPhotoClick(Farmer.RemarksBean remarksBean,int position);
    }
}
