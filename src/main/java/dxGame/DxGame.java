/*
 * Loads bitmaps and the text table from the app's assets through MainActivity.instance, so the
 * activity must exist before any call. Each image is decoded once and kept in a static map. The
 * properties file is read on the first getText call only, and a missing asset surfaces as a
 * RuntimeException.
 */
package dxGame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Properties;

import plant_union.MainActivity;

/**
 * The images and the text table, both read from the assets: image id is "id.png", text id is the key of
 * "text.properties".
 */
public class DxGame {

	private static final HashMap<Integer, Bitmap> images = new HashMap<Integer, Bitmap>();
	private static Properties texts;

	// 图片只加载一次，之后从缓存中取
	public static Bitmap createImage(int id) {
		Bitmap image = images.get(id);
		if (image == null) {
			try (InputStream in = MainActivity.instance.getAssets().open(id + ".png")) {
				image = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				throw new RuntimeException("image " + id, e);
			}
			images.put(id, image);
		}
		return image;
	}

	public static String getText(int id) {
		if (texts == null) {
			texts = new Properties();
			try (InputStream in = MainActivity.instance.getAssets().open("text.properties")) {
				texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw new RuntimeException("text.properties", e);
			}
		}
		// Returns null for an id that has no key in the table.
		return texts.getProperty(String.valueOf(id));
	}
}
