/*
 * A progress dialog with a custom layout whose text view shows a message from a string resource.
 * The text view is looked up in onCreate, so showWithMessage calls show() first, which creates the
 * dialog, and only then sets the text; on a new dialog, setting it earlier would find messageView
 * still null.
 */
package com.obrovan.test;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/**
 * ProgressLoadingDialog <br>
 *  说明：具有消息提示功能的进度条对话框
 */
public class ProgressLoadingDialog extends ProgressDialog {
    private TextView messageView;

    public ProgressLoadingDialog(Context activity) {
        super(activity, StyleRes.loading_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(LayoutRes.dialog_progress_loading);
        messageView = findViewById(IdRes.loading_message);
    }

    private void setMessageText(int message) {
        this.messageView.setText(message);
    }

    /**
     * 显示含有消息内容的对话框
     *
     * @param message     显示内容的id
     * @param cancellable 是否可以取消
     */
    public void showWithMessage(int message, boolean cancellable) {
        setCancelable(cancellable);
        show();
        setMessageText(message);
    }
}
