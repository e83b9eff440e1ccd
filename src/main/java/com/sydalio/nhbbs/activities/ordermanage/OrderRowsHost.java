package com.sydalio.nhbbs.activities.ordermanage;

import android.app.Activity;

import com.sydalio.nhbbs.adapters.OrderManagementAdapter;

/**
 * A screen listing my orders whose rows the confirm actions update: OrderSearchActivity and the
 * Orders tab (OrderManagementFragment).
 */
public interface OrderRowsHost {
    Activity getContext();

    OrderManagementAdapter getOrderAdapter();
}
