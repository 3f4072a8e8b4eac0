/*
 * Home fragment that shows the logged-in user's balance and an expandable list of charge types,
 * loaded by a ChargePresenter for the selected currency code. initView resolves the currency from
 * AppConfig, wires the buttons, requests the list when a token exists and builds the RecyclerView.
 * The presenter then calls onChargeTypesLoaded, which shows the logged-in layout and fills the
 * adapter. expandedCount and expanded track expansion; onItemClick, toggleExpandAll and
 * updateArrow keep both in step with the arrow rotation. A tap on a child row opens a charge
 * screen chosen by the parent's type code, and choosing a new currency reloads the list and
 * broadcasts the choice locally.
 */
package com.obrovan.test;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.alpha.common.ui.activity.ChooseCurrencyActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeKmActivity;
import com.alpha.common.ui.activity.personalCenter.charge.DigitalChargeActivity;
import com.alpha.common.ui.activity.personalCenter.charge.HandsFeeRechargeActivity;
import com.alpha.common.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.alpha.common.widget.TopLayoutManager;
import com.alpha.origin.entity.homepage.CurrencyInfo;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding4.view.RxView;
import org.greenrobot.eventbus.EventBus;

public class ChargeFragment extends BaseBindingFragment<FragmentHomeBinding> implements ChargeView, ChargeListAdapter.ItemListener, View.OnClickListener {

    /**
     * Mirrors the arrow: true while it is rotated to 180 degrees.
     */
    private boolean expanded = false;//已展开
    /**
     * Set when a non-empty list arrives; checkLogin requests the list again only while this is
     * false.
     */
    private boolean hasItems = false;//已加载列表标记
    /**
     * Raised on every expand attempt, including items whose child list is empty, and lowered on
     * collapse but never below zero; updateArrow and toggleExpandAll read it.
     */
    private int expandedCount = 0;
    private ChargePresenter presenter;
    private ChargeListAdapter adapter;
    private String currencyCode;//当前选择币种
    private String currencyIcon;
    /**
     * Time of the last accepted refresh click, 0 before the first; refresh clicks within 1000 ms
     * of it are ignored.
     */
    private long lastClickTime;
    /**
     * App bar height read after layout by measureHeader; scrollToPosition collapses the bar by
     * this amount.
     */
    private int headerHeight;

    private void initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new TopLayoutManager(requireContext()));
        adapter = new ChargeListAdapter(true);
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerDecoration.Builder(requireContext()).color(ColorRes.divider).size(DimenRes.dividerSize).margin(DimenRes.dividerMargin, DimenRes.dividerMargin).build());
    }

    /**
     * When any expansion is counted, a tap collapses every shown item; otherwise it expands every
     * collapsed one, each through onItemClick so the count and arrow follow. Example: count 2 with
     * expanded true sets expanded false, two collapses bring the count to 0, and updateArrow then
     * changes nothing. If the count is above 0 while expanded is false, the tap does nothing.
     */
    private void toggleExpandAll(Object v) throws Exception {
        if (expandedCount > 0) {
            if (expanded) {
                expanded = false;
                binding.expandArrow.animate().rotation(0).start();
                //统一收起
                for (int i = 0; i < adapter.getItemCount(); ++i) {
                    if (adapter.getItem(i).isShowChild()) {
                        onItemClick(i);
                    }
                }
            }
        } else {
            if (!expanded) {
                expanded = true;
                binding.expandArrow.animate().rotation(180f).start();
                //统一展开
                for (int i = 0; i < adapter.getItemCount(); ++i) {
                    if (!adapter.getItem(i).isShowChild()) {
                        onItemClick(i);
                    }
                }
            }
        }
    }

    private void measureHeader() {
        headerHeight = binding.appBarLayout.getMeasuredHeight();
    }


    private void onCurrencyResult(ActivityResult result) {
        // Only result code 111 is handled; any other result leaves the currency unchanged.
        if (result.getResultCode() == 111) {
            Intent data = result.getData();
            if (data != null) {
                CurrencyInfo bean = data.getParcelableExtra("Currency_key");
                // Reloads and broadcasts only when the chosen code differs from the current one.
                if (!bean.getCur().equals(currencyCode)) {
                    currencyCode = bean.getCur();
                    currencyIcon = bean.getIcon();
                    presenter.loadChargeTypes(true, currencyCode);
                    binding.currencyButton.setText(currencyCode);
                    // The result Intent itself, with its extras, is sent as the broadcast under
                    // this action.
                    data.setAction("currency_update_action");
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(data);
                }
            }
        }
    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> currencyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCurrencyResult);

    /**
     * The Integer from the delayed Observable is not used. The app bar is first collapsed by
     * headerHeight, then the list scrolls smoothly to the expanded row.
     */
    private void scrollToPosition(int position, Integer integer) throws Throwable {
        if (binding.appBarLayout.getLayoutParams() != null) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(-headerHeight);
            }
        }
        binding.recyclerView.smoothScrollToPosition(position);
    }

    /**
     * Turns the arrow to 180 when any expansion is counted and back to 0 at zero, changing the
     * flag only on a real change so the animation is not restarted.
     */
    private void updateArrow() {
        if (expandedCount > 0) {
            if (!expanded) {
                expanded = true;
                binding.expandArrow.animate().rotation(180f).start();
            }
        } else {
            if (expanded) {
                expanded = false;
                binding.expandArrow.animate().rotation(0).start();
            }
        }
    }

    /**
     * The converted figure is the balance divided by the stored exchange rate; for example "700"
     * with rate 7 shows MoneyFormatter.format(100.0). Text that does not parse clears the
     * converted value. The converted row is hidden when currencyCode equals the base currency, so
     * currencyCode must already be set by initView.
     */
    private void updateBalance(String balance) {
        binding.balanceText.setText(balance);
        float rate = AppConfig.exchangeRate.get(requireContext());
        try {
            double balCNY = Double.parseDouble(balance) / rate;
            binding.convertedBalanceText.setText(MoneyFormatter.format(balCNY));
        } catch (Exception e) {
            e.fillInStackTrace();
            binding.convertedBalanceText.setText("");
        }
        binding.currencySymbolText.setText(AppConfig.currencySymbol.get(requireContext()));
        binding.convertedBalanceLayout.setVisibility(currencyCode.equals(AppConfig.baseCurrency.get(requireContext())) ? View.GONE : View.VISIBLE);
    }


    /**
     * Positions at or past the item count are ignored. A collapse lowers the count and hides the
     * children; an expand always raises the count, but shows and scrolls only when the item has
     * children.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onItemClick(final int position) {
        if (adapter == null || adapter.getItemCount() <= position)
            return;
        if (adapter.getItem(position).isShowChild()) {
            if (expandedCount > 0) {
                expandedCount--;
            }
            adapter.getItem(position).setShowChild(false);
            adapter.notifyItemChanged(position);
            // setHasFixedSize(true) lets item updates skip measuring the RecyclerView itself, so a
            // new layout pass is requested explicitly.
            binding.recyclerView.requestLayout();
        } else {
            expandedCount++;
            if (adapter.getItem(position).getOnAndOffList() != null
                    && adapter.getItem(position).getOnAndOffList().size() > 0) {
                adapter.getItem(position).setShowChild(true);
                adapter.notifyItemChanged(position);
                binding.recyclerView.requestLayout();

                // The 300 ms delay runs on the io scheduler; the scroll is delivered on the main
                // thread, where view calls have to run.
                Observable.just(1)
                        .delay(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(n -> scrollToPosition(position, n));
            }
        }
        updateArrow();
    }

    public int getItemCount() {
        return adapter.getItemCount();
    }


    //更新登录状态
    public void updateLoginState(boolean hasLogin) {
        if (binding == null) return;
        //未登录显示的样式
        ViewSizeUtils.setVisible(binding.loggedOutLayout, !hasLogin);

        //已登录显示的样式
        ViewSizeUtils.setVisible(binding.expandArrow, hasLogin);
        ViewSizeUtils.setVisible(binding.loginLayout, hasLogin);
        ViewSizeUtils.setVisible(binding.recyclerView, hasLogin);

        //个人信息
        binding.userNameText.setText(AppConfig.userName.get(requireContext()));

        //余额信息
        String balance = AppConfig.balance.get(requireContext());
        updateBalance(balance);

        //头像
        String avatar = AppConfig.avatar.get(requireContext());
        // Skipped once a drawable is set, so repeated calls do not reload it; onResume loads it
        // every time.
        if (!TextUtils.isEmpty(avatar) && binding.avatarImage.getDrawable() == null) {
            ImageLoader.load(binding.avatarImage, avatar, DrawableRes2.defaultAvatar, requireContext());
        }
        //登录默认折叠
        expanded = false;
        binding.expandArrow.animate().rotation(0).start();
        expandedCount = 0;
    }

    //余额变化后更新余额显示
    public void onBalanceChanged(BalanceEvent event) {
        // Ignored while the fragment is detached or hidden.
        if (isAdded() && isVisible()) {
            updateBalance(event.getBalance());
        }
    }

    @Override
    public FragmentHomeBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    public void resetLoading() {
        hasItems = false;
    }

    public void refreshData() {
        // Switches to the logged-out layout and clears hasItems, so the next checkLogin with a
        // token requests the list again.
        updateLoginState(false);
        hasItems = false;
    }

    /**
     * Routes by the parent's type code: kmzf gets the whole child list, szhb gets one child when
     * that child's exchange rate is zero or less and otherwise the list plus the chosen child, and
     * any other code sends the chosen child to ChargeActivity. Every bundle carries the currency
     * code, the symbol and the parent's name as title.
     */
    @Override
    public void onChildClick(int position, int childPosition) {
        // Parents without children have nothing to open.
        if (adapter == null || adapter.getItem(position).getOnAndOffList() == null ||
                adapter.getItem(position).getOnAndOffList().size() <= 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("Currency_key", currencyCode);
        bundle.putString("Currency_symbol_key", currencyIcon);
        bundle.putString("title", adapter.getItem(position).getPayTopTypeName());
        if ("kmzf".equals(adapter.getItem(position).getPayTopTypeCode())) {
            //跳转到快码支付界面
            bundle.putParcelableArrayList("data", adapter.getItem(position).getOnAndOffList());
            startActivityWithBundle(ChargeKmActivity.class, bundle);
        } else if ("szhb".equals(adapter.getItem(position).getPayTopTypeCode())) {
            if(adapter.getItem(position).getOnAndOffList().get(childPosition).getExchangeRate() <= 0) {
                //数字货币没有汇率关系
                bundle.putParcelable("data", adapter.getItem(position).getOnAndOffList().get(childPosition));
                startActivityWithBundle(ChargeActivity.class, bundle);
            } else {
                //跳转到数字货币充值界面
                bundle.putParcelableArrayList("data", adapter.getItem(position).getOnAndOffList());
                bundle.putParcelable("value", adapter.getItem(position).getOnAndOffList().get(childPosition));
                startActivityWithBundle(DigitalChargeActivity.class, bundle);
            }
        } else {
            bundle.putParcelable("data", adapter.getItem(position).getOnAndOffList().get(childPosition));
            startActivityWithBundle(ChargeActivity.class, bundle);
        }
    }

    /**
     * Acts only while added and visible. With no token it shows the logged-out layout. With a
     * token it requests the list only if none has loaded, passing false where refresh and a
     * currency change pass true.
     */
    public void checkLogin() {
        if (isAdded() && isVisible()) {
            String token = AppConfig.token.get(requireContext());
            if (TextUtils.isEmpty(token)) {
                //未登录
                updateLoginState(false);
            } else {
                //已登录且列表未加载时重新请求
                if (!hasItems) {
                    presenter.loadChargeTypes(false, currencyCode);
                }
            }
        }
    }

    /**
     * The list must not be null, since size() is called on it. hasItems becomes true only for a
     * non-empty list, so an empty result lets checkLogin retry. When the adapter is still null the
     * list is not shown, but the event is posted anyway.
     */
    @Override
    public void onChargeTypesLoaded(List<PayTopType> list) {
        if (adapter != null) {
            //刷新界面
            updateLoginState(true);
            adapter.setData(list);
            hasItems = list.size() > 0;
        }
        EventBus.getDefault().post(new ChargeListLoadedEvent());
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        //币种
        if (AppConfig.localCurrency.get(requireContext()).equals(requireContext().getString(DefaultCurrencyRes.cnyName))) {
            currencyCode = "CNY";
            currencyIcon = requireContext().getString(DefaultCurrencyRes.cnySymbol);
        } else {
            currencyCode = CurrencyUtils.toCode(AppConfig.localCurrency.get(requireContext()));
            currencyIcon = AppConfig.currencySymbol.get(requireContext());
        }

        binding.settingsButton.setOnClickListener(this);
        binding.refreshButton.setOnClickListener(this);
        binding.feeRechargeButton.setOnClickListener(this);
        binding.currencyButton.setOnClickListener(this);
        binding.currencyButton.setText(currencyCode);
        // The presenter must exist before the load request below and before any refresh click.
        presenter = new ChargePresenterImpl(requireContext(), this);

        //公告内容
        binding.noticeText.setText(AppConfig.notice.get(requireContext()));
        //已登录则请求数据
        if (!TextUtils.isEmpty(AppConfig.token.get(requireContext()))) {
            presenter.loadChargeTypes(true, currencyCode);
        }
        // Runs before initRecyclerView while the adapter is still null; updateLoginState does not
        // touch the adapter.
        updateLoginState(!TextUtils.isEmpty(AppConfig.token.get(requireContext())));
        initRecyclerView();

        // Taps within one second after an accepted tap are dropped.
        RxView.clicks(binding.expandArrow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::toggleExpandAll);

        // Posted so the height is read after the app bar has been measured; before measurement
        // getMeasuredHeight returns 0.
        binding.appBarLayout.post(this::measureHeader);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.settingsButton.getId()) {
            SystemSettingsIntents.open(requireContext());
        } else if (v.getId() == binding.refreshButton.getId()) {
            // Example: after an accepted click at 10000 ms, a click at 10500 ms is ignored and one
            // at 11001 ms passes, since the gap must exceed 1000.
            if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
                lastClickTime = System.currentTimeMillis();
                //点击刷新
                if (presenter != null) {
                    presenter.reset();
                    presenter.loadChargeTypes(true, currencyCode);
                }
            }
        } else if (v.getId() == binding.feeRechargeButton.getId()) {
            //判断是否设置了资金密码
            boolean hasTransPass = AppConfig.hasFundPassword.get(requireContext());
            if (!hasTransPass) {
                //未设置资金密码
                FundPasswordActivity.showFundPasswordDialog(requireActivity());
            } else {
                //已设置资金密码
                startActivityClassWithTransition(HandsFeeRechargeActivity.class);
            }
        } else if (v.getId() == binding.currencyButton.getId()) {
            Intent intent = new Intent(getActivity(), ChooseCurrencyActivity.class);
            intent.putExtra("Currency_key", currencyCode);
            // The chosen currency comes back through onCurrencyResult.
            currencyLauncher.launch(intent);
        }
    }


    @Override
    public void onDestroyView() {
        // The presenter is released together with the view; initView creates a new one when the
        // view is built again.
        if (presenter != null) presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fee-recharge group shows only for a logged-in user when the config does not hide it;
        // the button inside then follows feeRechargeEnabled.
        if (!TextUtils.isEmpty(AppConfig.token.get(requireContext())) && !AppConfig.feeRechargeHidden.get(requireContext())) {
            ViewSizeUtils.setVisible(binding.feeRechargeButton, AppConfig.feeRechargeEnabled.get(requireContext()));
            binding.feeRechargeGroup.setVisibility(View.VISIBLE);
        } else {
            binding.feeRechargeButton.setVisibility(View.GONE);
            binding.feeRechargeGroup.setVisibility(View.GONE);
        }
        // Reloads the avatar on every resume, unlike updateLoginState, which skips once a drawable
        // is set.
        ImageLoader.load(binding.avatarImage, AppConfig.avatar.get(requireContext()), DrawableRes2.defaultAvatar, requireContext());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onUserInfoLoaded(UserInfo2 userInfo2) {
        // The balance is formatted here and parsed again in updateBalance; formatted text that
        // does not parse as a double clears the converted value.
        updateBalance(MoneyFormatter.format(userInfo2.getBalance()));
    }
}
