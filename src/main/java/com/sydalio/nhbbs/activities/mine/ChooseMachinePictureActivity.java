/*
 * Shows a four-column grid of pictures fetched from the server for one machine id, and returns the
 * picture the user taps to the calling screen. initView reads the "machine" id and "pic" extras,
 * sets up the grid and starts loadEquipmentImages. A status 1 reply with a non-empty image list
 * goes to showPictures. That method builds the PicAdapter on its first call, marking the earlier
 * chosen picture, and on later calls only replaces the adapter's data. A tap sets RESULT_OK with
 * the picture string and finishes; a status 0 reply shows the server message as a toast.
 */
package com.sydalio.nhbbs.activities.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.base.BaseActivity;
import com.sydalio.nhbbs.adapters.PicAdapter;
import com.sydalio.nhbbs.beans.EquipmentPic;
import com.sydalio.nhbbs.beans.baseModel;
import com.sydalio.nhbbs.request.APIHttpClient;
import com.sydalio.nhbbs.request.APIHttpResponseHandler;
import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.ResultError;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.LogUtil;
import com.sydalio.nhbbs.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;

public class ChooseMachinePictureActivity extends BaseActivity {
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
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    /**
     * Id sent with the image request; it is 0 when the launching intent has no "machine" extra,
     * and the request still runs with that 0.
     */
    private long machineId;
    private PicAdapter adapter;
    /**
     * Comes from the "pic" extra and is used only to find the preselected index when the adapter
     * is first built; a tap overwrites it just before the result is sent.
     */
    private String selectedPic;
    /**
     * Position of the preselected picture in the first list shown, or -1 when the "pic" extra is
     * missing or matches nothing; PicAdapter receives this value.
     */
    private int selectedIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_machine_picture;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view) {
        initToolbar();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvToolbarTitle.setText("选择农机照片");

        machineId = getIntent().getLongExtra("machine", 0);
        LogUtil.d("brandId:" + machineId);
        selectedPic = getIntent().getStringExtra("pic");
        // Four columns per row, so for example eight pictures fill two rows.
        rvPicture.setLayoutManager(new GridLayoutManager(getContext(), 4));
        loadEquipmentImages(machineId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The match is searched only on the first call, when no adapter exists yet; later calls pass
     * the new list to setData without recomputing selectedIndex. Example: for the list [a, b, c]
     * with selectedPic "b", the loop stops at i = 1 and the adapter is created with index 1.
     */
    private void showPictures(List<String> pictures) {
        if (adapter == null) {
            if (selectedPic != null) {
                for (int i = 0; i < pictures.size(); i++) {
                    // equals is called on the list element, so a null entry in the list would
                    // throw here; break keeps the first match when the same picture appears twice.
                    if (pictures.get(i).equals(selectedPic)) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
            adapter = new PicAdapter(getContext(), pictures, selectedIndex);
            adapter.setOnPicClickListener(new PicAdapter.OnPicClickListener() {
                @Override
                public void onPicClick(String picture, int position) {
                    selectedPic = picture;
                    // The chosen picture string travels back under the "machine" key, not "pic",
                    // so the caller must read it with that key.
                    setResult(Activity.RESULT_OK, new Intent().putExtra("machine", selectedPic));
                    finish();
                }
            });
            rvPicture.setAdapter(adapter);
        } else {
            adapter.setData(pictures);
        }
        // Reached only with a non-empty list, because the success callback skips showPictures for
        // a null or empty image list.
        rvPicture.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the call from the stored app token and the given machine id, then runs it through
     * APIHttpClient, whose handler delivers either onFailure or onSYouSuccess.
     */
    private void loadEquipmentImages(long machineId) {
        Call<baseModel<EquipmentPic>> images = RetrofitUtil.createApi(ClientService.class, this).getEquipmentImages(AppPrefs.getAppToken(getContext()), machineId);
        new APIHttpClient<baseModel>(this, images).doRequest(new APIHttpResponseHandler() {
            @Override
            public void onFailure(ResultError error, int requestId) {
                // Failures get only the base handler's behaviour; nothing is shown in the grid.
                super.onFailure(error, requestId);
            }

            @Override
            public void onSYouSuccess(Object t) {
                super.onSYouSuccess(t);
                baseModel model = (baseModel) t;
                // Status 1 means success and status 0 carries an error message; any other status
                // leaves the screen unchanged.
                if (model.getStatus() == 1) {
                    EquipmentPic data = (EquipmentPic) model.getData();
                    if (data != null && data.getImages() != null && data.getImages().size() > 0) {
                        showPictures(data.getImages());
                    }
                } else if (model.getStatus() == 0) {
                    // Appending an empty string turns a null message into the text "null" instead
                    // of passing null to the toast.
                    ToastUtils.showLong(getContext(), model.getMsg() + "");

                }
            }
        });
    }
}
