/*
 * Backs a folder list whose first row is a made-up entry for all images, followed by one row per
 * Folder. Row 0 shows a title with the summed image count and the first folder's cover. Other rows
 * map to folders shifted by one and are bound through a view holder stored as the row's tag, so
 * recycled rows skip the view lookups.
 */
package com.talnelia.fenbeitong.ui.photo.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.photo.entity.Folder;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<Folder> folders = new ArrayList<Folder>();
	int thumbnailSize;
	int defaultCount = 0;

	public FolderAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		thumbnailSize = this.context.getResources().getDimensionPixelOffset(R.dimen.dimen_72);
	}

	/**
	 * A non-empty list is kept by reference, not copied. Null or empty clears the current list
	 * instead, which may be a list handed in by an earlier call.
	 */
	public void setFolders(List<Folder> folders) {
		if (folders != null && folders.size() > 0) {
			this.folders = folders;
		} else {
			this.folders.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// One extra row for the all-images entry: folders of 3 and 5 images give a count of 3, and
		// row 0 is labelled with (8).
		return folders.size() + 1;
	}

	@Override
	public Object getItem(int i) {
		return getFolder(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		FolderViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.list_item_photo_picker_folder,
					viewGroup, false);
			holder = new FolderViewHolder(view);
		} else {
			holder = (FolderViewHolder) view.getTag();
		}
		if (holder != null) {
			if (i == 0) {
				holder.name.setText(context.getResources().getString(
						R.string.photo_picker_default_title)
						+ "("
						+ countAllImages() + ")");
				// Without folders, the all-images row keeps whatever cover the layout or a
				// recycled view already shows.
				if (folders.size() > 0) {
					Folder f = folders.get(0);
					holder.cover
							.setImageURI(Uri.parse("file:///" + f.cover.path));
				}
			} else {
				holder.bind(getFolder(i));
			}
		}
		return view;
	}

	private int countAllImages() {
		int count = 0;
		if (folders != null && folders.size() > 0) {
			for (Folder folder : folders) {
				count += folder.images.size();
			}
		}
		return count;
	}

	/**
	 * Position 0 is the all-images entry and has no Folder, so callers must handle null; position
	 * n maps to folders.get(n - 1).
	 */
	public Folder getFolder(int i) {
		if (i == 0)
			return null;
		return folders.get(i - 1);
	}

	class FolderViewHolder {
		ImageView cover;
		TextView name;

		FolderViewHolder(View rootView) {
			cover = (ImageView) rootView
					.findViewById(R.id.list_item_photo_picker_folder_image);
			name = (TextView) rootView.findViewById(R.id.name);
			rootView.setTag(this);
		}

		void bind(Folder folder) {
			// TextView name
			name.setText(folder.name + "(" + folder.images.size() + ")");
			// ImageView cover
			Glide.with(context)//
					.load("file:///" + folder.cover.path)//
					.centerCrop().into(cover);

		}
	}
}
