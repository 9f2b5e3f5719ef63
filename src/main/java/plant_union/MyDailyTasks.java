/*
 * Counts saved daily tasks in state 1 across task0 to task10.
 */
package plant_union;

public class MyDailyTasks {

	static final int TASK_COUNT = 11;

	// 已完成但还没领奖的每日任务数
	public static int getPendingAwardCount() {
		int count = 0;
		for (int i = 0; i < TASK_COUNT; i++) {
			if (SaveData.getSave().getInt("task" + i, 0) == 1) {
				count++;
			}
		}
		return count;
	}
}
