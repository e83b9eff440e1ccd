/* Stand-in for the Umeng share SDK's video media (UMVideo, not served): only the type its callers check for. */
package com.umeng.socialize.media;

public abstract class VideoMedia extends BaseMediaObject {
}
