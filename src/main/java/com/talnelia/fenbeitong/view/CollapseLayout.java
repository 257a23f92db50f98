/*
 * A vertical LinearLayout that shows or hides a content ViewGroup under a title view. It finds the
 * two children by the ids android.R.id.title and android.R.id.content, either as they are added or
 * by lookup once inflation ends. A click on the title flips mSelected and calls expandContent or
 * collapseContent. Those methods notify both listeners, then pass the content to AnimUtil along
 * with the nearest ScrollView or ListView ancestor. The Slient variants set the content height
 * directly, without animation, and notify only the inner listener.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.talnelia.fenbeitong.Utils.AnimUtil;

/**
 * 读取 id 为 title 的子 View 和 id 为 content 的子 View
 *
 */
public class CollapseLayout extends LinearLayout {

	private boolean mAdjustPositionOnOpen = true;
	private OnCollapseExpandListener mOnCollapseExpandListener;
	private OnCollapseExpandInterListener mOnCollapseExpandInterListener;
	private int mCollapseHeight = 0;
	private View mTitle;
	private ViewGroup mContent;
	private boolean mSelected;

	public CollapseLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	public void addView(View child, int index,
			android.view.ViewGroup.LayoutParams params) {
		// Children added during inflation come through here. A content child that is not a
		// ViewGroup is ignored, which leaves mContent null.
		if(child.getId() == android.R.id.title){
			mTitle = child;
		}else if(child.getId() == android.R.id.content){
			if (child instanceof ViewGroup) {
				mContent = (ViewGroup)child;
			}
		}
		super.addView(child, index, params);
	}

	/**
	 * 设置是否自动滚动 默认自动滚动
	 * 
	 * @param isAdjust
	 */
	public void setAdjustPositionOnOpen(boolean isAdjust) {
		mAdjustPositionOnOpen = isAdjust;
	}

	/**
	 * 当不设置时, 隐藏的时间 Content 高度为0
	 * 
	 * @param height
	 */
	public void setCollapseHeight(int height) {
		mCollapseHeight = height;
		// The height goes straight into the content's layout params, so mContent must already be
		// set; this works only after inflation.
		mContent.getLayoutParams().height = mCollapseHeight;
	}

	/**
	 * 用于设置 Titile View 内部属性
	 * 
	 * @return Title View
	 */
	public View getTitle() {
		return mTitle;
	}

	/**
	 * 取得控制显示隐藏的 View
	 * 
	 * @return Content View
	 */
	public ViewGroup getContent() {
		return mContent;
	}

	/**
	 * 打开Content
	 */
	public void expandContent() {
		if (mOnCollapseExpandListener != null) {
			mOnCollapseExpandListener.onExpandContent(this);
		}
		if (mOnCollapseExpandInterListener != null) {
			mOnCollapseExpandInterListener.onExpandContent(this);
		}
		// mSelected is the flag the title click handler reads to decide whether the next click
		// collapses or expands.
		mSelected = true;
		if (mAdjustPositionOnOpen) {
			// The scroll ancestor may be null when no ScrollView or ListView encloses this layout.
			AnimUtil.openViewAndAdjustInScreen(mContent, this,
					findParentScrollView());
		} else {
			AnimUtil.openView(mContent);
		}

	}

	/**
	 * 关闭Content
	 */
	public void collapseContent() {
		if (mOnCollapseExpandListener != null) {
			mOnCollapseExpandListener.onCollapseContent(this);
		}
		if (mOnCollapseExpandInterListener != null) {
			mOnCollapseExpandInterListener.onCollapseContent(this);
		}
		mSelected = false;
		// Collapsing shrinks the content to mCollapseHeight, not necessarily to zero, so a partly
		// visible collapsed state is possible.
		AnimUtil.closeView(mContent, findParentScrollView(), mCollapseHeight);
	}
	
	public void collapseContentSlient() { 
		mSelected = false;
		LayoutParams layoutParams = (LayoutParams) mContent.getLayoutParams();
		layoutParams.height = mCollapseHeight;
		requestLayout();
		if (mOnCollapseExpandInterListener != null) {
			mOnCollapseExpandInterListener.onCollapseContent(this);
		}
	}
	
	public void expandContentSlient() { 
		// Builds the width spec. If the content has never been laid out (width 0) and this layout
		// is 300 px wide, the spec is EXACTLY 300. If this layout is also 0, the spec is
		// UNSPECIFIED. Otherwise the content's own width is used with EXACTLY.
		int w = mContent.getWidth() == 0 ? MeasureSpec.makeMeasureSpec(getWidth(), getWidth() == 0 ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY):MeasureSpec.makeMeasureSpec(mContent.getWidth(), MeasureSpec.EXACTLY);
		// An UNSPECIFIED height lets the content report its full natural height, which becomes the
		// expanded height.
		mContent.measure(w, MeasureSpec.UNSPECIFIED);
		int expendHeight = mContent.getMeasuredHeight();
		mSelected = true;
		LayoutParams layoutParams = (LayoutParams) mContent.getLayoutParams();
		layoutParams.height = expendHeight;
		requestLayout();
		if (mOnCollapseExpandInterListener != null) {
			mOnCollapseExpandInterListener.onExpandContent(this);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// This is the fallback when the children did not pass through addView. Both ids must exist
		// in the layout, because the lines below dereference the results.
		if(mTitle == null){
			mTitle =  findViewById(android.R.id.title);
		}
		if(mContent == null){
			mContent =  (ViewGroup) findViewById(android.R.id.content);
		}
		// The layout starts collapsed, at mCollapseHeight, which is 0 unless it was already set.
		mContent.getLayoutParams().height = mCollapseHeight;
		mTitle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mSelected) {
					collapseContent();
					// The title's selected state is kept in step with mSelected so the title can
					// style itself for open and closed.
					mTitle.setSelected(false);
				} else {
					mTitle.setSelected(true);
					expandContent();
				}
			}
		});
	}

	/**
	 * Walks up the ancestors and returns the first ScrollView or ListView. It returns null when it
	 * reaches a parent whose own parent is not a ViewGroup, such as the view root.
	 */
	private ViewGroup findParentScrollView() {
		ViewParent parent = getParent();
		while (parent != null) {
			if (parent instanceof ScrollView || parent instanceof ListView) {
				return (ViewGroup) parent;
			}
			if (parent.getParent() instanceof ViewGroup) {
				parent = parent.getParent();
			} else {
				break;
			}
		}
		return null;
	}

	public void setOnOpenCloseListener(OnCollapseExpandListener listener) {
		mOnCollapseExpandListener = listener;
	}

	/**
	 * The inner listener also fires on the silent expand and collapse, which the public listener
	 * never sees.
	 */
	protected void setOnOpenCloseInterListener(OnCollapseExpandInterListener listener) {
		mOnCollapseExpandInterListener = listener;
	}

	public interface OnCollapseExpandListener {
		void onExpandContent(CollapseLayout view);

		void onCollapseContent(CollapseLayout view);
	}

	protected interface OnCollapseExpandInterListener {
		void onExpandContent(CollapseLayout view);

		void onCollapseContent(CollapseLayout view);
	}

}
