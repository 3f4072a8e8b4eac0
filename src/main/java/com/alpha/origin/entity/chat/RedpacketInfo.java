package com.alpha.origin.entity.chat;

/** Reply data of /api/v2/user/redpacketStatus (ApiService2); no screen reads or fills its fields yet. */
public class RedpacketInfo {
}
