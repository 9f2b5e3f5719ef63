/*
 * Loading screen that draws a background, a progress bar filling over loadTime milliseconds, a
 * pulsing icon and one randomly chosen tip. It requests one more image every 100 ms until run time
 * reaches loadTime, then moves on to the next state.
 */
package menu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import dxGame.DxGame;
import dxGame.DxMenu;

import plant_union.MyCanvas;
import plant_union.MyState;
import plant_union.SaveData;

public class MyLoading extends DxMenu {

	MyCanvas myCanvas;
	private int loadTime = 3000;
	
	private static String tip;
	private final static String[] TIPS = { "游戏中闪闪发光的怪为精英怪，一定要小心他们的攻击",
			"BOSS超决战中获得的阳光是其他模式的3倍", "道具商店中可购买各种强大的装备道具", "植物通过升级可大幅增加各项能力",
			"巧妙的使用加速可以更容易的躲过敌人攻击", "某些僵尸的冲撞具有贯穿效果，一定要小心躲避他们的攻击",
			"BOSS战时优先击杀周围的杂鱼吧，这样会使战局更有利" };

	public MyLoading(MyCanvas myCanvas) {
		super(null);
		this.myCanvas = myCanvas;
		tip = TIPS[getRandomInt(TIPS.length - 1)];

	}

	@Override
	public void runMenu() {
		runMenu_normal();
		// After 3000 ms, arriving from zeroth state 4 or 0 leads to first state 10 when
		// SaveData.isAwards() is true, and otherwise to zeroth state 2. Any other origin sets
		// zeroth state 3 and first state 6.
		if (getRunTime() >= loadTime) {
			if (MyState.getLastZerothState() == 4 
					|| MyState.getLastZerothState() == 0) {
				if (SaveData.isAwards()) {
					MyState.setFirstState((byte) 10);
				} else {
					MyState.setZerothState((byte) 2);
				}
			} else {
				MyState.setZerothState((byte) 3);
				MyState.setFirstState((byte) 6);
			}
		}
		
		// This runs on every frame, including the one that switches state; for example, at 2500 ms
		// it requests image 143.
		DxGame.createImage(118 + getRunTime() / 100);
	}

	@Override
	public void drawMenu(Canvas canvas, Paint paint) {
		
		Background.drawBackground(canvas, paint);
		drawImage(canvas, paint, 557, getScreenWidth() / 2, getScreenHeight() - 85, 3);
		// 绘制进度条
		drawImage(canvas, paint, 558, 0, 0,
				(int)(getImageWidth(558) * getRunTime() / loadTime * 1.1f), 16, 35,
				getScreenHeight() - 92, 20);
		drawImage(canvas, paint, 559, getScreenWidth() / 2 + 190, getScreenHeight() - 85, 3);

		// 绘制提示
		paint.setAlpha((getRunTime() % 1000 >= 500 ? getRunTime() % 500 : (499 - getRunTime() % 500)) * 255 / 500);  //设置Paint对象透明度
		drawImage(canvas, paint, 623, getScreenWidth() - 10, getScreenHeight() - 10, 40);
		paint.setAlpha(255);
		
		paint.setTextSize(30);
		drawString2(canvas, paint, "小贴士：", 0x7F000000, 13.0f, 323.0f, 6);
		drawString(canvas, paint, "小贴士：", 0xFFFF00, 10, 320, 6);
		
		byte j = 0;
		// Tips wrap every 15 characters at 30 px per line. Raising the start by 15 px for each
		// extra line centres the block on 380, so a 24-character tip gets lines at 365 and 395.
		short tempY = (short) (380 - (tip.length() - 1) / 15 * 15);
		paint.setTextSize(30);
	
		while (j * 15 < tip.length()) {
			drawString2(canvas, paint, tip.substring(j * 15, 
					(j * 15 + 15 > tip.length() ? tip.length() : j * 15 + 15)),
					0x7F000000, getScreenWidth() / 2 + 3, tempY + j * 30 + 3, 3);
			drawString(canvas, paint, tip.substring(j * 15, j * 15 + 15 > tip.length() ? tip.length() : j * 15 + 15),
					0xFFFF00, getScreenWidth() / 2, tempY + j * 30, 3);
			j++;
		}
		paint.setTextSize(getFontSize());

	}

	@Override
	protected void setGlobalState() {

	}

	@Override
	protected void initState() {
	}
	
	
	@Override
	public void keyDownMenuBack() {
		
		
	}

	@Override
	public void touchMenu(MotionEvent event) {
		
	}

}
