/*
 * Serializable record of one picture's path, name, time and id, compared by path alone.
 */
package com.talnelia.fenbeitong.ui.photo.entity;

import java.io.Serializable;

public class Image implements Serializable {
	public String path;
	public String name;
	public long time;
	public int imageId;

	public Image(String path, String name, long time, int imageId) {
		this.path = path;
		this.name = name;
		this.time = time;
		this.imageId = imageId;
	}

	/**
	 * Path equality ignores case, and the contains and remove calls in the adapters rely on this.
	 */
	@Override
	public boolean equals(Object o) {
		try {
			Image other = (Image) o;
			return this.path.equalsIgnoreCase(other.path);
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		return super.equals(o);
	}
}
