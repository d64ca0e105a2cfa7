/*
 * Stand-in for the app runtime's list, written for this project from its callers in main.java and
 * Common.File, over a java.util list.
 */
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	private java.util.List<Object> list;

	public void Initialize() {
		list = new ArrayList<Object>();
	}

	/** Takes the other list's items. */
	public void Initialize2(List other) {
		list = other.list;
	}

	public void Add(Object item) {
		list.add(item);
	}

	public Object Get(int index) {
		return list.get(index);
	}

	public java.util.List<Object> getObject() {
		return list;
	}
}
