/*
 * Shows one of the user's machines: initView takes the machine id from the launching intent and
 * loadMachineDetail fetches its detail, which fills the picture, brand, category and a list of
 * child units. The fetched MachineDetail is kept in a field and shared by the menu icon, the add
 * button and the popup actions, which all do nothing until it has loaded. The popup offers delete
 * (a confirm dialog, then deleteMachine) or a picture change. Child screens are started with
 * request codes 10002, 10005 and 10012, and onActivityResult reloads the detail, renames one unit
 * in place, or saves the chosen picture.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.ChildMachineAdapter;
import com.sydalio.nhbbs.beans.MachineDetail;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.ConfirmDialog;

import retrofit2.Call;

public class MineMachineDetailActivity extends BaseActivity {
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
    @BindView(R.id.iv_machine)
    ImageView ivMachine;
    @BindView(R.id.tv_add_machine)
    TextView tvAddMachine;
    @BindView(R.id.tv_machine_type)
    TextView tvMachineType;
    @BindView(R.id.tv_machine_name)
    TextView tvMachineName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    /**
     * Taken from the intent extra "machine", defaulting to 0 when the extra is missing, and sent
     * unchanged in the detail request.
     */
    private long machineId;
    /**
     * Created on the first successful load and reused after that, so later reloads only swap its
     * unit list.
     */
    private ChildMachineAdapter machineAdapter;
    /**
     * Non-null only while a popup built by showPopupMenu is alive; dismissPopupMenu sets it back
     * to null.
     */
    private PopupWindow popupWindow = null;

    /**
     * Last detail returned by the server. It is null until the first successful load, which is why
     * the click handlers check it before use.
     */
    private MachineDetail machineDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Closes any open popup before the activity is torn down.
        dismissPopupMenu();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_machine_detail;
    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        ivToolbarMenu.setImageResource(R.drawable.icon_more_grey);
        tvToolbarTitle.setText("农机详情");
        machineId = getIntent().getLongExtra("machine", 0);
        // Fetched each time the screen is set up; later reloads come only from onActivityResult.
        loadMachineDetail();
    }

    private void loadMachineDetail() {
        // The request carries the stored app token, the logged-in user's id and machineId.
        Call loadMachineDetail = RetrofitUtil.createApi(ClientService.class, this)
                .getEquipmentDetails(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(), machineId);
        new APIHttpClient(this, loadMachineDetail).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
            }

            @Override
            public void onSYouSuccess(Object responseBody) {
                super.onSYouSuccess(responseBody);
                baseModel result = (baseModel) responseBody;
                // Status 1 means success and status 0 shows the server message as a toast; any
                // other status changes nothing on screen.
                if (result.getStatus() == 1) {
                    machineDetail = (MachineDetail) result.getData();
                    // A null data body leaves the screen as it was.
                    if (machineDetail != null) {
                        Glide.with(getApplicationContext()).load("https://www.agri-service.example/api/" + machineDetail.getEquipment().getImg()).placeholder(R.drawable.pic_preload_s).into(ivMachine);
                        // Appending an empty string turns a null brand into the text "null"
                        // instead of passing null to setText.
                        tvMachineName.setText(machineDetail.getEquipment().getBrand() + "");
                        tvMachineType.setText(machineDetail.getEquipment().getDetailedCategory() + "");
                        // The first load builds the adapter and sets up the list. Later loads,
                        // such as the reload after request 10002, hand the new unit list to the
                        // existing adapter.
                        if (machineAdapter == null) {
                            machineAdapter = new ChildMachineAdapter(getContext(), machineDetail.getEquipmentUnits());
                            machineAdapter.setActionListener(new ChildMachineAdapter.ActionListener() {
                                @Override
                                public void onAllItemsDeleted() {

                                }

                                @Override
                                public void onItemRemoved(MachineDetail.EquipmentUnitsBean item, int parentPosition) {

                                }

                                @Override
                                public void onItemEdit(MachineDetail.EquipmentUnitsBean item, int parentPosition) {
                                    // Opens the rename screen with the unit id and its list
                                    // position. The answer comes back as request 10005 and is
                                    // applied to the adapter without a reload.
                                    startActivityForResult(new Intent(getContext(), ChangeNameActivity.class).putExtra("position", parentPosition).putExtra("machine", item.getId()), 10005);
                                }
                            });
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            recyclerView.setAdapter(machineAdapter);
                        } else {
                            machineAdapter.setMachines(machineDetail.getEquipmentUnits());
                        }
                    }
                } else if (result.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), result.getMsg() + "");
                }
            }
        });
    }


    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_menu, R.id.tv_add_machine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_toolbar_menu:
                // The menu icon toggles the popup, so a second tap while it is showing closes it.
                if (popupShowing) {
                    dismissPopupMenu();
                } else {
                    if (machineDetail != null) {
                        showPopupMenu(llBg, machineDetail);
                    }
                }
                break;
            case R.id.tv_add_machine:
                if (machineDetail != null) {
                    // Opens the add screen for this machine; a RESULT_OK answer to request 10002
                    // reloads the whole detail.
                    startActivityForResult(new Intent(getContext(), ChangeNumberActivity.class).putExtra("machine", machineDetail.getEquipment().getId()), 10002);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Context context, Bundle savedState) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled child screen changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10002) {
                loadMachineDetail();
            }
            if (requestCode == 10005) {
                // Example: position 2 with a name gives renameMachine(2, name); a missing position
                // (-1) or a missing name skips the rename.
                int positon = data.getIntExtra("position", -1);
                String number = data.getStringExtra("machine");
                if (positon != -1 && number != null) {
                    if (machineAdapter != null) {
                        machineAdapter.renameMachine(positon, number);
                    }
                }
            }
            if (requestCode == 10012) {
                // For this request the "machine" extra holds the chosen picture path, not an id.
                String pic = data.getStringExtra("machine");
                showLoading();
                // Saves the equipment with its current categories, brand and brand id, and only
                // the picture replaced; the argument before the picture is passed as null.
                Call updateMachineDetail = RetrofitUtil.createApi(ClientService.class, this)
                        .saveEquipment(AppPrefs.getAppToken(getContext()),
                                AppPrefs.getLogin(this).getId(),
                                machineDetail.getEquipment().getId(),
                                machineDetail.getEquipment().getMainCategory(),
                                machineDetail.getEquipment().getDetailedCategory(),
                                machineDetail.getEquipment().getBrand(),
                                null, pic, machineDetail.getEquipment().getBrandId());
                new APIHttpClient(this, updateMachineDetail).doRequest(new APIHttpResponseHandler() {
                    @Override
                    public void onFailure(ResultError error, int code) {
                        super.onFailure(error, code);
                        hideLoading();
                    }

                    @Override
                    public void onSYouSuccess(Object responseBody) {
                        super.onSYouSuccess(responseBody);
                        baseModel result = (baseModel) responseBody;
                        hideLoading();
                        if (result.getStatus() == 1) {
                            // Only the image view is refreshed here; the cached machineDetail
                            // keeps the image path it was loaded with.
                            Glide.with(getApplicationContext()).load("https://www.agri-service.example/api/" + pic).placeholder(R.drawable.pic_preload_s).into(ivMachine);
                        } else if (result.getStatus() == 0) {
                            ToastUtils.showLong(getContext(), result.getMsg() + "");
                        }
                    }
                });
            }
        }
    }

    private void dismissPopupMenu() {
        // Does nothing when no popup exists, so onDestroy and every popup and dialog path can call
        // it unconditionally.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            popupShowing = false;
        }
    }

    /**
     * Builds a confirm dialog for deleting this machine. Either button closes the popup, and
     * confirm also sends the delete request.
     */
    private void showDeleteDialog(MachineDetail machineDetail) {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), "请确认删除该农机？", "取消", "删除", "删除农机", null);
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                deleteMachine(machineDetail);
                dismissPopupMenu();
            }

            @Override
            public void onCancel() {
                dismissPopupMenu();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Whether the popup is up. It is set in showPopupMenu and cleared only when dismissPopupMenu
     * finds a popup to close.
     */
    private boolean popupShowing;

    /**
     * Builds a new popup from popup_change on each call and shows it at the bottom of parentView's
     * window. Its three controls cancel, delete (through showDeleteDialog) or change the picture.
     */
    private void showPopupMenu(View parentView, MachineDetail machineDetail) {
        popupShowing = true;
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_change, null);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        Button btnDelete = contentView.findViewById(R.id.btn_delete);
        Button btnChange = contentView.findViewById(R.id.btn_change);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupMenu();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog(machineDetail);
            }
        });

        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopupMenu();
                // The popup is closed before leaving. The picture chooser gets the current image
                // path and the brand id, and its answer arrives as request 10012.
                startActivityForResult(new Intent(getContext(), ChooseMachinePictureActivity.class).putExtra("pic", machineDetail.getEquipment().getImg()).putExtra("machine", machineDetail.getEquipment().getBrandId()), 10012);
            }
        });
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is not focusable, so it does not take input focus from the activity's window
        // while it is shown.
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends the delete for this equipment id. Status 1 shows a success toast and finishes the
     * screen; status 0 shows the server message.
     */
    private void deleteMachine(MachineDetail machineDetail) {
        Call deleteMachine = RetrofitUtil.createApi(ClientService.class, getContext())
                .deleteEquipment(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(), machineDetail.getEquipment().getId());
        new APIHttpClient(getContext(), deleteMachine).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int code) {
                super.onFailure(error, code);
            }

            @Override
            public void onSYouSuccess(Object responseBody) {
                super.onSYouSuccess(responseBody);
                baseModel result = (baseModel) responseBody;
                if (result.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "删除成功");
                    finish();
                } else if (result.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), result.getMsg() + "");
                }
            }
        });
    }
}
