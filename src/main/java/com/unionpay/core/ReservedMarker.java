/*
 * Declares another member-less annotation, also without run-time retention.
 */
package com.unionpay.core;

public @interface ReservedMarker {
}
