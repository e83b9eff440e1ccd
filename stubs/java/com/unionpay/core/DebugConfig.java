/* Stand-in for the UnionPay plug-in's debug switch (not served): only the members its callers use. */
package com.unionpay.core;

final class DebugConfig {
    static boolean enabled;
}
