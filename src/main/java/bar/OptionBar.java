package bar;

import plant_union.MyState;

/**
 * The bar at the other corner: its item opens the About screen.
 */
public abstract class OptionBar extends IntegratedBar {

	public OptionBar(int x, int y) {
		super(x, y);
	}

	@Override
	String getItem() {
		return "关于";
	}

	@Override
	void selectItem() {
		MyState.setZerothState((byte) 5);
	}
}
