/*
 * Loads the gingerCylaViaPoint animation and adds frames 21 to 21 on start.
 */
package app.ginger.scene;

import cylavia.PointState;

public final class CylaViaPointState extends PointState {

	public CylaViaPointState(boolean isEnabled) {
		super(isEnabled);
	}

	@Override
	public final void onStart() {
		loadAnimation("gingerCylaViaPoint");
		addFrames(21, 21);
	}
}
