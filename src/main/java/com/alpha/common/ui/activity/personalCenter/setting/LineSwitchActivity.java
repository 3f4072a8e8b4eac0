/*
 * Shows the saved server lines, plus the client's current base URL at the top if it is not one of
 * them. Each line is labelled with its name from AppConfig.apiLineNames, or with the raw address
 * when there is none. A pick stores the line as CURRENT_SERVER and points ApiClient at it at once,
 * and the screen stays open with the check moved.
 */
package com.alpha.common.ui.activity.personalCenter.setting;

import android.os.Bundle;

import com.alpha.tg0519.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrovan.test.ActivitySimpleListBinding;
import com.obrovan.test.ApiClient;
import com.obrovan.test.AppConfig;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.TextListAdapter;
import com.obrovan.test.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The known server lines; picking one makes it the line every later request goes to. */
public class LineSwitchActivity extends BaseActivity2 {
    /**
     * Raw addresses in row order; the adapter's index is looked up here, so shown and lines must
     * keep the same order.
     */
    private final List<String> lines = new ArrayList<>();
    private TextListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySimpleListBinding binding = ActivitySimpleListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.titleText.setText(R.string.misc_line_switch);
        Set<String> servers = AppConfig.SERVER_LIST.get(this);
        if (servers != null) {
            lines.addAll(servers);
        }
        String current = ApiClient.getInstance().getBaseUrl();
        // The client's base ends in "/"; the saved lines don't.
        if (current != null && current.endsWith("/")) {
            current = current.substring(0, current.length() - 1);
        }
        if (!lines.contains(current) && current != null) {
            // Put first so that the line in use always has a row, even when it was never saved.
            lines.add(0, current);
        }
        adapter = new TextListAdapter();
        // each line by the name the home page's line panel gives it
        Map<String, String> names = new Gson().fromJson(AppConfig.apiLineNames.get(this), new TypeToken<Map<String, String>>() {
        }.getType());
        List<String> shown = new ArrayList<>();
        for (String line : lines) {
            // Lines without a stored name are shown by their address.
            shown.add(names.containsKey(line) ? names.get(line) : line);
        }
        adapter.setData(shown);
        int checked = lines.indexOf(AppConfig.CURRENT_SERVER.get(this));
        // The stored choice wins; otherwise the client's current base is checked, and if neither
        // is listed the index stays -1.
        adapter.setChecked(checked > -1 ? checked : lines.indexOf(current));
        adapter.setIndexCallback(this::onLinePicked);
        binding.recyclerView.setAdapter(adapter);
    }

    private void onLinePicked(int index) {
        if (index < 0 || index >= lines.size()) {
            return;
        }
        String line = lines.get(index);
        AppConfig.CURRENT_SERVER.put(line, this);
        // Applied to the client now, so later requests use the new line without a restart.
        ApiClient.getInstance().setBaseUrl(line);
        adapter.setChecked(index);
        ToastUtils.show(R.string.misc_line_switched, this);
    }
}
