/*
 * Stand-in for the ad service's banner view: a plain empty view that fetches and shows no ads.
 */
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	private View view;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		// The ad unit and event name go unused, unlike the ad library's view, which loads ads by
		// them.
		view = new View(ba.context);
	}

	public View getObject() {
		return view;
	}

	/** Loads nothing: there is no ad service here. */
	public void LoadAd() {
	}
}
