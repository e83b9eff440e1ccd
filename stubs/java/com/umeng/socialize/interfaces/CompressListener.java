/* Stand-in for the Umeng share SDK's CompressListener (not served): an app's own image compressor. */
package com.umeng.socialize.interfaces;

public interface CompressListener {
    byte[] compress(byte[] bytes);
}
