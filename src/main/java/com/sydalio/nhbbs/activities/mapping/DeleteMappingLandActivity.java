/*
 * Shows a list of measured land entries passed in the "land" extra and sends the user's choice
 * back to the caller through the activity result. initView fills the RecyclerView adapter from the
 * extra, or closes the screen when there is nothing to show. The click handler has three outcomes:
 * finish with RESULT_OK and no data after a confirm dialog, finish with RESULT_OK and the
 * adapter's list under "land" when something is selected, or just finish on cancel.
 */
package com.sydalio.nhbbs.activities.mapping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.DeleteMappingLandAdapter;
import com.sydalio.nhbbs.beans.DeleteMappingLand;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.ConfirmDialog;

/**
 * 删除已测地块
 */

public class DeleteMappingLandActivity extends BaseActivity {

    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    /**
     * Created on the first initView call and reused afterwards, so a later call only swaps its
     * list instead of attaching a layout manager and adapter again.
     */
    private DeleteMappingLandAdapter deleteAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_mapping_land;
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        initToolbar();
        DeleteMappingLand deleteMappingLand = getIntent().getParcelableExtra("land");
        // A missing extra, a null list or an empty list each end the screen at once; the return
        // keeps the adapter setup below from running on that data.
        if (deleteMappingLand == null || deleteMappingLand.getDeleteBeanList() == null || deleteMappingLand.getDeleteBeanList().size() == 0) {
            finish();
            return;
        }

        if (deleteAdapter == null) {
            deleteAdapter = new DeleteMappingLandAdapter(getContext(), deleteMappingLand.getDeleteBeanList());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(deleteAdapter);
        } else {
            deleteAdapter.setBeans(deleteMappingLand.getDeleteBeanList());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_delete, R.id.btn_delete, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确定要清空全部已测土地吗？", "取消", "确定", "", "");
                confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // Result is OK with no Intent, whereas the delete button attaches a list,
                        // so the two outcomes differ only in whether a "land" extra is present.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                confirmDialog.setCancelable(false);
                confirmDialog.show();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_delete:
                if (deleteAdapter != null) {
                    // The adapter's getBeans list is wrapped in a fresh DeleteMappingLand and sent
                    // back under the same "land" key it arrived with; with no selection the screen
                    // stays open and a toast asks for at least one, and a null adapter makes the
                    // button do nothing.
                    if (deleteAdapter.hasSelection()) {
                        DeleteMappingLand deleteMappingLand = new DeleteMappingLand();
                        deleteMappingLand.setDeleteBeanList(deleteAdapter.getBeans());
                        setResult(RESULT_OK, new Intent().putExtra("land", deleteMappingLand));
                        finish();
                    } else {
                        ToastUtils.showLong(getContext(), "请至少勾选一块土地");
                    }
                }
                break;
        }
    }
}
