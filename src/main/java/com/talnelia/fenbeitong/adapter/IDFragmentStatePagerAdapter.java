/*
 * Declares an abstract PagerAdapter subtype with no members of its own.
 */
package com.talnelia.fenbeitong.adapter;

import android.support.v4.view.PagerAdapter;

public abstract class IDFragmentStatePagerAdapter extends PagerAdapter {
}
