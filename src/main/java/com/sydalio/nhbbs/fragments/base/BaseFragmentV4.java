/*
 * Base fragment that builds its content view once, caches it across view recreations, and runs a
 * one-time lazy load once the view exists and the user can see the fragment. onCreateView either
 * takes a supplied view or inflates getLayoutId(). It then binds views and calls initView,
 * initData and tryLoadData in that order. Visibility arrives through setUserVisibleHint or
 * onHiddenChanged, and both feed the same userVisible flag and the same load attempt. It also
 * offers a non-cancelable loading dialog and a status-bar padding helper.
 */
package com.sydalio.nhbbs.fragments.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.sydalio.nhbbs.activities.base.ActivityNavigator;
import com.sydalio.nhbbs.newpage.PageDelegate;
import com.sydalio.nhbbs.views.LoadingDialog;

public abstract class BaseFragmentV4 extends Fragment implements PageDelegate {

    /**
     * Outlives onDestroyView, so coming back to this fragment reuses the same view tree and its
     * state instead of inflating again.
     */
    protected View contentView = null;
    protected Activity activity = null;
    protected boolean viewCreated;
    protected boolean userVisible;
    protected final String tag = this.getClass().getSimpleName();
    /**
     * Cleared by tryLoadData before the first lazyLoad call, so lazyLoad runs at most once for a
     * given contentView unless a subclass sets this back to true.
     */
    protected boolean lazyLoadPending = true;
    protected ActivityNavigator helper = null;
    private String titleText;
    private int index;
    private LoadingDialog loadingDialog;

    /**
     * The top of the window's visible frame equals the status bar height when the window lays out
     * below it; this needs an attached activity.
     */
    private int getStatusBarHeight() {
        Rect rectangle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.top;
    }

    /**
     * All three checks are needed because a visibility hint can arrive before onCreateView. In
     * that case the load waits, and the tryLoadData call at the end of onCreateView picks it up.
     */
    protected void tryLoadData() {
        if (viewCreated && userVisible && lazyLoadPending) {
            lazyLoadPending = false;
            lazyLoad(getActivity());
        }
    }

    protected void onUserVisible() {
        tryLoadData();
    }

    protected void onUserInvisible() {

    }

    protected void applyStatusBarPadding(View view) {
        // The view must already have LayoutParams. Example: with a 24 px status bar and density
        // 2.0, the top padding becomes 24 and the height 24 + 90 = 114 px.
        if (Build.VERSION.SDK_INT >= 19 && view != null) {
            // 顶部内边距为状态栏高度，视图高度为状态栏高度加 45dp
            int statusBarHeight = getStatusBarHeight();
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view
                    .getPaddingBottom());
            view.getLayoutParams().height = statusBarHeight + (int) TypedValue.applyDimension
                    (TypedValue
                            .COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
        }
    }

    public void showLoading() {
        // The dialog exists only after onCreateView, so calls made before that do nothing.
        if (loadingDialog != null) loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d(tag, "BaseFragmentV4_-->onActivityCreated()");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(tag, "BaseFragmentV4_-->onCreateView()");
        // Only the first call builds the view; later calls after onDestroyView skip straight to
        // detaching and returning the cached view.
        if (contentView == null) {
            restoreState(getArguments());
            View cachedView = provideContentView();
            if (null == cachedView) {
                lazyLoadPending = true;
                int layoutId = getLayoutId();
                contentView = inflater.inflate(layoutId, container, false);

            } else {
                contentView = cachedView;

            }
            // Binding runs before initView so subclasses can use their bound fields there.
            ButterKnife.bind(this, contentView);
            helper = new ActivityNavigator(getActivity());
            initView(contentView, savedInstanceState);
            // viewCreated is set before tryLoadData so a fragment that is already visible loads
            // right away.
            viewCreated = true;
            initData(getActivity());
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setCancelable(false);
            tryLoadData();
        }
        //  ContentView的缓存和复用 !!!!!!
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (null != parent) {
            parent.removeView(contentView);
        }

        return contentView;
    }

    @Override
    public void onDestroy() {
        Log.d(tag, "BaseFragmentV4_-->onDestroy()");
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here lets the cached contentView be attached to a new container on the next
        // onCreateView.
        if (contentView != null && contentView.getParent() != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            parent.removeView(contentView);
        }
    }

    @Override
    public void onDetach() {
        Log.d(tag, "BaseFragmentV4_-->onDetach()");
        super.onDetach();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            userVisible = true;
            onUserVisible();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

    @Override
    public void onPause() {
        Log.d(tag, "BaseFragmentV4_-->onPause()");
        super.onPause();

    }

    @Override
    public void onResume() {
        Log.d(tag, "BaseFragmentV4_-->onResume()");
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d(tag, "BaseFragmentV4_-->onSaveInstanceState()");
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onStart() {
        Log.d(tag, "BaseFragmentV4_-->onStart()");
        super.onStart();

    }

    @Override
    public void onStop() {
        Log.d(tag, "BaseFragmentV4_-->onStop()");
        super.onStop();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible retries the lazy load; becoming invisible only calls the empty
        // onUserInvisible hook.
        if (getUserVisibleHint()) {
            userVisible = true;
            onUserVisible();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

    public String getTitleText() {
        return titleText;
    }

    /**
     * Returns the hosting activity, which is null while the fragment is detached.
     */
    @Override
    public Activity getContext() {
        return getActivity();
    }

    public void setTitleAndIndex(String mTitle, int index) {
        this.titleText = mTitle;
        this.index = index;
    }

    /**
     * The view to use as content, or null to inflate getLayoutId().
     */
    public abstract View provideContentView();

    /**
     * Called once the content view is built and bound.
     */
    public abstract void initView(View view, Bundle savedInstanceState);

    public void initData(Context context) {
    }

    /**
     * Called once the view exists and the user can see the fragment (see tryLoadData).
     */
    public void lazyLoad(Context context) {
    }
}
