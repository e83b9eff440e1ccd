/* Stand-in for the Baidu Map SDK's Text overlay (not served here): a placed label keeping its options. */
package com.baidu.mapapi.map;

public final class Text extends Overlay {
    final TextOptions options;

    Text(TextOptions options) {
        this.options = options;
    }
}
