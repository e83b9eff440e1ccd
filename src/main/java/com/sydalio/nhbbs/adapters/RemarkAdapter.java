/*
 * Binds the current user's reviews into item_my_evaluate rows. Each row shows the reviewer avatar,
 * name, star score with JudgeLevelUtils styling, time, indented text, a summary of the reviewed
 * order and up to three photos. Glide loads the images from the server base path plus the bean's
 * relative path. Photo taps and taps on the order block both go to the single
 * OnRemarkClickListener, which is looked up at click time, so rows bound before it is set still
 * report clicks.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.adapters.base.BaseViewHolder;
import com.sydalio.nhbbs.beans.MyRate;
import com.sydalio.nhbbs.utils.CircleBorderTransformation;
import com.sydalio.nhbbs.utils.JudgeLevelUtils;

import java.util.List;

public class RemarkAdapter extends BaseRecyclerAdapter<MyRate.RemarksBean> {
    /**
     * Null until setOnRemarkClickListener is called; every click handler checks it, so with no
     * listener a tap is simply dropped.
     */
    private RemarkAdapter.OnRemarkClickListener listener;

    public RemarkAdapter(Context context, List<MyRate.RemarksBean> data) {
        super(context, R.layout.item_my_evaluate, data);
    }

    @Override
    public void convert(BaseViewHolder holder, final MyRate.RemarksBean remarksBean, final int position) {
        ImageView iv_head=holder.getView(R.id.iv_head);
        ImageView iv_1=holder.getView(R.id.iv_1);
        ImageView iv_2=holder.getView(R.id.iv_2);
        ImageView iv_3=holder.getView(R.id.iv_3);
        RelativeLayout rl_order=holder.getView(R.id.rl_order);
        TextView tv_name=holder.getView(R.id.tv_name);
        TextView tv_score=holder.getView(R.id.tv_score);
        TextView tv_judge=holder.getView(R.id.tv_judge);
        TextView tv_time=holder.getView(R.id.tv_time);
        TextView tv_content=holder.getView(R.id.tv_content);
        TextView tvJobType=holder.getView(R.id.tv_job_type);
        TextView tv_order_time=holder.getView(R.id.tv_order_time);

        // getReviewer() and, further down, getOrder() are dereferenced directly, so each bean
        // needs both objects for binding to succeed.
        Glide.with(getContext().getApplicationContext())
                .load("https://www.app-host.example/api/"+remarksBean.getReviewer().getHeadImg())
                .transform(new CircleBorderTransformation(getContext()))
                .into(iv_head);

        tv_name.setText(remarksBean.getReviewer().getName()+"");
        tv_score.setText(remarksBean.getStar()+"");
        // One star value selects the score background, the level label and the label colour; the
        // colour resource id is resolved through the context's resources.
        tv_score.setBackgroundResource(JudgeLevelUtils.getDrawble(remarksBean.getStar()));
        tv_judge.setText( JudgeLevelUtils.getCode(remarksBean.getStar()));
        tv_judge.setTextColor(getContext().getResources().getColor(JudgeLevelUtils.getColor(remarksBean.getStar())));
        tv_time.setText(remarksBean.getCreateTime()+"");
        tv_content.setText("    "+remarksBean.getContent());

        // The order summary reads job type, crop type and area followed by 亩, e.g. spraying, wheat
        // and 12 give spraying/wheat/12亩.
        tvJobType.setText(remarksBean.getOrder().getJobType()+"/"+remarksBean.getOrder().getCropsType()+"/"+remarksBean.getOrder().getArea()+"亩");
        // This is the order's own creation time, separate from the review time shown in tv_time.
        tv_order_time.setText(remarksBean.getOrder().getCreateTime()+"");


        // Picture slots appear only for non-null paths and are hidden otherwise, so rebinding a
        // holder clears an earlier review's pictures. Failed loads fall back to pic_preload_s.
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



        // Photo taps pass the picture index 0 to 2 as the position argument, whereas onLayoutClick
        // below passes the row position.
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

        // The whole order block reports the bean together with its list position, captured at bind
        // time.
        rl_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onLayoutClick(remarksBean,position);
                }
            }
        });
    }

    public void setOnRemarkClickListener(RemarkAdapter.OnRemarkClickListener listener) {
        this.listener = listener;
    }

    public interface OnRemarkClickListener {
        void onPhotoClick(MyRate.RemarksBean remarksBean, int position);

        void onLayoutClick(MyRate.RemarksBean remarksBean, int position);
    }
}
