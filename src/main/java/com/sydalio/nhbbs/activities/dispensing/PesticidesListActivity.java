/*
 * Builds a new formulation from a name and a list of pesticides, then passes it to
 * FormulationSupplyActivity. Pesticides are added or edited in AddPesticdesActivity, which is
 * started for a result with request code 10014 for a new entry and 10005 for an edit.
 * onActivityResult reads the returned Pesticide from the "date" extra and redraws the list. On
 * submit the name and list are checked and stored on the formulation, and the supply screen starts
 * with request code 10021. An OK result from that screen closes this one too.
 */
package com.sydalio.nhbbs.activities.dispensing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.PesticideListAdapter;
import com.sydalio.nhbbs.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nhbbs.beans.Formulations;
import com.sydalio.nhbbs.beans.Pesticide;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

import java.util.ArrayList;
import java.util.List;

public class PesticidesListActivity extends BaseActivity {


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
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rv_pesticide)
    RecyclerView rvPesticide;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tb_login)
    TileButton tbLogin;
    @BindView(R.id.edit_name)
    EditText editName;



    /**
     * Filled in only at submit time, with the name from the text field and the pesticides from the
     * list.
     */
    private Formulations.FormulationBean formulation = new Formulations.FormulationBean();

    /**
     * Stays null until the first pesticide comes back. The submit check tests for this null, not
     * for the list's size.
     */
    private List<Pesticide> pesticides = null;

    private PesticideListAdapter pesticideAdapter;

    private int position;

    /**
     * Row being edited. It is set when an item is tapped and used to replace that entry when the
     * edit returns. It is -1 before any tap.
     */
    private int editIndex = -1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pesticides_list;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }


    @Override
    public void initView(View view) {

        // Sets up the toolbar with a back icon and a title. The list stays empty until a pesticide
        // is added.
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        tvToolbarTitle.setText("配药工具");

    }

    @OnClick({R.id.iv_toolbar_left, R.id.btn_add, R.id.tb_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.btn_add:
                Intent intent = new Intent(getContext(), AddPesticdesActivity.class);
                // Opens the editor for a new pesticide. The result comes back under request code
                // 10014.
                startActivityForResult(intent, 10014);
                break;
            case R.id.tb_login:

                // A blank name, or no pesticide added yet, stops the submit and shows a toast.
                if(TextUtils.isEmpty(editName.getText())){
                    ToastUtils.showLong(getContext(),"请输入药方名称");
                    return;
                }else{
                    formulation.setName(editName.getText().toString());
                }
                if (pesticides == null) {
                    ToastUtils.showLong(getContext(), "请添加药物");
                    return;
                }
                goToSupply();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a new pesticide, the list is created on the first add, and that is also when the
        // list replaces the empty image.
        if (requestCode == 10014 && resultCode == Activity.RESULT_OK) {
            Pesticide pesticide = data.getParcelableExtra("date");
            if (pesticides == null) {
                pesticides = new ArrayList<>();
                ivEmpty.setVisibility(View.GONE);
                rvPesticide.setVisibility(View.VISIBLE);
            }
            pesticides.add(pesticide);
            setupList(pesticides);

        }
        // An edited pesticide replaces the entry at editIndex and keeps its place in the list.
        if(requestCode == 10005  && resultCode == Activity.RESULT_OK){
            Pesticide pesticide = data.getParcelableExtra("date");

            pesticides.remove(editIndex);
            pesticides.add(editIndex,pesticide);
            setupList(pesticides);

        }
        // The supply screen finished with an OK result, so this screen closes as well.
        if(requestCode == 10021 && resultCode == Activity.RESULT_OK){
            finish();
        }
    }




    private void setupList(List<Pesticide> pestcides) {

        // The first call creates the adapter, its tap-to-edit listener and the layout manager.
        // Later calls hand the same list back to the adapter through setData.
        if (pesticideAdapter == null) {
            pesticideAdapter = new PesticideListAdapter(getContext(), pestcides);
            pesticideAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int postion) {
                    editIndex = postion;
                    Intent intent = new Intent(getContext(), AddPesticdesActivity.class);
                    // The tapped item goes to the editor under the same "date" key that the
                    // results use.
                    intent.putExtra("date",(Parcelable) pesticideAdapter.getData().get(postion));
                    startActivityForResult(intent,10005);
                }
            });
            rvPesticide.setLayoutManager(new LinearLayoutManager(getContext()));
            rvPesticide.setAdapter(pesticideAdapter);
        } else {
            pesticideAdapter.setData(pestcides);

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void goToSupply(){
        // Attaches the collected pesticides to the formulation and sends it as the "date" extra.
        // putExtra only accepts it if FormulationBean is Parcelable or Serializable.
        formulation.setPesticides(pesticides);
        Intent intent = new Intent(getContext(),FormulationSupplyActivity.class)
                .putExtra("date",formulation);
        startActivityForResult(intent,10021);
    }
}
