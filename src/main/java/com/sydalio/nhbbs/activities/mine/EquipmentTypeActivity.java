/*
 * Fetches machine categories from the server and lists them vertically; the user's pick of a
 * category and one of its sub-entries is returned to the caller under "big" and "little". initView
 * sets up the toolbar and list and starts loadCategories. A status 1 reply with at least one
 * category builds the adapter, whose selection listener sets RESULT_OK and finishes; a status 0
 * reply shows the server message. The back arrow reaches onClick through the binding class and
 * finishes without a result.
 */
package com.sydalio.nhbbs.activities.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.EquipmentTypeAdapter;
import com.sydalio.nhbbs.beans.EquipmentType;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;

import retrofit2.Call;

public class EquipmentTypeActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created only inside a successful reply; each such reply builds a fresh adapter and sets it
     * on the list.
     */
    private EquipmentTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_type;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);


        tvToolbarTitle.setText("农机类型");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        loadCategories();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void loadCategories() {
        // The only request parameter is the stored app token.
        Call<baseModel<EquipmentType>> categories = RetrofitUtil.createApi(ClientService.class, this).getEquipmentCategories(AppPrefs.getAppToken(getContext()));
        new APIHttpClient<baseModel>(this, categories).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int requestId) {
                super.onFailure(error, requestId);
            }

            @Override
            public void onSYouSuccess(Object t) {
                super.onSYouSuccess(t);
                baseModel model = (baseModel) t;
                // Status 1 is success and status 0 carries a message; other statuses change
                // nothing on screen.
                if (model.getStatus() == 1) {
                    EquipmentType data = (EquipmentType) model.getData();
                    // An empty category list leaves the list without an adapter, so nothing is
                    // drawn.
                    if (data != null && data.getCategories().size() > 0) {

                        adapter = new EquipmentTypeAdapter(getContext(), data.getCategories());
                        adapter.setSelectListener(new EquipmentTypeAdapter.OnItemSelectListener() {
                            @Override
                            public void onItemSelected(EquipmentType.CategoriesBean big, EquipmentType.CategoriesBean.CategoryListBean small, int smallRealPosition) {
                                // The outer category and the chosen sub-entry are both returned,
                                // so the caller gets the parent as well as the child.
                                setResult(Activity.RESULT_OK, new Intent().putExtra("big", big).putExtra("little", small));
                                finish();
                            }
                        });

                        recyclerView.setAdapter(adapter);
                    }
                } else if (model.getStatus() == 0) {
                    // Appending an empty string shows the text "null" when the server sends no
                    // message.
                    ToastUtils.showLong(getContext(), model.getMsg() + "");

                }
            }
        });
    }

    /**
     * The binding class attaches this handler to the back arrow, so no listener is set for it in
     * initView.
     */
    @OnClick(R.id.iv_toolbar_left)
    public void onClick() {
        finish();
    }
}
