/*
 * Lists game platforms in a four-column grid and opens the right screen when one is tapped.
 * onCreate sets up the title bar and the grid, then asks ChessListPresenter to load the platforms,
 * which arrive in onItemsLoaded. A tap is handled by the platform's status string, which decides
 * between opening a screen and showing a toast.
 */
package com.alpha.book.ui.activity.game;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alpha.book.ui.activity.lottery.LotteryActivity;
import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.tg0519.R;
import com.obrovan.test.ActivityGameMoreBinding;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ChessListCallback;
import com.obrovan.test.ChessListPresenter;
import com.obrovan.test.ChessPlatformAdapter;
import com.obrovan.test.GridDividerDecoration;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.ViewAnimUtils;
import com.obrovan.test.ViewHeightAdjuster;

import java.util.List;

public class GameMoreActivity extends BaseActivity2 implements ChessListCallback, View.OnClickListener {
    private ActivityGameMoreBinding binding;
    private ChessPlatformAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);

        StatusBarUtils.setup(this, true);

        ViewHeightAdjuster.adjust(this, findViewById(android.R.id.content));

        // The title bar's height is 44dp converted to pixels plus the status-bar height, so the
        // title text sits below the status bar.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams
                (ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ((ViewAnimUtils.dpToPxRounded(44f, this)) + StatusBarUtils.getHeight(this)));

        binding.titleBar.setLayoutParams(params);

        setupRecyclerView();

        // The presenter reports back through onItemsLoaded on this activity; no reference to it is
        // kept.
        new ChessListPresenter(this, this).loadPlatforms();
    }

    private void setupRecyclerView() {
        binding.gameRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ChessPlatformAdapter();
        binding.gameRecycler.setAdapter(adapter);
        binding.gameRecycler.addItemDecoration(new GridDividerDecoration(this, 2, ContextCompat.getColor(this, R.color.white_f9f9f9), 4, false));
        // Change animations take zero time, so updated cells are redrawn without the default
        // cross-fade; the animator may be null, hence the check.
        if (binding.gameRecycler.getItemAnimator() != null) binding.gameRecycler.getItemAnimator().setChangeDuration(0);
        binding.gameRecycler.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(position -> onItemClicked(position));
    }

    private void onItemClicked(int position) {
        // Status "1" opens the platform. If isMain is "1", LotteryActivity opens titled with the
        // remark; otherwise GameMoreDetailActivity opens with the code as "data" and the name as
        // "name". Status "2" shows a coming-soon toast and "3" a maintenance toast; any other
        // status does nothing.
        if ("1".equals(adapter.getItem(position).getPlatformStatus())) {
            if ("1".equals(adapter.getItem(position).getIsMain())) {
                Bundle bundle = new Bundle();
                bundle.putString("title", adapter.getItem(position).getRemark());
                startActivityWithBundle(LotteryActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("data", adapter.getItem(position).getPlatformCode());
                bundle.putString("name", adapter.getItem(position).getPlatformName());
                startActivityWithBundle(GameMoreDetailActivity.class, bundle);
            }
        } else if ("2".equals(adapter.getItem(position).getPlatformStatus())) {
            ToastUtils.showText(getString(R.string.title_coming_soon), this);
        } else if ("3".equals(adapter.getItem(position).getPlatformStatus())) {
            ToastUtils.showText(getString(R.string.game_maintain), this);
        }
    }

    @Override
    public void onItemsLoaded(List<ChessPlatform> items) {
        // Replaces the grid contents with the loaded list.
        adapter.setData(items);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            finish();
        }
    }
}
