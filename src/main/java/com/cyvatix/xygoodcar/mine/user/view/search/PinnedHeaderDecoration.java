/*
 * Draws a copy of the nearest group header over the top of a RecyclerView and slides it up as the
 * next header scrolls in; the decoration creates and binds that header's ViewHolder itself, using
 * the adapter. A position counts as a header only if its view type was registered and that type's
 * creator returns true for it. The cached holder and the position bound into it persist between
 * frames, so the header is rebound only when its position or view type changes.
 */
package com.cyvatix.xygoodcar.mine.user.view.search;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 把当前分组的头部条目固定画在列表顶部，下一个头部到来时把它顶上去。
 * 头部 = 视图类型已注册、且 creator 返回 true 的条目。
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Keyed by view type; registering the same type again replaces the earlier creator.
     */
    private SparseArray<PinnedHeaderCreator> mTypePinnedHeaderFactories = new SparseArray<>();
    private RecyclerView.ViewHolder mHeaderHolder;
    /**
     * Position last bound into mHeaderHolder; NO_POSITION forces a bind on the next draw.
     */
    private int mHeaderPosition = RecyclerView.NO_POSITION;

    public void registerTypePinnedHeader(int viewType, PinnedHeaderCreator pinnedHeaderCreator) {
        mTypePinnedHeaderFactories.put(viewType, pinnedHeaderCreator);
    }

    private boolean isPinnedHeader(RecyclerView parent, int position) {
        // Called only after onDrawOver has checked that the adapter is present, which the
        // getAdapter call here relies on.
        PinnedHeaderCreator creator = mTypePinnedHeaderFactories.get(parent.getAdapter().getItemViewType(position));
        return creator != null && creator.create(parent, position);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        // If the first child has no adapter position, this is NO_POSITION (-1), the loop never
        // runs, and nothing is drawn.
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = RecyclerView.NO_POSITION;
        // Walks back from the first visible row, so the header drawn is the nearest one at or
        // above the top of the list.
        for (int i = firstPosition; i >= 0; i--) {
            if (isPinnedHeader(parent, i)) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int viewType = adapter.getItemViewType(headerPosition);
        // A holder of another view type cannot show this header, so a new one is made and the
        // cached position is reset to force the bind below.
        if (mHeaderHolder == null || mHeaderHolder.getItemViewType() != viewType) {
            mHeaderHolder = adapter.createViewHolder(parent, viewType);
            mHeaderPosition = RecyclerView.NO_POSITION;
        }
        View header = mHeaderHolder.itemView;
        if (mHeaderPosition != headerPosition) {
            adapter.bindViewHolder(mHeaderHolder, headerPosition);
            mHeaderPosition = headerPosition;
        }
        // The header is measured at the list's inner width and at its natural height, then laid
        // out at the origin; it is never added to the view tree, so it is only drawn and receives
        // no touches.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, width, header.getMeasuredHeight());

        // 下一个头部进入顶部区域时，把当前头部往上推
        int offset = 0;
        // Starts at the second child because the first one lies under the pinned header, and only
        // the first header found below it matters. Example: with a header height of 60 and the
        // next header's top at 40, the offset is -20 and the pinned header is drawn 20 pixels
        // higher.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && isPinnedHeader(parent, position)) {
                if (child.getTop() < header.getMeasuredHeight()) {
                    offset = child.getTop() - header.getMeasuredHeight();
                }
                break;
            }
        }
        c.save();
        // Shifted by the list's left and top padding so the header sits inside the padded area,
        // plus the negative offset while it is being pushed up.
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restore();
    }

    public interface PinnedHeaderCreator {
        boolean create(RecyclerView parent, int adapterPosition);
    }
}
