/*
 * Form screen for adding a pesticide entry or editing one, with a name, a dosage and a unit. A
 * Pesticide passed under the "date" extra switches it to edit mode and pre-fills the fields. The
 * unit choices come from the stored InitData, or from two built-in units when none are stored. The
 * confirm button validates the input, writes it into the Pesticide, and returns it to the caller
 * under the same "date" key with RESULT_OK. The back icon closes the screen without a result.
 */
package com.sydalio.nhbbs.activities.dispensing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.StringSpinnerAdapter;
import com.sydalio.nhbbs.beans.InitData;
import com.sydalio.nhbbs.beans.Pesticide;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import java.util.ArrayList;
import java.util.List;

public class AddPesticdesActivity extends BaseActivity {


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
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_number)
    EditText editNumber;
    @BindView(R.id.tb_login)
    TileButton tbLogin;
    @BindView(R.id.spinner)
    Spinner spinner;

    /**
     * Null in add mode. In edit mode it holds the object from the intent, and confirming updates
     * that same object before it is sent back.
     */
    private Pesticide editingPesticide;
    /**
     * The spinner's items. The unit saved on confirm is the text of whichever item is selected.
     */
    private List<String> measurementUnits;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_pesticdes;
    }

    @Override
    public void initData(Context ct, Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {

        initToolbar();

        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

        // A missing extra yields null, which selects add mode and its title below.
        editingPesticide= getIntent().getParcelableExtra("date");

        InitData initData=AppPrefs.getInitData(getContext());
        // The stored list is used only when InitData exists and its units list is non-null and
        // non-empty. For example, an empty stored list still gives the two defaults.
        if(initData!=null&&initData.getMeasurementUnits()!=null&&initData.getMeasurementUnits().size()>0){
            measurementUnits=initData.getMeasurementUnits();
        }else {
            measurementUnits=new ArrayList<>();
            measurementUnits.add("L/亩");
            measurementUnits.add("g/亩");
        }

        if(editingPesticide!=null){
            tvToolbarTitle.setText("修改药物");
            editName.setText(""+editingPesticide.getName());
            // Concatenating with "" turns the double dosage into text, so a dosage of 2 shows as
            // "2.0".
            editNumber.setText(""+editingPesticide.getDosage());
        }else {
            tvToolbarTitle.setText("添加药物");
        }

        StringSpinnerAdapter adapter=new StringSpinnerAdapter(getContext(),measurementUnits);
        spinner.setAdapter(adapter);
        // The listener only logs. The chosen unit is read from getSelectedItem when the user
        // confirms, so selection changes keep no state.
        spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.d("onItemSelected"+position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                LogUtil.d("onNothingSelected");
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated AddPesticdesActivity_ViewBinding, which fills the @BindView fields
        // and routes both clickable views to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tb_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.tb_login:

                // The emptiness checks run before parsing, so a blank field gets its own prompt
                // instead of reaching parseDouble.
                if (TextUtils.isEmpty(editName.getText())) {
                    ToastUtils.showLong(getContext(), "请输入药物名称");
                    return;
                }

                if (TextUtils.isEmpty(editNumber.getText())) {
                    ToastUtils.showLong(getContext(), "请输入用量");
                    return;
                }

                // The text is parsed as a double; non-numeric text and an exact zero are rejected below.
                double dissage;
                try {
                    dissage = Double.parseDouble(editNumber.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showLong(getContext(), "请输入用量");
                    return;
                }
                // Compared after parsing, so "0", "0.0" and "00" all fail here.
                if (dissage == 0) {
                    ToastUtils.showLong(getContext(), "用量必须大于0");
                    return;
                }

                // Only add mode creates a new object; in edit mode any fields the form does not
                // touch keep the values they arrived with.
                if (editingPesticide==null){
                    editingPesticide=new Pesticide();
                }
                String button_str=spinner.getSelectedItem().toString();
                LogUtil.d("xxx:"+button_str);

                editingPesticide.setName(editName.getText().toString());
                editingPesticide.setDosage(dissage);
                editingPesticide.setUnit(button_str);
                // The key matches the one read in initView, so the caller reads the result the
                // same way it passed the input.
                setResult(RESULT_OK,new Intent().putExtra("date",editingPesticide));
                finish();
                break;
        }
    }
}
