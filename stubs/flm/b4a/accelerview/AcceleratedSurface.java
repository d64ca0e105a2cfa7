/*
 * Stand-in for the drawing-surface library's surface, written for this project from its callers in
 * main.java: a view whose drawing raises <event>_draw with a canvas on it, and whose touches raise
 * <event>_touch (action, x, y, the MotionEvent). It draws in software.
 */
package flm.b4a.accelerview;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class AcceleratedSurface {
	private View view;

	public void Initialize(final BA ba, String eventName, boolean hardwareAccelerated) {
		// hardwareAccelerated is ignored here, while the library uses it to request hardware
		// drawing.
		final String draw = eventName.toLowerCase(BA.cul) + "_draw";
		final String touch = eventName.toLowerCase(BA.cul) + "_touch";
		view = new View(ba.context) {
			@Override
			protected void onDraw(Canvas canvas) {
				ba.raiseEvent(this, draw, new AcceleratedCanvas(canvas));
			}

			// Taking the down event keeps the rest of the gesture.
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				ba.raiseEvent(this, touch, event.getAction(), (int) event.getX(), (int) event.getY(), event);
				return true;
			}
		};
	}

	public View getObject() {
		return view;
	}

	public void Invalidate() {
		view.invalidate();
	}
}
