/*
 * Binds MineCollectionFragment's views from a layout root. It looks up the pull view and four text
 * views by id, stores them in the fragment's fields, and routes clicks on the four text views to
 * fragment.onClick through debouncing listeners. unbind reverses this by clearing those fields and
 * listeners. It can run only once; a second call throws IllegalStateException.
 */
package com.sydalio.nhbbs.fragments.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydalio.nhbbs.R;
import com.evnefen.widget.PullToLoadView;

public class MineCollectionFragment_ViewBinding implements Unbinder {
    private MineCollectionFragment target;

    /**
     * The clicked views are kept here so unbind can detach their listeners after the fragment's
     * fields are nulled.
     */
    private View tv1View;
    private View tv2View;
    private View tv3View;
    private View tv4View;

    @UiThread
    public MineCollectionFragment_ViewBinding(final MineCollectionFragment fragment, View source) {
        this.target = fragment;

        // Required lookups throw if the id is missing or the view has the wrong type, with the
        // quoted description in the message.
        fragment.pullToLoadView = Utils.findRequiredViewAsType(source, R.id.pullToLoadView, "field 'pullToLoadView'", PullToLoadView.class);
        View view;

        // Bind the first TextView
        view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
        fragment.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
        tv1View = view;
        // The debouncing listener filters out rapid repeated clicks before doClick forwards the
        // click to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });

        // Bind the second TextView
        view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
        fragment.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });

        // Bind the third TextView
        view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
        fragment.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
        tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });

        // Bind the fourth TextView
        view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
        fragment.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
        tv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCollectionFragment fragment = target;
        // A null target means unbind has already run.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so that a repeated call reaches the check above.
        target = null;

        fragment.pullToLoadView = null;
        fragment.tv1 = null;
        fragment.tv2 = null;
        fragment.tv3 = null;
        fragment.tv4 = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // click handlers.
        tv1View.setOnClickListener(null);
        tv1View = null;
        tv2View.setOnClickListener(null);
        tv2View = null;
        tv3View.setOnClickListener(null);
        tv3View = null;
        tv4View.setOnClickListener(null);
        tv4View = null;
    }
}
