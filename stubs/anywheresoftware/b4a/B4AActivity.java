/*
 * Stand-in for the app runtime's activity interface, written for this project from main.java,
 * which implements it.
 */
package anywheresoftware.b4a;

public interface B4AActivity {
	/** Items added before the options menu is created are shown in it. */
	void addMenuItem(B4AMenuItem item);
}
