package com.sydalio.nhbbs.activities.ordermanage;

import com.sydalio.nhbbs.request.ClientService;
import com.sydalio.nhbbs.request.RetrofitUtil;
import com.sydalio.nhbbs.session.AppPrefs;

import retrofit2.Call;

/**
 * @Desc : 拒绝分配的订单 (team member, login type 3): the refuse screen of RefuseApplyOrderActivity,
 * whose picked reason declines the assigned order instead. RESULT_OK tells OrderDetailActivity
 * (request 10010) to close.
 */
public class RefuseOrderedActivity extends RefuseApplyOrderActivity {

    @Override
    Call rejectCall(String reason) {
        return RetrofitUtil.createApi(ClientService.class, this)
                .declineorder(AppPrefs.getAppToken(getContext()), AppPrefs.getLogin(this).getId(), orderId, reason);
    }
}
