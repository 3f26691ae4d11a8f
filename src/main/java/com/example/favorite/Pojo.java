package com.example.favorite;

/**
 * An image on the server, named by its category and file: a saved favorite, and what the grids'
 * items share, so that a long-press can save any of them.
 */
public class Pojo {
	private String categoryName;
	private String imageurl;

	public Pojo(String categoryName, String imageurl) {
		this.categoryName = categoryName;
		this.imageurl = imageurl;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getImageurl() {
		return imageurl;
	}
}
