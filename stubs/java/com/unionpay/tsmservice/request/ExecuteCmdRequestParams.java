/* Stand-in for the UnionPay TSM addon's ExecuteCmdRequestParams (not served): keeps what is set, parcels nothing. */
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class ExecuteCmdRequestParams extends RequestParams {
    public static final Creator<ExecuteCmdRequestParams> CREATOR = new Creator<ExecuteCmdRequestParams>() {
        public ExecuteCmdRequestParams createFromParcel(Parcel in) {
            // This stub ignores the parcel and returns an empty object, so cmd and data arrive
            // null, unlike UnionPay's class, which reads them back.
            return new ExecuteCmdRequestParams();
        }

        public ExecuteCmdRequestParams[] newArray(int size) {
            return new ExecuteCmdRequestParams[size];
        }
    };

    private String cmd;
    private String data;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
