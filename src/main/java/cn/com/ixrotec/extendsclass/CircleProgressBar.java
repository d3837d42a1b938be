/*
 * Draws DrawCircle's ring first, then centres the product name over it. No text is drawn until
 * setProductName gives a non-null name.
 */
package cn.com.ixrotec.extendsclass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/** Progress ring (see DrawCircle) with the product name in its centre. */
public class CircleProgressBar extends DrawCircle {

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String productName;

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setColor(0xff333333);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setProductName(String name) {
		productName = name;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (productName != null) {
			// Text size scales with the view: a 140 px short side gives 20 px text.
			textPaint.setTextSize(Math.min(getWidth(), getHeight()) / 7f);
			// ascent is negative, so subtracting half of ascent plus descent moves the baseline
			// down until the middle of the glyphs sits on the vertical centre.
			float y = getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
			canvas.drawText(productName, getWidth() / 2f, y, textPaint);
		}
	}
}
