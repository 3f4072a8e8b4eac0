package com.obrovan.test;

/** Reply data of /api/v2/agent/subuser/oneReport (ApiService2); no screen reads or fills its fields yet. */
public class SubuserOneReport {
}
