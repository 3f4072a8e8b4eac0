/*
 * Shows one help or article entry. The intent's "type" extra chooses the styling, and the
 * presenter loads the text by the "id" extra. Setup in onCreate runs first: it picks the header,
 * title colour and alignment, and sets whether the date shows. The presenter then loads the entry
 * by id and delivers it to onHelpCenterSelected, which fills the title and renders the body in a
 * WebView. Lifecycle steps are passed on to the presenter.
 */
package com.alpha.book.ui.activity.personalCenter.helpCenter.detail;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.helpCenter.HelpCenterArticle;
import com.alpha.tg0519.R;
import com.obrovan.test.ActivityHelpDetailBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.DateUtils;
import com.obrovan.test.HelpCenterListener;
import com.obrovan.test.HelpDetailPresenter;
import com.obrovan.test.HelpDetailPresenterImpl;
import com.obrovan.test.ViewAnimUtils;

public class HelpDetailActivity extends BaseActivity2
        implements HelpCenterListener, View.OnClickListener {

    private HelpDetailPresenter presenter;

    private ActivityHelpDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(this);
        if (getIntent() != null) {
            // A type of 1 gives article styling: a dark, end-aligned title with a formatted date.
            // Any other value, including a missing extra (0), gives help-detail styling with a
            // centred title in the primary colour and no date.
            int type = getIntent().getIntExtra("type", 0);
            if (type == 1) {
                binding.headerTitle.setText(getString(R.string.article_details));
                binding.articleTitle.setTextColor(ContextCompat.getColor(this, R.color.color_3d3d3d));
                binding.articleTitle.setGravity(Gravity.END);
                ViewAnimUtils.setVisibleOrGone(binding.articleDate, true);
                // The date extra is a long value passed to the formatter with the pattern
                // yyyy-MM-dd. If the extra is missing, 0 is passed.
                binding.articleDate.setText(DateUtils.format(getIntent().getLongExtra("date", 0), "yyyy-MM-dd"));
            } else {
                binding.headerTitle.setText(getString(R.string.personal_help_detail));
                binding.articleTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.articleTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                ViewAnimUtils.setVisibleOrGone(binding.articleDate, false);
            }
        }
        presenter = new HelpDetailPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);

        presenter.loadDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void onHelpCenterSelected(HelpCenterArticle content) {
        // The title is always set. With empty content the WebView keeps whatever it already
        // showed.
        binding.articleTitle.setText(content.getTitle());
        if (!TextUtils.isEmpty(content.getContent())) {
            // API 24 and above take the fromHtml overload with a mode flag. Older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // toHtml() writes the parsed HTML back out as markup, so only the formatting that
                // fromHtml supports reaches the WebView.
                binding.webView.loadDataWithBaseURL(null, Html.toHtml(Html.fromHtml(content.getContent(),
                        Html.FROM_HTML_MODE_LEGACY)), "text/html", "utf-8",
                        null);
            } else {
                binding.webView.loadDataWithBaseURL(null, Html.toHtml(Html.fromHtml(content.getContent())),
                        "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.back.getId()) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter hears about pause, stop and destroy before the base class, and about start
        // and resume after it.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
