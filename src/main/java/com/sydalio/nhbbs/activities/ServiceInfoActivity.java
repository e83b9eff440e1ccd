/*
 * Lets the user build a list of services before entering the main screen. Tapping the add text
 * launches AddServiceActivity with request code 10002. Each service it returns is appended to the
 * list; the first one creates the adapter, reveals the list, hides the empty view and enables the
 * finish button. Tapping a listed item relaunches AddServiceActivity with code 10005 and the
 * item's position, and the returned item replaces that row. Finish proceeds to MainActivity only
 * once the adapter exists, the system back key does nothing, and the toolbar back icon returns to
 * LoginActivity.
 */
package com.sydalio.nhbbs.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.activities.mine.AddServiceActivity;
import com.sydalio.nhbbs.adapters.ServiceAdapter;
import com.sydalio.nhbbs.beans.MyService;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import java.util.ArrayList;
import java.util.List;

public class ServiceInfoActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.tb_finish)
    TileButton btnFinish;
    @BindView(R.id.tv_add_service)
    TextView tvAddService;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv_lands)
    RecyclerView rvLands;
    /**
     * Created lazily by showServices when the first service comes back; onClick checks whether it
     * exists before allowing finish.
     */
    private ServiceAdapter servicesAdapter;
    /**
     * Backing list handed to the adapter; null until the first service returns from
     * AddServiceActivity.
     */
    private List<MyService.ServicesBean> services;
    @BindView(R.id.ll_login_bg)
    LinearLayout llLoginBg;

    /**
     * Nothing is loaded up front; the list starts empty and is filled only from onActivityResult.
     */
    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }


    /**
     * Builds the adapter, click listener and layout manager on the first call only; later calls
     * just replace the adapter's data, so the wiring is never duplicated.
     */
    private void showServices(List<MyService.ServicesBean> hasLands) {
        if (servicesAdapter == null) {
            servicesAdapter = new ServiceAdapter(getContext(), hasLands);
            servicesAdapter.setOnServiceClickListener(new ServiceAdapter.OnServiceClickListener() {
                @Override
                public void onServiceClick(MyService.ServicesBean land, int postion) {
                    // The row position is sent as the "type" extra and read back under the same
                    // key, so onActivityResult knows which row to replace for request code 10005.
                    startActivityForResult(new Intent(getContext(), AddServiceActivity.class).putExtra("type", postion).putExtra("service_id",land.getId()), 10005);
                }
            });
            rvLands.setLayoutManager(new LinearLayoutManager(getContext()));
            rvLands.setAdapter(servicesAdapter);
        } else {
            servicesAdapter.setData(hasLands);
        }
    }

    @Override
    public void initView(View v) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        // Finish stays unclickable until the first service has been added.
        btnFinish.setClickable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The returned service object arrives under the "service_id" key, the same key that
            // carries the id when an edit is requested.
            MyService.ServicesBean land = data.getParcelableExtra("service_id");
            int postion = data.getIntExtra("type", -1);
            if (land != null) {
                // 10002 is the add request started from the add-service text; 10005 is the edit
                // request started from a row click.
                if (requestCode == 10002) {
                    // Once both the list and the adapter exist, the new item is appended through
                    // the adapter; otherwise this is the first service and the screen leaves its
                    // empty state.
                    if (services != null && servicesAdapter != null) {
                        servicesAdapter.addItem(land);
                    } else {
                        services = new ArrayList<>();
                        services.add(land);
                        showServices(services);
                        btnFinish.setClickable(true);
                        // The add text changes to prompt for another service.
                        tvAddService.setText("继续添加服务");
                        btnFinish.setBackgroundResource(R.drawable.btn_green_big);
                        rvLands.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                    }
                } else if (requestCode == 10005) {
                    servicesAdapter.updateItem(land, postion);
                }
            }
        }
    }

    /**
     * Overriding without calling super stops the system back key from closing this screen, so it
     * can only be left through the toolbar icon or the finish button.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tb_finish, R.id.tv_add_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                navigator.startActivity(LoginActivity.class);
                finish();
                break;
            case R.id.tb_finish:
                // The adapter exists only after at least one service has returned, so when it is
                // absent a toast asks the user to add a service instead of leaving.
                if (servicesAdapter == null) {
                    ToastUtils.showLong(getContext(), "请添加服务");
                } else {
                    navigator.startActivity(MainActivity.class);
                    finish();
                }
                break;
            case R.id.tv_add_service:
                navigator.startActivityForResult(AddServiceActivity.class, 10002);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_info;
    }
}
