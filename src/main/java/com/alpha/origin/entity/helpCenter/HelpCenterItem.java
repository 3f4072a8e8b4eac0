package com.alpha.origin.entity.helpCenter;

/** Reply data of the @Url line lookup as ApiService2 declares it (fetchByUrl); no screen reads its fields. */
public class HelpCenterItem {
}
