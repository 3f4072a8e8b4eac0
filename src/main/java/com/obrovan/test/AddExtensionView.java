package com.obrovan.test;

import java.util.List;

/** The add/modify promotion code screen as its presenter sees it. */
public interface AddExtensionView {
    void updateSubmitState();

    void onSaveSuccess();

    void showPlatformPicker(List<PlatformItem> items, int pos);

    void showCreatedDialog(String code);

    void addOptions(List<String> list);

    void setPlatformName(String name);

    void setRandomCode(ExpandCodeInfo info);
}
