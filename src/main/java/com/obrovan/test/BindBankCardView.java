package com.obrovan.test;

/** The bank-card binding screen as AccountPresenter sees it (same contract as IAccountView). */
public interface BindBankCardView extends IAccountView {
}
