package com.sydalio.nhbbs.lands;

import static org.junit.Assert.assertEquals;

import com.baidu.mapapi.map.MapProbe;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Polyline;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mapping.AddMappingLandActivity;
import com.sydalio.nhbbs.activities.mapping.ChooseMappingLandActivity;
import com.sydalio.nhbbs.activities.mapping.DeleteMappingLandActivity;
import com.sydalio.nhbbs.activities.mapping.MuToolsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J42: surveying plots on the map, with obstacles, a river, undo and deleting a plot, then choosing the plots to keep. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class SurveyTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void surveyPlotsAndChooseOne() throws Exception {
        App.helperWithOrders(rule.backend, 0);
        MuToolsActivity mu = App.survey();
        MapView map = mu.findViewById(R.id.map_view);
        Flow.click(mu, R.id.iv_start);

        // three corners, a slip, undone, then the fourth corner
        App.tapMap(map, 34.7500, 113.6200, 34.7500, 113.6203, 34.7503, 113.6203, 34.7510, 113.6210);
        Flow.click(mu, R.id.iv_revoke);
        App.plot(mu, 34.7503, 113.6200);
        assertEquals("面  积：1.4亩", Flow.text(mu, R.id.tv_area));
        assertEquals("周  长：121.5米", Flow.text(mu, R.id.tv_perimeter));
        App.plot(mu, 34.7495, 113.6195, 34.7495, 113.6198, 34.7498, 113.6195);
        assertEquals(2, MapProbe.overlays(map.getMap(), Polygon.class).size());

        // a pole, then a river of two points
        Flow.click(mu, R.id.ll_obstacle);
        App.tapMap(map, 34.7501, 113.6201);
        Flow.click(mu, R.id.ll_3);
        App.tapMap(map, 34.7505, 113.6195, 34.7505, 113.6205);
        Flow.click(mu, R.id.iv_finish);
        assertEquals(1, MapProbe.overlays(map.getMap(), Marker.class).size());
        assertEquals(1, MapProbe.overlays(map.getMap(), Polyline.class).size());

        // the second plot goes
        Flow.click(mu, R.id.iv_delete);
        DeleteMappingLandActivity delete = Flow.follow(mu, DeleteMappingLandActivity.class);
        assertEquals("#2  0.7亩", Flow.text(Flow.row(delete.findViewById(R.id.recyclerView), 1), R.id.tv_name));
        Flow.click(Flow.row(delete.findViewById(R.id.recyclerView), 1).findViewById(R.id.ll_bg));
        Flow.click(delete, R.id.btn_delete);
        Flow.back(mu, delete);
        assertEquals(1, MapProbe.overlays(map.getMap(), Polygon.class).size());

        Flow.click(mu, R.id.ll_save);
        ChooseMappingLandActivity choose = Flow.follow(mu, ChooseMappingLandActivity.class);
        Flow.click(choose, R.id.tb_next);
        assertEquals("请至少选择一块土地", Flow.toast());
        Flow.click(Flow.row(choose.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_bg));
        Flow.click(choose, R.id.tb_next);
        AddMappingLandActivity add = Flow.follow(choose, AddMappingLandActivity.class);
        assertEquals("1.4", Flow.text(add, R.id.edit_area));
        assertEquals(" #1", Flow.text(add, R.id.tv_test));
        assertEquals("河南省郑州市中原区", Flow.text(add, R.id.tv_location));
    }
}
