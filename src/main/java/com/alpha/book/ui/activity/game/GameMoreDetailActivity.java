/*
 * Shows one platform's game categories as a grid of type tabs above a ViewPager with one list
 * fragment per category. onCreate reads the platform code from the "data" extra and asks the
 * presenter for the categories; onGameTypesLoaded builds the tabs, the pager and its page
 * listener. Tab taps arrive in onIndexChanged and move the pager, while page changes move the tab
 * highlight. Each page reports its GameRecord through onRecordUpdated. The activity stores these
 * per page and hands them back when a page is created or reselected, because
 * FragmentStatePagerAdapter may destroy off-screen pages.
 */
package com.alpha.book.ui.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alpha.book.ui.activity.login.LoginActivity;
import com.alpha.common.ui.activity.chess.CreditConversionActivity;
import com.alpha.origin.entity.game.GameCategory;
import com.alpha.origin.entity.game.GameRecord;
import com.alpha.tg0519.R;
import com.obrovan.test.ActivityGameMoreDetailBinding;
import com.obrovan.test.AppConfig;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.DeviceUtils2;
import com.obrovan.test.GameCodeUtils;
import com.obrovan.test.GameTypeAdapter;
import com.obrovan.test.GameTypeList;
import com.obrovan.test.GameTypeListFragment;
import com.obrovan.test.GameTypePresenter;
import com.obrovan.test.GameTypePresenterImpl;
import com.obrovan.test.GameTypeView;
import com.obrovan.test.IndexCallback;
import com.obrovan.test.RecordCallback;
import com.obrovan.test.RefreshEvent;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.TabItem;
import com.obrovan.test.ToastUtils;
import com.obrovan.test.ViewAnimUtils;
import com.obrovan.test.ViewHeightAdjuster;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameMoreDetailActivity extends BaseActivity2 implements GameTypeView, RecordCallback, IndexCallback, View.OnClickListener {

    /**
     * Taken from the "data" extra; categories are only requested when this is non-empty.
     */
    private String platformCode;
    /**
     * Category code to select once the list arrives; set to "" after each load.
     */
    private String pendingCode;
    /**
     * Last GameRecord reported for each page index; kept even after that page's fragment is
     * destroyed.
     */
    private final HashMap<Integer, GameRecord> recordMap = new HashMap<>();
    /**
     * Fragments currently alive, by page index: added in getItem and removed in destroyItem, so a
     * lookup can return null.
     */
    private final HashMap<Integer, GameTypeListFragment> fragmentMap = new HashMap<>();
    /**
     * One tab per category, in the same order as the pager's pages.
     */
    private ArrayList<TabItem> typeItems;
    private GameTypeAdapter typeAdapter;
    private ActivityGameMoreDetailBinding binding;
    private GameTypePresenter presenter;
    /**
     * Page shown after loading; stays 0 unless a category code matches pendingCode.
     */
    private int selectedPosition = 0;
    /**
     * true while all tabs are shown; changed only by toggleExpanded.
     */
    private boolean expanded = false;
    int collapsedCount = 0;
    int spanCount = 0;

    /**
     * Scrolls to the page with animation.
     */
    private void selectTab(int i) {
        binding.viewPager.setCurrentItem(i, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameMoreDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 8 tabs on compact screens and 12 otherwise; spanCount is half of that, 4 or 6, so the
        // collapsed grid is two rows.
        collapsedCount = DeviceUtils2.isCompactScreen(this) ? 8 : 12; // 折叠后显示的数量
        spanCount = collapsedCount / 2; //一行显示几个

        binding.expandButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.conversionButton.setOnClickListener(this);

        StatusBarUtils.setup(this, true);

        ViewHeightAdjuster.adjust(this, findViewById(android.R.id.content));

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams
                (ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ((ViewAnimUtils.dpToPxRounded(44f, this)) + StatusBarUtils.getHeight(this)));

        binding.titleBar.setLayoutParams(params);

        // Without extras, platformCode stays null, nothing is loaded and no tabs appear.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                platformCode = getIntent().getExtras().getString("data");
                if (!TextUtils.isEmpty(getIntent().getExtras().getString("name"))) {
                    binding.titleText.setText(getIntent().getExtras().getString("name"));
                }
            }
        }

        presenter = new GameTypePresenterImpl(this, this);
        if (!TextUtils.isEmpty(platformCode)) {
            presenter.loadGameTypes(platformCode);
        }
    }

    @Override
    public void onGameTypesLoaded(GameTypeList list) {
        // A null or empty list leaves the screen unchanged.
        if (list != null && list.getList() != null && list.getList().size() != 0) {
            // If several codes match, the last matching index wins.
            for (int i = 0; i < list.getList().size(); i++) {
                if (TextUtils.equals(pendingCode, list.getList().get(i).getCode())) {
                    selectedPosition = i;
                }
            }
            pendingCode = "";

            typeAdapter = new GameTypeAdapter();
            typeAdapter.setIndexCallback(this);

            typeItems = new ArrayList<>();
            for (GameCategory c : list.getList()) {
                typeItems.add(new TabItem(c.getTypeName(), c.getPlatformId()));
            }

            // The toggle appears whenever there are more than collapsedCount types. The collapsed view shows at
            // most collapsedCount of them. The collapsed tabs are a prefix of typeItems, so a tab
            // index equals its page index.
            if (typeItems.size() > collapsedCount) {
                typeAdapter.setData(typeItems.subList(0, Math.min(collapsedCount, typeItems.size())));
                ViewAnimUtils.setVisible(binding.expandButton, true);
                ViewAnimUtils.setVisible(binding.arrowImage, true);
                binding.arrowImage.setImageResource(R.drawable.ic_arrow_down_white);
            } else {
                typeAdapter.setData(typeItems);
                ViewAnimUtils.setVisible(binding.expandButton, false);
                ViewAnimUtils.setVisible(binding.arrowImage, false);
            }

            binding.typeRecycler.setHasFixedSize(true);
            binding.typeRecycler.setItemAnimator(new DefaultItemAnimator());
            // The grid uses spanCount columns, the same value that sets the collapsed size.
            binding.typeRecycler.setLayoutManager(new GridLayoutManager(this, spanCount));

            //关闭嵌套滑动
            binding.typeRecycler.setNestedScrollingEnabled(false);

            binding.typeRecycler.setAdapter(typeAdapter);

            CategoryPagerAdapter adapter = new CategoryPagerAdapter(getSupportFragmentManager(), list.getList());
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Highlights the matching tab; if the page's fragment is alive, its stored
                    // record (null if none) is sent to it again.
                    typeAdapter.setSelectedPosition(position);

                    GameTypeListFragment listFragment = fragmentMap.get(position);
                    if (listFragment != null) {
                        listFragment.setRecord(recordMap.get(position));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The fragment for this page may not exist yet, so the lookup below is guarded; a page
            // created later gets its record through the "record" argument in getItem instead.
            binding.viewPager.setCurrentItem(selectedPosition);

            GameTypeListFragment listFragment = fragmentMap.get(selectedPosition);
            if (listFragment != null) {
                listFragment.setRecord(recordMap.get(selectedPosition));
            }
        }
    }


    @Override
    public void onRecordUpdated(int page, GameRecord record) {
        // Called by the page fragments, which get this activity as their listener in getItem; a
        // later report for the same page replaces the earlier one.
        recordMap.put(page, record);
    }

    @Override
    public void onIndexChanged(int index) {
        // When the tapped tab is the last one and its platformId is "-2", a RefreshEvent carrying
        // platformCode is posted on EventBus instead of changing the page.
        if (index == typeItems.size() - 1
                && !TextUtils.isEmpty(typeItems.get(index).getPlatformId())
                && TextUtils.equals("-2", typeItems.get(index).getPlatformId())) {
            EventBus.getDefault().post(new RefreshEvent(1, 1, platformCode));
        } else {
            // Posting puts the page change on the main thread's queue, so it runs after the
            // current tap handling returns.
            binding.viewPager.post(() -> selectTab(index));
        }
    }

    @Override
    public void onClick(View view) {
        // The flag is flipped first; the adapter then gets either all tabs or the first
        // collapsedCount, and the arrow points up or down to match.
        if (view.getId() == binding.expandButton.getId()) {
            toggleExpanded();
            if (expanded) {
                typeAdapter.updateData(typeItems);
                binding.arrowImage.setImageResource(R.drawable.ic_arrow_up_white);
            } else {
                typeAdapter.updateData(typeItems.subList(0, Math.min(collapsedCount, typeItems.size())));
                binding.arrowImage.setImageResource(R.drawable.ic_arrow_down_white);
            }
        } else if (view.getId() == binding.backButton.getId()) {
            finish();
            // Passing 0 and 0 closes the screen without a transition animation.
            overridePendingTransition(0, 0);
        } else if (view.getId() == binding.conversionButton.getId()) {
            // A stored token is required. In trial mode a limit toast is shown instead, and with
            // no token the login screen opens.
            if (!TextUtils.isEmpty(AppConfig.userToken.get(this))) {
                if (!AppConfig.trialMode.get((this))) {
                    startActivityClassWithTransition(CreditConversionActivity.class);
                } else {
                    ToastUtils.showTextRes(R.string.please_free_trial_limit, this);
                }
            } else {
                Intent login = new Intent(this, LoginActivity.class);
                startActivityWithTransition(login);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the superclass tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * FragmentStatePagerAdapter destroys pages that leave the offscreen range and keeps only their
     * saved state, which is why recordMap is kept apart from fragmentMap.
     */
    private class CategoryPagerAdapter extends FragmentStatePagerAdapter {

        private final List<GameCategory> items;

        CategoryPagerAdapter(FragmentManager fm, List<GameCategory> items) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.items = items;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The map entry is dropped first, so fragmentMap never holds a destroyed page.
            fragmentMap.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Arguments for the new fragment: "can_requst" false for platformId "-1"; "data" only
            // when the category has children; "value" always false; "code" and "status"; "type"
            // true with "number" 1 or 2 for group-one or group-two codes; "count" as the page
            // index; and "record" if one is stored.
            GameTypeListFragment fragment = new GameTypeListFragment();
            fragment.setListener(GameMoreDetailActivity.this);
            Bundle bundle = new Bundle();
            GameCategory bean = items.get(position);
            if (bean != null && (TextUtils.equals("-1", bean.getPlatformId()))) {
                bundle.putBoolean("can_requst", false);
            }
            if (bean != null && bean.getChildren() != null) {
                bundle.putParcelable("data", bean);
            }
            bundle.putBoolean("value", false);
            bundle.putString("code", items.get(position).getCode());
            bundle.putString("status", items.get(position).getPlatformStatus());
            if (bean != null && bean.getCode() != null) {
                if (GameCodeUtils.isGroupOneCode(bean.getCode())) {
                    bundle.putBoolean("type", true);
                    bundle.putInt("number", 1);
                } else if (GameCodeUtils.isGroupTwoCode(bean.getCode())) {
                    bundle.putBoolean("type", true);
                    bundle.putInt("number", 2);
                }
            }
            bundle.putInt("count", position);
            GameRecord recordBean = recordMap.get(position);
            if (recordBean != null) {
                bundle.putParcelable("record", recordBean);
            }
            fragment.setArguments(bundle);
            // Registered here so onPageSelected and onGameTypesLoaded can reach the live fragment.
            fragmentMap.put(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).getTypeName();
        }
    }

    /**
     * Only flips the flag; onClick redraws the tabs afterwards.
     */
    public void toggleExpanded() {
        expanded = !expanded;
    }
}
