/*
 * Fills square grid cells with category item images loaded from the server. The constructor fixes
 * the layout resource and the cell side length. getView reuses a passed-in view when there is one,
 * and selects the entry at the position. It then sizes the ImageView to imageWidth on both axes
 * and loads the image from a path made of the category folder and the file name. GIF paths load
 * through Ion and all others through Picasso.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.Love_Gifs.Fleurs_Images.R;
import com.example.item.ItemCategory;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryItemGridAdapter extends ArrayAdapter<ItemCategory> {
	private Activity activity;
	private List<ItemCategory> itemsCategory;
	private ItemCategory objCategoryBean;
	private int row;
	/**
	 * Side length in pixels of each cell, used as both the width and the height.
	 */
	private int imageWidth;

	public CategoryItemGridAdapter(Activity act, int row,
			List<ItemCategory> items, int imageWidth) {
		super(act, row, items);
		this.activity = act;
		this.row = row;
		this.itemsCategory = items;
		this.imageWidth = imageWidth;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		final ViewHolder holder;

		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);

			holder = new ViewHolder();

			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}
		// A null list or an out-of-range position returns the view without binding, and a recycled
		// cell keeps its previous image.
		if (itemsCategory == null || (position + 1) > itemsCategory.size())
			return view;
		else
			objCategoryBean = itemsCategory.get(position);

		holder.imgv_category = view.findViewById(R.id.item);
		holder.imgv_category.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The square layout params are set on every call, so recycled cells also take the current
		// imageWidth.
		holder.imgv_category.setLayoutParams(new AbsListView.LayoutParams(
				imageWidth, imageWidth));

		// For category "Red Roses" and file "a b.jpg" this yields SERVER_IMAGE_UPFOLDER_CATEGORY +
		// "Red%20Roses/a%20b.jpg".
		String image_path = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY
				+ objCategoryBean.getItemCategoryName()
						.replace(" ", "%20")
				+ "/"
				+ objCategoryBean.getItemImageurl().toString()
						.replace(" ", "%20");

		// GIFs go through Ion so they animate; other images through Picasso
		if (image_path.contains(".gif")) {
			// contains(".gif") matches anywhere in the path, including the category folder name,
			// and not only the extension.
			Ion.with(holder.imgv_category).placeholder(R.drawable.ic_picture)
					.load(image_path);
		} else {
			// Picasso decodes the image at 100 by 100 and then center-crops it, whatever the
			// on-screen imageWidth is.
			Picasso.with(activity).load(image_path)
					.placeholder(R.drawable.ic_picture).resize(100, 100)
					.centerCrop().into(holder.imgv_category);
		}
		return view;
	}

	public class ViewHolder {
		public ImageView imgv_category;
	}
}
