/*
 * Lists the user's gifts and lets unclaimed ones be claimed. load fetches the details through
 * ApiClient on an IO thread and replaces the gifts list on the main thread. claim sends the gift
 * id and, on success, sets RESULT_OK and calls load again so the row shows its new status. Both
 * requests register with the shared CompositeDisposable, which onDestroy clears so no reply
 * reaches the screen after it closes.
 */
package com.alpha.common.ui.activity.personalCenter.gift;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.tg0519.R;
import com.obrovan.test.ActivityContainerBinding;
import com.obrovan.test.ApiClient;
import com.obrovan.test.ApiParams;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.CourtesyDetail;
import com.obrovan.test.CourtesyDetailRequest;
import com.obrovan.test.CourtesyInfo;
import com.obrovan.test.CourtesyRequest;
import com.obrovan.test.ToastRequestObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The user's gifts. A tap on a gift not claimed yet ("0") claims it; after a claim the screen
 * answers RESULT_OK so the home page refreshes.
 */
public class GiftActivity extends BaseActivity2 {
    /**
     * Backing list of GiftAdapter; only onData in load changes it, and always on the main thread.
     */
    private final List<CourtesyDetail> gifts = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RecyclerView list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContainerBinding binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.back.setOnClickListener(v -> finish());
        binding.title.setText(R.string.main_gifts);
        // The list is built in code and placed in the container layout's content area.
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new GiftAdapter());
        binding.content.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        load();
    }

    private void load() {
        ApiClient.getInstance().getService().getCourtesyDetails(getString(R.string.root_path), ApiParams.build(this), new CourtesyDetailRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<List<CourtesyDetail>>(this, disposables, 0) {
                    @Override
                    public void onData(List<CourtesyDetail> data) {
                        // The list is replaced, not appended to, so reloading after a claim
                        // doesn't duplicate rows; null data leaves it empty.
                        gifts.clear();
                        if (data != null) gifts.addAll(data);
                        // getAdapter() returns the GiftAdapter set in onCreate before the first
                        // load.
                        list.getAdapter().notifyDataSetChanged();
                    }

                    // The empty body means the observer's messages are not shown on this screen.
                    @Override
                    public void showMessage(String msg) {
                    }
                });
    }

    private void claim(CourtesyDetail gift) {
        CourtesyRequest request = new CourtesyRequest();
        request.setId(gift.getId());
        ApiClient.getInstance().getService().getCourtesy(getString(R.string.root_path), ApiParams.build(this), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastRequestObserver<CourtesyInfo>(this, disposables, 0) {
                    @Override
                    public void onData(CourtesyInfo data) {
                        // Set before the reload so the caller learns of the claim even if the
                        // reload fails.
                        setResult(Activity.RESULT_OK);
                        load();
                    }

                    @Override
                    public void showMessage(String msg) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    private class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Padding is in pixels, not dp.
            row.setPadding(32, 28, 32, 28);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CourtesyDetail gift = gifts.get(position);
            // Status "0" means unclaimed; any other value, null included, counts as claimed.
            boolean open = "0".equals(gift.getStatus());
            ((TextView) holder.itemView).setText(getString(open ? R.string.main_gift_open : R.string.main_gift_claimed, gift.getName(), gift.getAmount()));
            // Claimed rows get a null listener, so a recycled row that once showed an open gift
            // can't claim again.
            holder.itemView.setOnClickListener(open ? v -> claim(gift) : null);
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }
    }
}
