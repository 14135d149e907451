package unnamed;

/** PointerEvent; where a touch landed on the screen. */
public class PointerEvent {
	public int x, y;

	public PointerEvent(int x, int y) {
		this.x = x; this.y = y;
	}
}
