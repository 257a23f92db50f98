// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): a looping banner over ViewPager.
package com.bigkoo.convenientbanner.listener;

/** Told the data position of a tapped banner page. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
