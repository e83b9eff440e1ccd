/* Stand-in for the Umeng share SDK's SnsPlatform (not served here): the tapped share-board entry; callers read nothing from it. */
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
