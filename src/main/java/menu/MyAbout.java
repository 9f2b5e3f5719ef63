/*
 * Shows the about screen: a centred title image and heading, then each line of aboutDescription
 * word-wrapped in yellow beneath, plus a back button. Tapping back or pressing the back key sets
 * zeroth state 2.
 */
package menu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import dxGame.DxMenu;

import plant_union.MyState;

public class MyAbout extends DxMenu{
	
	String[] aboutDescription={
			"游戏名称：植物保卫战","游戏类型：射击类","公司名称：示例科技工作室",
			"客服电话：4000000000"};

	public MyAbout() {
		super(null);

	}

	@Override
	public void runMenu() {
		runMenu_normal();
	}

	@Override
	public void drawMenu(Canvas canvas, Paint paint) {
		drawMenu_normal(canvas, paint);
		drawImage(canvas, paint, 626, getScreenWidth()/2, 17.0f, 17);
		
		drawString(canvas, paint, (short)10, getScreenWidth()/2, 60, 3);
		int tempY=180;
		// tempY carries each entry's returned start position into the next call, so the entries
		// stack without overlapping.
		for(byte i=0;i<aboutDescription.length;i++){
			tempY=drawString(canvas, paint, aboutDescription[i],tempY,340,false);
		}
		
		drawBack(canvas, paint);
		
	}

	@Override
	protected void setGlobalState() {
		if(isBack()){
			MyState.setZerothState((byte) 2);
		}

	}
	
	// 逐字绘制，超出行宽时换行，返回下一段文字的起始y
	int drawString(Canvas canvas,Paint paint,String string,int y,int lineWidth,boolean flag) {
		int lineSpacing=32;
		char[] tempString=string.toCharArray();
		paint.setTextSize(30);
		setColor(paint, Color.YELLOW);
		// Lines are centred on the screen. With lineWidth 340, each line starts 170 px left of
		// centre and wraps before a character would pass 170 px right of it.
		int x=getScreenWidth()/2-lineWidth/2;
		for (int i = 0; i < tempString.length; i++) {
			if (x + paint.measureText(tempString, i, 1) > getScreenWidth() / 2 + lineWidth / 2) {
				x = getScreenWidth() / 2 - lineWidth / 2;
				y += lineSpacing;
			}
			drawChar(canvas, paint, tempString[i], x, y);
			x += paint.measureText(tempString, i, 1);
		}
		// The extra 10 px separates entries: a one-line entry started at y 180 returns 222 for the
		// next entry.
		return y + lineSpacing + 10;
	}

	@Override
	protected void initState() {
	}

	@Override
	public void keyDownMenuBack() {
		MyState.setZerothState((byte) 2);
	}

	@Override
	public void touchMenu(MotionEvent event) {
		checktouchBack(event);
	}

}
