/* Stand-in for the UnionPay plug-in's list-row text source (not served): only the members its callers use. */
package com.unionpay.model.state;

public interface TextSource {
    String getTitle();

    String getSubtitle();

    String getHint();

    String getFooter();

    String getCaption();
}
