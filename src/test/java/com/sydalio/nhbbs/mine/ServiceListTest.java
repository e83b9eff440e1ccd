/*
 * Takes a personal helper's single service from the services list into its detail and then through
 * deletion. The service is built on a drone of two units, so the detail's machine row reads two.
 * Deletion goes through a confirm dialog. It is checked both on screen, where the detail finishes
 * with a success toast, and in the backend's service records, which must end empty.
 */
package com.sydalio.nhbbs.mine;

import static com.sydalio.nhbbs.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mine.MineServiceListActivity;
import com.sydalio.nhbbs.activities.mine.ServiceDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A verified helper's services from Main ▸ Home ▸ 服务; a service's detail with its machine and station; delete it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceListTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void aServiceIsListedShownAndDeleted() throws Exception {
        BackendStandIn b = rule.backend;
        Account me = Flow.helper(b, "13800000001", 1, "老王");
        App.service(me, App.drone(b, me, 2));
        MineServiceListActivity list = App.services(me);
        // The list holds only the one seeded service, so row 0 is that service.
        View row = Flow.row(Flow.list(list), 0);
        assertEquals("飞防植保", text(row, R.id.tv_name));
        assertEquals("河南省郑州市", text(row, R.id.tv_service_station));
        assertFalse("a 打药 service's type row is hidden", row.findViewById(R.id.tv_service_type).isShown());

        // The click goes to the row's inner item layout, the view that opens the detail activity
        // followed below.
        Flow.click(row.findViewById(R.id.ll_item));
        ServiceDetailActivity detail = Flow.follow(list, ServiceDetailActivity.class);
        Flow.await(() -> "飞防植保".equals(text(detail, R.id.tv_service_team_name)));
        assertEquals("河南省郑州市", text(detail, R.id.tv_service_station));
        // The list hides the job type for a spraying service, but the detail shows it in brackets.
        assertEquals("[打药]", text(detail, R.id.tv_job_type));
        RecyclerView machines = detail.findViewById(R.id.rv_machine);
        assertEquals("2台", text(Flow.row(machines, 0), R.id.tv_machine_number));

        // On the detail screen the button with the tb_login id starts deletion, and the dialog's
        // 删除 confirms it.
        Flow.click(detail, R.id.tb_login);
        Flow.tapDialog("删除");
        Flow.await(detail::isFinishing);
        assertEquals("删除成功", Flow.toast());
        assertTrue(me.records("services").isEmpty());
    }
}
