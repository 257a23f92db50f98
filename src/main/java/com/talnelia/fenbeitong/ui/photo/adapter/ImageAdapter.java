/*
 * Feeds a grid of local images with an optional camera cell at position 0, and shows a checkmark
 * plus mask on each selected image. Selection is held as Image objects matched through
 * Image.equals, so it holds only while those images are in the current list. setImages resets the
 * selection and setSelectedPaths rebuilds it from paths.
 */
package com.talnelia.fenbeitong.ui.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.photo.entity.Image;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private boolean showCamera = true;
	private boolean showCheckmark = true;
	private int itemSize;
	private AbsListView.LayoutParams layoutParams;

	private List<Image> images = new ArrayList<Image>();
	private List<Image> selectedImages = new ArrayList<Image>();

	private boolean initial = true;

	public ImageAdapter(Context context, boolean showCamera, int itemSize) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.showCamera = showCamera;
		this.itemSize = itemSize;
		layoutParams = new AbsListView.LayoutParams(this.itemSize, this.itemSize);
	}

	public void setCheckmarkVisible(boolean visible) {
		showCheckmark = visible;
	}

	public void setShowCamera(boolean show) {
		if (showCamera == show)
			return;

		showCamera = show;
		notifyDataSetChanged();
	}

	public boolean isShowCamera() {
		return showCamera;
	}

	/**
	 * Relies on Image.equals, so two Image objects whose paths differ only in letter case count as
	 * the same selection.
	 */
	public void toggleSelection(Image image) {
		if (selectedImages.contains(image)) {
			selectedImages.remove(image);
		} else {
			selectedImages.add(image);
		}
		initial = false;
		notifyDataSetChanged();
	}

	/**
	 * Paths are looked up in the current images, so call this after setImages; paths that are not
	 * found are dropped silently. Selection order follows selectedPaths.
	 */
	public void setSelectedPaths(ArrayList<String> selectedPaths) {
		selectedImages.clear();
		for (String path : selectedPaths) {
			Image i = findImage(path);
			if (i != null) {
				selectedImages.add(i);
			}
		}
		notifyDataSetChanged();
	}

	private Image findImage(String path) {
		if (images != null && images.size() > 0) {
			for (Image i : images) {
				// The first case-insensitive path match wins.
				if (i.path.equalsIgnoreCase(path)) {
					return i;
				}
			}
		}
		return null;
	}

	/**
	 * Clears the selection first, so any paths to restore must be applied afterwards. A non-empty
	 * list is kept by reference; null or empty clears the current list.
	 */
	public void setImages(List<Image> images) {
		selectedImages.clear();

		if (images != null && images.size() > 0) {
			this.images = images;
		} else {
			this.images.clear();
		}
		notifyDataSetChanged();
	}

	public void setItemSize(int size) {
		if (itemSize == size)
			return;
		itemSize = size;
		// Shared by every cell and rebuilt only when the size changes.
		layoutParams = new AbsListView.LayoutParams(itemSize, itemSize);
		notifyDataSetChanged();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return (showCamera && position == 0) ? 0 : 1;
	}

	@Override
	public int getCount() {
		return showCamera ? images.size() + 1 : images.size();
	}

	@Override
	public Object getItem(int i) {
		return getImage(i);
	}

	public Image getImage(int i) {
		// With the camera shown, positions shift by one: 4 images give a count of 5, position 0
		// returns null and position 3 returns images.get(2).
		return showCamera ? (i == 0 ? null : images.get(i - 1)) : images
				.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		int viewType = getItemViewType(i);
		if (viewType == 0) {
			// Both branches inflate a fresh view and ignore the recycled one, so no holder state
			// carries over between positions.
			view = inflater.inflate(R.layout.item_camera, viewGroup, false);
			view.setTag(null);
		} else if (viewType == 1) {
			view = inflater.inflate(R.layout.item_select_image, viewGroup,
					false);

			ImageViewHolder holder = new ImageViewHolder(view);
			if (holder != null) {
				Image image = getImage(i);
				if (image != null) {
					if (showCheckmark) {
						holder.checkmark.setVisibility(View.VISIBLE);
						if (selectedImages.contains(image)) {
							holder.checkmark
									.setImageResource(R.drawable.btn_selected);
							holder.mask.setVisibility(View.VISIBLE);
						} else {
							holder.checkmark
									.setImageResource(R.drawable.btn_unselected);
							holder.mask.setVisibility(View.GONE);
						}
					} else {
						// The mask keeps its layout default here, since only the checkmark branch
						// sets it.
						holder.checkmark.setVisibility(View.GONE);
					}

					Glide.with(context)//
							.load("file:///" + image.path)//
							.placeholder(R.drawable.ic_holder_hotel_small)//
							.centerCrop().into(holder.image);
				}
			}
		}

		// The inflated view carries params generated by the list parent. They are swapped for the
		// shared square itemSize params only when the height differs from itemSize.
		if (((AbsListView.LayoutParams) view.getLayoutParams()).height != itemSize) {
			view.setLayoutParams(layoutParams);
		}
		return view;
	}

	class ImageViewHolder {
		ImageView image;
		ImageView checkmark;
		View mask;

		ImageViewHolder(View rootView) {
			image = (ImageView) rootView
					.findViewById(R.id.list_item_select_image_image);
			checkmark = (ImageView) rootView.findViewById(R.id.checkmark);

			mask = rootView.findViewById(R.id.mask);
		}
	}
}
