package com.sydalio.nhbbs.activities.mapping;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.adapters.ChooseMappingLandAdapter;
import com.sydalio.nhbbs.utils.ToastUtils;
import com.sydalio.nhbbs.views.TileButton;

/**
 * 选择地块: after surveying, the plots drawn on MuToolsActivity are shown on the satellite map and
 * in a list where the user ticks the plots that make up the land (Plot.select). The land then goes
 * on with its ticks: to AddMappingLandActivity for a new land, or back to the
 * ChangeMappingLandsActivity that started the re-measuring (type 2).
 */
public class ChooseMappingLandActivity extends ChooseLandActivity {

    /**
     * The MuToolsActivity mode the land was surveyed in; 2 is re-measuring a saved land.
     */
    private int type;
    private ChooseMappingLandAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_mapping_land;
    }

    @Override
    public void initView(View view) {
        type = getIntent().getIntExtra("type", 0);
        if (!initLand("选择地块")) {
            return;
        }

        // Plots keep the ticks they came with, so choosing again from AddMappingLandActivity
        // starts from the earlier choice.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new ChooseMappingLandAdapter(getContext(), land.getPlots());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        TileButton tbNext = (TileButton) findViewById(R.id.tb_next);
        tbNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!adapter.hasSelection()) {
                    ToastUtils.showLong(getContext(), "请至少选择一块土地");
                    return;
                }
                if (type == 2) {
                    // Back to the open edit screen, which reads the land in onNewIntent; the
                    // survey screens above it are closed.
                    startActivity(new Intent(getContext(), ChangeMappingLandsActivity.class)
                            .putExtra("land", land)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                } else {
                    startActivity(new Intent(getContext(), AddMappingLandActivity.class).putExtra("land", land));
                }
                finish();
            }
        });
    }
}
