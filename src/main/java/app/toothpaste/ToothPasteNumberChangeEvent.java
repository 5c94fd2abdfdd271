package app.toothpaste;

/**
 * Event is sent via {@link app.event.EventBus} that notifies about change in tooth paste number.
 */
public final class ToothPasteNumberChangeEvent {

	/**
	 * Count after the change. When posted by ToothPasteManager it always differs from oldNumber.
	 */
	public final int number;
	public final int oldNumber;

	public ToothPasteNumberChangeEvent(final int number,
	                                   final int oldNumber) {
		this.number = number;
		this.oldNumber = oldNumber;
	}

	@Override
	public String toString() {
		return "ToothPasteNumberChangeEvent [number=" + number + ", oldNumber=" + oldNumber + "]";
	}

}
