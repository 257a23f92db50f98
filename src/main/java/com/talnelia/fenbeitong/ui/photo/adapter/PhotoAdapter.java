/*
 * Lists photos to upload, each either a remote http url or a local file path, with an optional
 * trailing add cell while there are fewer than maxCount photos. Delete buttons get a
 * DeleteClickListener that reads photos and listener from this adapter, so both stay
 * package-visible. The photos list is the caller's own reference, so its changes show after
 * notifyDataSetChanged.
 */
package com.talnelia.fenbeitong.ui.photo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.RoundedCornersTransformation;
import com.talnelia.fenbeitong.ui.photo.entity.PicUploadEntity;

import java.io.File;
import java.util.List;

public class PhotoAdapter extends BaseAdapter {
	List<PicUploadEntity> photos;
	private Context context;
	private LayoutInflater inflater;
	private boolean showCamera = true;
	private boolean showDeleteButton = true;
	private int maxCount;

	public PhotoAdapter(Context context, List<PicUploadEntity> photos, int maxCount) {
		this.context = context;
		this.photos = photos;
		this.maxCount = maxCount;
		inflater = LayoutInflater.from(context);
	}

	public List<PicUploadEntity> getPhotos() {
		return photos;
	}

	OnPhotoSelectListener listener;

	public void setOnPhotoSelectListener(OnPhotoSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Neither setter calls notifyDataSetChanged; the caller must refresh the view for the change
	 * to show.
	 */
	public void setShowCamera(boolean show) {
		showCamera = show;
	}

	public void setShowDeleteButton(boolean show) {
		showDeleteButton = show;
	}

	@Override
	public int getCount() {
		// With maxCount 9, 3 photos give 4 cells, the last being the add cell; 9 photos give 9
		// cells and no add cell. Without the camera, the count is just photos.size().
		return showCamera ? photos.size() < maxCount ? photos.size() + 1
				: photos.size() : photos.size();
	}

	@Override
	public Object getItem(int position) {
		// The add cell has no entity, so this returns null for it.
		return position < photos.size() ? photos.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// a fresh item view is inflated for every position
		PhotoViewHolder newHolder = new PhotoViewHolder();
		View itemView = inflater.inflate(R.layout.list_item_photo, parent,
				false);
		newHolder.image = (ImageView) itemView
				.findViewById(R.id.list_item_star_cover_image);
		newHolder.deleteButton = (ImageView) itemView
				.findViewById(R.id.iv_image_delete);
		itemView.setTag(newHolder);
		PhotoViewHolder holder = (PhotoViewHolder) itemView.getTag();

		if (position < photos.size()) {
			String url = photos.get(position).getUrl();
			// Any url containing "http" is treated as remote and loaded directly. Everything else,
			// including null or empty, goes to the File branch, where a null url makes new File
			// throw NullPointerException.
			if (!TextUtils.isEmpty(url) && url.contains("http")) {
				Glide.with(context)//
						.load(url)//
						.transform(new RoundedCornersTransformation(context))
						.placeholder(R.drawable.ic_holder_hotel_small)//
						.into(holder.image);
				holder.deleteButton.setVisibility(View.VISIBLE);
				if (showDeleteButton) {
					holder.deleteButton.setVisibility(View.VISIBLE);
				} else {
					holder.deleteButton.setVisibility(View.GONE);
				}
			} else {
				File file = new File(url);
				Glide.with(context)//
						.load(file)//
						.transform(new RoundedCornersTransformation(context))
						.placeholder(R.drawable.ic_holder_hotel_small)//
						.into(holder.image);
			}
		} else {
			// The add cell shows a placeholder image and no delete button, though it still
			// receives a delete listener below.
			holder.deleteButton.setVisibility(View.GONE);
			holder.image.setImageResource(R.drawable.upload_image);
		}

		holder.deleteButton.setOnClickListener(DeleteClickListener.create(this,
				position));
		return itemView;
	}

	private class PhotoViewHolder {
		ImageView image;

		ImageView deleteButton;
	}

	public interface OnPhotoSelectListener {
		void onPhotoSelected(PicUploadEntity photo);
	}
}
