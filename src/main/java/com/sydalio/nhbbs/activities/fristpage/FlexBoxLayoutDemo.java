/*
 * Shows two tag flow layouts, each backed by its own list of the same fourteen category labels and
 * its own selection list; every selection change rewrites a text view with the count and the
 * selected labels. initView builds the lists and initData looks up the views and attaches the
 * adapters.
 */
package com.sydalio.nhbbs.activities.fristpage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.views.flexboxlayout.widget.TagFlowLayout;
import com.sydalio.nhbbs.views.tagflow.TagFlowAdapter.TagAdapter;
import com.sydalio.nhbbs.views.tagflow.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class FlexBoxLayoutDemo extends BaseActivity{

    /**
     * allTags and moreTags hold separate copies of the labels, so selecting in one layout does not
     * affect the other.
     */
    private List<String> allTags;
    /**
     * Passed to the adapters as their selection lists; both start empty.
     */
    private List<String> selectedTags;
    private List<String> moreTags;
    private List<String> selectedMoreTags;

    private TagAdapter flowTagAdapter;
    private TagAdapter moreTagAdapter;

    private TextView countText;
    private TextView selectedText;

    private void initMoreTags(){
        moreTags = new ArrayList<>();
        moreTags.add("体育");
        moreTags.add("财经");
        moreTags.add("汽车");
        moreTags.add("社会");
        moreTags.add("搞笑");
        moreTags.add("军事");
        moreTags.add("历史");
        moreTags.add("教育");
        moreTags.add("数码");
        moreTags.add("健康");
        moreTags.add("旅游");
        moreTags.add("美食");
        moreTags.add("游戏");
        moreTags.add("电影");
        selectedMoreTags = new ArrayList<>();
    }

    private void initTags(){
        allTags = new ArrayList<>();
        allTags.add("体育");
        allTags.add("财经");
        allTags.add("汽车");
        allTags.add("社会");
        allTags.add("搞笑");
        allTags.add("军事");
        allTags.add("历史");
        allTags.add("教育");
        allTags.add("数码");
        allTags.add("健康");
        allTags.add("旅游");
        allTags.add("美食");
        allTags.add("游戏");
        allTags.add("电影");
        selectedTags = new ArrayList<>();
    }

    @Override
    public void initView(View rootView) {
        // initData hands these lists to the adapters, so they must exist before initData runs.
        initTags();
        initMoreTags();
    }

    @Override
    public int getLayoutId() {
        return R.layout.flexboxdemo;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
        // Views are looked up by id here rather than through view binding.
        TagFlowLayout flowLayout = (TagFlowLayout) findViewById(R.id.flow_layout);

        countText = (TextView) findViewById(R.id.btn_get_count);

        flowTagAdapter = new TagAdapter(this, allTags, selectedTags);
        flowTagAdapter.setOnItemSelectedListener(new OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(List<String> selectedItem) {
                // With two tags chosen, for example, the text becomes the count 2 followed by the
                // list [体育, 财经] on a new line.
                countText.setText("已选择"+selectedItem.size()+"个\n选中的是："+selectedItem.toString());
            }
        });
        flowLayout.setAdapter(flowTagAdapter);

        TagFlowLayout moreFlowLayout = (TagFlowLayout) findViewById(R.id.flow);

        selectedText = (TextView) findViewById(R.id.btn_get);

        // The second layout repeats the first setup and reports to its own text view.
        moreTagAdapter = new TagAdapter(this, moreTags, selectedMoreTags);
        moreTagAdapter.setOnItemSelectedListener(new OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(List<String> selectedItem) {
                selectedText.setText("已选择"+selectedItem.size()+"个\n选中的是："+selectedItem.toString());
            }
        });
        moreFlowLayout.setAdapter(moreTagAdapter);

    }


}
