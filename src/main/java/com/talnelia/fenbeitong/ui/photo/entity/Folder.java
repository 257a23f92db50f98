/*
 * Serializable album entry holding a name, path, cover image and its images. Two folders are equal
 * when their paths match, ignoring case.
 */
package com.talnelia.fenbeitong.ui.photo.entity;

import java.io.Serializable;
import java.util.List;

public class Folder implements Serializable {

	public String name;
	public String path;
	public Image cover;
	public List<Image> images;

	@Override
	public boolean equals(Object o) {
		try {
			Folder other = (Folder) o;
			return this.path.equalsIgnoreCase(other.path);
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		return super.equals(o);
	}
}
