/*
 * Shared constants for server URLs, JSON keys and grid settings. Every endpoint and image folder
 * is built by appending to the URL base, and the adapters prefix image paths with the folder
 * constants.
 */
package com.example.util;

import java.io.Serializable;

public class Constant implements Serializable {

	private static final long serialVersionUID = 1L;
	public static final int NUM_OF_COLUMNS = 4;
	public static final int GRID_PADDING = 2;
	
	public static final String URL = "http://gallery-host.example/IloveYou";

	/**
	 * This key has the same "HDwallpaper" value as the category and latest array names.
	 */
	public static final String CATEGORY_ITEM_ARRAY = "HDwallpaper";
	/**
	 * Callers append the category id, so "5" gives URL + "/api.php?cat_id=5".
	 */
	public static final String CATEGORY_ITEM_URL = URL+"/api.php?cat_id=";
	public final static String CATEGORY_ITEM_CATNAME = "cat_name";
	public final static String CATEGORY_ITEM_IMAGEURL = "images";

	public static final String SERVER_IMAGE_UPFOLDER_CATEGORY = URL+"/categories/";
	public static final String SERVER_IMAGE_UPFOLDER_THUMB = URL+"/images/thumbs/";

	public final static String CATEGORY_URL = URL+"/api.php";
	public final static String CATEGORY_ARRAY_NAME = "HDwallpaper";
	public final static String CATEGORY_CID = "cid";
	/**
	 * These two are not final, which makes them mutable static state shared across the whole
	 * process.
	 */
	public static String CATEGORY_ID;
	public static String CATEGORY_TITLE;
	public final static String CATEGORY_IMAGE_URL = "category_image";
	public final static String CATEGORY_NAME = "category_name";

	/**
	 * The latest query value is fixed at 2000 in the URL.
	 */
	public final static String LATEST_URL = URL+"/api.php?latest=2000";
	public final static String LATEST_ARRAY_NAME = "HDwallpaper";
	public final static String LATEST_IMAGE_URL = "image";
	public final static String LATEST_IMAGE_CATEGORY_NAME = "category_name";
}
