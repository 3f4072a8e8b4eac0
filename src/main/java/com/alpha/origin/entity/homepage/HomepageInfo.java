package com.alpha.origin.entity.homepage;

/** Reply of user/queryBankFrom: the bank a card number belongs to (name, code, icon). */
public class HomepageInfo extends BankInfo {
}
