/*
 * Abstract reporter contract with start, reset, and a compute that maps a time and a label to a
 * long.
 */
package com.unionpay.core;

abstract class TagClickListener {

    abstract void start();

    abstract void reset();

    abstract long compute(long time, String label);
}
