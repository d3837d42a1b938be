/*
 * Callbacks for pattern drawing: one when a stroke starts, one per added cell, one when cleared,
 * and one with the finished pattern.
 */
package cn.com.ixrotec.extendsclass;

import java.util.List;

/** Receives the drawing events of a LockPatternView; the lists hold the cells drawn so far. */
public interface PatternListener {

	void onPatternStart();

	void onPatternCleared();

	void onPatternCellAdded(List pattern);

	void onPatternDetected(List pattern);
}
