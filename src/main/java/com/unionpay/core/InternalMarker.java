/*
 * Declares a member-less annotation; with no @Retention given, reflection cannot read it at run
 * time.
 */
package com.unionpay.core;

public @interface InternalMarker {
}
