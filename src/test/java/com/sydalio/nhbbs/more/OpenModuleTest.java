package com.sydalio.nhbbs.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mine.OpenModuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The open-source list, a static page nothing in the app starts (so it is started by its intent). */
@RunWith(RobolectricTestRunner.class)
public class OpenModuleTest {
    @Test
    public void theStaticPageShowsAndItsBackButtonClosesIt() {
        OpenModuleActivity page = Flow.open(new Intent(RuntimeEnvironment.getApplication(), OpenModuleActivity.class), OpenModuleActivity.class);
        assertEquals("开源组件", Flow.text(page, R.id.tv_toolbar_title));
        Flow.click(page, R.id.iv_toolbar_left);
        assertTrue(page.isFinishing());
    }
}
