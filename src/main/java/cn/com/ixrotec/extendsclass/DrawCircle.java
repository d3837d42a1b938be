/*
 * Draws a full background ring, then a progress arc that starts at the top and runs clockwise.
 * Both are sized to the view's shorter side.
 */
package cn.com.ixrotec.extendsclass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Ring with an arc over the given percent (0..100) of it. */
public class DrawCircle extends View {

	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private double progress;

	public DrawCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
		ringPaint.setStyle(Paint.Style.STROKE);
	}

	public void setProgress(double percent) {
		// Clamps to 0..100, so 150 draws a full arc and -5 draws none.
		progress = Math.max(0, Math.min(100, percent));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(getWidth(), getHeight());
		// The stroke is a twelfth of the short side; insetting the oval by it keeps the thick
		// stroke inside the view.
		float stroke = size / 12f;
		ringPaint.setStrokeWidth(stroke);
		oval.set(stroke, stroke, size - stroke, size - stroke);
		// Centres the square in a non-square view: 200x100 gives size 100 and shifts x by 50.
		oval.offset((getWidth() - size) / 2f, (getHeight() - size) / 2f);
		ringPaint.setColor(0xffe0e0e0);
		canvas.drawArc(oval, 0, 360, false, ringPaint);
		ringPaint.setColor(0xffff9900);
		// A start of -90 degrees is twelve o'clock, and each percent is 3.6 degrees, so 25 sweeps
		// 90 degrees.
		canvas.drawArc(oval, -90, (float) (progress * 3.6), false, ringPaint);
	}
}
