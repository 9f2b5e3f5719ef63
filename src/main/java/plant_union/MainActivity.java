/*
 * Makes a new MyCanvas the content view and stores itself in the static instance, which asset
 * loading and the save read through.
 */
package plant_union;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

	public static MainActivity instance;
	// 审核版：更多游戏交给运营商 YYS 的 SDK
	public static boolean ISCHECK = false;
	public static boolean ISCHANGE = false;
	public static int YYS = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(new MyCanvas(this));
	}

	public void exit() {
		finish();
	}
}
