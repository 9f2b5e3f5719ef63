/*
 * Logo splash: fills the screen white and draws a centred image, then switches to zeroth state 4
 * once run time passes 4000 ms. Touch and the back key do nothing here.
 */
package menu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import dxGame.DxMenu;

import plant_union.MyState;

public class MyLogo extends DxMenu{
	
	public MyLogo() {
		super(null);
		
	}

	@Override
	public void runMenu() {
		runMenu_normal();
		if (getRunTime() > 4000) {
			MyState.setZerothState((byte) 4);
		}
	}

	@Override
	public void drawMenu(Canvas canvas, Paint paint) {
		
		drawFillRect(canvas, paint, 0xFFFFFF, 0, 0, getScreenWidth(), getScreenHeight(), 20);
		drawImage(canvas, paint, 474, getScreenWidth() / 2, getScreenHeight() / 2, 3);
		// Resets the paint to opaque for later draws that reuse it.
		paint.setAlpha(255);


	}

	@Override
	protected void setGlobalState() {

	}

	@Override
	protected void initState() {

	}

	@Override
	public void touchMenu(MotionEvent event) {
		
	}

	@Override
	public void keyDownMenuBack() {
		
	}

}
