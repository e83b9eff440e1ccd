/*
 * Lets the user build a list of service types and hand it back to the caller. initView seeds the
 * selection from the "service_type" intent extra, loads the offered types from AppPrefs init data
 * and lays them out as tags in flCropAll. Tapping a tag, or confirming text typed in editCrop,
 * goes through addCrop, which rejects duplicates and adds a removable tag to flCrop. selectedCrops
 * is the one list that the tags and the final result both use. The confirm button returns it with
 * RESULT_OK and refuses while it is empty.
 */
package com.sydalio.nhbbs.activities.mine;

import android.app.Activity;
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

//选择服务类别
public class ServiceTypeActivity extends BaseActivity {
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

    /**
     * Offered types from the init data, with the "其他" entry appended; stays null when no init data
     * is stored.
     */
    private List<String> cropList;

    /**
     * Delete icon drawn at the right of each selected tag, pre-rendered at 24 dp square.
     */
    private Drawable deleteIcon;

    /**
     * Selected type names in insertion order without duplicates; this is the list tb_ensure
     * returns.
     */
    private ArrayList<String> selectedCrops = new ArrayList<>();

    /**
     * Set while addCrop is running; the click handlers skip addCrop while it is true.
     */
    private boolean addingCrop = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_type;
    }

    @Override
    public void initView(View rootView) {
        initToolbar();

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

        tvToolbarTitle.setText("选择服务类型");

        // The icon is redrawn into a 24 dp bitmap and given explicit bounds, because
        // setCompoundDrawables uses the bounds exactly as set.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_shanchu);
        deleteIcon = resizeDrawable(drawable, DensityUtil.dip2px(this, 24), DensityUtil.dip2px(this, 24));
        deleteIcon.setBounds(0, 0, DensityUtil.dip2px(this, 24), DensityUtil.dip2px(this, 24));

        // The extra holds the placeholder label, a single type, or several types joined by "/";
        // for example, "A/B" preselects A and then B, while the placeholder preselects nothing.
        String service_type = getIntent().getStringExtra("service_type");
        if (!service_type.equals("选择服务类别")) {
            if (service_type.contains("/")) {
                String[] split = service_type.split("/");
                for (int i = 0; i < split.length; i++) {
                    addCrop(split[i]);
                }
            } else {
                addCrop(service_type);
            }
        }

        loadServiceTypes();

        showCropTags();
    }

    private void loadServiceTypes() {
        // "其他" is appended only to a non-empty list, so an empty type list shows no tags at all,
        // not even the free-text option.
        if (AppPrefs.getInitData(this) != null) {
            cropList = AppPrefs.getInitData(this).getServiceTypes();
            if (cropList != null && cropList.size() > 0) {
                cropList.add("其他");
            }
        }
    }

    //显示所有服务类别
    private void showCropTags() {
        if (cropList != null && cropList.size() > 0) {
            for (int i = 0; i < cropList.size(); i++) {
                TextView view = new TextView(getContext());
                view.setTextSize(12);
                view.setTextColor(getResources().getColor(R.color.main_tone_4));
                view.setBackgroundResource(R.drawable.shape_line_2);
                view.setTag(i);
                view.setText(cropList.get(i));
                view.setHeight(DensityUtil.dip2px(getContext(), 25));
                view.setGravity(Gravity.CENTER);
                view.setPadding(DensityUtil.dip2px(getContext(), 10), 0, DensityUtil.dip2px(getContext(), 10), 0);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView cropText = (TextView) v;
                        // The "其他" tag only reveals the free-text row; any other tag hides that
                        // row again and adds its own text to the selection.
                        if (cropText.getText().toString().equals("其他")) {
                            rlOtherCrop.setVisibility(View.VISIBLE);
                        } else {
                            rlOtherCrop.setVisibility(View.GONE);
                            if (!addingCrop) {
                                addCrop(cropText.getText().toString());
                            }
                        }
                    }
                });
                flCropAll.addView(view);
            }
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.btn_ensure, R.id.tb_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.btn_ensure:
                // Blank input only shows a toast. Otherwise the text goes to addCrop, and the
                // field is cleared even if addCrop rejected a duplicate.
                if (TextUtils.isEmpty(editCrop.getText().toString().trim())) {
                    ToastUtils.showLong(this, "请输入服务类型");
                    return;
                } else {
                    if (!addingCrop) {
                        addCrop(editCrop.getText().toString());
                    }
                    editCrop.getText().clear();
                }
                break;
            case R.id.tb_ensure:
                // The result is sent only when at least one type is selected; otherwise a toast is
                // shown and the screen stays open.
                if (selectedCrops.size() == 0) {
                    ToastUtils.showLong(this, "请添加至少1个服务类型");
                    return;
                } else {
                    // The caller gets the selection under the same "service_type" key it passed
                    // in, but as an ArrayList rather than a "/"-joined string.
                    Intent intent = new Intent().putStringArrayListExtra("service_type",
                            selectedCrops);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // ServiceTypeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    private void addCrop(String text) {
        // addingCrop is cleared on both exits: on the duplicate return below, or at the end of
        // addCropView.
        addingCrop = true;
        synchronized (selectedCrops) {
            //防止添加重复类型文本
            boolean flag = false;
            if (selectedCrops != null && selectedCrops.size() > 0) {
                for (int i = 0; i < selectedCrops.size(); i++) {
                    // The match is exact: with the selection ["A"], adding "A" shows a toast and
                    // returns, but "a" or "A " (btn_ensure passes untrimmed text) would be added.
                    if (text.equals(selectedCrops.get(i))) {
                        flag = true;
                        ToastUtils.showLong(this, "不可以添加相同的服务类别");
                        break;
                    }
                }

                if (flag) {
                    addingCrop = false;
                    return;
                }

                selectedCrops.add(text);
                int index = selectedCrops.size() - 1;
                addCropView(text, index);

            } else {
                // An empty selection needs no duplicate scan, so the first type goes in at
                // position 0.
                selectedCrops.add(text);
                addCropView(text, 0);
            }
        }
    }

    //添加类别
    private void addCropView(String text, int position) {
        TextView view = new TextView(getContext());
        view.setTextSize(12);
        view.setTextColor(getResources().getColor(R.color.main_tone_1));
        view.setBackgroundResource(R.drawable.shape_main_tone_1_with_line);
        // The tag records the position at insertion time; removal below does not use it.
        view.setTag(position);
        view.setText(text);
        view.setHeight(DensityUtil.dip2px(getContext(), 25));
        view.setGravity(Gravity.CENTER);
        view.setPadding(DensityUtil.dip2px(getContext(), 10), 0, DensityUtil.dip2px(getContext(), 10), 0);
        view.setCompoundDrawables(null, null, deleteIcon, null);
        view.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 10));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on a selected tag removes it, and the list entry is removed by
                // its text, which is unique because addCrop rejects duplicates.
                flCrop.removeView(v);
                selectedCrops.remove(text);
            }
        });
        flCrop.addView(view);

        addingCrop = false;
    }

    /**
     * @param drawable 需要调整大小的图片
     * @param w        图片的宽
     * @param h        图片的高
     * @return 返回调整大小后的图片
     */
    public static Drawable resizeDrawable(Drawable drawable, int w, int h) {
        // A null input returns null instead of throwing.
        if (drawable == null)
            return null;
        // Opaque drawables get the 16-bit RGB_565 config with no alpha channel; anything else
        // keeps alpha with ARGB_8888.
        Bitmap bt = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bt);
        // Setting the bounds to the target size makes draw() scale the drawable to fill the whole
        // bitmap; this also changes the bounds of the drawable that was passed in.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return new BitmapDrawable(bt);
    }


    @Override
    public void initData(Context context, Bundle bundle) {

    }
}
