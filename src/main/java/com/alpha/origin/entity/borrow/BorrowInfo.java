package com.alpha.origin.entity.borrow;

/** Reply data of conduct/getUserJiebeiInfo (ApiService2); no screen reads its fields yet. */
public class BorrowInfo {
}
