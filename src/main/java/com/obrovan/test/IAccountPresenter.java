package com.obrovan.test;

/** AccountPresenter's contract; the same as BindBankCardPresenter, under the name the presenter uses. */
public interface IAccountPresenter extends BindBankCardPresenter {
}
