package com.alpha.origin.entity.homepage;

/** Reply data of /api/v2/user/queryBankFrom (ApiService2); no screen reads or fills its fields yet. */
public class BankFrom {
}
