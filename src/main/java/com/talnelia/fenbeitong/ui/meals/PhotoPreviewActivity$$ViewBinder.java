/*
 * Binds the photo pager and the position label of PhotoPreviewActivity; no click handlers are
 * attached. unbind clears both references.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class PhotoPreviewActivity$$ViewBinder<T extends PhotoPreviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups fail with their descriptions if the layout lacks the ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.vpPhotoPreview = finder.castView((View) finder.findRequiredView(source, R.id.vp_photo_preview, "field 'vpPhotoPreview'"), R.id.vp_photo_preview, "field 'vpPhotoPreview'");
    target.tvIndex = finder.castView((View) finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'"), R.id.tv_index, "field 'tvIndex'");
  }

  @Override public void unbind(T target) {
    target.vpPhotoPreview = null;
    target.tvIndex = null;
  }
}
