/*
 * Starts the swipe-refresh spinner of a WalletBaseListFragment when run; showLoading posts it to
 * that layout.
 */
package com.talnelia.fenbeitong.ui.wallet.fragments;

final class ShowRefreshRunnable implements Runnable {

  private final WalletBaseListFragment fragment;

  private ShowRefreshRunnable(WalletBaseListFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(WalletBaseListFragment fragment) {
    return new ShowRefreshRunnable(fragment);
  }

  @Override
  public void run() {
    // The layout is read when this runs, not when the object is created.
    fragment.swipeRefreshLayout.setRefreshing(true);
  }
}
