/*
 * Reports checked grid cells by coordinates and bet details per group.
 */
package com.obrovan.test;

public interface BetEventListener extends BasePresenter {

	void onCellChecked(int x, int y, boolean flag);

	void onBetInfo(int groupIndex, String methodName, String field, String itemValue);
}
