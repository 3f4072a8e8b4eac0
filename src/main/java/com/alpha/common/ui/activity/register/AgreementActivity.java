/*
 * Shows a static agreement page. onCreate inflates the view binding, darkens the status bar text
 * and sizes the title bar. It then fills each paragraph view from string resources, passing the
 * app title wherever a resource takes format arguments. The back button is the only interaction,
 * and it finishes the activity.
 */
package com.alpha.common.ui.activity.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.ViewHeightAdjuster;
import com.obrovan.test.ViewSizeUtils;
import com.obrovan.test.StringRes;
import com.obrovan.test.ActivityAgreementBinding;

public class AgreementActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate before the back listener is registered, so onClick can always read it.
     */
    private ActivityAgreementBinding binding;

    @Override
    public void onClick(View v) {
        // Compares view IDs rather than view instances; back is the only view that has this
        // listener, so no other click reaches this method.
        if(v.getId() == binding.back.getId()){
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityAgreementBinding.inflate(LayoutInflater.from(this));
        setContentView(this.binding.getRoot());
        this.binding.back.setOnClickListener(this);
        StatusBarUtils.setStatusBarTextDark(this, true);
        ViewHeightAdjuster.adjust(this, this.findViewById(android.R.id.content));
        // The title bar's height is ViewSizeUtils.dp2px(44) plus the status bar height, so it
        // varies per device; its width matches the parent.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ViewSizeUtils.dp2px(44.0F, this) + StatusBarUtils.getStatusBarHeight(this));
        this.binding.titleBar.setLayoutParams(lp);

        // Read once and reused as every format argument below. Each call must pass at least as
        // many arguments as its resource has placeholders, because String.format throws when one
        // is missing; extra arguments are ignored.
        String appName = getString(StringRes.app_title);

        this.binding.tvIntroFirst. setText( getString(StringRes.wlwbz_0101ag,appName));
        this.binding.tvIntroSecond. setText( getString(StringRes.wlwbz_0102ag,appName));

        this.binding.tvPart1First. setText( getString(StringRes.wlwbz_01011ag));
        this.binding.tvPart1Second. setText( getString(StringRes.wlwbz_0101ag1,appName,appName));

        this.binding.tvPart2First. setText( getString(StringRes.wlwbz_01021ag));
        this.binding.tvPart2Second. setText( getString(StringRes.wlwbz_01022ag,appName,appName,appName));
        this.binding.tvPart3First. setText( getString(StringRes.wlwbz_01031ag));
        this.binding.tvPart3Second. setText( getString(StringRes.wlwbz_01032ag,appName,appName,appName));
        this.binding.tvPart4First. setText( getString(StringRes.wlwbz_01041ag,appName,appName,appName));
        this.binding.tvPart4Second. setText( getString(StringRes.wlwbz_01042ag));
        this.binding.tvPart5First. setText( getString(StringRes.wlwbz_01051ag));
        this.binding.tvPart5Second. setText( getString(StringRes.wlwbz_01052ag));
        this.binding.tvPart5Third. setText( getString(StringRes.wlwbz_01053ag));
        this.binding.tvPart6. setText( getString(StringRes.wlwbz_0106ag,appName));
        this.binding.tvPart7First. setText( getString(StringRes.wlwbz_01071ag,appName,appName));
        this.binding.tvPart7Second. setText( getString(StringRes.wlwbz_01072ag,appName));
        this.binding.tvPart8. setText( getString(StringRes.wlwbz_0108ag));
        this.binding.tvPart9First. setText( getString(StringRes.wlwbz_01091ag,appName));

        // The format string puts two full-width spaces in front of each part-9 item as an indent
        // and leaves the resource text itself unchanged.
        this.binding.tvPart9FirstSubFirst. setText( String.format("　　%s", getString(StringRes.wlwbz_010911ag)));
        this.binding.tvPart9FirstSubSecond. setText( String.format("　　%s", getString(StringRes.wlwbz_010912ag)));
        this.binding.tvPart9Second. setText( String.format("　　%s", getString(StringRes.wlwbz_01092ag)));
        this.binding.tvPart9Third. setText( String.format("　　%s", getString(StringRes.wlwbz_01093ag,appName,appName)));
    }
}
