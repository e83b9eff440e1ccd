/*
 * Collects one equipment entry and saves it through ClientService.saveEquipment: a category picked
 * in EquipmentTypeActivity, a brand from a server-loaded grid, a picture and a count. It then
 * returns the saved entry to the calling screen. The intent's "position" extra sets the mode: -1
 * starts with an empty form, and any other value reads the "machine" extra and fills the form from
 * it. Choosing a category calls loadBrands, and tapping a brand calls loadMachinePic, which sets a
 * default picture; the picture chooser can replace it only once a brand is chosen. selectedBrand,
 * the two category fields and picUrl are shared state that the save button checks and saveMachine
 * reads.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.BrandAdapter;
import com.sydalio.nhbbs.beans.EquipmentBrand;
import com.sydalio.nhbbs.beans.EquipmentId;
import com.sydalio.nhbbs.beans.EquipmentList;
import com.sydalio.nhbbs.beans.EquipmentPic;
import com.sydalio.nhbbs.beans.EquipmentType;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import java.util.List;

import retrofit2.Call;

public class AddMachineActivity extends BaseActivity {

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
    @BindView(R.id.tv_equipment_type)
    TextView tvEquipmentType;
    @BindView(R.id.ll_equipment_type)
    LinearLayout llEquipmentType;
    @BindView(R.id.rv_brand)
    RecyclerView rvBrand;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.edit_number)
    EditText editNumber;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.tb_save)
    TileButton tbSave;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_mark)
    ImageView ivMark;
    @BindView(R.id.rl_machine)
    RelativeLayout rlMachine;

    /**
     * Built by the first non-empty brand load in showBrands and reused afterwards, so the brand
     * click listener is attached only once.
     */
    private BrandAdapter brandAdapter;
    /**
     * Set only by tapping a brand in the grid, and cleared when a new category arrives; while it
     * is null, both saving and the picture chooser are blocked.
     */
    private EquipmentBrand.BrandsBean selectedBrand;
    /**
     * Top-level category. It comes from the chooser result "big", or in edit mode is built from
     * the entry's name alone.
     */
    private EquipmentType.CategoriesBean mainCategory;
    /**
     * The entry being edited. It stays null in add mode, which makes saveMachine send a null id.
     */
    private EquipmentList machine;
    /**
     * Second-level category. Its id drives loadBrands after a chooser result, and its name goes to
     * the server and into the returned entry.
     */
    private EquipmentType.CategoriesBean.CategoryListBean detailedCategory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_machine;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        initToolbar();

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        // -1 means add mode; any other value is sent back in the result so the caller knows which
        // row to replace.
        position = getIntent().getIntExtra("position", -1);

        // Brands are laid out three per row.
        rvBrand.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The count starts at 1, or at the machine's number when editing. The minus button never
        // takes it lower.
        editNumber.setText("1");


        // Stops the field from holding exactly "0" by turning a typed 0 into 1. The reset
        // re-enters onTextChanged once, but "1" doesn't match, so it stops there. Any other text,
        // including an empty field, is left as typed.
        editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (editNumber.getText().toString().equals("0")) {

                    editNumber.setText("1");

                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (position == -1) {
            tvToolbarTitle.setText("新增农机信息");

        } else {
            tvToolbarTitle.setText("编辑农机信息");
            // Edit mode copies the entry into the form. The categories get names only, which is
            // enough because saveMachine reads just getName from them. Brands load for the stored
            // category id and the first picture for the stored brand id, while selectedBrand stays
            // null until a brand is tapped.
            machine = getIntent().getParcelableExtra("machine");
            editNumber.setText("" + machine.getNumber());
            tvEquipmentType.setText("" + machine.getDetailedCategory());
            mainCategory = new EquipmentType.CategoriesBean();
            detailedCategory = new EquipmentType.CategoriesBean.CategoryListBean();
            mainCategory.setName(machine.getMainCategory());
            detailedCategory.setName(machine.getDetailedCategory());
            loadBrands(machine.getCategoryId());
            loadMachinePic(machine.getBrandId());

        }


    }

    /**
     * The request codes must match those used in onClick; a result other than RESULT_OK, such as a
     * back press, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            if (requestCode == 10012) {
                // "big" and "little" are the top- and second-level categories; the second one's
                // name is shown, and its id is used to load brands.
                mainCategory = data.getParcelableExtra("big");
                detailedCategory = data.getParcelableExtra("little");
                tvEquipmentType.setText("" + detailedCategory.getName());
                loadBrands(detailedCategory.getId());
                // A new type reloads the brand list and clears the brand and picture, so saving
                // asks for both again.
                selectedBrand = null;
                ivPic.setImageResource(R.drawable.pic_preload_s);
                picUrl = null;

            }

            if (requestCode == 10005) {
                // The chooser returns a relative path. It is shown by appending it to the API base
                // address and kept in picUrl for saving.
                picUrl = data.getStringExtra("machine");
                Glide.with(getApplicationContext()).load("https://www.app.example/api/" + picUrl).placeholder(R.drawable.pic_preload_s).into(ivPic);

            }
        }


    }

    @OnClick({R.id.iv_toolbar_left, R.id.ll_equipment_type, R.id.iv_minus, R.id.iv_plus, R.id.tb_save, R.id.rl_machine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.ll_equipment_type:
                // The chosen categories come back to onActivityResult under this same code.
                navigator.startActivityForResult(EquipmentTypeActivity.class, 10012);
                break;
            case R.id.iv_minus:
                ivMinus.setEnabled(false);

                minusPressed = true;

                // Decrements only when the value is neither "1" nor empty and no plus click is
                // marked. For example, "3" becomes "2", while "1" stays as it is. The button is
                // disabled while the step runs.
                if (!(plusPressed || editNumber.getText().toString().equals("1") || TextUtils.isEmpty(editNumber.getText().toString()))) {
                    int nember = Integer.parseInt(editNumber.getText().toString());
                    nember--;
                    editNumber.setText("" + nember);
                }

                ivMinus.setEnabled(true);

                minusPressed = false;


                break;
            case R.id.iv_plus:
                ivPlus.setEnabled(false);

                plusPressed = true;

                // Increments any non-empty value while no minus click is marked; for example, "5"
                // becomes "6". There is no upper limit here.
                if (!minusPressed && !TextUtils.isEmpty(editNumber.getText().toString())) {
                    int nember = Integer.parseInt(editNumber.getText().toString());
                    nember++;
                    editNumber.setText("" + nember);
                }

                ivPlus.setEnabled(true);

                plusPressed = false;


                break;

            case R.id.rl_machine:

                // The chooser needs a brand id to list pictures, so the tap is ignored until a
                // brand is picked. The current picUrl is passed along so the chooser can show the
                // present choice.
                if (selectedBrand != null) {
                    startActivityForResult(new Intent(getContext(), ChooseMachinePictureActivity.class).putExtra("pic", picUrl)
                            .putExtra("machine", selectedBrand.getId()), 10005);
                }
                break;
            case R.id.tb_save:
                // Checks run in the order type, brand, picture, count; the first missing one shows
                // its message and stops. saveMachine therefore only runs with all four set.
                if (TextUtils.isEmpty(tvEquipmentType.getText().toString())) {
                    ToastUtils.showLong(getContext(), "请选择农机类型");
                    break;

                }
                if (selectedBrand == null) {
                    ToastUtils.showLong(getContext(), "请选择品牌");
                    break;

                }
                if (picUrl == null) {
                    ToastUtils.showLong(getContext(), "请选择照片");
                    break;

                }
                if (TextUtils.isEmpty(editNumber.getText().toString())) {
                    ToastUtils.showLong(getContext(), "请输入农机数量");
                    break;

                }
                saveMachine();
                break;
        }
    }


    private int position = -1;
    // keep the plus and minus buttons from changing the number at the same time
    private boolean plusPressed = false;
    private boolean minusPressed = false;
    /**
     * Relative picture path from loadMachinePic or the picture chooser. It is null until one
     * arrives and is reset when the category changes.
     */
    private String picUrl;

    private void saveMachine() {

        // Null for a new entry, and the existing id when editing, so the server updates that
        // entry.
        Long machine_id = null;
        if (machine != null) {
            machine_id = machine.getId();

        }
        Call<baseModel<EquipmentId>> call = RetrofitUtil.createApi(ClientService.class, this)
                .saveEquipment(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), machine_id, mainCategory.getName(), detailedCategory.getName(), selectedBrand.getName(), Integer.parseInt(editNumber.getText().toString()), picUrl, selectedBrand.getId());
        // A copy the anonymous handler can capture, since Java only lets inner classes read
        // effectively final locals.
        Long finalMachine_id = machine_id;
        new APIHttpClient<EquipmentId>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel<EquipmentId> result = (baseModel<EquipmentId>) response;
                // Status 1 means saved, and status 0 carries a message to show; any other status
                // does nothing and the screen stays open.
                if (result.getStatus() == 1) {
                    EquipmentList machine = new EquipmentList();
                    // An edited entry keeps its own id; a new one takes the id the server returned
                    // in EquipmentId.
                    if (position >= 0) {
                        machine.setId(finalMachine_id);
                    } else {
                        machine.setId(result.getData().getEquipmentId());
                    }
                    machine.setBrand(selectedBrand.getName());
                    // Number and old number both start at the saved count, and the entry comes
                    // back checked and with management off.
                    machine.setCheck(true);
                    machine.setNumber(Integer.parseInt(editNumber.getText().toString()));
                    machine.setOldnumber(Integer.parseInt(editNumber.getText().toString()));
                    machine.setManagment(false);
                    machine.setDetailedCategory(detailedCategory.getName());
                    machine.setMainCategory(mainCategory.getName());
                    machine.setImg(picUrl);

                    // The caller receives the position (-1 for a new entry) and the rebuilt entry.
                    setResult(RESULT_OK, new Intent().putExtra("position", position).putExtra("machine", machine));
                    finish();

                } else if (result.getStatus() == 0) {
                    ToastUtils.showLong(AddMachineActivity.this, "" + result.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int state) {
                super.onFailure(error, state);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick method via
        // AddMachineActivity_ViewBinding, searching this window's decor view.
        ButterKnife.bind(this);
    }

    /**
     * Only the first call builds the adapter and attaches the click handler; later calls just swap
     * its data. Tapping a brand stores it and loads its default picture.
     */
    private void showBrands(List<EquipmentBrand.BrandsBean> brands) {
        if (brandAdapter == null) {
            brandAdapter = new BrandAdapter(getContext(), brands);
            brandAdapter.setListener(new BrandAdapter.BrandClickListener() {
                @Override
                public void onBrandClick(EquipmentBrand.BrandsBean data, int position) {
                    selectedBrand = data;
                    loadMachinePic(data.getId());
                }
            });
            rvBrand.setAdapter(brandAdapter);
        } else {
            brandAdapter.setData(brands);
        }

        rvBrand.setVisibility(View.VISIBLE);
    }

    /**
     * Loads brands for a second-level category id. A missing or empty list is ignored, so the grid
     * keeps whatever brands it showed before.
     */
    private void loadBrands(long id) {
        Call<baseModel<EquipmentBrand>> call = RetrofitUtil.createApi(ClientService.class, this).getEquipmentBrands(AppPrefs.getAppToken(getContext()), id);
        new APIHttpClient<EquipmentBrand>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel<EquipmentBrand> result = (baseModel<EquipmentBrand>) response;
                if (result.getStatus() == 1) {
                    EquipmentBrand data = result.getData();
                    if (data != null && data.getBrands() != null && data.getBrands().size() > 0) {
                        showBrands(data.getBrands());
                    }
                } else if (result.getStatus() == 0) {
                    ToastUtils.showLong(AddMachineActivity.this, "" + result.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int state) {
                super.onFailure(error, state);
            }
        });
    }


    /**
     * Loads pictures for a brand id and takes the first as the default picUrl, replacing any
     * earlier choice. An empty list leaves picUrl and the image unchanged.
     */
    private void loadMachinePic(long id) {
        Call<baseModel<EquipmentPic>> call = RetrofitUtil.createApi(ClientService.class, this).getEquipmentImages(AppPrefs.getAppToken(getContext()), id);
        new APIHttpClient<EquipmentPic>(this, call).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onSYouSuccess(Object response) {
                super.onSYouSuccess(response);
                baseModel<EquipmentPic> result = (baseModel<EquipmentPic>) response;
                if (result.getStatus() == 1) {
                    EquipmentPic data = result.getData();
                    if (data != null && data.getImages() != null && data.getImages().size() > 0) {
                        picUrl = data.getImages().get(0);
                        Glide.with(getApplicationContext()).load("https://www.app.example/api/" + picUrl).placeholder(R.drawable.pic_preload_s).into(ivPic);
                    }
                } else if (result.getStatus() == 0) {
                    ToastUtils.showLong(AddMachineActivity.this, "" + result.getMsg());
                }
            }

            @Override
            public void onFailure(ResultError error, int state) {
                super.onFailure(error, state);
            }
        });
    }
}
