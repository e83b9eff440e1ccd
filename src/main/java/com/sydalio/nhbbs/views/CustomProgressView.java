/*
 * Shows an area value against a total as a seek bar, plus a label that moves along the bar.
 * updateArea rounds both values to integers, clamps the progress and sets the bar. It then places
 * tvContent: left-aligned with a left margin while progress is at most half, right-aligned with a
 * right margin beyond half. Each constructor inflates the item layout into this view and binds its
 * children through ButterKnife.
 */
package com.sydalio.nhbbs.views;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.utils.LogUtil;

import java.text.DecimalFormat;

public class CustomProgressView extends FrameLayout {
    private Context context;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.seekBar)
    MySeekBar seekBar;

    public CustomProgressView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater= LayoutInflater.from(context);
        inflater.inflate(R.layout.item_custom_progress,this);
        ButterKnife.bind(this);
    }

    public CustomProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @RequiresApi(api = 21)
    public CustomProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public CustomProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void updateArea(double actualArea, double totalArea, int width) {
        LogUtil.log("actulArea:"+actualArea);
        LogUtil.log("totalArea:"+totalArea);
        LogUtil.log("with:"+width);
        // The pattern ######0 rounds to a whole number with no grouping separators, so
        // Integer.parseInt can read the result back; values outside int range make parseInt throw
        // NumberFormatException.
        DecimalFormat format=new DecimalFormat("######0");
        String maxStr=format.format(totalArea);
        String progressStr=format.format(actualArea);
        int max=Integer.parseInt(maxStr);
        int min=Integer.parseInt(progressStr);
        LogUtil.log("min:"+min);
        LogUtil.log("max:"+max);
        // Progress is kept in [1, max] so the bar never looks empty, except when max is 0, where
        // the second clamp brings it back to 0. Example: actualArea 30.6 and totalArea 100 give
        // max 100, min 31, s 0.31 and the label 30.6亩(31%), because the label text uses the
        // unrounded actualArea.
        if(min==0){
            min=1;
        }
        if (min>max){
            min=max;
        }
        seekBar.setMax(max);
        seekBar.setProgress(min);
        float s=max==0?0:(float) min/max;
        tvContent.setText(actualArea+"亩("+format.format(s*100)+"%)");
        // p is a 25 dp inset plus the share s of the width minus 50 dp, with both dp values
        // converted by DensityUtil.dip2px and the sum rounded through the same format.
        int p=Integer.parseInt(format.format(com.sydalio.nhbbs.utils.DensityUtil.dip2px(context,25)+(width- com.sydalio.nhbbs.utils.DensityUtil.dip2px(context,50))*s));
        LogUtil.log("p:"+p);
        LogUtil.log("s:"+s);
        LogUtil.log("25:"+com.sydalio.nhbbs.utils.DensityUtil.dip2px(context,25));
        if(s>0.5) {
            tvContent.setBackgroundResource(R.drawable.pic_block_g2);
        }else{
            tvContent.setBackgroundResource(R.drawable.pic_block_g);
        }
        // t is the remaining share; it produces q, the right margin used when the label is
        // right-aligned.
        float t=max==0?0:(float)(max-min)/max;
        int q=Integer.parseInt(format.format(com.sydalio.nhbbs.utils.DensityUtil.dip2px(context,25)+(width- com.sydalio.nhbbs.utils.DensityUtil.dip2px(context,50))*t));
        LogUtil.log("t:"+t);
        LogUtil.log("q:"+q);
        // The cast requires tvContent's parent in item_custom_progress to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)tvContent.getLayoutParams();
        if(s>0.5) {
            layoutParams.leftMargin=0;
            layoutParams.rightMargin=q;
            layoutParams.gravity=Gravity.RIGHT;
        }else{
            layoutParams.rightMargin=0;
            layoutParams.leftMargin=p;
            layoutParams.gravity=Gravity.LEFT;
        }
        tvContent.setLayoutParams(layoutParams);

    }
}
