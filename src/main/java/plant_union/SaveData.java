package plant_union;

import android.content.SharedPreferences;

/**
 * The save. Play time is in milliseconds; "task" + i is daily task i's state (1 = finished, award not taken).
 */
public class SaveData {

	static SharedPreferences getSave() {
		return MainActivity.instance.getSharedPreferences("save", 0);
	}

	public static boolean isAwards() {
		return getSave().getBoolean("awards", false);
	}

	// 帮助显示过之前一直为 true
	public static boolean getSpecialHelpFlag(int id) {
		return getSave().getBoolean("specialHelp" + id, true);
	}

	public static boolean isOriginal() {
		return getSave().getBoolean("original", false);
	}

	public static void setOriginal() {
		getSave().edit().putBoolean("original", true).apply();
	}

	public static boolean isDemoClear() {
		return getSave().getBoolean("demoClear", false);
	}

	public static long getPlayTime() {
		return getSave().getLong("playTime", 0);
	}
}
