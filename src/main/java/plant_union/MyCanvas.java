/*
 * Drives the game with a self-reposting 40 ms tick on the view's thread. run() builds a new screen
 * whenever MyState's zeroth state differs from the one last built, steps it, and invalidates.
 * onDraw scales the logical screen up to the view, and touch coordinates are scaled back down
 * before they reach the screen.
 */
package plant_union;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import dxGame.DxMenu;

import menu.MyAbout;
import menu.MyLoading;
import menu.MyLogo;
import menu.MyMenu;

/**
 * The game's view: each frame it runs and draws the screen of the current zeroth state, scaled from the
 * 480 x 800 logical screen, and hands it the touches and the back key.
 */
public class MyCanvas extends View implements Runnable {

	// 游戏要用的帮助、模式、关卡和门票
	static int specialHelp = -1;
	static byte gameMode, gameLevel;
	static boolean useTickets;

	private DxMenu menu;
	/**
	 * Starts at -1 so the first run() builds a screen for any current state other than -1.
	 */
	private byte menuState = -1;
	private final Paint paint = new Paint();

	public MyCanvas(Context context) {
		super(context);
		setFocusableInTouchMode(true);
		requestFocus();
		post(this);
	}

	public static void setSpecialHelp(int id) {
		specialHelp = id;
	}

	public static void setGameMode(byte mode, byte level) {
		gameMode = mode;
		gameLevel = level;
	}

	public static void setUseTickets(boolean flag) {
		useTickets = flag;
	}

	// 没有界面的状态什么也不显示
	private DxMenu createMenu(byte state) {
		switch (state) {
		case 0:
			return new MyLogo();
		case 2:
			return new MyMenu();
		case 4:
			return new MyLoading(this);
		case 5:
			return new MyAbout();
		}
		return null;
	}

	@Override
	public void run() {
		if (menuState != MyState.zerothState) {
			menuState = MyState.zerothState;
			// A new screen object also restarts its own clock, since DxMenu times from
			// construction.
			menu = createMenu(menuState);
		}
		if (menu != null) {
			menu.runMenu();
		}
		invalidate();
		// Reposts itself for roughly 25 ticks a second.
		postDelayed(this, 40);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (menu != null) {
			canvas.save();
			canvas.scale(getWidth() / (float) DxMenu.getScreenWidth(), getHeight() / (float) DxMenu.getScreenHeight());
			menu.drawMenu(canvas, paint);
			menu.drawInfo(canvas, paint);
			canvas.restore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (menu != null) {
			// Maps view pixels to logical ones: on a 960-wide view, a touch at x 480 becomes 240.
			event.setLocation(event.getX() * DxMenu.getScreenWidth() / getWidth(),
					event.getY() * DxMenu.getScreenHeight() / getHeight());
			menu.touchMenu(event);
		}
		// Consumes every touch, even when no screen is shown, so later events of the same gesture
		// keep arriving here.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && menu != null) {
			menu.keyDownMenuBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
