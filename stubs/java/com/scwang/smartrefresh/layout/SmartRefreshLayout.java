// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view (the XML child). Pulling down while the content is at its top shows the
 * header and, released past the header's height, refreshes. Load-more starts when a RecyclerView in
 * the content is scrolled to its end, or when the content is pulled up at its end past the footer's
 * height. While refreshing or loading no listener fires again; finish* ends the state.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;
    /** How long the finish text stays before the header or footer closes. */
    private static final int FINISH_SHOW_MS = 300;

    private final int touchSlop;
    private View content;
    private RecyclerView list;
    private ClassicsHeader header;
    private BallPulseFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = NONE;
    private boolean noMoreData;
    /** Offset of the content: above 0 the header shows, below 0 the footer. */
    private int spinner;
    private float downY;
    /** 0 while no pull runs, 1 for a pull down, -1 for a pull up. */
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        list = findList(content);
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Only a ClassicsHeader, and below only a BallPulseFooter, is accepted in this stub, while the
     * library takes any RefreshHeader or RefreshFooter.
     */
    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        removeView(this.header);
        this.header = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(BallPulseFooter footer) {
        removeView(this.footer);
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (footer == null) {
            setRefreshFooter(new BallPulseFooter(getContext()));
        }
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    public SmartRefreshLayout finishRefresh(int delayed, boolean success) {
        // as in the library, a successful refresh makes the next pages loadable again
        finish(REFRESHING, header, delayed, success ? "刷新完成" : "刷新失败", success ? Boolean.FALSE : null);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    public SmartRefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        finish(LOADING, footer, delayed, success ? "加载完成" : "加载失败", noMoreData);
        return this;
    }

    /** After the delay shows the result text, then closes the header or footer. */
    private void finish(final int from, final TextView view, int delayed, final String text,
                        final Boolean noMore) {
        if (state != from) {
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != from) {
                    return;
                }
                view.setText(text);
                if (noMore != null) {
                    noMoreData = noMore;
                }
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (state == from) {
                            state = NONE;
                            moveSpinner(0);
                        }
                    }
                }, FINISH_SHOW_MS);
            }
        }, delayed);
    }

    private void startRefresh() {
        state = REFRESHING;
        header.setText("正在刷新...");
        moveSpinner(header.getHeight());
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (state != NONE || loadMoreListener == null || noMoreData) {
            return;
        }
        state = LOADING;
        footer.setText("加载中...");
        moveSpinner(-footer.getHeight());
        loadMoreListener.onLoadMore(this);
    }

    /**
     * The views jump straight to the new offset in this stub, while the library animates the
     * header and footer opening and closing.
     */
    private void moveSpinner(int to) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(to - spinner);
        }
        spinner = to;
        if (footer != null && footer.getSpinnerStyle() == SpinnerStyle.Scale && footer.getHeight() > 0) {
            footer.setScaleY(Math.max(0f, Math.min(1f, -to / (float) footer.getHeight())));
        }
        invalidate();
    }

    private boolean canScroll(int direction) {
        return content != null && content.canScrollVertically(direction)
                || list != null && list.canScrollVertically(direction);
    }

    /** Whether a finger moved by dy starts a pull; remembers its direction. */
    private boolean startsPull(float dy) {
        if (state != NONE) {
            return false;
        }
        if (dy > touchSlop && refreshListener != null && header != null && !canScroll(-1)) {
            pull = 1;
        } else if (dy < -touchSlop && loadMoreListener != null && !noMoreData && !canScroll(1)) {
            pull = -1;
        }
        return pull != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pull = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0) {
            startsPull(event.getY() - downY);
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull != 0 || startsPull(event.getY() - downY)) {
                    // The content follows the finger at half its speed.
                    int offset = (int) ((event.getY() - downY) / 2);
                    if (pull > 0) {
                        moveSpinner(Math.max(0, offset));
                        header.setText(spinner >= header.getHeight() ? "释放立即刷新" : "下拉刷新");
                    } else {
                        moveSpinner(Math.min(0, offset));
                        footer.setText(-spinner >= footer.getHeight() ? "释放立即加载" : "上拉加载更多");
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && pull > 0 && spinner >= header.getHeight()) {
                    startRefresh();
                } else if (up && pull < 0 && -spinner >= footer.getHeight()) {
                    startLoadMore();
                } else if (pull != 0) {
                    moveSpinner(0);
                }
                pull = 0;
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = content == null ? 0 : content.getMeasuredWidth();
        int height = content == null ? 0 : content.getMeasuredHeight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        if (content != null) {
            content.layout(0, spinner, width, height + spinner);
        }
        if (header != null) {
            header.layout(0, spinner - header.getMeasuredHeight(), width, spinner);
        }
        if (footer != null) {
            footer.layout(0, height + spinner, width, height + spinner + footer.getMeasuredHeight());
        }
    }
}
