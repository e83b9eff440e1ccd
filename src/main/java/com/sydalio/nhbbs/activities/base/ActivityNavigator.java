/*
 * Starts other activities and shows toasts on behalf of one Activity given at construction. Each
 * start method builds a fresh Intent aimed at the target class, adds at most one kind of extra,
 * and launches it from that activity. Some variants use startActivityForResult, so the result
 * comes back to the wrapped activity. showToast and showEmptyWarning share one lazily created
 * Toast that cancelToast can cancel. showCenteredToast builds its own Toast instead.
 */
package com.sydalio.nhbbs.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.sydalio.nhbbs.apps.MyApplication;

/**
 * Activity 页面提返<br/>
 */
public class ActivityNavigator {

    public final String dtoKeyName = "ACTIVITY_DTO_KEY";

    /**
     * Each start method replaces this with a new Intent, so extras put by one call are not sent
     * again with later starts from this navigator.
     */
    private Intent intent = new Intent();

    private Activity activity = null;

    private MyApplication application = null;

    /**
     * Created on the first showToast or showEmptyWarning call and reused afterwards. It is null
     * until then, which is why cancelToast checks for null.
     */
    private Toast toast;

    private boolean ready = true;

    /**
     * The given activity is the context for every Intent and Toast made here, and the one that
     * launches the targets.
     */
    public ActivityNavigator(Activity activity) {
        super();
        this.activity = activity;
        application=MyApplication.getInstance();
    }

    /**
     * Only the target class is set, on a new intent without extras from earlier calls.
     */
    public void startActivity(Class<? extends Activity> activity) {
        intent = new Intent();
        intent.setClass(this.activity, activity);
        this.activity.startActivity(intent);
    }

    /**
     * Only the shared toast is cancelled; toasts made by showCenteredToast are not kept anywhere
     * and cannot be cancelled here.
     */
    public void cancelToast(){
        if(toast!=null){
            toast.cancel();
        }
    }

    /**
     * The bundle's entries are put into a new intent. Keys from earlier calls are not sent.
     */
    public void startActivityWithBundle(Bundle bundle,Class<? extends Activity> activity) {
        intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this.activity, activity);
        this.activity.startActivity(intent);
    }

    /**
     * The value is stored as an int under "type", so the started screen has to read it as an int
     * extra.
     */
    public void startActivityWithType(int type,Class<? extends Activity> activity) {
        intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(this.activity, activity);
        this.activity.startActivity(intent);
    }
    /**
     * Sends one String extra under the caller's key; startActivityWithKey is the same with the key
     * fixed to "key".
     */
    public void startActivityWithExtra(String key ,String value,Class<? extends Activity> activity) {
        intent = new Intent();
        intent.putExtra(key, value);
        intent.setClass(this.activity, activity);
        this.activity.startActivity(intent);
    }

    public void startActivityWithKey(String value,Class<? extends Activity> activity) {
        intent = new Intent();
        intent.putExtra("key", value);
        intent.setClass(this.activity, activity);
        this.activity.startActivity(intent);
    }

    /**
     * Carries the int "type" extra and launches for a result, so the wrapped activity's
     * onActivityResult later receives requestCode.
     */
    public void startActivityForResultWithType(int type,Class<? extends Activity> activity,int requestCode){
        intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(this.activity, activity);
        this.activity.startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Class<? extends Activity> activity,int requestCode){
        intent = new Intent();
        intent.setClass(this.activity, activity);
        this.activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 提示提示
     *
     * @param msg
     */
    public void showToast(CharSequence msg) {
        // Reusing one Toast means a new message replaces the text of the current one instead of
        // queueing a second toast behind it.
        if (toast == null) {
            toast = Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 提示信息不允许为空
     */
    public void showEmptyWarning() {
        // Uses the same shared Toast as showToast, so this warning replaces any message already
        // showing.
        if (toast == null) {
            toast = Toast.makeText(this.activity, "不允许为空！", Toast.LENGTH_SHORT);
        } else {
            toast.setText("不允许为空！");
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public void showCenteredToast(String str){
        // A new Toast on every call, centred with zero offsets; it is separate from the shared
        // toast.
        Toast centerToast=Toast.makeText(this.activity, str, Toast.LENGTH_SHORT);
        centerToast.setGravity(Gravity.CENTER,0,0);
        centerToast.show();
    }

}
