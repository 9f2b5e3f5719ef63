/*
 * Draws a toggle button with a panel above it that grows to one item's height. Each frame, run()
 * steps the panel height toward open or closed. draw() paints the panel, the item label (only at
 * full height) and the button. On a press, onTouch() either flips the open flag or picks the item.
 * Subclasses supply openOperating(), which is called only on the press that opens the bar.
 */
package bar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import dxGame.DxMenu;

import plant_union.MainActivity;

/**
 * A button whose bottom centre is at (x, y); pressing it folds its bar of one item open above it, and
 * pressing it again folds the bar closed.
 */
public abstract class IntegratedBar {

	private static final int SIZE = 80, ITEM_HEIGHT = 60;

	private final int x, y;
	private final Paint paint = new Paint();
	private boolean isOpen;
	// 已展开的高度，run() 每帧移动 15
	private int openHeight;

	public IntegratedBar(int x, int y) {
		this.x = x;
		this.y = y;
	}

	// 打开时调用，用来关上另一个栏
	protected abstract void openOperating();

	String getItem() {
		return "退出";
	}

	void selectItem() {
		MainActivity.instance.exit();
	}

	public void close() {
		isOpen = false;
	}

	public void run() {
		// Clamps to 0..60, so opening takes four frames (15, 30, 45, 60) and closing takes four
		// frames back down.
		openHeight = isOpen ? Math.min(openHeight + 15, ITEM_HEIGHT) : Math.max(openHeight - 15, 0);
	}

	public void draw(Canvas canvas) {
		paint.setTextSize(DxMenu.getFontSize());
		if (openHeight > 0) {
			// Anchor 33 is HCENTER | BOTTOM, so the panel's bottom edge sits on the button's top
			// edge at y - SIZE and the panel grows upward as openHeight rises.
			DxMenu.drawFillRect(canvas, paint, 0x305080, x, y - SIZE, SIZE, openHeight, 33);
			if (openHeight == ITEM_HEIGHT) {
				DxMenu.drawString(canvas, paint, getItem(), 0xFFFFFF, x, y - SIZE - ITEM_HEIGHT / 2, 3);
			}
		}
		DxMenu.drawFillRect(canvas, paint, isOpen ? 0xC08020 : 0x406020, x, y, SIZE, SIZE, 33);
		DxMenu.drawString(canvas, paint, isOpen ? "收起" : "展开", 0xFFFFFF, x, y - SIZE / 2, 3);
	}

	public void onTouch(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return;
		}
		// The hit box is centred SIZE / 2 above y because y is the button's bottom edge. The item
		// is only pressable once the panel has reached full height.
		if (DxMenu.isTouched(event, x, y - SIZE / 2, SIZE, SIZE)) {
			isOpen = !isOpen;
			if (isOpen) {
				openOperating();
			}
		} else if (openHeight == ITEM_HEIGHT && DxMenu.isTouched(event, x, y - SIZE - ITEM_HEIGHT / 2, SIZE, ITEM_HEIGHT)) {
			selectItem();
		}
	}
}
