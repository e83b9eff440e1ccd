/*
 * Looks up the date activity's toolbar views, the start and end labels, the day picker, the
 * summary text and the confirm row by id. It stores each one in the activity's matching annotated
 * field. unbind sets every one of those fields back to null. The binding can be unbound once only.
 */
package com.sydalio.nhbbs.activities.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.views.calendar.DayPickerView;

public class DateActivity_ViewBinding implements Unbinder {
    private DateActivity target;

    @UiThread
    public DateActivity_ViewBinding(DateActivity target) {
        // Searches from the window's decor view, so the activity's layout must be set before this
        // constructor runs or the required lookups will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DateActivity_ViewBinding(DateActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws when its id is absent from the layout or the
        // view has a different class; the quoted field name is included in that error.
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarMenu = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_menu, "field 'ivToolbarMenu'", ImageView.class);
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvStartMouth = Utils.findRequiredViewAsType(source, R.id.tv_start_mouth, "field 'tvStartMouth'", TextView.class);
        target.tvStartWeek = Utils.findRequiredViewAsType(source, R.id.tv_start_week, "field 'tvStartWeek'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvEndMouth = Utils.findRequiredViewAsType(source, R.id.tv_end_mouth, "field 'tvEndMouth'", TextView.class);
        target.tvEndWeek = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tvEndWeek'", TextView.class);
        // The picker is cast to the app's DayPickerView class, so the layout must declare that
        // exact view type under this id.
        target.pickerView = Utils.findRequiredViewAsType(source, R.id.pickerView, "field 'pickerView'", DayPickerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llEnsure = Utils.findRequiredViewAsType(source, R.id.ll_ensure, "field 'llEnsure'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DateActivity target = this.target;
        // Clearing twice is rejected: once target is nulled below, a repeated call lands here and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity after unbind.
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarMenu = null;
        target.rlTopBar = null;
        target.tvStartDate = null;
        target.tvStartMouth = null;
        target.tvStartWeek = null;
        target.tvEndDate = null;
        target.tvEndMouth = null;
        target.tvEndWeek = null;
        target.pickerView = null;
        target.tvTime = null;
        target.llEnsure = null;
    }
}
