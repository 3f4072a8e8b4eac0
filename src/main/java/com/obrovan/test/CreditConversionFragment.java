/*
 * Loads the user's accounts, lists their balances as text and fills two spinners with their names,
 * then sends a transfer of the typed amount from the first spinner's account to the second's. Both
 * calls go through request, which replaces the shown accounts with the list the server returns, so
 * a transfer shows the updated balances without another load. changed and getResultList let the
 * host read whether a transfer happened and the new platform balances. Subscriptions are cleared
 * and the binding dropped when the view is destroyed.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alpha.origin.entity.chess.ChessTransformItem;
import com.alpha.origin.entity.chess.PlatformBalance;
import com.alpha.tg0519.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Moves credit between the wallet (platform code "0") and a game platform: lists the balances
 * (party/v2/game/queryLotUserAccount) and transfers an amount from one account to another
 * (party/v2/game/transform). After a transfer the host hands the new platform balances back.
 */
public class CreditConversionFragment extends Fragment {
    /**
     * Platform code of the wallet account; the wallet is shown under the game_wallet string and
     * left out of getResultList.
     */
    private static final String WALLET = "0";
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Same order as the spinners' entries, so a spinner position indexes straight into this list.
     */
    private final List<ChessTransformItem> accounts = new ArrayList<>();
    private FragmentCreditConversionBinding binding;
    /**
     * Set by the first successful transfer and never reset, so it tells whether any transfer
     * happened during this fragment's life.
     */
    private boolean changed;

    public static CreditConversionFragment newInstance() {
        return new CreditConversionFragment();
    }

    public boolean isChanged() {
        return changed;
    }

    /** The platforms' balances as last loaded (the wallet left out). */
    public ArrayList<PlatformBalance> getResultList() {
        // Built fresh from accounts on each call: accounts wallet, A and B give a two-entry list
        // for A and B.
        ArrayList<PlatformBalance> result = new ArrayList<>();
        for (ChessTransformItem item : accounts) {
            if (!WALLET.equals(item.getPlatformCode())) {
                PlatformBalance balance = new PlatformBalance();
                balance.setPlatformId(item.getPlatformId());
                balance.setPlatformCode(item.getPlatformCode());
                balance.setPlatformName(item.getPlatformName());
                balance.setBalance(item.getBalance());
                result.add(balance);
            }
        }
        return result;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCreditConversionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.transferButton.setOnClickListener(v -> transfer());
        loadAccounts();
    }

    private String nameOf(ChessTransformItem item) {
        return WALLET.equals(item.getPlatformCode()) ? getString(R.string.game_wallet) : item.getPlatformName();
    }

    private void showAccounts(List<ChessTransformItem> data) {
        // A reply that arrives after the view is destroyed, or that carries no data, leaves the
        // screen unchanged.
        if (binding == null || data == null) {
            return;
        }
        accounts.clear();
        accounts.addAll(data);
        List<String> names = new ArrayList<>();
        StringBuilder lines = new StringBuilder();
        for (ChessTransformItem item : accounts) {
            names.add(nameOf(item));
            // Locale.US keeps a dot as the decimal separator in any device language; %n ends each
            // line, and trim drops the last one.
            lines.append(String.format(Locale.US, "%s: %.2f%n", nameOf(item), item.getBalance()));
        }
        binding.balanceText.setText(lines.toString().trim());
        // Read before new adapters are set, so the previous choices can be restored afterwards.
        int from = binding.fromSpinner.getSelectedItemPosition();
        int to = binding.toSpinner.getSelectedItemPosition();
        binding.fromSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
        binding.toSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
        if (from >= 0 && from < names.size()) {
            binding.fromSpinner.setSelection(from);
        }
        // On the first load neither spinner had a selection (-1), so from stays on the first entry
        // and to moves to the second, such as the wallet to the first platform.
        if (to >= 0 && to < names.size()) {
            binding.toSpinner.setSelection(to);
        } else if (names.size() > 1) {
            binding.toSpinner.setSelection(1);
        }
    }

    /**
     * transfer decides the extra steps a successful reply triggers; in both cases the reply list
     * becomes the shown accounts.
     */
    private void request(Observable<ApiResponse<List<ChessTransformItem>>> call, boolean transfer) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<List<ChessTransformItem>>(requireContext()) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // Kept so that onDestroyView can cancel calls still running.
                        disposables.add(d);
                    }

                    @Override
                    public void onData(List<ChessTransformItem> data) {
                        if (transfer) {
                            changed = true;
                            if (binding != null) {
                                binding.amountEdit.setText("");
                            }
                            if (getContext() != null) {
                                ToastUtils.showRes(R.string.game_transfer_done, getContext());
                            }
                        }
                        showAccounts(data);
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void showMessage(String msg) {
                        // The fragment may already be detached when an error arrives; with no
                        // context, no toast is shown.
                        if (getContext() == null) {
                            return;
                        }
                        ToastUtils.showFailure(msg, R.string.network_error, getContext());
                    }
                });
    }

    private void loadAccounts() {
        request(ApiClient.getInstance().getService().queryLotUserAccount(getString(R.string.game_path),
                RequestParams.buildHeaders(requireContext()), new LotUserAccountRequest()), false);
    }

    private void transfer() {
        int from = binding.fromSpinner.getSelectedItemPosition();
        int to = binding.toSpinner.getSelectedItemPosition();
        // Catches an empty spinner, a list that shrank since the choice, and the same account on
        // both sides; all three get the same-account message.
        if (from < 0 || to < 0 || from >= accounts.size() || to >= accounts.size() || from == to) {
            ToastUtils.showRes(R.string.game_transfer_same, requireContext());
            return;
        }
        BigDecimal amount;
        try {
            // An empty or non-numeric entry becomes zero and so gets the invalid-amount message
            // below; "12.50" parses as 12.50.
            amount = new BigDecimal(binding.amountEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        // Zero and negative amounts are refused; no upper limit or balance check is made here.
        if (amount.signum() <= 0) {
            ToastUtils.showRes(R.string.game_transfer_invalid, requireContext());
            return;
        }
        GameTransformRequest body = new GameTransformRequest();
        body.setPlatformCode(accounts.get(from).getPlatformCode());
        body.setToPlatformCode(accounts.get(to).getPlatformCode());
        // toPlainString avoids exponent notation, so 1E+3 is sent as "1000".
        body.setChangeAmount(amount.toPlainString());
        request(ApiClient.getInstance().getService().transformGameCoins(getString(R.string.game_path),
                RequestParams.buildHeaders(requireContext()), body), true);
    }

    /** Reloads the balances. */
    public void refresh() {
        // Does nothing while there is no view; onViewCreated loads the balances anyway when the
        // view is created.
        if (binding != null) {
            loadAccounts();
        }
    }

    @Override
    public void onDestroyView() {
        // clear cancels running calls but leaves the container usable for the next view.
        disposables.clear();
        binding = null;
        super.onDestroyView();
    }
}
