/*
 * Abstract base whose fields start unset: null strings and a code of -1.
 */
package com.unionpay.core;

abstract class EmptyClickListener {
    String title = null;
    String path = null;
    String extra = null;
    int code = -1;
}
