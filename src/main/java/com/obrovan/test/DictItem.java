package com.obrovan.test;

/** Reply data of /api/v2/cms/discountInternational, /api/v2/sysDict/querySystemConfig (ApiService2): a key and its value, as SysConfigItem. */
public class DictItem extends SysConfigItem {
}
