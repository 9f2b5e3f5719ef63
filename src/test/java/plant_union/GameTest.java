/*
 * Robolectric tests that launch the real activity at a chosen zeroth state and drive it by
 * advancing the main looper and dispatching scaled touches and back presses. They check either
 * MyState and MyCanvas statics or pixel colours read back from a full redraw. The state lives in
 * statics, so reset() restores it before each test, and save values go into the same "save"
 * preferences before start() builds the activity.
 */
package plant_union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import secondaryMenu.Charging_010;

/** Runs the game from MainActivity; touches and pixels are in the 480 x 800 logical screen. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	MainActivity activity;
	MyCanvas canvas;
	/**
	 * Edits queue here and are committed by start(), so each test's save values exist before the
	 * first screen reads them.
	 */
	SharedPreferences.Editor save = RuntimeEnvironment.getApplication().getSharedPreferences("save", 0).edit();

	@Before
	public void reset() {
		MyState.zerothState = MyState.lastZerothState = 0;
		MyState.firstState = MyState.secondState = -1;
		MyCanvas.specialHelp = -1;
		MyCanvas.gameMode = MyCanvas.gameLevel = 0;
		MyCanvas.useTickets = true;
		MainActivity.ISCHECK = MainActivity.ISCHANGE = Charging_010.isGet = false;
	}

	void start(int zerothState) {
		save.commit();
		MyState.zerothState = (byte) zerothState;
		// setup() runs onCreate, which sets MainActivity.instance and adds MyCanvas. The 100 ms
		// idle then lets the first ticks build and run the screen.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		canvas = (MyCanvas) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		idle(100);
	}

	// 回到主菜单
	void menu() {
		MyState.zerothState = 2;
		idle(100);
	}

	void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	void touch(int x, int y) {
		// Scales logical coordinates to view pixels, the inverse of MyCanvas.onTouchEvent, so
		// (240, 400) lands at the view's centre.
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * canvas.getWidth() / 480f,
				y * canvas.getHeight() / 800f, 0));
		// 200 ms is five 40 ms ticks, enough for a state change to be picked up and the new screen
		// to run.
		idle(200);
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	// 区域内是否画了这种颜色
	boolean drawn(int color, int x0, int y0, int x1, int y1) {
		Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
		canvas.draw(new Canvas(bitmap));
		for (int x = x0 * canvas.getWidth() / 480; x <= x1 * canvas.getWidth() / 480; x++) {
			for (int y = y0 * canvas.getHeight() / 800; y <= y1 * canvas.getHeight() / 800; y++) {
				if (bitmap.getPixel(x, y) == color) {
					return true;
				}
			}
		}
		return false;
	}

	boolean drawn(int color, int x, int y) {
		return drawn(color, x, y, x, y);
	}

	@Test
	public void startsWithLogoThenLoadingThenMenu() {
		start(0);
		assertTrue(drawn(0xFFFFFFFF, 10, 10) && drawn(0xFF2E8B57, 240, 400));
		idle(4500);
		assertTrue(drawn(0xFF1E3A5F, 10, 10) && drawn(0xFFFF8C00, 60, 716) && drawn(0xFFFFFF00, 30, 330, 450, 420));
		idle(2600);
		assertTrue(drawn(0xFF2E7D32, 100, 350));
	}

	@Test
	public void loadingGoesToAwardsWhenPending() {
		save.putBoolean("awards", true);
		start(4);
		idle(3000);
		assertEquals(10, MyState.firstState);
		assertEquals(4, MyState.zerothState);
	}

	@Test
	public void menuButtons() {
		start(2);
		touch(260, 350);
		assertEquals(0, MyCanvas.gameMode);
		assertEquals(4, MyState.zerothState);
		idle(3100);
		assertEquals(3, MyState.zerothState);
		assertEquals(6, MyState.firstState);
		menu();
		touch(140, 650);
		assertEquals(6, MyState.zerothState);
		menu();
		touch(340, 650);
		assertEquals(9, MyState.firstState);
		touch(40, 395);
		assertEquals(19, MyState.secondState);
		touch(40, 300);
		// Checks for black at the left edge, then again after 2000 ms, the lifetime of drawInfo's
		// full-width black strip.
		assertTrue(drawn(0xFF000000, 5, 400));
		idle(2000);
		assertFalse(drawn(0xFF000000, 5, 400));
		Charging_010.isGet = true;
		touch(40, 300);
		assertEquals(18, MyState.secondState);
		assertTrue(drawn(0xFFFFEB3B, 40, 300));
		touch(52, 28);
		assertTrue(MainActivity.ISCHANGE);
		MainActivity.ISCHECK = true;
		touch(52, 28);
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuRulesFollowTheSave() {
		// 30 * 60 * 1000 + 1 is one millisecond past DxMenu's default demoTime. Tasks 0 and 4 are
		// in state 1 and task 5 in state 2, so getPendingAwardCount gives 2.
		save.putLong("playTime", 30 * 60 * 1000 + 1).putInt("task0", 1).putInt("task4", 1).putInt("task5", 2);
		start(2);
		// 徽章的脉冲只在每两秒的前一秒画
		idle(1000);
		assertTrue(drawn(0xFFD32F2F, 390, 600) && drawn(0xFFFFCC80, 240, 320));
		assertEquals(-1, MyCanvas.specialHelp);
		touch(260, 350);
		assertTrue(drawn(0xFF000000, 5, 400));
		idle(2000);
		touch(194, 480);
		assertTrue(drawn(0xFF000000, 5, 400));
		assertEquals(2, MyState.zerothState);
		// The preferences are edited while the activity runs, so later ticks read the new values.
		// Putting tasks 0 and 4 in state 2 drops the pending count to 0.
		save.putLong("playTime", 0).putBoolean("demoClear", true).putInt("task0", 2).putInt("task4", 2).commit();
		idle(2000);
		assertFalse(drawn(0xFFD32F2F, 390, 600) || drawn(0xFFFFCC80, 240, 320));
		touch(194, 480);
		assertFalse(drawn(0xFF000000, 5, 400));
		touch(260, 350);
		assertEquals(0, MyState.firstState);
		touch(260, 350);
		assertEquals(13, MyState.zerothState);
		menu();
		assertEquals(15, MyCanvas.specialHelp);
		touch(194, 480);
		assertEquals(1, MyCanvas.gameMode);
		assertEquals(-1, MyCanvas.gameLevel);
		assertFalse(MyCanvas.useTickets);
		assertEquals(14, MyState.zerothState);
	}

	@Test
	public void barsOpenOneAtATime() {
		start(2);
		touch(430, 770);
		// The 200 ms idle covers five run() ticks, more than the four the panel needs to reach
		// full height, so its colour shows above the button.
		assertTrue(drawn(0xFF305080, 430, 690));
		touch(50, 770);
		// Opening the left bar must also collapse the right bar's panel within the same idle.
		assertTrue(drawn(0xFF305080, 50, 690) && !drawn(0xFF305080, 430, 690));
		touch(50, 770);
		assertFalse(drawn(0xFF305080, 50, 690));
		touch(50, 770);
		// The previous touch's idle let the reopened panel reach full height, which the item press
		// requires. The base item calls exit(), so the activity finishes.
		touch(50, 690);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aboutOpensFromOptionBarAndGoesBack() {
		start(2);
		touch(430, 770);
		touch(430, 690);
		assertEquals(5, MyState.zerothState);
		idle(100);
		// 第三行换了行，第四行在它下面
		assertTrue(drawn(0xFFFFFF00, 70, 345, 410, 365) && drawn(0xFFD7CCC8, 100, 30));
		// (400, 760) is the centre of DxMenu's BACK box.
		touch(400, 760);
		assertEquals(2, MyState.zerothState);
		MyState.zerothState = 5;
		idle(100);
		back();
		assertEquals(2, MyState.zerothState);
	}
}
