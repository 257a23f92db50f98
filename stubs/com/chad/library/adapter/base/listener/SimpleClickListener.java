// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base): a small replacement over RecyclerView.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Set;

/**
 * Touch listener added to a RecyclerView of a BaseQuickAdapter: a tap on a row reports an item
 * click, or a child click when it lands on a view the holder registered with addOnClickListener;
 * a long press likewise. Positions are data positions (headers not counted).
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv || gestureDetector == null) {
            recyclerView = rv;
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new Gestures());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector != null) gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Unlike the library's listener, this stub gives no pressed-state feedback: it never marks the
     * touched row or child view as pressed while a tap or long press is under way.
     */
    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            dispatch(e, false);
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            dispatch(e, true);
        }
    }

    private void dispatch(MotionEvent e, boolean longPress) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) return;
        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
        if (!(vh instanceof BaseViewHolder) || isFixedView(vh.getItemViewType())) return;
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        BaseViewHolder holder = (BaseViewHolder) vh;
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0) return;
        Set<Integer> ids = longPress ? holder.getItemChildLongClickViewIds() : holder.getChildClickViewIds();
        for (Integer id : ids) {
            View target = child.findViewById(id);
            if (target != null && target.isShown() && target.isEnabled() && inRangeOfView(target, e)) {
                if (longPress) {
                    onItemChildLongClick(adapter, target, position);
                } else {
                    onItemChildClick(adapter, target, position);
                }
                return;
            }
        }
        if (longPress) {
            onItemLongClick(adapter, child, position);
        } else {
            onItemClick(adapter, child, position);
        }
    }

    private boolean inRangeOfView(View view, MotionEvent e) {
        Rect r = new Rect();
        view.getDrawingRect(r);
        recyclerView.offsetDescendantRectToMyCoords(view, r);
        return r.contains((int) e.getX(), (int) e.getY());
    }

    private static boolean isFixedView(int type) {
        return type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.LOADING_VIEW;
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
}
