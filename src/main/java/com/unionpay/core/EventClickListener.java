/*
 * Groups a mutable Record holding a timestamp, a count that starts at 1, a label, byte data and a
 * source.
 */
package com.unionpay.core;

final class EventClickListener {

    static final class Record {

        long timestamp = 0;

        int count = 1;

        String label = "";

        byte[] data = new byte[0];

        String source = "";
    }
}
