package gallery;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the gallery server behind Constant.URL, for the tests; not part of the app. Each
 * folder of stubs/samples is a category, numbered 1, 2, ... in name order, its first file its
 * thumbnail; its files are its images, numbered on in that order, a higher number being newer.
 */
public class GalleryServer {
	private static final File SAMPLES = new File("stubs/samples");

	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/IloveYou/", GalleryServer::answer);
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/IloveYou/".length());
		String query = String.valueOf(exchange.getRequestURI().getQuery());
		File[] categories = sorted(SAMPLES);
		byte[] body = null;
		try {
			if (path.equals("api.php")) {
				JSONArray array = new JSONArray();
				if (query.startsWith("cat_id=")) {
					File category = categories[Integer.parseInt(query.substring(7)) - 1];
					for (File image : sorted(category))
						array.put(new JSONObject().put("cat_name", category.getName()).put("images", image.getName()));
				} else if (query.startsWith("latest=")) {
					List<File> images = new ArrayList<File>();
					for (File category : categories)
						images.addAll(Arrays.asList(sorted(category)));
					Collections.reverse(images);
					for (File image : images.subList(0, Math.min(images.size(), Integer.parseInt(query.substring(7)))))
						array.put(new JSONObject().put("category_name", image.getParentFile().getName()).put("image", image.getName()));
				} else {
					for (int i = 0; i < categories.length; i++)
						array.put(new JSONObject().put("cid", String.valueOf(i + 1)).put("category_name", categories[i].getName())
								.put("category_image", sorted(categories[i])[0].getName()));
				}
				body = new JSONObject().put("HDwallpaper", array).toString().getBytes("UTF-8");
			} else if (path.startsWith("categories/")) {
				body = Files.readAllBytes(new File(SAMPLES, path.substring("categories/".length())).toPath());
			} else if (path.startsWith("images/thumbs/")) {
				for (File category : categories) {
					File image = new File(category, path.substring("images/thumbs/".length()));
					if (image.isFile())
						body = Files.readAllBytes(image.toPath());
				}
			}
		} catch (Exception e) {
			body = null; // an unknown category or file
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null)
			exchange.getResponseBody().write(body);
		exchange.close();
	}

	private static File[] sorted(File folder) {
		File[] files = folder.listFiles();
		Arrays.sort(files);
		return files;
	}
}
