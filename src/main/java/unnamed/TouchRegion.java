package unnamed;

import java.util.Vector;

/**
 * TouchRegion; hit tests for touches, and the input that the canvas recorded
 * until its loop hands it on to the current screen.
 */
public class TouchRegion {
	/** pending; key codes (Integer) and touches (PointerEvent), in the order they came */
	public Vector pending = new Vector();

	/** contains; true when the touch lies in the rectangle, its left and top edges inside */
	public static boolean contains(PointerEvent touch, int x, int y, int width, int height) {
		return touch.x >= x && touch.x < x + width && touch.y >= y && touch.y < y + height;
	}
}
