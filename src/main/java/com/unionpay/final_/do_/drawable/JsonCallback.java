/*
 * Declares an empty final class with no fields or methods.
 */
package com.unionpay.final_.do_.drawable;

public final class JsonCallback
{
}
