package com.sydalio.nhbbs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentTabHost;
import android.widget.ToggleButton;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.simple.SimpleMainActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.Machines;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A team member (type 3) with a machine bound to it reports the machine repaired from its simple home's Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class RepairedTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void aMemberWithABoundMachineReportsItRepaired() throws Exception {
        BackendStandIn b = rule.backend;
        Account owner = Flow.helper(b, "13800000002", 2, "张队长");
        Account member = App.team(b, owner, "13900000003", "赵队员");
        // Without this binding the member has no machine, and the repair section checked below has
        // nothing to report on.
        Machines.of(b).bindFirstUnit(App.drone(b, owner, 1), member);
        SimpleMainActivity home = Flow.open(Flow.logIn(member.phone, "secret1"), SimpleMainActivity.class);
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // The toggle is looked up only once it exists and is enabled, so the click is not made on
        // a view the tab has not yet built.
        Flow.await(() -> home.findViewById(R.id.togglebtn_machine) != null && home.findViewById(R.id.togglebtn_machine).isEnabled());
        ToggleButton repaired = home.findViewById(R.id.togglebtn_machine);
        assertTrue(home.findViewById(R.id.ll_repair).isShown());
        Flow.click(repaired);
        // The toast saying the value can change again after three seconds marks the request as
        // done. Right after it, the toggle is expected to stay disabled, which the last assertion
        // checks.
        Flow.await(() -> "3秒后可以再次修改".equals(Flow.toast()));
        assertTrue(member.equipmentRepaired);
        assertEquals(false, repaired.isEnabled());
    }
}
