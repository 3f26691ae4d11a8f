/*
 * Binds a list of category entries to list rows, each showing the category name and a thumbnail
 * from the server's thumbs folder. getView inflates the row layout only when no recycled view is
 * passed in, and stores a holder in the view's tag. It then takes the entry at the position,
 * builds the image URL and starts an asynchronous load. A path containing ".gif" goes to Ion and
 * any other path goes to Picasso, decoded at 160 by 160.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Love_Gifs.Fleurs_Images.R;
import com.example.item.ItemAllPhotos;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllPhotosListAdapter extends ArrayAdapter<ItemAllPhotos> {

	private Activity activity;
	private List<ItemAllPhotos> itemsAllphotos;
	/**
	 * Reassigned on each getView call to the entry being bound, and read only within that same
	 * call.
	 */
	private ItemAllPhotos objAllBean;
	private int row;

	public AllPhotosListAdapter(Activity act, int row, List<ItemAllPhotos> items) {
		super(act, row, items);
		this.activity = act;
		this.row = row;
		this.itemsAllphotos = items;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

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
		// With a null list or a position past the end, the view comes back unchanged, so a
		// recycled row keeps its old content; for example, size 3 and position 3 gives 3+1 > 3.
		if (itemsAllphotos == null || (position + 1) > itemsAllphotos.size())
			return view;
		else
			objAllBean = itemsAllphotos.get(position);

		// Both lookups run on every call, including for recycled rows, and their results overwrite
		// the holder's fields.
		holder.txt = view.findViewById(R.id.txt_allphotos_categty);
		holder.img_cat = view.findViewById(R.id.image_category);
		// Only spaces are escaped, so "red rose.jpg" becomes "red%20rose.jpg" after the thumbs
		// prefix; other characters pass through as they are.
		String image_path = Constant.SERVER_IMAGE_UPFOLDER_THUMB
				+ objAllBean.getCategoryImage().replace(" ", "%20");
		holder.img_cat.setTag(image_path);

		holder.txt.setText(objAllBean.getCategoryName().toString());

		// GIFs go through Ion so they animate; other images through Picasso
		if (image_path.contains(".gif")) {
			Ion.with(holder.img_cat).placeholder(R.drawable.ic_picture)
					.load(image_path);
		} else {
			Picasso.with(activity).load(image_path)
					.placeholder(R.drawable.ic_picture).resize(160, 160)
					.centerCrop().into(holder.img_cat);
		}
		return view;
	}

	public class ViewHolder {

		public TextView txt;
		public ImageView img_cat;
	}
}
