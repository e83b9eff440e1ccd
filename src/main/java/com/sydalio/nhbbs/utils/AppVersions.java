/*
 * Reads the installed package's version code and name from the PackageManager, and compares dotted
 * numeric version strings. When the package lookup throws, the getters fall back to 0 and "0.0.0".
 * compareVersions walks both strings one segment at a time through parseVersionSegment, which
 * returns the parsed number and the index where that segment stopped. isNewerVersion splits on
 * dots instead and looks only at the segments both strings share.
 */
package com.sydalio.nhbbs.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppVersions {
    public static int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context ctx) {
        String versionName = "0.0.0";
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /*
     * @return: 0: equal; 1: new version; -1: old version
     */
    public static int compareVersions(String newVer, String oldVer) {
        // A null or empty argument on either side is rejected before any parsing happens.
        if (newVer == null || newVer.length() == 0 || oldVer == null || oldVer.length() == 0) {
            throw new IllegalArgumentException("Invalid parameter!");
        }

        int index1 = 0;
        int index2 = 0;
        // Each index is moved to one past the dot that ended the segment. For example, "1.2.10"
        // against "1.2.9" matches 1 and 2, then finds 10 > 9 and returns 1.
        while (index1 < newVer.length() && index2 < oldVer.length()) {
            // parse a segment
            int[] number1 = parseVersionSegment(newVer, index1);
            int[] number2 = parseVersionSegment(oldVer, index2);

            if (number1[0] < number2[0]) {
                return -1;
            } else if (number1[0] > number2[0]) {
                return 1;
            } else {
                index1 = number1[1] + 1;
                index2 = number2[1] + 1;
            }
        }

        // Once all shared segments are equal, the string with segments left over wins. So "1.2.0"
        // against "1.2" returns 1, and "1.2" against "1.2" returns 0.
        if (index1 >= newVer.length() && index2 >= oldVer.length()) {
            return 0;
        } else if (index1 < newVer.length()) {
            return 1;
        } else {
            return -1;
        }
    }

    public static boolean isNewerVersion(String newVer, String oldVer) {
        // The bracket class makes the dot literal, not the regex wildcard. A segment that is not
        // numeric throws NumberFormatException.
        String[] newSegs = newVer.split("[.]");
        String[] oldSegs = oldVer.split("[.]");

        // Only the shared prefix is compared, so equal versions and "1.2" against "1.2.1" both
        // give false.
        for (int i = 0; i < oldSegs.length && i < newSegs.length; i++) {
            if (Integer.valueOf(newSegs[i]).intValue() != Integer.valueOf(oldSegs[i]).intValue()) {
                return Integer.valueOf(newSegs[i]) > Integer.valueOf(oldSegs[i]);
            }
        }
        return false;
    }

    public static int[] parseVersionSegment(String version, int pos) {
        int p = pos;
        StringBuilder segmentStringBuilder = new StringBuilder();

        while (p < version.length() && version.charAt(p) != '.') {
            segmentStringBuilder.append(version.charAt(p));
            p++;
        }

        int[] segment = new int[2];
        // An empty segment, as in "1..2" or a leading dot, makes parseInt throw. segment[1] holds
        // the index of the terminating dot, or the string length at the end.
        segment[0] = Integer.parseInt(segmentStringBuilder.toString());
        segment[1] = p;
        return segment;
    }
}
