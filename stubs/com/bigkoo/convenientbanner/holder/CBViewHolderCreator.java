// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): a looping banner over ViewPager.
package com.bigkoo.convenientbanner.holder;

/** Makes a new Holder for each banner page. */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
