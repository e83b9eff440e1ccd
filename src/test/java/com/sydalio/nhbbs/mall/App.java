package com.sydalio.nhbbs.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mall.MallAndOrderListActivity;
import com.sydalio.nhbbs.activities.mall.MallDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.Mall;

/** How the mall tests reach their screens and seed the mall's products (the shared steps are in Flow). */
final class App {
    private App() {
    }

    /** Two products sold by the seller (account id): 1 a herbicide in two specs, 2 a fertilizer in one; the mall's phone. */
    static void seed(BackendStandIn b, long sellerId) {
        b.seed("{\"initData\":{\"mallCustomerService\":\"4000000001\"},\"mallProducts\":["
                + "{\"id\":1,\"name\":\"除草剂\",\"logo\":\"p/1.jpg\",\"banner\":\"p/1b.jpg\",\"detailsImg\":\"p/1d.jpg\","
                + "\"components\":\"草甘膦\",\"productNo\":\"P1\",\"sellerId\":" + sellerId + ",\"productItemList\":["
                + "{\"id\":11,\"name\":\"500ml\",\"price1\":30,\"price2\":27,\"price3\":25,\"productId\":1,\"stock\":100},"
                + "{\"id\":12,\"name\":\"1L\",\"price1\":55,\"price2\":50,\"price3\":45,\"productId\":1,\"stock\":100}]},"
                + "{\"id\":2,\"name\":\"复合肥\",\"logo\":\"p/2.jpg\",\"banner\":\"p/2b.jpg\",\"detailsImg\":\"p/2d.jpg\","
                + "\"components\":\"氮磷钾\",\"productNo\":\"P2\",\"sellerId\":" + sellerId + ",\"productItemList\":["
                + "{\"id\":21,\"name\":\"50kg\",\"price1\":120,\"price2\":110,\"price3\":100,\"productId\":2,\"stock\":10}]}]}");
    }

    /** A verified helper living in Zhengzhou, logged in after the app's start (which keeps the seed's init data). */
    static Account buyer(BackendStandIn b, String phone, String name) throws Exception {
        Account a = Flow.helper(b, phone, 1, name);
        a.province = "河南省";
        a.city = "郑州市";
        a.district = "金水区";
        a.address = "农业路1号";
        Flow.splash();
        Flow.logIn(phone, "secret1");
        return a;
    }

    /** Main ▸ Home ▸ 商城: the mall's products tab, once its list came. */
    static MallAndOrderListActivity mall() throws Exception {
        MainActivity main = Flow.mainScreen();
        RecyclerView home = main.findViewById(R.id.rv_home);
        Flow.layOut(main);
        home.getChildAt(0).performClick();
        MallAndOrderListActivity mall = Flow.follow(main, MallAndOrderListActivity.class);
        Flow.layOut(mall);
        return mall;
    }

    /** The products tab's row at this position, once the list came. */
    static View productRow(MallAndOrderListActivity mall, int position) throws Exception {
        RecyclerView list = mall.findViewById(R.id.pullToLoadView).findViewById(R.id.recyclerView);
        Flow.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        return Flow.row(list, position);
    }

    /** Main ▸ Home ▸ 商城 ▸ the product at this position: its detail, loaded. */
    static MallDetailActivity product(int position) throws Exception {
        MallAndOrderListActivity mall = mall();
        Flow.click(productRow(mall, position));
        MallDetailActivity d = Flow.follow(mall, MallDetailActivity.class);
        Flow.await(() -> Flow.text(d, R.id.tv_price).startsWith("¥"));
        return d;
    }

    /** The buyer's earlier orders of product 1's 500ml spec (one each), paid by Alipay and moved on to these states. */
    static void orders(BackendStandIn b, Account buyer, int... states) {
        for (int state : states) {
            Mall.Order o = Mall.of(b).place(buyer, 1, 11, 1, null, 3);
            if (state > 0) Mall.of(b).paid(o.trade.tradeNo);
            o.state = state;
        }
    }

    /** Main ▸ Home ▸ 商城 ▸ 订单: the buyer's orders, once they came. */
    static MallAndOrderListActivity myOrders(int count) throws Exception {
        MallAndOrderListActivity mall = mall();
        Flow.tap(mall, "订单");
        Flow.layOut(mall);
        RecyclerView list = mall.findViewById(R.id.pullToLoadViews).findViewById(R.id.recyclerView);
        Flow.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return mall;
    }

    /** The row of the buyer's order list at this position. */
    static View orderRow(MallAndOrderListActivity mall, int position) {
        return Flow.row(mall.findViewById(R.id.pullToLoadViews).findViewById(R.id.recyclerView), position);
    }
}
