/*
 * Main menu with seven touch rectangles handed to DxMenu, whose row indices are the selectedButton
 * cases in setGlobalState, plus two slide-out bars on top. runMenu advances the menu and both bars
 * each tick, and drawMenu animates the buttons from getRunTime(). Touches reach the buttons first
 * and reach the bars only when no button was selected.
 */
package menu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import bar.IntegratedBar;
import bar.OptionBar;

import cn.cmgame.billing.api.GameInterface;

import dxGame.DxMenu;

import plant_union.MainActivity;
import plant_union.MyCanvas;
import plant_union.MyDailyTasks;
import plant_union.MyState;
import plant_union.SaveData;

import secondaryMenu.Charging_010;

public class MyMenu extends DxMenu {

	/**
	 * Frame index for the effect drawn on button 5. It advances once per drawMenu call rather than
	 * by time and wraps from 9 back to 0.
	 */
	private int effectIndex = 0;

	public MyMenu() {
		// Rows 0 to 6 map to selectedButton 0 to 6, and drawMenu uses the first two values of each
		// row as draw positions.
		super(new short[][] {
				{ 260, 350, 340, 127, 1 }, 
				{ 194, 480, 307, 132, 2 },
				{ 140, 650, 163, 156, 2 },
				{ 340, 650, 163, 156, 2 }, 
				{ 52, 28, 105, 56 }, 
				{ 40, 300, 80, 80 }, 
				{ 40, 395, 80, 80 } });
		if (SaveData.getSpecialHelpFlag(15) && SaveData.isOriginal()) {
			MyCanvas.setSpecialHelp(15);
		}
	}

	@Override
	public void runMenu() {
		runMenu_showMenu();
		integratedBar.run();
		optionBar.run();
	}

	@Override
	public void drawMenu(Canvas canvas, Paint paint) {
		// 绘制背景
		Background.drawBackground(canvas, paint);

		drawImage(canvas, paint, 519, buttons[0][0], buttons[0][1], 3);

		// Eight frames of 90 ms each; for example, 500 ms gives frame 525.
		drawImage(canvas, paint, getRunTime() / 90 % 8 + 520, buttons[1][0], buttons[1][1], 3);

		drawImage(canvas, paint, 649, buttons[2][0], buttons[2][1], 3);

		// Triangle wave over 2 s: alpha climbs from 0 to 255 at 1000 ms and falls back again, so
		// 1500 ms gives 127.
		paint.setAlpha(((getRunTime() % 2000 > 1000 ? 2000 - getRunTime() % 2000 : getRunTime() % 2000) * 255) / 1000);
		drawImage(canvas, paint, 651, buttons[2][0], buttons[2][1], 3);
		drawImage(canvas, paint, 651, buttons[2][0], buttons[2][1], 3);
		// 三层错开的扩散光圈，逐渐放大并淡出
		if ((getRunTime() + 2000) % 3000 < 2000) {
			// Each ring is offset by 1000 ms within a 3 s cycle and shows for 2 s, growing from
			// scale 0.2 to 0.6 and drifting up-left as alpha falls from 255 to 0. Exactly two
			// rings are visible at once: at 1000 ms the first restarts at 0.2 while the third is
			// at 0.4 with alpha 127.
			float tempScale = ((getRunTime() + 2000) % 3000) / 2000.0f;
			paint.setAlpha((int) (255 * (1 - tempScale)));
			drawImage(canvas, paint, 652, buttons[2][0] - 18 - 20 * tempScale, 
					buttons[2][1] - 61 - 30 * tempScale, 
					3, 0, 0.2f + 0.4f * tempScale, 0.2f + 0.4f * tempScale);
		}
		if ((getRunTime() + 1000) % 3000 < 2000) {
			float tempScale = ((getRunTime() + 1000) % 3000) / 2000.0f;
			paint.setAlpha((int) (255 * (1 - tempScale)));
			drawImage(canvas, paint, 652, buttons[2][0] - 18 - 20 * tempScale, 
					buttons[2][1] - 61 - 30 * tempScale, 
					3, 0, 0.2f + 0.4f * tempScale, 0.2f + 0.4f * tempScale);
		}
		if (getRunTime() % 3000 < 2000) {
			float tempScale = (getRunTime() % 3000) / 2000.0f;
			paint.setAlpha((int) (255 * (1 - tempScale)));
			drawImage(canvas, paint, 652, buttons[2][0] - 18 - 20 * tempScale, 
					buttons[2][1] - 61 - 30 * tempScale, 
					3, 0, 0.2f + 0.4f * tempScale, 0.2f + 0.4f * tempScale);
		}
		// Restores full opacity so the button face drawn next sits over the rings unfaded.
		paint.setAlpha(255);
		drawImage(canvas, paint, 650, buttons[2][0], buttons[2][1], 3);

		drawImage(canvas, paint, 528, buttons[3][0], buttons[3][1], 3);
		// The badge uses image 540 plus the count minus one. In the first second of every two, a
		// copy grows from 1x to 3x while its alpha drops from 181 to 0.
		int tempCount = MyDailyTasks.getPendingAwardCount();
		if (tempCount > 0) {
			drawImage(canvas, paint, 540 + tempCount - 1, buttons[3][0] + 50, buttons[3][1] - 50, 3);
			if (getRunTime() % 2000 < 1000) {
				paint.setAlpha(((999 - getRunTime() % 1000) * 181 / 999));
				drawImage(canvas, paint, 540 + tempCount - 1, buttons[3][0] + 50, buttons[3][1] - 50, 3, 0,
						1 + (getRunTime() % 1000) / 999.0f * 2, 1 + (getRunTime() % 1000) / 999.0f * 2);
				paint.setAlpha(255);
			}
		}

		drawImage(canvas, paint, 606, getScreenWidth() / 2, 30.0f, 17);
		
		if (isDemo) {
			drawImage(canvas, paint, 551, 0.0f, getScreenHeight(), 36);
		}
		if (!SaveData.isDemoClear()) {
			drawImage(canvas, paint, 204 + getRunTime() / 90 % 5, 240.0f, 320.0f, 3, 0, 1.5f, 1.5f);
		}

		integratedBar.draw(canvas);
		optionBar.draw(canvas);
		
		if (MainActivity.ISCHECK) {
			drawImage(canvas, paint, 584, buttons[4][0], buttons[4][1], 3);
			paint.setTextSize(20);
			drawString(canvas, paint, "更多游戏", 0xFFFFFF, buttons[4][0], 25, 3);
		} else {
			drawImage(canvas, paint, 584, buttons[4][0], buttons[4][1], 3);
			paint.setTextSize(30);
			
			drawString(canvas, paint, MainActivity.ISCHANGE ? "评审版" : "黑包", 0xFFFFFF, buttons[4][0], 25, 3);
		}
		paint.setTextSize(25);
		drawString(canvas, paint, "唯一官方客服：4000000000", 0xFFFFFF, 
				getScreenWidth() / 2, getScreenHeight() - 2, 33);

		drawImage(canvas, paint, 707, buttons[5][0], buttons[5][1], 3);
		if (Charging_010.isGet) {
			drawImage(canvas, paint, effectIndex + 697, buttons[5][0], buttons[5][1], 3);
			effectIndex++;
			if (effectIndex > 9) {
				effectIndex = 0;
			}
		}
		drawImage(canvas, paint, 708, buttons[6][0], buttons[6][1], 3);

	}

	@Override
	public void keyDownMenuBack() {
		MainActivity.instance.exit();
	}

	@Override
	protected void initState() {
	}

	@Override
	protected void setGlobalState() {
		switch (selectedButton) {
		case 0:
			// The demo time limit is checked first, so an expired demo blocks this button before
			// any other branch.
			if (isDemo && SaveData.getPlayTime() > demoTime) {
				setInfo("试玩时间已结束。", getScreenHeight() / 2);
				return;
			}
			if (!SaveData.isDemoClear()) {
				MyCanvas.setGameMode((byte) 0, (byte) 0);
				MyState.setZerothState((byte) 4);
			} else {
				// Once the demo is cleared, a press on a save that is not yet original sets first
				// state 0 and calls SaveData.setOriginal() instead of leaving for state 13.
				if (!SaveData.isOriginal()) {
					MyState.setFirstState((byte) 0);
					SaveData.setOriginal();
					return;
				}
				MyState.setZerothState((byte) 13);
			}
			break;
		case 1:
			// This mode requires isOriginal. The hint appears only while the demo is not cleared;
			// otherwise the press is ignored without a message.
			if (!SaveData.isOriginal()) {
				if (!SaveData.isDemoClear()) {
					setInfo("先玩玩冒险模式吧", getScreenHeight() / 2);
				}
				return;
			}

			MyCanvas.setGameMode((byte) 1, (byte) -1);
			MyCanvas.setUseTickets(false);
			MyState.setZerothState((byte) 14);
			break;
		case 2:
			MyState.setZerothState((byte) 6);
			break;
		case 3:
			MyState.setFirstState((byte) 9);
			break;
		case 4:
			if (MainActivity.ISCHECK) {
				switch (MainActivity.YYS) {
				case 1:
					GameInterface.viewMoreGames(MainActivity.instance);
					break;
				}
			} else {
				// When ISCHECK is false, this button toggles ISCHANGE, which changes the label
				// drawMenu shows on it.
				MainActivity.ISCHANGE = !MainActivity.ISCHANGE;
				
			}
			break;
		case 5:
			if(Charging_010.isGet){
				MyState.setSecondState((byte) 18);
			}else {
				setInfo("明天再来吧~", getScreenHeight() / 2);
			}
			
			break;
		case 6:
			MyState.setSecondState((byte) 19);
			break;
		}
	}

	@Override
	public void touchMenu(MotionEvent event) {
		touchMenu_normal(event);
		// isSelect is read after touchMenu_normal, so a touch that left it set there never reaches
		// the bars.
		if (!isSelect) {
			integratedBar.onTouch(event);
			optionBar.onTouch(event);
		}
	}
	
	/**
	 * Opening either bar closes the other through openOperating.
	 */
	IntegratedBar integratedBar = new IntegratedBar(50, 800) {
		
		@Override
		protected void openOperating() {
			optionBar.close();
		}
	};
	
	OptionBar optionBar = new OptionBar(getScreenWidth() - 50, 800) {
		
		@Override
		protected void openOperating() {
			integratedBar.close();
		}
	};
}
