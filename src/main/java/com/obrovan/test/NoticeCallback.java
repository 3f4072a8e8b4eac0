/*
 * Single-method callback that receives a loaded list of notice items.
 */
package com.obrovan.test;

import java.util.ArrayList;

import com.alpha.origin.entity.homepage.NoticeItem;

public interface NoticeCallback {
    void onNoticesLoaded(ArrayList<NoticeItem> notices);
}
