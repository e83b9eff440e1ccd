/* Stand-in for the UnionPay plug-in's page name resolver (not served): only the members its callers use. Resolves nothing. */
package com.unionpay.core;

final class PageNameResolver {
    static String resolve() {
        return null;
    }

    static String resolve(String pageName) {
        return null;
    }
}
