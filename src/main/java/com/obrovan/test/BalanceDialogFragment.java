/*
 * Shows the user's balance in a one-row dialog. onCreateView fills the row from the cached symbol
 * and AppConfig.userBalance, then load asks the server for the user info. A reply updates the
 * cache, rebinds the row and tells the listener. Requests are kept in a CompositeDisposable and
 * cleared when the view is destroyed, when the listener also hears onDismiss.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.tg0519.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The balance panel of the home page (fragment_home_balance): fetches the user's balance from the
 * server and lists it; the host hears the new balance.
 */
public class BalanceDialogFragment extends DialogFragment {
    /**
     * Companion and FACTORY refer to the same object, so both names create the fragment the same
     * way.
     */
    public static final Companion Companion = new Companion();
    public static final Companion FACTORY = Companion;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BalanceListener listener;
    private HomeBalanceBinding binding;
    /**
     * Text of the single row, the currency symbol followed by the balance. It starts from the
     * cached value and is replaced when the server replies.
     */
    private String balanceText;

    public static final class Companion {
        public BalanceDialogFragment newInstance() {
            return new BalanceDialogFragment();
        }

        public BalanceDialogFragment create() {
            return newInstance();
        }
    }

    /** HomeFragment2 hears onBalanceChanged, HomeFragment onBalanceLoaded. */
    public abstract static class BalanceListener {
        public void onDismiss() {
        }

        /**
         * Forwards to onBalanceLoaded by default, so a subclass that overrides only
         * onBalanceLoaded still hears fresh balances.
         */
        public void onBalanceChanged(String currencySymbol, double balance) {
            onBalanceLoaded(currencySymbol, balance);
        }

        public void onBalanceLoaded(String currencySymbol, double balance) {
        }
    }

    public void setListener(BalanceListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HomeBalanceBinding.inflate(inflater, container, false);
        // The close button and a tap on the background both dismiss. The state-loss variant does
        // not throw when the state has already been saved.
        binding.closeView.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.backgroundView.setOnClickListener(v -> dismissAllowingStateLoss());
        // Built from the cache, so a balance shows at once, before the request returns.
        balanceText = AppConfig.CURRENCY_SYMBOL.get(requireContext()) + AppConfig.userBalance.get(requireContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(32, 24, 32, 24);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(getString(R.string.main_wallet_balance, balanceText));
            }

            @Override
            public int getItemCount() {
                // There is one row, and it is always bound to balanceText, so notifyItemChanged(0)
                // is enough to refresh it.
                return 1;
            }
        });
        // Started only after the binding and adapter exist, because onData writes to both.
        load();
        return binding.getRoot();
    }

    private void load() {
        ApiClient.getInstance().getService().getUserInfo(getString(R.string.root_path), ApiParams.build(requireContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<UserInfo2>(requireContext(), true) {
                    @Override
                    public void onData(UserInfo2 data) {
                        // The binding is null once the view is gone. A late reply is then dropped
                        // without touching the cache or the listener.
                        if (data == null || binding == null) return;
                        String symbol = AppConfig.CURRENCY_SYMBOL.get(requireContext());
                        // The cache keeps the amount as DecimalUtils formats it. The row text and
                        // the listener get the raw double instead.
                        AppConfig.userBalance.set(DecimalUtils.formatAmount(data.getBalance()), requireContext());
                        balanceText = symbol + data.getBalance();
                        binding.recyclerView.getAdapter().notifyItemChanged(0);
                        if (listener != null) listener.onBalanceChanged(symbol, data.getBalance());
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Kept so onDestroyView can cancel a request that is still running.
                        disposables.add(disposable);
                    }

                    // Both of these overrides are left empty, so the request's end and its
                    // messages change nothing on this panel.
                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void showMessage(String msg) {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cleared before the binding is dropped, so no reply reaches a null view. clear, unlike
        // dispose, leaves the container usable if the view is created again.
        disposables.clear();
        binding = null;
        super.onDestroyView();
        // Runs after the fragment's own teardown, each time the view is destroyed.
        if (listener != null) listener.onDismiss();
    }
}
