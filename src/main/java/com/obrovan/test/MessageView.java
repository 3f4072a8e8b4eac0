/*
 * View contract for showing a plain message or a titled confirmation dialog.
 */
package com.obrovan.test;

public interface MessageView extends BasePresenter {
    void showMessage(String content);

    void showConfirmDialog(String title, String content);
}
