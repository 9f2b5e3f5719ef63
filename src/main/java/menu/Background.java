/*
 * Fills a menu canvas with one image repeated in rows down from the top.
 */
package menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import dxGame.DxMenu;

public class Background {

	// 图片 560 从上到下平铺满屏
	public static void drawBackground(Canvas canvas, Paint paint) {
		int heightOfMap = DxMenu.getImageHeight(560);
		// Adding one image height to the bound still draws the partly visible last row.
		for (int i = 0; i < DxMenu.getScreenHeight() + heightOfMap; i = i + heightOfMap) {
			DxMenu.drawImage(canvas, paint, 560, 0.0f, i, 20);
		}
	}
}
