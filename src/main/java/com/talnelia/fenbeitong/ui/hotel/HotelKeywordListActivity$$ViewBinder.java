/*
 * Connects the keyword screen's layout to the fields of a HotelKeywordListActivity and releases
 * them again. bind looks up each required view in the source by id, casts it to the field's type
 * and stores it on the target, and gives the delete icon and the cancel text click listeners that
 * forward to onViewClicked. unbind later nulls the same nine fields so the target no longer holds
 * the views.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class HotelKeywordListActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.hotel.HotelKeywordListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source. The quoted description names the
    // field, so the resulting error points to the binding that could not be made.
    view = finder.findRequiredView(source, R.id.etKeyWord, "field 'mEtKeyWord'");
    target.mEtKeyWord = finder.castView(view, R.id.etKeyWord, "field 'mEtKeyWord'");
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = finder.castView(view, R.id.ivDelete, "field 'mIvDelete'");
    // The delete icon and the cancel text share one handler. The debouncing listener ignores
    // further clicks until it re-enables itself, so a quick double tap runs onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = finder.castView(view, R.id.tvCancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNoResult, "field 'mTvNoResult'");
    target.mTvNoResult = finder.castView(view, R.id.tvNoResult, "field 'mTvNoResult'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView_history, "field 'recyclerViewHistory'");
    target.recyclerViewHistory = finder.castView(view, R.id.recyclerView_history, "field 'recyclerViewHistory'");
    view = finder.findRequiredView(source, R.id.pbar, "field 'mPbar'");
    target.mPbar = finder.castView(view, R.id.pbar, "field 'mPbar'");
    view = finder.findRequiredView(source, R.id.ll_history, "field 'll_history'");
    target.ll_history = finder.castView(view, R.id.ll_history, "field 'll_history'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  /**
   * Clears every field set in bind. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mEtKeyWord = null;
    target.mIvDelete = null;
    target.mTvCancel = null;
    target.mTvNoResult = null;
    target.mRecyclerView = null;
    target.recyclerViewHistory = null;
    target.mPbar = null;
    target.ll_history = null;
    target.recycler = null;
  }
}
