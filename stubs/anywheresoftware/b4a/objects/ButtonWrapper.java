/*
 * Stand-in for the app runtime's button, written for this project from its callers in main.java:
 * a click raises <event>_click with the button as the sender.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends ViewWrapper<Button> {
	public void Initialize(final BA ba, String eventName) {
		innerInitialize(ba, eventName, new Button(ba.context));
		final String event = this.eventName + "_click";
		// Only _click is wired, while the runtime's Button also raises Down, Up and LongClick.
		view.setOnClickListener(v -> ba.raiseEvent(v, event));
	}

	public void setGravity(int gravity) {
		view.setGravity(gravity);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}
}
