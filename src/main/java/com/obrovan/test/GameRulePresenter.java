package com.obrovan.test;

/**
 * Loads the play rules of every lottery type once the screen is created.
 */
public interface GameRulePresenter extends BasePresenter {
}
