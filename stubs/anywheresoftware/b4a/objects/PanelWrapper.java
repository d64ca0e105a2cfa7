/*
 * Stand-in for the app runtime's panel, written for this project from its callers in main.java:
 * a BALayout that children are added to at a given place and size.
 */
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
	public void Initialize(BA ba, String eventName) {
		// No events are wired, unlike the runtime's Panel, which raises Touch, Click and
		// LongClick.
		innerInitialize(ba, eventName, new BALayout(ba.context));
	}

	public void AddView(View child, int left, int top, int width, int height) {
		view.addView(child, new BALayout.LayoutParams(left, top, width, height));
	}
}
