/*
 * Shows favourite entries as square grid cells backed by a plain list. The count is the list size
 * and the item id is the position. getView always inflates a fresh latest_grid_item cell and
 * ignores any recycled view. It then sizes the cell to imageWidth and loads the image from the
 * category folder and the file name, using Ion for GIFs and Picasso for anything else.
 */
package com.example.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Love_Gifs.Fleurs_Images.R;
import com.example.favorite.Pojo;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {
	Activity activity;
	LayoutInflater inflate;
	private List<Pojo> data;
	private int imageWidth;

	public FavoriteAdapter(List<Pojo> m_data, Activity _act, int imageWidth) {

		activity = _act;
		data = m_data;
		inflate = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		this.imageWidth = imageWidth;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so callers must read entries from the list they passed
		// in.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift whenever an entry before them is removed.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		GroupItem member;
		member = new GroupItem();
		// The incoming view is replaced here and never reused, so every call inflates a new cell.
		view = inflate.inflate(R.layout.latest_grid_item, null);

		member.img_fav = view.findViewById(R.id.item);
		member.img_fav.setScaleType(ImageView.ScaleType.CENTER_CROP);
		member.img_fav.setLayoutParams(new AbsListView.LayoutParams(imageWidth,
				imageWidth));
		// The URL is the category folder, then "/", then the image file name, with spaces in both
		// replaced by %20.
		String image_path = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY
				+ data.get(position)
						.getCategoryName().replace(" ", "%20") + "/"
				+ data.get(position).getImageurl().toString()
						.replace(" ", "%20");

		// GIFs go through Ion so they animate; other images through Picasso
		if (image_path.contains(".gif")) {
			Ion.with(member.img_fav).placeholder(R.drawable.ic_picture)
					.load(image_path);
		} else {
			Picasso.with(activity).load(image_path)
					.placeholder(R.drawable.ic_picture).resize(100, 100)
					.centerCrop().into(member.img_fav);
		}

		return view;
	}

	/**
	 * A new holder is created on each call and never stored on the view.
	 */
	class GroupItem {
		public ImageView img_fav;
	}
}
