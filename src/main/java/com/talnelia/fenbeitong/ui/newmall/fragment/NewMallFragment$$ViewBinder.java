/*
 * Copies the six views that NewMallFragment's layout exposes into the fragment's matching fields
 * by resource id, and clears those fields again. NewMallFragment.onCreateView triggers bind
 * through ButterKnife.bind after its view is inflated, and onDestroyView triggers unbind through
 * ButterKnife.unbind.
 */
package com.talnelia.fenbeitong.ui.newmall.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.talnelia.fenbeitong.R;
import com.zhy.autolayout.AutoLinearLayout;

public class NewMallFragment$$ViewBinder<T extends NewMallFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.recycler_mall_category, "field 'recyclerMallCategory'");
    target.recyclerMallCategory = finder.castView(view, R.id.recycler_mall_category, "field 'recyclerMallCategory'");
    view = finder.findRequiredView(source, R.id.swipelayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipelayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_mall_topic, "field 'recyclerMallTopic'");
    target.recyclerMallTopic = finder.castView(view, R.id.recycler_mall_topic, "field 'recyclerMallTopic'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.convenientBanner = null;
    target.recyclerMallCategory = null;
    target.swipeRefreshLayout = null;
    target.recyclerMallTopic = null;
    target.llDetail = null;
    target.tvTitle = null;
  }
}
