package com.obrovan.test;

/** Request body of /api/v2/agent/subuser/oneReport, /api/v2/agent/subuser/teamReport (ApiService2); no screen reads or fills its fields yet. */
public class SubuserReportQuery {
}
