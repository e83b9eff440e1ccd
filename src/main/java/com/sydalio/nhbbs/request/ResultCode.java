/*
 * Integer result codes: small local values, and six-digit values grouped under the 400 and 500
 * headings, each equal to the digits in its name.
 */
package com.sydalio.nhbbs.request;

public interface ResultCode {

    /**
     * Local codes are 1 or negative; APIHttpClient passes CODE_NET_ERROR on transport failure and
     * otherwise passes raw HTTP statuses, which are three-digit and so cannot equal any constant
     * here.
     */
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_NET_ERROR = -1;
    public static final int CODE_NOT_JSON = -2;
    public static final int CODE_DATA_NULL = -3;

    // 400
    public static final int CODE_400101 = 400101;
    public static final int CODE_400102 = 400102;
    public static final int CODE_400103 = 400103;
    public static final int CODE_400104 = 400104;
    public static final int CODE_400105 = 400105;
    public static final int CODE_400106 = 400106;
    public static final int CODE_400107 = 400107;
    public static final int CODE_400108 = 400108;
    public static final int CODE_400109 = 400109;
    public static final int CODE_400110 = 400110;
    public static final int CODE_400111 = 400111;
    public static final int CODE_400112 = 400112;
    public static final int CODE_400113 = 400113;
    public static final int CODE_400114 = 400114;

    //500
    public static final int CODE_500101 = 500101;
    public static final int CODE_500102 = 500102;
    public static final int CODE_500103 = 500103;

}
