/*
 * Holds a single static flag shared across the process.
 */
package secondaryMenu;

public class Charging_010 {

	// 礼包已领取
	public static boolean isGet = false;
}
