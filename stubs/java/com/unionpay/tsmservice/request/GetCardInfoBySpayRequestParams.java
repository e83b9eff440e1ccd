/* Stand-in for the UnionPay TSM addon's GetCardInfoBySpayRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

import com.unionpay.tsmservice.data.Amount;

public class GetCardInfoBySpayRequestParams extends RequestParams {
    public static final Creator<GetCardInfoBySpayRequestParams> CREATOR = new Creator<GetCardInfoBySpayRequestParams>() {
        public GetCardInfoBySpayRequestParams createFromParcel(Parcel in) {
            // In this stub the parcel is ignored, so amount stays null rather than being read back
            // as UnionPay's class does.
            return new GetCardInfoBySpayRequestParams();
        }

        public GetCardInfoBySpayRequestParams[] newArray(int size) {
            return new GetCardInfoBySpayRequestParams[size];
        }
    };

    private Amount amount;

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }
}
