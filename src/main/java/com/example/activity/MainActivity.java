/*
 * Shows the server's categories in a list, then swaps the whole content view to one shared grid
 * for a category's images, the latest images or the stored favorites, and swaps back on back. Each
 * server load runs through a Load subclass: doInBackground fetches and parses the JSON array, then
 * onPostExecute on the UI thread hands the entries to that subclass's show, or shows an alert when
 * loading failed. The grid and imageWidth, set up once in onCreate, are reused by every grid
 * adapter. Long-pressing a grid cell stores its item through DatabaseHandler.
 */
package com.example.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.Love_Gifs.Fleurs_Images.R;
import com.example.adapter.AllPhotosListAdapter;
import com.example.adapter.CategoryItemGridAdapter;
import com.example.adapter.FavoriteAdapter;
import com.example.adapter.LatestGridAdapter;
import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;
import com.example.item.ItemAllPhotos;
import com.example.item.ItemCategory;
import com.example.item.ItemLatest;
import com.example.util.AlertDialogManager;
import com.example.util.Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The start screen lists the categories. A category's images, the latest images and the saved
 * favorites show as a grid in its place; back returns to the categories.
 */
public class MainActivity extends Activity {
	private ListView listCategory;
	private GridView grid;
	private int imageWidth;
	private DatabaseHandler db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		db = new DatabaseHandler(this);

		// GRID_PADDING is in dp; this turns it into whole pixels, truncating any fraction.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				Constant.GRID_PADDING, getResources().getDisplayMetrics());
		// Each row holds NUM_OF_COLUMNS + 1 gaps: the left padding, the right padding and one
		// spacing between each pair of columns. For example, a 1080 px wide screen with 3 columns
		// and 8 px padding gives (1080 - 4 * 8) / 3 = 349 px, rounded down by the integer
		// division.
		imageWidth = (getResources().getDisplayMetrics().widthPixels - (Constant.NUM_OF_COLUMNS + 1)
				* padding) / Constant.NUM_OF_COLUMNS;
		// The only grid: the category, latest and favorites screens differ only in the adapter and
		// title that showGrid gives it.
		grid = new GridView(this);
		grid.setNumColumns(Constant.NUM_OF_COLUMNS);
		grid.setPadding(padding, padding, padding, padding);
		grid.setHorizontalSpacing(padding);
		grid.setVerticalSpacing(padding);
		grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The favorites grid's adapter gives no items, so only the other grids save one.
				Pojo image = (Pojo) parent.getItemAtPosition(position);
				if (image != null) {
					db.addFavorite(image);
					new AlertDialogManager().showAlertDialog(MainActivity.this, "Favorite",
							"The image is saved to your favorites.", true);
				}
				// Returning false when nothing was saved leaves the long press unconsumed.
				return image != null;
			}
		});

		listCategory = new ListView(this);
		listCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ItemAllPhotos category = (ItemAllPhotos) parent.getItemAtPosition(position);
				// These are set before the load starts because its URL ends with CATEGORY_ID and
				// show reads CATEGORY_TITLE later, once the result arrives.
				Constant.CATEGORY_ID = category.getCategoryId();
				Constant.CATEGORY_TITLE = category.getCategoryName();
				new Load<ItemCategory>() {
					ItemCategory read(JSONObject entry) throws JSONException {
						return new ItemCategory(entry.getString(Constant.CATEGORY_ITEM_CATNAME),
								entry.getString(Constant.CATEGORY_ITEM_IMAGEURL));
					}

					void show(List<ItemCategory> items) {
						showGrid(Constant.CATEGORY_TITLE, new CategoryItemGridAdapter(MainActivity.this,
								R.layout.latest_grid_item, items, imageWidth));
					}
				}.execute(Constant.CATEGORY_ITEM_URL + Constant.CATEGORY_ID, Constant.CATEGORY_ITEM_ARRAY);
			}
		});
		// The list shows at once but stays empty until the category load's show sets its adapter.
		setContentView(listCategory);

		new Load<ItemAllPhotos>() {
			ItemAllPhotos read(JSONObject entry) throws JSONException {
				return new ItemAllPhotos(entry.getString(Constant.CATEGORY_CID),
						entry.getString(Constant.CATEGORY_NAME),
						entry.getString(Constant.CATEGORY_IMAGE_URL));
			}

			void show(List<ItemAllPhotos> items) {
				listCategory.setAdapter(new AllPhotosListAdapter(MainActivity.this,
						R.layout.allphotos_list_item, items));
			}
		}.execute(Constant.CATEGORY_URL, Constant.CATEGORY_ARRAY_NAME);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_latest) {
			new Load<ItemLatest>() {
				ItemLatest read(JSONObject entry) throws JSONException {
					return new ItemLatest(entry.getString(Constant.LATEST_IMAGE_CATEGORY_NAME),
							entry.getString(Constant.LATEST_IMAGE_URL));
				}

				void show(List<ItemLatest> items) {
					showGrid("Latest", new LatestGridAdapter(MainActivity.this,
							R.layout.latest_grid_item, items, imageWidth));
				}
			}.execute(Constant.LATEST_URL, Constant.LATEST_ARRAY_NAME);
		} else if (item.getItemId() == R.id.menu_favorites) {
			// Favorites come straight from the local database on the UI thread, with no Load.
			showGrid("Favorites", new FavoriteAdapter(db.getAllFavorites(), this, imageWidth));
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// The grid has a parent only while it is the content view, because setContentView removes
		// the previous view from the content frame.
		if (grid.getParent() != null) {
			setTitle(R.string.app_name);
			setContentView(listCategory);
		} else {
			super.onBackPressed();
		}
	}

	private void showGrid(String title, ListAdapter adapter) {
		setTitle(title);
		grid.setAdapter(adapter);
		// The list keeps its adapter while hidden, so going back shows the categories without
		// loading them again.
		setContentView(grid);
	}

	/**
	 * Loads the array named by the second argument from the server's answer at the URL in the
	 * first, in the background, then shows its entries or tells the user that loading failed.
	 */
	private abstract class Load<T> extends AsyncTask<String, Void, List<T>> {
		@Override
		protected List<T> doInBackground(String... urlAndArray) {
			// try-with-resources closes the stream on success and on every exception.
			try (InputStream in = new URL(urlAndArray[0]).openStream()) {
				// The \A delimiter makes the whole answer one token. An empty answer makes next()
				// throw, and a missing array name makes getJSONArray throw; both end in the catch
				// below and give null.
				JSONArray array = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
						.getJSONArray(urlAndArray[1]);
				List<T> items = new ArrayList<T>();
				// Entries are read in array order, and one entry missing a key fails the whole
				// load, not just that entry.
				for (int i = 0; i < array.length(); i++)
					items.add(read(array.getJSONObject(i)));
				return items;
			} catch (Exception e) {
				// Unreachable, an error status, or not the JSON expected
				return null;
			}
		}

		@Override
		protected void onPostExecute(List<T> items) {
			// Only null counts as failure; an empty list is still shown, as an empty list or grid.
			if (items == null)
				new AlertDialogManager().showAlertDialog(MainActivity.this, "Loading failed",
						"The gallery server could not be reached or gave a bad answer.", false);
			else
				show(items);
		}

		/**
		 * Runs on the background thread for each entry, so it must not touch views; show runs on
		 * the UI thread.
		 */
		abstract T read(JSONObject entry) throws JSONException;

		abstract void show(List<T> items);
	}
}
