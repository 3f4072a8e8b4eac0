/*
 * Lists the agent's extension entries in pages of 20 and acts as the view for a presenter that
 * fetches pages, the bonus range and deletions. Page results come back through onDataLoaded, which
 * fills the list model behind a load-more adapter. The loading, loadingMore and reachedEnd flags
 * keep pull-to-refresh and scroll paging from overlapping. Adding or tapping an entry opens
 * AddExtensionActivity with the bonus range, and a RESULT_OK from it reloads the first page; the
 * item menu shows a detail dialog with copy and delete actions.
 */
package com.alpha.common.ui.activity.agentCenter.extension;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.origin.entity.agent.AgentExpandInfo;
import com.obrovan.test.ActivityAgentExtensionBinding;
import com.obrovan.test.AgentExtensionPresenter;
import com.obrovan.test.AgentExtensionPresenterImpl;
import com.obrovan.test.AgentExtensionView;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.BetDialog;
import com.obrovan.test.ColorRes;
import com.obrovan.test.DimenRes;
import com.obrovan.test.ExtensionListModel;
import com.obrovan.test.EndlessScrollListener;
import com.obrovan.test.LayoutResIds;
import com.obrovan.test.LoadMoreAdapter;
import com.obrovan.test.StringRes;
import com.obrovan.test.IdRes;
import com.obrovan.test.ThemeColors;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.DividerDecoration;

import java.util.List;
import java.util.Locale;

public class AgentExtensionActivity extends BaseActivity2 implements AgentExtensionView,
        ExtensionListModel.DataLoadListener, View.OnClickListener {

    private ActivityAgentExtensionBinding binding;
    private AgentExtensionPresenter presenter;
    /**
     * Last requested page, 1-based; advanced before a next-page request and reset to startPage on
     * refresh.
     */
    private int page = 1;
    private final int startPage = 1;
    /**
     * True while a pull-to-refresh load is running; set by refreshList and cleared in
     * onDataLoaded.
     */
    private boolean loading = false;
    /**
     * True while a next page is being fetched; cleared in onDataLoaded.
     */
    private boolean loadingMore = false;
    /**
     * Set once a response shows no rows beyond the current page; only refreshList and a RESULT_OK
     * reload clear it.
     */
    private boolean reachedEnd = false;
    private ExtensionListModel listModel;
    private LoadMoreAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAgentExtensionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
        binding.addButton.setOnClickListener(this);
        presenter = new AgentExtensionPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        // The recycler and list model are built before the first load so the first page has a
        // model to land in. The bonus range request fills what the add and edit actions need.
        initRecycler();
        presenter.loadExtensions(page, 20, false);
        presenter.loadBonusRange();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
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

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.addButton.getId()) {
            // Does nothing until the presenter has both range limits, since the add screen uses
            // both without a null check.
            if (presenter.getMinRange() != null && presenter.getMaxRange() != null) {
                Bundle args = new Bundle();
                args.putParcelable("min", presenter.getMinRange());
                args.putParcelable("max", presenter.getMaxRange());
                startActivityForResultWithBundle(AddExtensionActivity.class, 1, args);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the add and the edit screen are started with request code 1; a cancelled result
        // leaves the list as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Reloads from startPage without appending, so the list starts over from the first
                // page.
                page = startPage;
                reachedEnd = false;
                presenter.loadExtensions(page, 20, false);
                break;
        }
    }

    @Override
    public void onRetry() {
        // Reloads the current page without appending, so the list then holds just that page.
        presenter.loadExtensions(page, 20, false);
    }

    @Override
    public void onItemClick(int pos) {
        // Ignored until the model and both range limits exist; entries with status "2" get a toast
        // instead.
        if (listModel == null || presenter.getMinRange() == null || presenter.getMaxRange() == null) {
            return;
        }
        if ("2".equals(((AgentExpandInfo) listModel.getData().get(pos)).getStatus())) {
            ToastUtils.show(StringRes.extension_disabled_tip, this);
            return;
        }
        // These extras put AddExtensionActivity into edit mode: "type" true and the entry under
        // "data", next to the range limits.
        Bundle args = new Bundle();
        args.putParcelable("min", presenter.getMinRange());
        args.putParcelable("max", presenter.getMaxRange());
        args.putParcelable("data", (Parcelable) listModel.getData().get(pos));
        args.putBoolean("type", true);
        startActivityForResultWithBundle(AddExtensionActivity.class, 1, args);
    }

    @Override
    public void onItemMoreClick(int pos) {
        // pos must lie in [0, item count); entries with status "2" get a toast instead of the
        // dialog.
        if (listModel == null || listModel.getItemCount() <= pos || pos <= -1) {
            return;
        }
        if ("2".equals(((AgentExpandInfo) listModel.getData().get(pos)).getStatus())) {
            ToastUtils.show(StringRes.extension_disabled_tip, this);
            return;
        }
        BetDialog dialog = new BetDialog(AgentExtensionActivity.this);
        // The dialog shows the entry's code, type, bonus rate, status, QR code and platform. The
        // rate uses the add screen's formula: bonus 1900 gives (1900 - 1800) / 2000 * 100 = 5
        // through percent_format, then "%" and the bonus in ASCII parentheses.
        View v = View.inflate(AgentExtensionActivity.this, LayoutResIds.dialog_extension_detail, null);
        ((TextView) v.findViewById(IdRes.tv_detail_code)).setText(listModel.getItem(pos).getExpandCode());
        v.findViewById(IdRes.btn_detail_copy_code).setOnClickListener(v1 -> onCopyCode(pos, v1));
        ((TextView) v.findViewById(IdRes.tv_detail_type)).setText(listModel.getItem(pos).getTypeDesc());
        ((TextView) v.findViewById(IdRes.tv_detail_bonus)).setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%(%d)",
                String.format(Locale.SIMPLIFIED_CHINESE, getString(StringRes.percent_format),
                        (listModel.getItem(pos).getBonusGroupName() - 1800) * 1f / 2000 * 100),
                listModel.getItem(pos).getBonusGroupName()));
        ((TextView) v.findViewById(IdRes.tv_detail_status)).setText(listModel.getItem(pos).getStatusDesc());
        ((TextView) v.findViewById(IdRes.tv_detail_qr_code)).setText(listModel.getItem(pos).getExpandQrCode());
        ((TextView) v.findViewById(IdRes.tv_detail_platform)).setText(listModel.getItem(pos).getPlatformName());
        v.findViewById(IdRes.btn_detail_copy_qr).setOnClickListener(v1 -> onCopyQrCode(pos, v1));
        v.findViewById(IdRes.btn_detail_close).setOnClickListener(v1 -> onDismissClick(dialog, v1));
        v.findViewById(IdRes.btn_detail_delete).setOnClickListener(v1 -> onDeleteClick(pos, dialog, v1));
        dialog.setContentLayout(v);
        // Unlike the creation dialog, this one closes on an outside touch.
        dialog.setCancelOnTouch(true);
        dialog.showDialog();
    }

    @Override
    public void onDataLoaded(int total, List<AgentExpandInfo> items, boolean append) {
        // Both flags and the refresh spinner are cleared whatever kind of load finished.
        loading = false;
        loadingMore = false;
        binding.refreshLayout.setRefreshing(false);
        if (append) {
            adapter.setLoadMoreVisible(false);
        }
        // The end is reached when the total fits within the pages loaded so far: total 45 on page
        // 2 gives 45 <= 40, false, and on page 3 gives 45 <= 60, true.
        if (total <= page * 20) {
            reachedEnd = true;
        }
        // Appended pages add to the model; a non-appending load replaces its contents.
        if (listModel != null) {
            if (append) {
                listModel.addData(items);
            } else {
                listModel.setData(items);
            }
        }
    }

    private void initRecycler() {
        page = 1;
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listModel = new ExtensionListModel();
        listModel.setItemListener(this);
        adapter = new LoadMoreAdapter(LayoutResIds.item_agent_extension, listModel);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(
                new DividerDecoration.Builder(this)
                        .colorRes(ColorRes.divider_color)
                        .heightRes(DimenRes.divider_height)
                        .build());
        // Scrolling near the end asks for the next page unless one is already being fetched;
        // loadNextPage also checks refresh and end state.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                if (!loadingMore) {
                    loadNextPage();
                }
            }
        });
    }

    private void loadNextPage() {
        if (loading || loadingMore || reachedEnd) {
            return;
        }
        loadingMore = true;
        // The page number is raised before the request, so onDataLoaded compares the total against
        // the new page. The footer appears only when the list already has rows.
        page++;
        presenter.loadExtensions(page, 20, true);
        adapter.setLoadMoreVisible(listModel.getItemCount() > 0);
    }

    private void refreshList() {
        if (loading) {
            return;
        }
        // Restarts from the first page and reopens paging; the loading flag blocks a second
        // refresh until onDataLoaded clears it.
        page = startPage;
        reachedEnd = false;
        loading = true;
        presenter.loadExtensions(page, 20, false);
    }

    private void showDeleteDialog(int pos, BetDialog dialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(StringRes.delete_extension_title);
        // The confirmation sits over the detail dialog; the entry position and the detail dialog
        // are passed through so both can be closed on confirm.
        builder.setPositiveButton(StringRes.confirm, (o, d) -> onDeleteConfirmed(pos, dialog, o, d));
        builder.setNegativeButton(StringRes.cancel, (o, w) -> onDialogCancel(o, w));
        builder.setCancelable(true);
        builder.show();
    }

    private void onRefreshRequested() {
        if (!loading) {
            refreshList();
        }
    }

    private void onCopyCode(int pos, View v) {
        ThemeColors.copyText(this, listModel.getItem(pos).getExpandCode(), true);
    }

    private void onCopyQrCode(int pos, View v) {
        ThemeColors.copyText(this, listModel.getItem(pos).getExpandQrCode(), true);
    }

    private static void onDismissClick(BetDialog d, View v) {
        d.dismissDialog();
    }

    private void onDeleteClick(int pos, BetDialog d, View v) {
        showDeleteDialog(pos, d);
    }

    private void onDeleteConfirmed(int pos, BetDialog d, DialogInterface o, int v) {
        // Deletes by the id of the entry at pos, then closes the confirmation and, when present,
        // the detail dialog.
        if (listModel != null) {
            presenter.deleteExtension(((AgentExpandInfo) listModel.getData().get(pos)).getExpandId());
        }
        o.dismiss();

        if (d != null) {
            d.dismissDialog();
        }
    }

    private static void onDialogCancel(DialogInterface o, int v) {
        o.dismiss();
    }
}
