/*
 * Base class for each screen: subclasses implement the run, draw, touch and back-key hooks and
 * call the shared helpers for timing, button hit tests, the back button and a timed info strip.
 * Time is measured from construction, so runTime restarts with each new screen object and advances
 * only when runMenu_normal runs. Static helpers draw in logical coordinates, turning an anchor
 * point into a top-left corner through anchorX and anchorY.
 */
package dxGame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.Random;

/**
 * A screen on the 480 x 800 logical screen. Anchors are J2ME Graphics' bits: HCENTER 1, VCENTER 2, LEFT 4,
 * RIGHT 8, TOP 16, BOTTOM 32; x, y is that point of the image or text.
 */
public abstract class DxMenu {

	// 按钮表：每行 {中心x, 中心y, 宽, 高, ...}
	protected short[][] buttons;
	protected int selectedButton;
	protected boolean isSelect;
	// 试玩版：存档的游戏时间超过 demoTime（毫秒）后不能再开始
	protected boolean isDemo = true;
	protected int demoTime = 30 * 60 * 1000;

	private long startTime = SystemClock.uptimeMillis();
	private int runTime;
	private boolean isBack;
	private String info;
	private int infoY, infoTime;

	private static final Random random = new Random();

	public DxMenu(short[][] buttons) {
		this.buttons = buttons;
	}

	public abstract void runMenu();

	public abstract void drawMenu(Canvas canvas, Paint paint);

	public abstract void touchMenu(MotionEvent event);

	public abstract void keyDownMenuBack();

	protected abstract void setGlobalState();

	protected abstract void initState();

	protected void runMenu_normal() {
		runTime = (int) (SystemClock.uptimeMillis() - startTime);
	}

	protected void runMenu_showMenu() {
		runMenu_normal();
	}

	protected int getRunTime() {
		return runTime;
	}

	protected void drawMenu_normal(Canvas canvas, Paint paint) {
		drawFillRect(canvas, paint, 0x102040, 0, 0, getScreenWidth(), getScreenHeight(), 20);
	}

	// 按下某个按钮的矩形时选中它并处理，按在所有按钮之外则取消选中
	protected void touchMenu_normal(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return;
		}
		// Cleared first so any press outside every button leaves nothing selected. The first
		// matching row wins where rectangles overlap, and setGlobalState sees selectedButton
		// already set.
		isSelect = false;
		for (int i = 0; i < buttons.length; i++) {
			if (isTouched(event, buttons[i][0], buttons[i][1], buttons[i][2], buttons[i][3])) {
				selectedButton = i;
				isSelect = true;
				setGlobalState();
				return;
			}
		}
	}

	// (x, y) 是矩形的中心
	public static boolean isTouched(MotionEvent event, int x, int y, int width, int height) {
		// Half sizes use integer division: with width 120 the reach is 60 each side, so x 460 hits
		// a box centred on 400 but x 461 does not.
		return Math.abs(event.getX() - x) <= width / 2 && Math.abs(event.getY() - y) <= height / 2;
	}

	// 返回按钮在右下角：{中心x, 中心y, 宽, 高}
	private static final short[] BACK = { 400, 760, 120, 60 };

	protected void drawBack(Canvas canvas, Paint paint) {
		drawFillRect(canvas, paint, 0x806040, BACK[0], BACK[1], BACK[2], BACK[3], 3);
		paint.setTextSize(getFontSize());
		drawString(canvas, paint, "返回", 0xFFFFFF, BACK[0], BACK[1], 3);
	}

	protected void checktouchBack(MotionEvent event) {
		// Recomputed on every event, so a non-press or a press outside the box resets isBack to
		// false.
		isBack = event.getAction() == MotionEvent.ACTION_DOWN && isTouched(event, BACK[0], BACK[1], BACK[2], BACK[3]);
		if (isBack) {
			setGlobalState();
		}
	}

	protected boolean isBack() {
		return isBack;
	}

	// 提示信息显示 2 秒
	protected void setInfo(String info, int y) {
		this.info = info;
		infoY = y;
		// The start is the current runTime, so drawInfo hides the strip once runTime has moved
		// 2000 or more past it.
		infoTime = runTime;
	}

	public void drawInfo(Canvas canvas, Paint paint) {
		if (info != null && runTime - infoTime < 2000) {
			// Anchor 6 is VCENTER | LEFT, so the 60-high strip is centred on infoY and spans the
			// full width.
			drawFillRect(canvas, paint, 0x000000, 0, infoY, getScreenWidth(), 60, 6);
			paint.setTextSize(getFontSize());
			drawString(canvas, paint, info, 0xFFFFFF, getScreenWidth() / 2, infoY, 3);
		}
	}

	public static int getScreenWidth() {
		return 480;
	}

	public static int getScreenHeight() {
		return 800;
	}

	// 0 到 n（含）的随机数
	public static int getRandomInt(int n) {
		// Random.nextInt excludes its bound, hence n + 1. n must be at least 0, since nextInt
		// throws on a bound of 0 or less.
		return random.nextInt(n + 1);
	}

	public static int getImageWidth(int id) {
		return DxGame.createImage(id).getWidth();
	}

	public static int getImageHeight(int id) {
		return DxGame.createImage(id).getHeight();
	}

	public static int getFontSize() {
		return 24;
	}

	public static void setColor(Paint paint, int color) {
		// Forces alpha to 0xFF so the 24-bit colours used throughout draw opaque, e.g. 0x305080
		// becomes 0xFF305080.
		paint.setColor(0xFF000000 | color);
	}

	private static float anchorX(float x, float width, int anchor) {
		// HCENTER takes precedence over RIGHT, and with neither bit x is the left edge. For
		// example, x 400, width 120 and anchor 3 give left 340.
		return (anchor & 1) != 0 ? x - width / 2 : (anchor & 8) != 0 ? x - width : x;
	}

	private static float anchorY(float y, float height, int anchor) {
		return (anchor & 2) != 0 ? y - height / 2 : (anchor & 32) != 0 ? y - height : y;
	}

	public static void drawFillRect(Canvas canvas, Paint paint, int color, int x, int y, int width, int height,
			int anchor) {
		setColor(paint, color);
		float left = anchorX(x, width, anchor), top = anchorY(y, height, anchor);
		canvas.drawRect(left, top, left + width, top + height, paint);
	}

	public static void drawImage(Canvas canvas, Paint paint, int id, float x, float y, int anchor) {
		drawImage(canvas, paint, id, x, y, anchor, 0, 1, 1);
	}

	// 绘制图片中从 (srcX, srcY) 起宽 width 高 height 的部分
	public static void drawImage(Canvas canvas, Paint paint, int id, int srcX, int srcY, int width, int height,
			int x, int y, int anchor) {
		float left = anchorX(x, width, anchor), top = anchorY(y, height, anchor);
		canvas.drawBitmap(DxGame.createImage(id), new Rect(srcX, srcY, srcX + width, srcY + height),
				new RectF(left, top, left + width, top + height), paint);
	}

	// 以 (x, y) 为锚点旋转 rotate 度并缩放
	public static void drawImage(Canvas canvas, Paint paint, int id, float x, float y, int anchor, int rotate,
			float scaleX, float scaleY) {
		Bitmap image = DxGame.createImage(id);
		// Translating to (x, y) before rotating and scaling makes the image turn and scale about
		// its anchor point. save and restore keep the transform from affecting later draws.
		canvas.save();
		canvas.translate(x, y);
		canvas.rotate(rotate);
		canvas.scale(scaleX, scaleY);
		canvas.drawBitmap(image, anchorX(0, image.getWidth(), anchor), anchorY(0, image.getHeight(), anchor), paint);
		canvas.restore();
	}

	// 用画笔当前的颜色绘制
	private static void drawText(Canvas canvas, Paint paint, String text, float x, float y, int anchor) {
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// Text is drawn from its baseline, so the box top from anchorY is moved down by -ascent
		// (ascent is negative) to fit the glyphs in a box of height descent - ascent.
		canvas.drawText(text, anchorX(x, paint.measureText(text), anchor),
				anchorY(y, metrics.descent - metrics.ascent, anchor) - metrics.ascent, paint);
	}

	public static void drawString(Canvas canvas, Paint paint, String text, int color, int x, int y, int anchor) {
		setColor(paint, color);
		drawText(canvas, paint, text, x, y, anchor);
	}

	// 文字表中编号为 id 的文字
	public static void drawString(Canvas canvas, Paint paint, short id, int x, int y, int anchor) {
		// Keeps whatever colour the paint already has, so the caller must set it first.
		drawText(canvas, paint, DxGame.getText(id), x, y, anchor);
	}

	// color 带透明度 (ARGB)
	public static void drawString2(Canvas canvas, Paint paint, String text, int color, float x, float y, int anchor) {
		// The value goes to the paint unchanged, so a colour with no alpha bits draws fully
		// transparent.
		paint.setColor(color);
		drawText(canvas, paint, text, x, y, anchor);
	}

	public static void drawChar(Canvas canvas, Paint paint, char c, int x, int y) {
		// Anchor 20 is TOP | LEFT, so (x, y) is the character's top-left corner.
		drawText(canvas, paint, String.valueOf(c), x, y, 20);
	}
}
