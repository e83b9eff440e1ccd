/* Stand-in for the Umeng share SDK's emoji media (UMEmoji, not served): only the type its callers check for. */
package com.umeng.socialize.media;

public abstract class EmojiMedia extends BaseMediaObject {
}
