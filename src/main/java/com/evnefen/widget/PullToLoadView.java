/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and overlays loading, error and empty views
 * inflated from one layout, with the show methods switching which of them is visible. A scroll
 * listener compares the first visible adapter position between scroll events to tell the
 * direction. While scrolling toward the end, it asks the callback for the next page once the last
 * visible item nears the end. Pull-to-refresh, startRefresh and the retry button all route to the
 * same PullCallback, and finishRefresh clears both the spinner and the load-more progress bar. The
 * position helper is built when the view attaches, so the RecyclerView needs its layout manager by
 * then.
 */
package com.evnefen.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PullToLoadView extends FrameLayout {

    /**
     * Null means there is no baseline yet; the next scroll event only records lastFirstPosition
     * and reports SAME, so it cannot trigger a load.
     */
    protected ScrollDirection scrollDirection;

    /**
     * First visible adapter position seen at the previous scroll event, compared with the current
     * one to pick UP or DOWN.
     */
    protected int lastFirstPosition = 0;
    private RecyclerPositionHelper positionHelper;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private View loadingView;
    private ImageView loadingImage;
    private View errorView;
    private View emptyView;
    private TextView messageView;

    private TextView subMessageView;
    private ImageView emptyImage;

    private FrameLayout messageLayout;

    private Button retryButton;

    private ProgressBar loadMoreProgress;
    private int loadMoreOffset = 5;
    /**
     * Off by default, so no page requests are made until setLoadMoreEnabled(true).
     */
    private boolean loadMoreEnabled = false;

    /**
     * Also checked by the refresh listener and by startRefresh's queued spinner, not only through
     * the swipe layout's enabled flag.
     */
    private boolean canRefresh = true;

    private View placeholderView;

    private PullCallback pullCallback;


    public PullToLoadView(Context context) {
        this(context, null);
    }

    public RecyclerView getRecyclerView(){
        return recyclerView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The helper reads the layout manager when it is built, so one must already be set on the
        // RecyclerView when this view attaches; a later one is not seen until the view attaches
        // again.
        this.positionHelper = RecyclerPositionHelper.of(recyclerView);
    }

    public void setColorSchemeResources(int... colorResId) {
        swipeRefreshLayout.setColorSchemeResources(colorResId);
    }

    public void setIsCanRefresh(boolean isCanRefresh) {
        canRefresh = isCanRefresh;
        // Disabling the swipe layout blocks the pull gesture, while canRefresh keeps the listener
        // and startRefresh from acting.
        swipeRefreshLayout.setEnabled(isCanRefresh);
    }

    public void setLoadMoreOffset(int loadMoreOffset) {
        this.loadMoreOffset = loadMoreOffset;
    }

    public void setPullCallback(PullCallback pullCallback) {
        this.pullCallback = pullCallback;
    }

    public PullToLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void addListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               // Guarded by canRefresh as well, so a swipe that still reaches the listener after
               // refreshing is turned off does not call the host.
               if (null != pullCallback && canRefresh) {
                    pullCallback.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any state change, such as a drag ending or a fling settling, drops the baseline
                // so the next scroll event starts fresh.
                if (scrollDirection == null)
                    return;

                scrollDirection = null;

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (scrollDirection == null) {
                    scrollDirection = ScrollDirection.SAME;
                    // The first event after a reset only seeds the baseline; direction SAME keeps
                    // load more from firing on it.
                    lastFirstPosition = positionHelper.findFirstVisiblePosition();
                } else {

                    // With adjustFirstPosition set, the current position is shifted up by one
                    // before the comparison.
                    int currentFirstPosition = adjustFirstPosition ? positionHelper.findFirstVisiblePosition() + 1 : positionHelper.findFirstVisiblePosition();

                    // A larger first position means the list moved toward its end, which is
                    // labelled UP here; only UP can trigger load more.
                    if (currentFirstPosition > lastFirstPosition) {
                        scrollDirection = ScrollDirection.UP;
                    } else if (currentFirstPosition < lastFirstPosition) {
                        scrollDirection = ScrollDirection.DOWN;
                    } else {
                        scrollDirection = ScrollDirection.SAME;
                    }
                    lastFirstPosition = currentFirstPosition;
                }

                if (loadMoreEnabled) {
                    if (scrollDirection == ScrollDirection.UP) {

                        // A callback must be set before load more is enabled, since it is queried
                        // here; skipping while a load runs or when no data remains stops a new
                        // request on every scroll event.
                        if (!pullCallback.isLoading() && !pullCallback.isNoMoreData()) {
                            int itemCount = positionHelper.getItemCount();
                            // The last visible position is never below the first, so the test
                            // reduces to last - 1 >= itemCount - 1 - loadMoreOffset; with 20 items
                            // and an offset of 5, it fires once the last visible position reaches
                            // 15.
                            int firstPosition = positionHelper.findFirstVisiblePosition();
                            // load more once the last visible item is within loadMoreOffset of the end
                            if (firstPosition + Math.abs(positionHelper.findLastVisiblePosition() - firstPosition) - 1 >= itemCount - 1 - loadMoreOffset) {
                                if (null != pullCallback) {
                                    // The bar stays visible until finishRefresh hides it.
                                    loadMoreProgress.setVisibility(VISIBLE);
                                    pullCallback.onLoadMore();
                                }
                            }
                        }
                    }
                }


            }
        });
    }

    /**
     * Loading, content, empty and error are exclusive states; the three overlay states show
     * messageLayout and hide the list, while showContent does the reverse.
     */
    public void showLoading() {

        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(GONE);
        swipeRefreshLayout.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        messageLayout.setVisibility(VISIBLE);

    }

    public void startRefresh() {
        if (pullCallback != null) {
            // Setting the spinner is queued on the view's message queue, and canRefresh is read
            // only when it runs; onRefresh below is called at once, before that.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (canRefresh) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
            });
            pullCallback.onRefresh();
        }
    }


    /**
     * Resets both the load-more bar and the refresh spinner, so one call ends either kind of load.
     */
    public void finishRefresh() {
        loadMoreProgress.setVisibility(GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }



    public void showContent() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        messageLayout.setVisibility(GONE);

    }

    public void showEmpty() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(VISIBLE);
    }

    public void showError() {

        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(VISIBLE);
    }

    public PullToLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching with true adds the inflated tree as children of this FrameLayout, so the
        // findViewById calls below search it.
        inflater.inflate(R.layout.loadview, this, true);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        loadingView = findViewById(R.id.view_loading);
        errorView = findViewById(R.id.view_error);
        emptyView = findViewById(R.id.view_empty);

        loadingImage = (ImageView)loadingView.findViewById(R.id.iv_loading);
        // The loading animation is started once here; the show methods only change visibility and
        // never restart or stop it.
        loadingImage.setBackgroundResource(R.anim.anim_loading);
        AnimationDrawable drawable = (AnimationDrawable)loadingImage.getBackground();
        drawable.start();

        messageView = (TextView) emptyView.findViewById(R.id.tvMsg);
        subMessageView = (TextView) emptyView.findViewById(R.id.tvMsg_2);
        emptyImage = (ImageView) emptyView.findViewById(R.id.image_empty_view);
        messageLayout = (FrameLayout) findViewById(R.id.framelayout);

        retryButton = (Button) findViewById(R.id.btn_refresh);

        loadMoreProgress = (ProgressBar) findViewById(R.id.progressBar);
        // Listeners are added only after every view field is assigned, because the scroll listener
        // uses loadMoreProgress.
        addListeners();

        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry switches to the loading state before asking the host to reload, and needs
                // a callback to be set.
                showLoading();
                pullCallback.onRetry();
            }
        });

    }




    public boolean isCanRefresh() {
        return canRefresh;
    }

    public void showEmptyMessage(String emptyMsg) {
        // -1 makes showEmptyMessageWithIcon hide the empty image.
        showEmptyMessageWithIcon(emptyMsg, -1);
    }

    public void showEmptyMessageWithIcon(String emptyMsg, int imgSrc) {

        // Unlike showEmpty, this keeps the swipe layout visible behind the empty view.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(VISIBLE);
        messageView.setText(emptyMsg);
        // 0 shows the image already in the view and -1 hides it. Any other value is treated as a
        // drawable resource and only swaps the drawable, leaving visibility as it was.
        if (imgSrc == 0) {
            emptyImage.setVisibility(VISIBLE);
        } else if (imgSrc == -1){
            emptyImage.setVisibility(GONE);
        } else {
            emptyImage.setImageResource(imgSrc);
        }
    }


    /**
     * Same as showEmptyMessageWithIcon, plus a second line of text in the empty view.
     */
    public void showEmptyMessages(String emptyMsg, String emptyMsg2,int imgSrc) {

        swipeRefreshLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        messageLayout.setVisibility(VISIBLE);
        messageView.setText(emptyMsg);
        subMessageView.setText(emptyMsg2);
        if (imgSrc == 0) {
            emptyImage.setVisibility(VISIBLE);
        } else if (imgSrc == -1){
            emptyImage.setVisibility(GONE);
        } else {
            emptyImage.setImageResource(imgSrc);
        }
    }


    private boolean adjustFirstPosition = false;

    /**
     * Returns the flag it was given, not the previous value.
     */
    public boolean setAdjustFirstPosition(boolean adjustFirstPosition){
        this.adjustFirstPosition = adjustFirstPosition;
        return adjustFirstPosition;
    }
}
