/*
 * Turns a RecyclerView into a pager that moves one page at a time: it picks the target page itself
 * and smooth-scrolls there. When a drag begins, onScrollStateChanged records the centred page. A
 * fling after that drag is taken over by fling, which counts pages from the velocity; a drag that
 * settles without a fling is snapped in the idle branch by how far the start page moved. The
 * dragged flag links the two paths: fling clears it, so the idle state after its own scroll snaps
 * nothing again.
 */
package com.google.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that pages one item at a time (the player's vertical pager). A drag that ends
 * without a fling moves on a page once it has covered the trigger offset (a fraction of a page),
 * otherwise it springs back; a fling moves on by its velocity times the fling factor, in pages, and
 * at least one page.
 */
public class RecyclerViewPager extends RecyclerView {
    /**
     * Fraction of a page a released drag must cover to move on: with 0.25 and a 1000 px page, the
     * start page must move more than 250 px.
     */
    float triggerOffset = 0.25f;
    float flingFactor = 0.15f;
    /** The page a drag started on. */
    int dragStartPage = NO_POSITION;
    boolean dragged = false;

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTriggerOffset(float triggerOffset) {
        this.triggerOffset = triggerOffset;
    }

    public void setFlingFactor(float flingFactor) {
        this.flingFactor = flingFactor;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // With no recorded drag start, or no adapter, the ordinary RecyclerView fling runs.
        if (dragStartPage == NO_POSITION || getAdapter() == null) {
            return super.fling(velocityX, velocityY);
        }
        boolean vertical = getLayoutManager().canScrollVertically();
        int velocity = vertical ? velocityY : velocityX;
        int pageSize = vertical ? getHeight() : getWidth();
        // Velocity is scaled by flingFactor over the page size and truncated: 20000 px/s × 0.15 /
        // 1000 px gives 3 pages, while 4000 px/s gives 0.6 and so 0.
        int pages = pageSize == 0 ? 0 : (int) (velocity * flingFactor / pageSize);
        // Any non-zero velocity moves at least one page, so the 0 above becomes 1; a zero velocity
        // keeps 0 and returns to the start page.
        if (velocity > 0) {
            pages = Math.max(1, pages);
        } else if (velocity < 0) {
            pages = Math.min(-1, pages);
        }
        // Cleared so the idle state reached after this scroll is not snapped a second time;
        // returning true keeps RecyclerView's own fling from also running.
        dragged = false;
        scrollToPage(dragStartPage + pages);
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            dragStartPage = currentPage();
            dragged = true;
        } else if (state == SCROLL_STATE_IDLE && dragged) {
            // A drag that ended without a fling: snap by how far the start page has moved.
            dragged = false;
            if (dragStartPage == NO_POSITION) {
                return;
            }
            View start = getLayoutManager().findViewByPosition(dragStartPage);
            int target = dragStartPage;
            if (start != null) {
                boolean vertical = getLayoutManager().canScrollVertically();
                int offset = vertical ? start.getTop() : start.getLeft();
                int pageSize = vertical ? getHeight() : getWidth();
                // The offset is the start page's top or left, relative to the pager. With a 1000
                // px page, -300 passes -250 and moves on, and -200 springs back. A start view
                // already gone from the layout leaves target unchanged.
                if (offset < -triggerOffset * pageSize) {
                    target++;
                } else if (offset > triggerOffset * pageSize) {
                    target--;
                }
            }
            scrollToPage(target);
        }
    }

    /** The page that covers the middle of the pager. */
    int currentPage() {
        // The coordinates are the pager's own centre; a gap between children there gives
        // NO_POSITION.
        View child = findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
        return child == null ? NO_POSITION : getChildAdapterPosition(child);
    }

    void scrollToPage(int page) {
        int last = getAdapter().getItemCount() - 1;
        // Clamps to the valid positions: page 7 with 5 items goes to 4, and -1 goes to 0.
        smoothScrollToPosition(Math.max(0, Math.min(last, page)));
    }
}
