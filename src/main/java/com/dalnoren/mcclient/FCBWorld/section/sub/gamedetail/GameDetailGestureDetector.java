/*
 * Turns a horizontal fling into a direction callback. A move that drifts at most 250 pixels
 * vertically, covers more than 80 horizontally and is faster than 100 along x is reported as RIGHT
 * when the finger moves right to left, and as LEFT when it moves left to right.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub.gamedetail;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GameDetailGestureDetector extends GestureDetector.SimpleOnGestureListener {
	private static final int SWIPE_MIN_DISTANCE = 80;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 100;

	public enum DIRECTION {
		LEFT, RIGHT
	}

	interface GameDetailGestureHandler {
		void onFling(DIRECTION direction);
	}

	private GameDetailGestureHandler handler;

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		try {
			// For example, a fling from x 300 to x 150 with 40 of vertical drift travels 150
			// leftward, so RIGHT is reported. Any exception is swallowed, and false is always
			// returned.
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
				return false;

			// right to left swipe
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				if (handler != null) {
					handler.onFling(DIRECTION.RIGHT);
				}
			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				if (handler != null) {
					handler.onFling(DIRECTION.LEFT);
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	public void setHandler(GameDetailGestureHandler handler) {
		this.handler = handler;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Claiming the down event keeps the detector receiving the gesture, so a later fling can
		// be seen.
		return true;
	}
}
