/*
 * Stand-in for the app runtime's message box keeper, written for this project from its callers:
 * Common shows its dialogs through it, Msgbox2 waits here for the answer, and main.onPause closes
 * them.
 */
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();
	private static Dialog waiting;

	/**
	 * Closes the dialog that Msgbox2 waits on, which ends the wait, and with includePlain the plain
	 * message boxes too.
	 */
	public static void dismiss(boolean includePlain) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open)) {
			if (includePlain || d == waiting)
				d.dismiss();
		}
	}

	/**
	 * Shows the dialog. With wait, it returns only once the dialog is gone, handling the main
	 * looper's messages meanwhile.
	 */
	public static void show(Dialog dialog, boolean wait) {
		final boolean[] closed = { false };
		dialog.setOnDismissListener(d -> {
			closed[0] = true;
			open.remove(d);
		});
		open.add(dialog);
		dialog.show();
		if (!wait)
			return;
		Dialog previous = waiting;
		waiting = dialog;
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (!closed[0]) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					break;
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			waiting = previous;
		}
	}
}
