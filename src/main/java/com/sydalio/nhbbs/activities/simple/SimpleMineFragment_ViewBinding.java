/*
 * Connects SimpleMineFragment's annotated fields to the views with matching ids under the given
 * root, and sends clicks on the personal-info row to the fragment's onClick. unbind clears those
 * fields and the click listener, and it can succeed only once per binding.
 */
package com.sydalio.nhbbs.activities.simple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;

public class SimpleMineFragment_ViewBinding implements Unbinder {
    private SimpleMineFragment target;

    /**
     * The row is kept here so that unbind can remove its click listener.
     */
    private View personalInfoView;

    @UiThread
    public SimpleMineFragment_ViewBinding(final SimpleMineFragment target, View source) {
        this.target = target;

        View view;
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Throws if the id is missing from the layout, and uses the description text in that
        // error.
        view = Utils.findRequiredView(source, R.id.rl_personal_info, "field 'rlPersonalInfo' and method 'onClick'");
        target.rlPersonalInfo = Utils.castView(view, R.id.rl_personal_info, "field 'rlPersonalInfo'", RelativeLayout.class);
        personalInfoView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // passing a click on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvMineApplication = Utils.findRequiredViewAsType(source, R.id.rv_mine_application, "field 'rvMineApplication'", RecyclerView.class);
        target.tbMachine = Utils.findRequiredViewAsType(source, R.id.togglebtn_machine, "field 'tbMachine'", ToggleButton.class);
        target.rvMineSetting = Utils.findRequiredViewAsType(source, R.id.rv_mine_setting, "field 'rvMineSetting'", RecyclerView.class);
        target.llRepair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleMineFragment target = this.target;
        // A second call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.rlHead = null;
        target.tvName = null;
        target.rlPersonalInfo = null;
        target.rvMineApplication = null;
        target.tbMachine = null;
        target.rvMineSetting = null;
        target.llRepair = null;

        personalInfoView.setOnClickListener(null);
        personalInfoView = null;
    }
}
