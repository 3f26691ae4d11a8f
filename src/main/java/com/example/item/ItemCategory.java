/*
 * An image whose two extra getters return the same values as Pojo's, so a grid item can be saved
 * as a favorite unchanged.
 */
package com.example.item;

import com.example.favorite.Pojo;

/**
 * One image of a category.
 */
public class ItemCategory extends Pojo {

	public ItemCategory(String categoryName, String imageurl) {
		super(categoryName, imageurl);
	}

	public String getItemCategoryName() {
		return getCategoryName();
	}

	public String getItemImageurl() {
		return getImageurl();
	}
}
