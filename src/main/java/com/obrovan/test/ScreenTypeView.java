package com.obrovan.test;

import com.alpha.origin.entity.homepage.QuickTalkUser;

import java.util.List;

/** Filter drawer of a record list: shows the types of one dictionary to tick. */
public interface ScreenTypeView {
    void showTypes(List<QuickTalkUser> types);
}
