/*
 * Shows a static explanation screen. It inflates the view binding and sizes a custom title bar to
 * sit under the status bar. It fills a title and nine explanation text views from string
 * resources, inserting a configured name into the second and ninth texts. The back button only
 * finishes the activity.
 */
package com.alpha.common.ui.activity.agentCenter.explain;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrovan.test.ActivityAgentExplainBinding;
import com.obrovan.test.AppConfig;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.StringRes;
import com.obrovan.test.ViewHeightAdjuster;
import com.obrovan.test.ViewSizeUtils;

public class AgentExplainActivity extends BaseActivity2 implements View.OnClickListener {

    private ActivityAgentExplainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAgentExplainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);

        StatusBarUtils.setStatusBarMode(this, true);
        ViewHeightAdjuster.adjust(this, findViewById(android.R.id.content));
        // The title bar height is the status bar height plus 44 dp rounded to pixels, so its
        // content row keeps a fixed 44 dp below the status bar. For example, a 24 px status bar at
        // density 2 gives 24 + 88 = 112 px.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtils.getStatusBarHeight(this) + ViewSizeUtils.dpToPxRounded(44f, this));
        binding.titleBar.setLayoutParams(params);

        // Read once and reused: the second text takes it as one format argument and the ninth text
        // takes it twice.
        String s = AppConfig.AGENT_EXPLAIN_NAME.get(this);

        binding.titleText.setText(getString(StringRes.agent_explain_title));
        binding.explainText1.setText(getString(StringRes.agent_explain_1));
        binding.explainText2.setText(getString(StringRes.agent_explain_2, s));
        binding.explainText3.setText(getString(StringRes.agent_explain_3));

        binding.explainText4.setText(getString(StringRes.agent_explain_4));
        binding.explainText5.setText(getString(StringRes.agent_explain_5));
        binding.explainText6.setText(getString(StringRes.agent_explain_6));

        binding.explainText7.setText(getString(StringRes.agent_explain_7));
        binding.explainText8.setText(getString(StringRes.agent_explain_8));
        binding.explainText9.setText(getString(StringRes.agent_explain_9, s, s));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }
}
