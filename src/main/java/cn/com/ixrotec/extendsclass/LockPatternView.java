/*
 * Touch-driven pattern input. ACTION_DOWN clears any earlier pattern and starts drawing. Every
 * touch point, batched history points included, is hit-tested against the nine dots, and new cells
 * are appended in order, so each cell appears at most once. The listener gets onPatternStart on
 * the first cell, a copy of the list after each added cell, a copy on finger up, and
 * onPatternCleared on reset. onDraw reads the same list and mode to draw the lines, a line to the
 * finger while drawing, and the dots.
 */
package cn.com.ixrotec.extendsclass;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.com.ixrotec.R;

/**
 * 3x3 gesture-lock grid. A cell is an Integer 0..8 (row * 3 + column); a pattern is a list of cells,
 * written as a string of those digits.
 */
public class LockPatternView extends View {

	/**
	 * Cells in the order they were touched. It never holds a duplicate because touchAt checks
	 * contains first.
	 */
	private final List<Integer> cells = new ArrayList<Integer>();
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Taken from the aspect XML attribute, falling back to square; only onMeasure reads it.
	 */
	private final String aspect;
	private PatternListener listener;
	/**
	 * clearPattern resets this to Correct, so a Wrong mode set after a detection lasts until the
	 * next touch down.
	 */
	private DisplayMode displayMode = DisplayMode.Correct;
	/**
	 * True between a down and the next up or cancel; move and up events are ignored while it is
	 * false.
	 */
	private boolean drawing;
	/**
	 * Last touched point, used for the line from the last cell to the finger.
	 */
	private float fingerX;
	private float fingerY;

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LockPatternView);
		String value = a.getString(R.styleable.LockPatternView_aspect);
		// The TypedArray is recycled once the value is read and must not be used afterwards.
		a.recycle();
		aspect = value == null ? "square" : value;
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setOnPatternListener(PatternListener listener) {
		this.listener = listener;
	}

	public void setDisplayMode(DisplayMode mode) {
		displayMode = mode;
		invalidate();
	}

	/** Writes each cell as its digit, e.g. [0, 4, 8] -> "048". */
	public static String patternToString(List<?> pattern) {
		StringBuilder sb = new StringBuilder();
		for (Object cell : pattern) {
			// Relies on each element printing as one character, which holds for cells 0..8.
			sb.append(cell);
		}
		return sb.toString();
	}

	/** Reverse of {@link #patternToString}. */
	public static List<Integer> stringToPattern(String s) {
		List<Integer> pattern = new ArrayList<Integer>();
		for (int i = 0; i < s.length(); i++) {
			// Each character minus '0' gives its digit, so "048" gives [0, 4, 8]; the string must
			// hold only '0'..'8' for the results to be valid cells.
			pattern.add(s.charAt(i) - '0');
		}
		return pattern;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		// lock_width sets the height to the smaller side, lock_height sets the width, and anything
		// else sets both, so square at 400x600 measures 400x400.
		int side = Math.min(width, height);
		if ("lock_width".equals(aspect)) {
			height = side;
		} else if ("lock_height".equals(aspect)) {
			width = side;
		} else {
			width = side;
			height = side;
		}
		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A leftover pattern or a non-Correct mode is cleared when a new gesture starts, which
			// fires onPatternCleared. An empty view already in Correct mode skips that callback.
			if (!cells.isEmpty() || displayMode != DisplayMode.Correct) {
				clearPattern();
			}
			drawing = true;
			touchAt(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			if (drawing) {
				// Batched historical points are replayed in order so a fast swipe does not skip
				// cells between events.
				for (int i = 0; i < event.getHistorySize(); i++) {
					touchAt(event.getHistoricalX(i), event.getHistoricalY(i));
				}
				touchAt(event.getX(), event.getY());
			}
			break;
		case MotionEvent.ACTION_UP:
			if (drawing) {
				touchAt(event.getX(), event.getY());
				drawing = false;
				// An up with no cell hit reports nothing. The listener gets a copy, so later
				// changes to cells do not reach it.
				if (!cells.isEmpty() && listener != null) {
					listener.onPatternDetected(new ArrayList<Integer>(cells));
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// Cancel drops the pattern without calling onPatternDetected.
			drawing = false;
			clearPattern();
			break;
		default:
			break;
		}
		// Redraws on every event so the finger line follows the touch. Returning true keeps the
		// rest of the gesture coming to this view.
		invalidate();
		return true;
	}

	private void clearPattern() {
		cells.clear();
		displayMode = DisplayMode.Correct;
		if (listener != null) {
			listener.onPatternCleared();
		}
	}

	/** Adds the cell under (x, y), if any and not drawn yet. */
	private void touchAt(float x, float y) {
		// The finger position is stored even when no cell is hit, for the line to the finger.
		fingerX = x;
		fingerY = y;
		int cell = cellAt(x, y);
		// Points off the dots and cells already used are ignored, so passing back over a dot adds
		// nothing.
		if (cell < 0 || cells.contains(cell)) {
			return;
		}
		// onPatternStart fires once per pattern, before the first cell is added.
		if (cells.isEmpty() && listener != null) {
			listener.onPatternStart();
		}
		cells.add(cell);
		if (listener != null) {
			listener.onPatternCellAdded(new ArrayList<Integer>(cells));
		}
	}

	private float cellWidth() {
		// The width inside the padding is split into three columns.
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
	}

	private float cellHeight() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	private float centerX(int cell) {
		// The column is cell % 3, centred by adding 0.5: cell 5 on a 300 px width with no padding
		// is column 2, so x = 2.5 * 100 = 250.
		return getPaddingLeft() + (cell % 3 + 0.5f) * cellWidth();
	}

	private float centerY(int cell) {
		// The row is cell / 3 with integer division, so cell 5 is row 1.
		return getPaddingTop() + (cell / 3 + 0.5f) * cellHeight();
	}

	/** The cell whose dot is within reach of (x, y), or -1. */
	private int cellAt(float x, float y) {
		// The hit radius is 40% of the smaller cell side: 100x100 cells give 40 px, so touches
		// between dots hit nothing.
		float reach = Math.min(cellWidth(), cellHeight()) * 0.4f;
		for (int cell = 0; cell < 9; cell++) {
			float dx = x - centerX(cell);
			float dy = y - centerY(cell);
			// Comparing squared distances avoids a square root. Radii below half a cell never
			// overlap, so at most one cell can match.
			if (dx * dx + dy * dy <= reach * reach) {
				return cell;
			}
		}
		return -1;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(cellWidth(), cellHeight());
		// Wrong mode recolours both the lines and the selected dots.
		int color = displayMode == DisplayMode.Wrong ? 0xffe53935 : 0xff2196f3;

		linePaint.setColor(color);
		linePaint.setStrokeWidth(size * 0.06f);
		for (int i = 1; i < cells.size(); i++) {
			canvas.drawLine(centerX(cells.get(i - 1)), centerY(cells.get(i - 1)),
					centerX(cells.get(i)), centerY(cells.get(i)), linePaint);
		}
		// The line from the last cell to the finger shows only while a gesture is in progress.
		if (drawing && !cells.isEmpty()) {
			int last = cells.get(cells.size() - 1);
			canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, linePaint);
		}

		// Each dot is an outline ring plus a filled centre. Selected cells get the mode colour and
		// a larger fill, 0.12 instead of 0.06 of the cell size.
		for (int cell = 0; cell < 9; cell++) {
			boolean on = cells.contains(cell);
			dotPaint.setStyle(Paint.Style.STROKE);
			dotPaint.setStrokeWidth(size * 0.03f);
			dotPaint.setColor(on ? color : 0xff9e9e9e);
			canvas.drawCircle(centerX(cell), centerY(cell), size * 0.3f, dotPaint);
			dotPaint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(centerX(cell), centerY(cell), size * (on ? 0.12f : 0.06f), dotPaint);
		}
	}
}
