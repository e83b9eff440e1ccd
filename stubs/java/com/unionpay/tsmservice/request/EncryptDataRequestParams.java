/* Stand-in for the UnionPay TSM addon's EncryptDataRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

import java.util.ArrayList;

public class EncryptDataRequestParams extends RequestParams {
    public static final Creator<EncryptDataRequestParams> CREATOR = new Creator<EncryptDataRequestParams>() {
        // Ignores the parcel, so dataList comes back null; the addon restores the list.
        public EncryptDataRequestParams createFromParcel(Parcel in) {
            return new EncryptDataRequestParams();
        }

        public EncryptDataRequestParams[] newArray(int size) {
            return new EncryptDataRequestParams[size];
        }
    };

    private ArrayList<String> dataList;

    public ArrayList<String> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<String> dataList) {
        this.dataList = dataList;
    }
}
