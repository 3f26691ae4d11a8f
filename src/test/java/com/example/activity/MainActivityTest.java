package com.example.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Love_Gifs.Fleurs_Images.R;
import com.example.item.ItemLatest;
import com.example.util.Constant;
import com.sun.net.httpserver.HttpServer;

import gallery.GalleryServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The app's jobs, used as a person would, against the stand-in gallery server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static HttpServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = GalleryServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/** Idles the main looper in short steps while real time passes, until the condition holds. */
	private static void waitFor(BooleanSupplier condition) throws Exception {
		// At most 200 rounds: about 4 s of real sleep and 10 s of looper time before the assert
		// fails.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			// idleFor moves the main looper's clock forward and runs the tasks that fall due, such
			// as a finished load's onPostExecute.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Picasso's own drawable replaces the placeholder once the server has served the image. */
	private static void waitForPicasso(View image) throws Exception {
		waitFor(() -> ((ImageView) image).getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
	}

	private static View shown(MainActivity activity) {
		// android.R.id.content holds the view last passed to setContentView as its first child.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Starts the app and waits for its list of the stand-in's two categories. */
	private static MainActivity start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// getChildCount counts the rows laid out, so this waits until the adapter is set and both
		// rows are drawn.
		waitFor(() -> ((ListView) shown(activity)).getChildCount() == 2);
		return activity;
	}

	private static GridView waitForGrid(MainActivity activity, int count) throws Exception {
		waitFor(() -> shown(activity) instanceof GridView && ((GridView) shown(activity)).getChildCount() == count);
		return (GridView) shown(activity);
	}

	private static void longPress(GridView grid, int position) {
		View cell = grid.getChildAt(position);
		long down = SystemClock.uptimeMillis();
		// The press goes down at the cell's top-left corner. Idling a full second passes the
		// long-press timeout, so the long-click listener runs before the UP event.
		grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, cell.getLeft(), cell.getTop(), 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, cell.getLeft(), cell.getTop(), 0));
	}

	private static int dialogIcon() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getIconId();
	}

	@Test
	public void startListsCategoriesWithThumbnailsWhoseSpacesAreEscaped() throws Exception {
		ListView list = (ListView) shown(start());
		View roses = list.getChildAt(0);
		assertEquals("Roses", ((TextView) roses.findViewById(R.id.txt_allphotos_categty)).getText());
		assertEquals("Tulips", ((TextView) list.getChildAt(1).findViewById(R.id.txt_allphotos_categty)).getText());
		assertEquals(Constant.URL + "/images/thumbs/red%20rose.png", roses.findViewById(R.id.image_category).getTag());
		waitForPicasso(roses.findViewById(R.id.image_category));
	}

	@Test
	public void tapOnCategoryShowsItsImagesAndBackReturns() throws Exception {
		MainActivity activity = start();
		ListView list = (ListView) shown(activity);
		list.performItemClick(list.getChildAt(0), 0, 0);
		// Two cells are expected because the first category, Roses, holds two images on this
		// server.
		GridView grid = waitForGrid(activity, 2);
		assertEquals("1", Constant.CATEGORY_ID);
		assertEquals("Roses", Constant.CATEGORY_TITLE);
		assertEquals("Roses", activity.getTitle());
		waitForPicasso(grid.getChildAt(0)); // categories/Roses/red%20rose.png
		activity.onBackPressed();
		assertEquals(list, shown(activity));
		assertEquals("Fleurs Images", activity.getTitle());
	}

	@Test
	public void menuShowsLatestImagesNewestFirst() throws Exception {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.menu_latest);
		GridView grid = waitForGrid(activity, 4);
		assertEquals("Latest", activity.getTitle());
		// Position 0 must hold the newest image, here yellow.png.
		assertEquals("yellow.png", ((ItemLatest) grid.getItemAtPosition(0)).getImageurl());
		waitForPicasso(grid.getChildAt(0));
	}

	@Test
	public void longPressSavesFavoritesThatOutliveARestart() throws Exception {
		MainActivity activity = start();
		shadowOf(activity).clickMenuItem(R.id.menu_latest);
		GridView latest = waitForGrid(activity, 4);
		longPress(latest, 0);
		// The dialog shown after a save carries the success icon.
		assertEquals(R.drawable.success, dialogIcon());
		longPress(latest, 3);
		shadowOf(activity).clickMenuItem(R.id.menu_favorites);
		// Two favorites come back: latest positions 0 and 3, in that order.
		GridView favorites = waitForGrid(activity, 2);
		assertEquals("Favorites", activity.getTitle());
		waitForPicasso(favorites.getChildAt(0)); // categories/Tulips/yellow.png
		waitForPicasso(favorites.getChildAt(1)); // categories/Roses/red%20rose.png

		// A new activity instance still finds both favorites because they live in the database
		// file, not in activity state.
		MainActivity restarted = start();
		shadowOf(restarted).clickMenuItem(R.id.menu_favorites);
		waitForGrid(restarted, 2);
	}

	@Test
	public void failedLoadShowsTheFailAlert() throws Exception {
		// With the server down, the first category load fails, Load returns null, and the activity
		// shows the alert with the fail icon.
		server.stop(0);
		try {
			Robolectric.buildActivity(MainActivity.class).setup();
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			assertEquals(R.drawable.fail, dialogIcon());
		} finally {
			// Restarting in finally leaves a running server for the later tests and for
			// stopServer.
			server = GalleryServer.start();
		}
	}
}
