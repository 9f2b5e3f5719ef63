package cn.cmgame.billing.api;

import android.content.Context;
import android.widget.Toast;

/**
 * A stand-in for the operator's billing SDK, which no registry serves: it has only the call the game makes,
 * and shows that "more games" was asked for instead of opening the operator's page.
 */
public class GameInterface {

	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "更多游戏", Toast.LENGTH_SHORT).show();
	}
}
