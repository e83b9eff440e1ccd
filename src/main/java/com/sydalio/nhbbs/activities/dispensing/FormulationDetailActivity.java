/*
 * Loads one saved spray formulation from the server by helper id, shows it in an editable form
 * with a pesticide list, and lets the user save the changes or delete it. initView reads the
 * intent extras and starts loadFormulationDetails. A successful load stores the response in
 * formulation and pesticides and fills the views. Results from child screens add or replace
 * pesticides through showPesticides, or record a chosen order. Saving validates the fields, asks
 * for confirmation, writes the values into the loaded bean and hands it to saveFormulation, so a
 * save only proceeds after a load has succeeded.
 */
package com.sydalio.nhbbs.activities.dispensing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.PesticideAdapter2;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.beans.Formulation;
import com.sydalio.nhbbs.beans.Pesticide;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.ConfirmDialog;
import com.sydalio.nhbbs.views.TileButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class FormulationDetailActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tb_save)
    TileButton tbSave;
    @BindView(R.id.rv_pesticide)
    RecyclerView rvPesticide;
    @BindView(R.id.tb_change)
    TileButton tbChange;
    @BindView(R.id.edit_consumption)
    EditText editConsumption;
    @BindView(R.id.edit_height)
    EditText editHeight;
    @BindView(R.id.edit_speed)
    EditText editSpeed;
    @BindView(R.id.edit_with)
    EditText editWith;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Stays null until showPesticides first runs with a list. The save checks treat a null adapter
     * as having no pesticides.
     */
    private PesticideAdapter2 pesticideAdapter;
    /**
     * After a load, this is the same list object the loaded bean returns from getPesticides.
     * Adding to it in onActivityResult therefore also changes the bean's list.
     */
    private List<Pesticide> pesticides = null;
    /**
     * Holds -1 until a row is tapped. The row click sets it just before launching the edit screen,
     * so the 10005 result knows which entry to replace.
     */
    private int editingPosition = -1;
    /**
     * Read from the "type" extra, defaulting to 0 when absent. Any non-zero value shows the change
     * button and makes delete unbind the order instead of deleting the formulation.
     */
    private int formulationType;
    /**
     * Used as the formulation's key in the load, delete, unbind and save requests.
     */
    private long helperId;
    /**
     * Sent only by unbindOrder, and passed on by the change button.
     */
    private long orderId;
    /**
     * Null until a load returns status 1 with data. Confirming a save reads its inner bean.
     */
    private Formulation formulation;
    /**
     * Set by the order picker result. While it is null, saveFormulation uses the request overload
     * that sends no order id.
     */
    private String selectedOrderId = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_for_detail;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    /**
     * Shows the change button for non-zero types, styles the toolbar's right text as the delete
     * button, reads the ids, builds the unit label, and only then starts the details request.
     */
    @Override
    public void initView(View view) {
        initToolbar();
        formulationType = getIntent().getIntExtra("type", 0);
        if (formulationType != 0) {
            tbChange.setVisibility(View.VISIBLE);
        }
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("配药工具");
        tvToolbarRight.setText("删除药方");
        tvToolbarRight.setBackgroundResource(R.drawable.shape_btn_74);
        tvToolbarRight.setGravity(Gravity.CENTER);
        tvToolbarRight.setHeight(DensityUtil.dp2px(getContext(), 26));
        tvToolbarRight.setTextColor(getResources().getColor(R.color.white));
        // Both ids default to 0 when the intent does not carry them.
        helperId = getIntent().getLongExtra("helper_id", 0);
        orderId = getIntent().getLongExtra("order_id", 0);

        // The spans cover only index 3, the "2" in "L/m2". It is drawn at half size and raised, so
        // the label reads as litres per square metre.
        SpannableString spannableStringBuilder = new SpannableString("L/m2");
//         动态设置字体大小
        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.5f), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
//         设置字体角标
        spannableStringBuilder.setSpan(new SuperscriptSpan(), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvText.setText(spannableStringBuilder);
        // Called last, after the views are configured, so the response handler can fill them.
        loadFormulationDetails();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 10014 comes from the add button. The new Pesticide arrives under the "date" key,
        // and the list is created here when the load produced none.
        if (requestCode == 10014 && resultCode == Activity.RESULT_OK) {
            Pesticide pesticide = data.getParcelableExtra("date");
            if (pesticides == null) {
                pesticides = new ArrayList<>();
            }
            pesticides.add(pesticide);
            showPesticides(pesticides);
        }
        if (requestCode == 10005 && resultCode == Activity.RESULT_OK) {
            Pesticide pesticideUpdate = data.getParcelableExtra("date");
            // Removing and then inserting at the same index keeps the rest of the list in order.
            // With 3 items and editingPosition 1, the edited item stays second.
            pesticides.remove(editingPosition);
            pesticides.add(editingPosition, pesticideUpdate);
            showPesticides(pesticides);
        }
        if (requestCode == 10008 && resultCode == Activity.RESULT_OK) {
            // Only the id is kept for the save request. The readable order text goes straight into
            // tvOrder.
            selectedOrderId = data.getStringExtra("order_id");
            String order = data.getStringExtra("order");
            tvOrder.setText("" + order);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding happens after super.onCreate, and the @BindView fields stay null until it runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right, R.id.tb_save, R.id.btn_add, R.id.tb_change, R.id.tv_order})
    public void onViewClicked(View view) {
        // Each toolbar button, save, add, change and order view routes through this one handler by
        // view id.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tv_toolbar_right:
                // This stops a second tap from opening another dialog. It is re-enabled on cancel,
                // or when the request fails or returns status 0; on success the screen closes.
                tvToolbarRight.setEnabled(false);
                ConfirmDialog deleteConfirmDialog = new ConfirmDialog(getContext(), "已绑定订单的药方不会删除", "我再想想",
                        "确认", "确认删除药方吗？", null);
                deleteConfirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Type 0 deletes the formulation itself. Any other type calls unbindOrder,
                        // which removes the link between helperId and orderId.
                        if (formulationType == 0) {
                            deleteFormulation();
                        } else {
                            unbindOrder();
                        }
                    }

                    @Override
                    public void onCancel() {
                        tvToolbarRight.setEnabled(true);
                    }
                });
                // With cancel-by-back disabled, the dialog can only close through confirm or
                // cancel. That keeps the disabled delete button in step with the listener that
                // re-enables it.
                deleteConfirmDialog.setCancelable(false);
                deleteConfirmDialog.show();
                break;
            case R.id.btn_add:
                // Request code 10014 matches the add branch of onActivityResult.
                startActivityForResult(new Intent(getContext(), AddPesticdesActivity.class), 10014);
                break;
            case R.id.tb_save:
                // Checks run in a fixed order: name, at least one pesticide, then dosage, height,
                // speed and swath. The first failure shows a toast and returns before any dialog
                // opens.
                if (TextUtils.isEmpty(editName.getText())) {
                    ToastUtils.showLong(getContext(), "请输入药方名称");
                    return;
                }
                if (pesticideAdapter == null || pesticideAdapter.getData() == null || pesticideAdapter.getData().size() == 0) {
                    ToastUtils.showLong(getContext(), "请添加药物");
                    return;
                }
                if (TextUtils.isEmpty(editConsumption.getText())) {
                    ToastUtils.showLong(getContext(), "请输入设备每亩用量");
                    return;
                }
                final double consumption = parseNumber(editConsumption.getText());
                // Only an exact zero is rejected here, and text that does not parse counts as
                // zero. Each number is parsed before its zero check
                // and kept final for the dialog listener below.
                if (consumption == 0) {
                    ToastUtils.showLong(getContext(), "设备每亩用量必须大于0");
                    return;
                }
                if (TextUtils.isEmpty(editHeight.getText())) {
                    ToastUtils.showLong(getContext(), "请输入飞机高度");
                    return;
                }
                final double height = parseNumber(editHeight.getText());
                if (height == 0) {
                    ToastUtils.showLong(getContext(), "飞机高度必须大于0");
                    return;
                }
                if (TextUtils.isEmpty(editSpeed.getText())) {
                    ToastUtils.showLong(getContext(), "请输入飞机速度");
                    return;
                }
                final double velocity = parseNumber(editSpeed.getText());
                if (velocity == 0) {
                    ToastUtils.showLong(getContext(), "飞机速度必须大于0");
                    return;
                }
                if (TextUtils.isEmpty(editWith.getText())) {
                    ToastUtils.showLong(getContext(), "请输入飞机喷幅");
                    return;
                }
                final double sprayingSwath = parseNumber(editWith.getText());
                if (sprayingSwath == 0) {
                    ToastUtils.showLong(getContext(), "飞机喷幅必须大于0");
                    return;
                }


                if (pesticideAdapter != null && pesticideAdapter.getData() != null && pesticideAdapter.getData().size() != 0) {
                    // Save stays disabled while the dialog is open. It is enabled again on cancel,
                    // when the details are missing, or when the save request returns.
                    tbSave.setEnabled(false);
                    ConfirmDialog addFormulationDialog = new ConfirmDialog(getContext(), "系统将同步修改已绑定订单", "新建药方",
                            "确认", "确认修改药方吗？", null);
                    addFormulationDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The load may have failed or returned no data. Without this guard,
                            // the writes below would have no bean to update.
                            if (formulation == null || formulation.getFormulation() == null) {
                                tbSave.setEnabled(true);
                                ToastUtils.showLong(getContext(), "药方详情未加载");
                                return;
                            }
                            // The edits are written into the loaded bean before the request is
                            // sent. The in-memory bean therefore holds them even if the save later
                            // fails.
                            formulation.getFormulation().setName(editName.getText().toString());
                            // The adapter's current list is saved, so additions and replacements
                            // from onActivityResult are included.
                            formulation.getFormulation().setPesticides(pesticideAdapter.getData());
                            formulation.getFormulation().setDosageMu(consumption);
                            formulation.getFormulation().setHeight(height);
                            formulation.getFormulation().setSprayingSwath(sprayingSwath);
                            formulation.getFormulation().setVelocity(velocity);
                            saveFormulation(formulation.getFormulation());
                        }

                        @Override
                        public void onCancel() {
                            tbSave.setEnabled(true);
                            navigator.startActivity(PesticidesListActivity.class);
                            finish();
                        }
                    });
                    addFormulationDialog.setCancelable(false);
                    addFormulationDialog.show();
                } else {
                    ToastUtils.showLong(getContext(), "请添加药物");
                }
                break;
            case R.id.tb_change:
                // orderId is passed under the "helper_id" key, and this screen closes right after
                // starting the next one.
                startActivity(new Intent(getContext(), BindingFormulationActivity.class).putExtra("helper_id", orderId));
                finish();
                break;
            case R.id.tv_order:
                // The picked order comes back to onActivityResult as request 10008.
                navigator.startActivityForResult(ChooseFormulationOrderActivity.class, 10008);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the token, the logged-in user id, helperId and orderId. Status 1 shows a toast and
     * closes the screen. Status 0 re-enables delete and shows the server's message. A request
     * failure also re-enables delete.
     */
    private void unbindOrder() {
        Call<baseModel> service = RetrofitUtil.createApi(ClientService.class, this).unbindOrderFormulation
                (AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(), helperId, orderId);
        APIHttpClient<baseModel> client = new APIHttpClient<>
                (this, service);
        client.doRequest(new APIHttpResponseHandler<baseModel>() {

            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
                tvToolbarRight.setEnabled(true);
            }

            @Override
            public void onSYouSuccess(baseModel model) {
                super.onSYouSuccess(model);
                if (model.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "药方删除成功");
                    finish();
                } else if (model.getStatus() == 0) {
                    tvToolbarRight.setEnabled(true);
                    ToastUtils.showLong(getContext(), model.getMsg() + "");
                }
            }
        });

    }

    /**
     * Fetches the formulation by helperId. Status 1 stores the data, and when the inner bean is
     * present it fills the form and the list. Status 0 only shows the server message, leaving
     * formulation unset.
     */
    private void loadFormulationDetails() {
        Call<baseModel<Formulation>> service = RetrofitUtil.createApi(ClientService.class, this).
                getFormulationDetails(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(), helperId);
        APIHttpClient<baseModel<Formulation>> client = new APIHttpClient<>
                (this, service);
        client.doRequest(new APIHttpResponseHandler<baseModel<Formulation>>() {

            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
            }

            @Override
            public void onSYouSuccess(baseModel<Formulation> model) {
                super.onSYouSuccess(model);
                if (model.getStatus() == 1) {
                    formulation = model.getData();
                    if (formulation != null && formulation.getFormulation() != null) {
                        fillFormulationFields(formulation);
                        pesticides = formulation.getFormulation().getPesticides();
                        // An empty or null list is not shown, so the adapter stays null. Save then
                        // asks the user to add a pesticide.
                        if (pesticides != null && pesticides.size() > 0) {
                            showPesticides(pesticides);
                        }
                    }
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), model.getMsg() + "");
                }
            }
        });
    }

    /**
     * Same request and response handling as unbindOrder, but it deletes the formulation by
     * helperId alone, with no order id.
     */
    private void deleteFormulation() {
        Call<baseModel> service = RetrofitUtil.createApi(ClientService.class, this).
                deleteFormulation(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(getContext()).getId(), helperId);
        APIHttpClient<baseModel> client = new APIHttpClient<>
                (this, service);
        client.doRequest(new APIHttpResponseHandler<baseModel>() {

            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
                tvToolbarRight.setEnabled(true);
            }

            @Override
            public void onSYouSuccess(baseModel model) {
                super.onSYouSuccess(model);
                if (model.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "药方删除成功");
                    finish();
                } else if (model.getStatus() == 0) {
                    tvToolbarRight.setEnabled(true);
                    ToastUtils.showLong(getContext(), model.getMsg() + "");
                }
            }
        });
    }

    /**
     * The first call builds the adapter, its row click listener and the layout manager. Later
     * calls only hand the list to setData. The row click reads the tapped item from the adapter's
     * data and opens the edit screen with it under "date".
     */
    private void showPesticides(final List<Pesticide> pesticides) {
        if (pesticideAdapter == null) {
            pesticideAdapter = new PesticideAdapter2(getContext(), pesticides);

            pesticideAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    editingPosition = position;
                    startActivityForResult(new Intent(getContext(), AddPesticdesActivity.class).putExtra("date", pesticideAdapter.getData().get(position)), 10005);
                }
            });
            rvPesticide.setLayoutManager(new LinearLayoutManager(getContext()));
            rvPesticide.setAdapter(pesticideAdapter);
        } else {
            pesticideAdapter.setData(pesticides);
        }
    }

    private void fillFormulationFields(Formulation formulation) {
        // Prefixing "" turns each value into text by string concatenation. A null name or order
        // text becomes the four characters "null", and a dosage of 2.5 shows as "2.5".
        editName.setText("" + formulation.getFormulation().getName());
        editConsumption.setText("" + formulation.getFormulation().getDosageMu());
        editHeight.setText("" + formulation.getFormulation().getHeight());
        editWith.setText("" + formulation.getFormulation().getSprayingSwath());
        editSpeed.setText("" + formulation.getFormulation().getVelocity());
        tvOrder.setText("" + formulation.getFormulation().getOrderNos());
    }

    /**
     * Turns field text into a double, with any text that does not parse becoming 0.
     * Double.parseDouble ignores surrounding whitespace, so " 12 " gives 12.0, while "1,5" throws
     * and yields 0.
     */
    private double parseNumber(CharSequence text) {
        try {
            return Double.parseDouble(text.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Serializes each pesticide with Gson and joins the results with Arrays.toString. Two
     * pesticides become "[{...}, {...}]", a JSON array with ", " between elements. An empty list
     * leaves an empty string.
     */
    private void saveFormulation(Formulation.FormulationBean formulation) {
        Call<baseModel> service;
        String[] posts = null;
        if (formulation.getPesticides().size() > 0) {
            posts = new String[formulation.getPesticides().size()];
            for (int i = 0; i < formulation.getPesticides().size(); i++) {
                String json = new Gson().toJson(formulation.getPesticides().get(i));
                posts[i] = json;
            }
        }
        String pesticideJson = "";
        if (posts != null) {
            pesticideJson = Arrays.toString(posts);
        }
        // The two saveFormulation calls differ only in the trailing order id, which is sent only
        // when the user picked an order on this screen.
        if (selectedOrderId == null) {
            service = RetrofitUtil.createApi(ClientService.class, this).saveFormulation(
                    AppPrefs.getAppToken(getContext()), Long.valueOf(AppPrefs.getLogin(getContext()).getId()),
                    Long.valueOf(helperId),
                    formulation.getName(), formulation.getHeight(), formulation.getVelocity(),
                    formulation.getSprayingSwath(), formulation.getDosageMu(), pesticideJson);
        } else {
            service = RetrofitUtil.createApi(ClientService.class, this).saveFormulation(
                    AppPrefs.getAppToken(getContext()), Long.valueOf(AppPrefs.getLogin(getContext()).getId()),
                    Long.valueOf(helperId),
                    formulation.getName(), formulation.getHeight(), formulation.getVelocity(),
                    formulation.getSprayingSwath(), formulation.getDosageMu(), pesticideJson, selectedOrderId);
        }
        APIHttpClient<baseModel<String>> client = new APIHttpClient<>
                (this, service);
        client.doRequest(new APIHttpResponseHandler<baseModel<String>>() {

            @Override
            public void onFailure(ResultError error, int statusCode) {
                super.onFailure(error, statusCode);
                tbSave.setEnabled(true);
            }

            @Override
            public void onSYouSuccess(baseModel<String> model) {
                super.onSYouSuccess(model);
                // Save is re-enabled for any returned response before the status is checked. Only
                // status 1 closes the screen, while status 0 shows the server's message.
                tbSave.setEnabled(true);
                if (model.getStatus() == 1) {
                    ToastUtils.showLong(getContext(), "修改成功");
                    finish();
                } else if (model.getStatus() == 0) {
                    ToastUtils.showLong(getContext(), model.getMsg() + "");
                }
            }
        });
    }
}
