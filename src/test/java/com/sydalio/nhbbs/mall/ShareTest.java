/*
 * Shares product 2 from its detail screen to WeChat and checks the mini-program card that
 * ShareAction records. The card's title is the product's name, its path carries the product id,
 * and its thumb is the banner image under the API base. The first share ends in the failure toast.
 * After setNextOutcome(SHARED), the second share shows the success toast.
 */
package com.sydalio.nhbbs.mall;

import static org.junit.Assert.assertEquals;

import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.mall.MallDetailActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A product shared to WeChat as a mini-program card; the share service reports what it was told to. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void shareAProductToWeChat() throws Exception {
        App.seed(rule.backend, 99);
        App.buyer(rule.backend, "13800000001", "王师傅");
        // Position 1 in the list is product 2, the fertilizer.
        MallDetailActivity d = App.product(1);

        Flow.click(d, R.id.tv_share);
        Flow.tapDialog("WEIXIN");
        UMMin card = ShareAction.lastShared();
        assertEquals("复合肥", card.getTitle());
        assertEquals("pages/goods/goods-detail/goods-detail?id=2", card.getPath());
        // The thumb is built from the product's banner, not its logo.
        assertEquals("https://www.mall.example/api/p/2b.jpg", card.getThumb().getUrl());
        assertEquals("WEIXIN 分享失败啦", ShadowToast.getTextOfLatestToast());

        // The outcome is set before the second tap, because the share result is read when the
        // share runs.
        ShareAction.setNextOutcome(ShareAction.Outcome.SHARED);
        Flow.click(d, R.id.tv_share);
        Flow.tapDialog("WEIXIN");
        assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());
    }
}
