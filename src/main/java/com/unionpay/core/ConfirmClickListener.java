/*
 * Plain mutable holder for flags, an extras Bundle and an untyped payload.
 */
package com.unionpay.core;

import android.os.Bundle;

final class ConfirmClickListener {

    int flags = 0;

    Bundle extras = new Bundle();

    Object payload = null;
}
