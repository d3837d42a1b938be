/*
 * Only Wrong changes the drawing. Correct is the mode a new gesture resets to.
 */
package cn.com.ixrotec.extendsclass;

/** How a LockPatternView shows the drawn pattern; Wrong draws it in red. */
public enum DisplayMode {
	Correct, Animate, Wrong
}
