/*
 * Wraps the views of an article screen, all under a ConstraintLayout root: a title bar with a back
 * text and a header title, the article's title and date texts, and a WebView. inflate produces the
 * tree and passes it to bind. bind resolves the six children in order, and the first one not found
 * ends the lookup and becomes the subject of the thrown exception. getRoot returns the root for
 * the caller to display.
 */
package com.obrovan.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alpha.tg0519.R;

/** Binds activity_help_detail (one field per view the screen uses). */
public final class ActivityHelpDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView back;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final TextView articleTitle;

    @NonNull
    public final TextView articleDate;

    @NonNull
    public final WebView webView;

    /**
     * Private: every instance comes from bind after all six lookups have returned non-null views.
     */
    private ActivityHelpDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout titleBar, @NonNull TextView back, @NonNull TextView headerTitle, @NonNull TextView articleTitle, @NonNull TextView articleDate, @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.back = back;
        this.headerTitle = headerTitle;
        this.articleTitle = articleTitle;
        this.articleDate = articleDate;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added by hand below, so bind always receives the layout's own root. With
        // attachToParent true, the parent must not be null.
        View root = inflater.inflate(R.layout.activity_help_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpDetailBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the id of the view that failed is still set when the
        // block is left.
        int id;
        missingId:
        {
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.back;
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.article_title;
            TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
            if (articleTitle == null) {
                break missingId;
            }

            id = R.id.article_date;
            TextView articleDate = ViewBindings.findChildViewById(rootView, id);
            if (articleDate == null) {
                break missingId;
            }

            // Looked up last, so a layout missing both a text and the WebView reports the text
            // first.
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only with all six views found; casting the root fails if it is not a
            // ConstraintLayout.
            return new ActivityHelpDetailBinding((ConstraintLayout) rootView, titleBar, back, headerTitle, articleTitle, articleDate, webView);
        }
        // For example, without the date text id stays R.id.article_date and the message ends with
        // package:id/article_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
