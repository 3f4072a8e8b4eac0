package com.obrovan.test;

/**
 * Loads the lottery types and their plays when the bet preferences screen is created.
 */
public interface BetSetPresenter extends BasePresenter {
}
