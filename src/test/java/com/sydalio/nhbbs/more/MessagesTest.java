/*
 * Exercises the Messages tab. Pushes created on the backend appear as rows with an unread marker.
 * Opening one shows its detail, links to its order and marks it read, and 全部已读 clears every
 * marker. The first test gets its push from the farmer confirming the helper's application for
 * order 1. The second sends twelve notices directly to check the page size of ten and the loading
 * of page two on scroll. Each check that a state was kept opens a new main screen, so the state is
 * read again rather than taken from the old views.
 */
package com.sydalio.nhbbs.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.msg.MsgDetailActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.Orders;
import com.sydalio.nhbbs.backend.Pushes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The messages pushed to the helper, listed in the Messages tab, opened, and the order they are about. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void theFarmersChoicePushesAMessageThatOpensTheOrder() throws Exception {
        Account me = Flow.helper(rule.backend, "13800000001", 1, "王师傅");
        App.applied(rule.backend, me);
        MainActivity main = App.loggedIn(rule.backend, me);
        // The confirmation of order 1 is what produces the single message this test expects.
        Orders.of(rule.backend).confirmApplication(1, me);
        App.messages(main);

        RecyclerView list = Flow.list(main);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = Flow.row(list, 0);
        assertEquals("新订单待确认", Flow.text(row, R.id.tv_msg_title));
        assertEquals("订单", Flow.text(row, R.id.tv_msg_type));
        // A VISIBLE iv_read marks the message unread. It becomes GONE once the message is read.
        assertEquals("unread", View.VISIBLE, row.findViewById(R.id.iv_read).getVisibility());

        Flow.click(row);
        // The row starts the detail through an Intent. Flow.open builds the screen from that same
        // Intent, so the detail reads the extras the row put in.
        Intent opened = shadowOf(main).getNextStartedActivity();
        MsgDetailActivity detail = Flow.open(opened, MsgDetailActivity.class);
        assertEquals("订单消息", Flow.text(detail, R.id.tv_toolbar_title));
        assertEquals("农户选择了您的申请，请确认订单", Flow.text(detail, R.id.tv_msg_content));
        // Here the area shows without decimals (10亩), unlike the evaluations row.
        assertEquals("打药/小麦/10亩", Flow.text(detail, R.id.tv_job_type));
        assertEquals("下单时间：2024-05-20 08:00:00", Flow.text(detail, R.id.tv_order_time));
        Flow.click(detail, R.id.rl_order);
        OrderDetailActivity order = Flow.follow(detail, OrderDetailActivity.class);
        assertEquals(1L, order.getIntent().getLongExtra("order_id", 0));

        // This is a fresh main screen, so the hidden marker proves the read state was kept, not
        // just changed in the old list.
        MainActivity again = Flow.mainScreen();
        App.messages(again);
        assertEquals("opened, so read", View.GONE, Flow.row(Flow.list(again), 0).findViewById(R.id.iv_read).getVisibility());
    }

    @Test
    public void markAllReadClearsEveryUnreadMarker() throws Exception {
        Account me = Flow.helper(rule.backend, "13800000001", 1, "王师傅");
        MainActivity main = App.loggedIn(rule.backend, me);
        // Sends twelve notices and lets the main looper run after each one, so each push is
        // handled before the next is sent.
        for (int i = 1; i <= 12; i++) {
            Pushes.of(rule.backend).send(me, "系统通知" + i, "内容" + i, 1, null);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        App.messages(main);
        RecyclerView list = Flow.list(main);
        // Only ten of the twelve notices are on the first page, with 系统通知12 on top.
        assertEquals("a page of ten, newest first", 10, list.getAdapter().getItemCount());
        assertEquals("系统通知12", Flow.text(Flow.row(list, 0), R.id.tv_msg_title));

        Thread.sleep(1000); // the tab ignores taps in its first second (by the wall clock)
        Flow.tap(main, "全部已读");
        // Checks every row on the page, not only the first.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertEquals(View.GONE, Flow.row(list, i).findViewById(R.id.iv_read).getVisibility());
        }
        MainActivity again = Flow.mainScreen();
        App.messages(again);
        assertEquals("kept read", View.GONE, Flow.row(Flow.list(again), 0).findViewById(R.id.iv_read).getVisibility());

        // A third screen is built and set up directly, so its list starts again from page one.
        ActivityController<MainActivity> third = Robolectric.buildActivity(MainActivity.class).setup();
        App.messages(third.get());
        RecyclerView paged = Flow.list(third.get());
        // Two long scrolls reach the end of the list and load page two: 10 + 2 = 12 rows.
        paged.scrollBy(0, 3000);
        paged.scrollBy(0, 3000);
        assertEquals("page 2 loaded", 12, paged.getAdapter().getItemCount());
        // Row 11 is the oldest notice, 系统通知1, which arrived with page two. Coming back through
        // pause, stop, restart, start and resume reloads the tab. The count of 10 shows the list
        // returns to page one and does not add page one again on top of the 12 rows.
        Flow.click(Flow.row(paged, 11));
        Flow.follow(third.get(), MsgDetailActivity.class);
        third.pause().stop().restart().start().resume();
        assertEquals("back on page 1, nothing twice", 10, paged.getAdapter().getItemCount());
    }
}
