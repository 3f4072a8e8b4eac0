package com.obrovan.test;

/** Reply data of /api/v2/user/passWordBink, /api/v2/user/smsYunXinPhone (ApiService2); no screen reads or fills its fields yet. */
public class BindResult {
}
