/* Stand-in for the Umeng share tool's CompressStyle (not served): ImageMedia imports it, but there the name means the
 * inherited UMImage.CompressStyle, so nothing uses this type; it only has to exist. */
package com.umeng.social.tool;

public final class CompressStyle {
    private CompressStyle() {
    }
}
