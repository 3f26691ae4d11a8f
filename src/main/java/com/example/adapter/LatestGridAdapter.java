/*
 * Fills square grid cells with the latest images for a list of entries. getView inflates the row
 * layout only when no recycled view is given. It then takes the entry at the position, sizes the
 * ImageView to imageWidth on both axes, and loads the image from the category folder and the file
 * name. GIF paths go to Ion, and other paths go to Picasso at 300 by 300.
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
import com.example.item.ItemLatest;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LatestGridAdapter extends ArrayAdapter<ItemLatest> {
	private Activity activity;
	private List<ItemLatest> itemsLatest;
	private ItemLatest objLatestBean;
	private int row;
	/**
	 * Cell side length in pixels, applied to both width and height.
	 */
	private int imageWidth;

	public LatestGridAdapter(Activity act, int row, List<ItemLatest> items,
			int imageWidth) {
		super(act, row, items);
		this.activity = act;
		this.row = row;
		this.itemsLatest = items;
		this.imageWidth = imageWidth;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);

		}
		// A null list or an out-of-range position, for example position 5 in a 5-item list,
		// returns the view without rebinding it.
		if (itemsLatest == null || (position + 1) > itemsLatest.size())
			return view;
		else
			objLatestBean = itemsLatest.get(position);
		// There is no holder, so the image view is looked up again on every call.
		ImageView imgv_latest = view.findViewById(R.id.item);
		imgv_latest.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imgv_latest.setLayoutParams(new AbsListView.LayoutParams(imageWidth,
				imageWidth));

		// For category "My Cat" and file "x.png" this builds SERVER_IMAGE_UPFOLDER_CATEGORY +
		// "My%20Cat/x.png".
		String image_path = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY
				+ objLatestBean.getCategoryName().replace(" ", "%20")
				+ "/"
				+ objLatestBean.getImageurl().toString().replace(" ", "%20");

		// GIFs go through Ion so they animate; other images through Picasso
		if (image_path.contains(".gif")) {
			Ion.with(imgv_latest).placeholder(R.drawable.ic_picture)
					.load(image_path);
		} else {
			Picasso.with(activity).load(image_path)
					.placeholder(R.drawable.ic_picture).resize(300, 300)
					.centerCrop().into(imgv_latest);
		}
		return view;
	}

}
