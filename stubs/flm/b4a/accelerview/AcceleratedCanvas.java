/*
 * Stand-in for the drawing-surface library's canvas, written for this project from its caller in
 * main.java: draws on the surface's canvas.
 */
package flm.b4a.accelerview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class AcceleratedCanvas {
	private final Canvas canvas;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	AcceleratedCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	/** Stretches the source rect (null: the whole bitmap) into the destination rect. */
	public void DrawBitmap(Bitmap bitmap, Rect source, Rect destination) {
		canvas.drawBitmap(bitmap, source, destination, paint);
	}
}
