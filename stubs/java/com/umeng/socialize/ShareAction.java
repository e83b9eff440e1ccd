/* Stand-in for the Umeng share SDK's ShareAction (not served here): open() shows a plain platform list; share() keeps
 * the card it is given and reports that nothing was shared, unless a test set the next outcome. */
package com.umeng.socialize;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    /** Outcomes a test may set for the next share. */
    public enum Outcome { SHARED, FAILED, CANCELLED }

    private static Outcome nextOutcome;
    private static UMMin lastShared;

    private final Context context;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMMin media;
    private UMShareListener callback;

    public ShareAction(Context context) {
        this.context = context;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMMin media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    /** Share board: a list of the display platforms; a tap hands the platform to the board listener. */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].toString();
        }
        new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (boardListener != null) {
                    boardListener.onclick(new SnsPlatform(), displayList[which]);
                }
            }
        }).show();
    }

    /** For tests only: the outcome the next share reports (once). No app code calls this. */
    public static synchronized void setNextOutcome(Outcome outcome) {
        nextOutcome = outcome;
    }

    /** For tests only: the card the last share was given. */
    public static synchronized UMMin lastShared() {
        return lastShared;
    }

    /** No share platform is available here: the card is kept and, unless a test set another outcome, the share fails. */
    public void share() {
        Outcome outcome;
        synchronized (ShareAction.class) {
            lastShared = media;
            outcome = nextOutcome == null ? Outcome.FAILED : nextOutcome;
            nextOutcome = null;
        }
        if (callback != null) {
            callback.onStart(platform);
            if (outcome == Outcome.SHARED) {
                callback.onResult(platform);
            } else if (outcome == Outcome.CANCELLED) {
                callback.onCancel(platform);
            } else {
                callback.onError(platform, new UnsupportedOperationException("sharing is not available"));
            }
        }
    }
}
