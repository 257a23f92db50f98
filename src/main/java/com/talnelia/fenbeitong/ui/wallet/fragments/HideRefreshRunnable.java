/*
 * Stops the swipe-refresh spinner of a WalletBaseListFragment when run; hideLoading posts it to
 * the app handler.
 */
package com.talnelia.fenbeitong.ui.wallet.fragments;

final class HideRefreshRunnable implements Runnable {

  private final WalletBaseListFragment fragment;

  private HideRefreshRunnable(WalletBaseListFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(WalletBaseListFragment fragment) {
    return new HideRefreshRunnable(fragment);
  }

  @Override
  public void run() {
    // The layout is read when this runs, not when it is created, so it must exist by then.
    fragment.swipeRefreshLayout.setRefreshing(false);
  }
}
