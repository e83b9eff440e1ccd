/*
 * Lets the user build a list of crop types and returns that list to the caller. Earlier selections
 * arrive in the intent as one string joined by "、". They are split and added as removable tags in
 * flCrop, while the options from stored init data appear as plain tags in flCropAll. Tapping an
 * option or entering a custom name adds a tag through addCropType, which rejects duplicates and,
 * in single mode, any second entry. selectedCrops is the state the tags mirror, and deleting a tag
 * removes both the tag and its entry. The confirm button returns selectedCrops as a string-list
 * extra under "crop_type" with RESULT_OK.
 */
package com.sydalio.nhbbs.activities.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.DensityUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.FlowLayout;
import com.sydalio.nhbbs.views.TileButton;

import java.util.ArrayList;
import java.util.List;

public class AddCorpTypeActivity extends BaseActivity {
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
    /**
     * Scaled once in initView and shared by every selected tag.
     */
    private Drawable deleteIcon;
    @BindView(R.id.fl_crop)
    FlowLayout flCrop;
    @BindView(R.id.fl_crop_all)
    FlowLayout flCropAll;
    @BindView(R.id.tv_text_other)
    TextView tvTextOther;
    @BindView(R.id.edit_crop)
    EditText editCrop;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.ll_text)
    LinearLayout llText;
    @BindView(R.id.rl_other_crop)
    RelativeLayout rlOtherCrop;
    @BindView(R.id.tb_ensure)
    TileButton tbEnsure;
    private List<String> cropTypes;
    /**
     * Declared as ArrayList because putStringArrayListExtra requires that type.
     */
    private ArrayList<String> selectedCrops  = new ArrayList<>();
    // set while a crop tag is being added, so further adds are ignored meanwhile
    private boolean adding = false;
    /**
     * Read from the "SINGLE" extra; when true, at most one crop can be selected.
     */
    private boolean singleSelect = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_corp_type;
    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("选择作物");
        Drawable icon = getResources().getDrawable(R.drawable.icon_shanchu);
        // setBounds is required because setCompoundDrawables draws with the drawable's existing
        // bounds, unlike the intrinsic-bounds variant.
        deleteIcon = resizeDrawable(icon, DensityUtil.dp2px(this, 24.0F), DensityUtil.dp2px(this, 24.0F));
        deleteIcon.setBounds(0, 0, DensityUtil.dp2px(this, 24.0F), DensityUtil.dp2px(this, 24.0F));
        String corpType = getIntent().getStringExtra("crop_type");
        singleSelect = getIntent().getBooleanExtra("SINGLE", false);
        // The placeholder label is excluded so it never becomes a tag. For example, "A、B" gives
        // tag A and then tag B, and an empty extra leaves the list empty.
        if (!TextUtils.isEmpty(corpType) && !corpType.equals("选择作物种类")) {
            if (corpType.contains("、")) {
                String[] types = corpType.split("、");
                for (int i = 0; i < types.length; i++) {
                    addCropType(types[i]);
                }
            } else
                addCropType(corpType);
        }
        // Options load after the preset tags, so preset crops need not appear in the option list.
        loadCropTypes();
        renderCropOptions();
    }

    private void loadCropTypes() {
        // With no init data or an empty crop list, cropTypes stays null or empty and
        // renderCropOptions adds nothing.
        if (AppPrefs.getInitData(this) != null) {
            cropTypes = AppPrefs.getInitData(this).getCropsType();
            if (cropTypes != null && cropTypes.size() > 0) {
                boolean isContain = false;
                for (int i = 0; i < cropTypes.size(); i++) {
                    if (cropTypes.get(i).equals("其他") || cropTypes.get(i).equals("其它")) {
                        isContain = true;
                        break;
                    }
                }
                // Ensures an "other" entry exists so the free-text row can be reached; either
                // spelling counts as present.
                if (!isContain)
                    cropTypes.add("其他");
            }
        }
    }

    private void renderCropOptions() {
        if (cropTypes != null && cropTypes.size() > 0) {
            for (int i = 0; i < cropTypes.size(); i++) {
                TextView text = new TextView(getContext());
                text.setTextSize(12);
                text.setTextColor(getResources().getColor(R.color.main_tone_4));
                text.setBackgroundResource(R.drawable.shape_line_2);
                // The tag is the option's position in cropTypes, but the listener reads the label
                // text, not the tag.
                text.setTag(i);
                text.setText(cropTypes.get(i));
                text.setHeight(DensityUtil.dp2px(getContext(), 25.0F));
                text.setGravity(Gravity.CENTER);
                text.setPadding(DensityUtil.dp2px(getContext(), 10.0F), 0, DensityUtil.dp2px(getContext(), 10.0F), 0);
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView text = (TextView) v;
                        // The "other" option only reveals the input row and adds nothing; any real
                        // option hides the row again.
                        if (text.getText().toString().equals("其他") || text.getText().toString().equals("其它"))
                            rlOtherCrop.setVisibility(View.VISIBLE);
                        else {
                            rlOtherCrop.setVisibility(View.GONE);
                            if (!adding)
                                addCropType(text.getText().toString());
                        }
                    }
                });
                flCropAll.addView(text);
            }
        }
    }

    @Override
    public void initData(Context mContext, Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_toolbar_left, R.id.btn_ensure, R.id.tb_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.btn_ensure:
                // Blank or whitespace-only input is refused. Non-blank text is added as typed, and
                // the field is then cleared even if the add was rejected.
                if (TextUtils.isEmpty(editCrop.getText().toString().trim())) {
                    ToastUtils.showLong(this, "请输入作物类型");
                    return;
                }
                if (!adding)
                    addCropType(editCrop.getText().toString());
                editCrop.getText().clear();
                break;
            case R.id.tb_ensure:
                // An empty selection cannot be returned.
                if (selectedCrops.size() == 0) {
                    ToastUtils.showLong(this, "请添加作物类型");
                    return;
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("crop_type", selectedCrops));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires the @OnClick handler.
        ButterKnife.bind(this);
    }

    /**
     * Sets adding for the whole call; each path resets it, either at an early return or at the end
     * of addCropTag. Trace with ["A"] selected: adding "A" shows the duplicate toast, and adding
     * "B" in single mode is refused; otherwise "B" is appended and tagged with index 1. An empty
     * list is replaced by a new list holding only the new crop, so the first crop is accepted even
     * in single mode.
     */
    private synchronized void addCropType(final String cropType) {
        adding = true;
        if (selectedCrops != null && selectedCrops.size() > 0) {
            boolean isExist = false;
            for (int i = 0; i < selectedCrops.size(); i++) {
                if (cropType.equals(selectedCrops.get(i))) {
                    isExist = true;
                    ToastUtils.showLong(this, "不可以添加相同的作物类型");
                    break;
                }
            }
            if (isExist) {
                adding = false;
                return;
            }
            if (singleSelect) {
                ToastUtils.showLong(this, "只可以选择一种作物类型");
                adding = false;
                return;
            }
            selectedCrops.add(cropType);
            addCropTag(cropType, selectedCrops.size() - 1);
        } else {
            selectedCrops = new ArrayList<>();
            selectedCrops.add(cropType);
            addCropTag(cropType, 0);
        }
    }

    /**
     * Builds a highlighted tag with the delete icon on its right; the stored tag is the entry's
     * list position at the moment the tag is created.
     */
    private synchronized void addCropTag(final String cropType, int index) {
        final TextView text = new TextView(getContext());
        text.setTextSize(12);
        text.setTextColor(getResources().getColor(R.color.main_tone_1));
        text.setBackgroundResource(R.drawable.shape_main_tone_1_with_line);
        text.setTag(index);
        text.setText(cropType);
        text.setHeight(DensityUtil.dp2px(getContext(), 25.0F));
        text.setGravity(Gravity.CENTER);
        text.setPadding(DensityUtil.dp2px(getContext(), 10.0F), 0, DensityUtil.dp2px(getContext(), 10.0F), 0);
        text.setCompoundDrawables(null, null, deleteIcon, null);
        text.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), 10.0F));
        // A tap anywhere on the tag removes it. The list entry is removed by value, which matches
        // one entry because duplicates are refused.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flCrop.removeView(text);
                selectedCrops.remove(cropType);
            }
        });
        flCrop.addView(text);
        adding = false;
    }

    /**
     * Draws any drawable into a bitmap of exactly the given pixel size and wraps the result; a
     * null input returns null.
     */
    public static Drawable resizeDrawable(Drawable image, int newWidth, int newHeight) {
        if (image == null)
            return null;
        // Non-opaque sources use ARGB_8888 to keep transparency, while opaque ones use RGB_565,
        // which has no alpha channel and uses half the bytes per pixel.
        Bitmap d = Bitmap.createBitmap(newWidth, newHeight, image.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(d);
        // Setting bounds also changes the passed drawable; draw then scales it to fill the whole
        // bitmap.
        image.setBounds(0, 0, newWidth, newHeight);
        image.draw(canvas);
        return new BitmapDrawable(d);
    }
}
