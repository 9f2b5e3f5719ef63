package plant_union;

/**
 * The game's states: the zeroth state picks the screen, the first and second states pick what opens over it
 * (-1 = none).
 */
public class MyState {

	static byte zerothState, lastZerothState, firstState = -1, secondState = -1;

	public static void setZerothState(byte state) {
		lastZerothState = zerothState;
		zerothState = state;
	}

	public static byte getLastZerothState() {
		return lastZerothState;
	}

	public static void setFirstState(byte state) {
		firstState = state;
	}

	public static void setSecondState(byte state) {
		secondState = state;
	}
}
