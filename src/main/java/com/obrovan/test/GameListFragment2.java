/*
 * Shows the game types for a data code as a grid of tabs above a pager that has one game-list page
 * per type. Loading goes through a presenter: search, or a pending flag replayed in onViewCreated,
 * calls loadGames, which asks the presenter at most once per view. The result arrives in
 * onGameTypesLoaded, which builds the tab grid, the pager and the preselected page. Child pages
 * report records and scroll heights back through callbacks. Records are cached by position and
 * handed to pages when they are created or selected, and heights go to the height listener.
 * Tablets preview 8 types with their own colours; other devices preview 12.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class GameListFragment2 extends BaseScrollFragment implements GameTypeView, TabSelectionListener, RecordCache, IndexCallback, View.OnClickListener {

    private FragmentLotteryBinding binding;

    /**
     * Holds the "data" argument. The presenter is created only when this is non-empty, and it is
     * also sent with the refresh event.
     */
    private String dataCode;

    /**
     * Holds the type code to preselect when types arrive; onGameTypesLoaded clears it after
     * matching.
     */
    private String keyword;

    private GameTypeAdapter adapter;

    /**
     * Records reported by pages through cacheRecord, keyed by pager position. They are not removed
     * when a page is destroyed, so a recreated page gets its record back.
     */
    private final SparseArray<com.alpha.origin.entity.game.GameRecord> records = new SparseArray<>();

    /**
     * Pages created by getItem and not yet destroyed. Any lookup can return null, so each use
     * checks for it.
     */
    private final SparseArray<GameListFragment> fragments = new SparseArray<>();

    /**
     * Set in onGameTypesLoaded. onIndexChanged and onClick read it, so they need a completed load.
     */
    private ArrayList<GameTypeItem> gameTypes;
    private GameTypeLoader presenter;
    /**
     * Once set, later calls to loadGames do nothing, so types load at most once per view.
     */
    private boolean requested = false;
    /**
     * Set when a load is requested before a presenter exists; onViewCreated clears it and retries.
     */
    private boolean pendingLoad = false;

    /**
     * True while the grid shows all types rather than only the first gridPreviewCount.
     */
    private boolean expanded = false;

    /**
     * Holds the "type" argument, which is copied into each page's arguments.
     */
    private boolean type = false;

    /**
     * The page shown after a load: the last type whose code equals keyword, otherwise this keeps
     * its earlier value, starting at 0.
     */
    private int selectedIndex = 0;

    /**
     * The number of grid columns, half of gridPreviewCount: 4 on tablets (8/2) and 6 otherwise
     * (12/2).
     */
    private int spanCount = 0;

    /**
     * Holds the "position" argument, or -1 if absent; a value of 0 makes setupViews start a load.
     */
    private int position = -1;

    private int gridPreviewCount = 0;

    /**
     * Creates one GameListFragment per category and records each live page in fragments. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page is resumed.
     */
    private class GamePagerAdapter extends FragmentStatePagerAdapter {
        private final List<com.alpha.origin.entity.game.GameCategory> games;

        public GamePagerAdapter(FragmentManager fm, List<com.alpha.origin.entity.game.GameCategory> games) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.games = games;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page is removed before the superclass destroys it, so fragments never returns a
            // destroyed page.
            fragments.remove(position);

            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return games.size();
        }

        @Override
        public Fragment getItem(int position) {
            GameListFragment gf = new GameListFragment();
            gf.setCallback(GameListFragment2.this);

            gf.setListener(GameListFragment2.this);

            Bundle bundle = new Bundle();

            com.alpha.origin.entity.game.GameCategory game = games.get(position);
            // A category whose platform id is "-1" gets can_requst set to false; every other
            // category leaves that key unset.
            if (game != null && TextUtils.equals("-1", game.getPlatformId())) {
                bundle.putBoolean("can_requst", false);
            }
            // Only a category that has children is passed whole as "data".
            if (game != null && game.getChildren() != null) {
                bundle.putParcelable("data", game);
            }
            bundle.putBoolean("value", false);
            bundle.putString("code", games.get(position).getCode());
            bundle.putString("status", games.get(position).getPlatformStatus());
            bundle.putBoolean("type", type);
            bundle.putInt("count", position);
            // A record cached earlier for this position is handed to the new page.
            com.alpha.origin.entity.game.GameRecord r = records.get(position);
            if (null != r) {
                bundle.putParcelable("record", r);
            }

            gf.setArguments(bundle);


            // The page is registered here so that height and record lookups by position can find
            // it.
            fragments.put(position, gf);

            return gf;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return games.get(position).getTypeName();
        }
    }

    private void selectTab(int i) {
        binding.viewPager.setCurrentItem(i, true);
    }

    @Override
    public void setupViews(View rootView) {
        binding.loadingView.setOnClickListener(this);

        // For example, a tablet gets 8 preview slots in 4 columns, which is two rows; a phone gets
        // 12 in 6 columns, also two rows.
        boolean isPad = DeviceUtils2.isPad(requireContext());
        gridPreviewCount = isPad ? 8 : 12;
        spanCount = gridPreviewCount / 2;

        // Without a data code no presenter exists, so loadGames does nothing and requests stay
        // pending.
        if (!TextUtils.isEmpty(dataCode)) {
            presenter = new GameTypePresenter(requireContext(), this);
        }

        if (DeviceUtils2.isPad(requireContext())) {
            binding.shadowView.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.padHeaderBackground));
            binding.emptyView.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.padContentBackground));
        } else {
            binding.shadowView.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.defaultBackground));
            binding.emptyView.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.defaultBackground));
        }

        // The page at position 0 loads at once through the empty-keyword path of search.
        if (position == 0) {
            search("");
        }
    }

    @Override
    public void cacheRecord(int position, com.alpha.origin.entity.game.GameRecord record) {
        records.put(position, record);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLotteryBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * With a non-empty keyword, this loads now and returns true, or marks the load pending and
     * returns false. With an empty keyword, it returns false when there is no view. Otherwise it
     * loads, or marks the load pending, only if the pager has no child views yet, and returns
     * true.
     */
    @Override
    public Boolean search(String keyword) {
        this.keyword = keyword;
        if (!TextUtils.isEmpty(keyword)) {
            if (presenter != null) {
                loadGames();

                return true;
            } else {
                pendingLoad = true;
            }
        } else {
            if (binding == null) {
                return false;
            }

            if (binding.viewPager.getChildCount() == 0) {
                if (presenter != null) {
                    loadGames();
                } else {
                    pendingLoad = true;
                }
            }

            return true;
        }


        return false;
    }

    /**
     * Reports the scroll height of the page the pager currently shows; it does nothing before any
     * page exists.
     */
    @Override
    public void notifyTabChanged() {
        if (fragments.size() < 1) {
            return;
        }

        GameListFragment fragment = fragments.get(binding.viewPager.getCurrentItem());
        if (null != fragment && getHeightListener() != null) {
            getHeightListener().onHeightChanged(fragment.getScrollHeight());
        }
    }


    @Override
    public void onSelectionChanged(int selectedPosition, int previousPosition) {
        if (fragments.size() < 1) {
            return;
        }

        // Selection callbacks for tabs other than the pager's current item are ignored.
        if (selectedPosition == binding.viewPager.getCurrentItem()) {
            GameListFragment fragment = fragments.get(selectedPosition);
            if (null != fragment && getHeightListener() != null) {
                getHeightListener().onHeightChanged(fragment.getScrollHeight());
            }
        }
    }

    public void toggleExpanded() {
        expanded = !expanded;
    }

    @Override
    public void onGameTypesLoaded(GameTypeList response) {
        // A response can arrive after the fragment is detached; in that case it is dropped.
        if (!isAdded()) {
            return;
        }

        // A null or empty list reports a height of 0 and builds no grid or pager.
        if (response == null || response.getList() == null || response.getList().size() == 0) {
            if (getHeightListener() != null) {
                getHeightListener().onHeightChanged(0);
            }

            return;
        }

        // There is no break, so the last matching code wins; with no match, selectedIndex keeps
        // its value.
        for (int i = 0; i < response.getList().size(); i++) {
            if (TextUtils.equals(keyword, response.getList().get(i).getCode())) {
                selectedIndex = i;
            }
        }

        // Cleared so that a later response does not reselect the same type.
        keyword = "";

        adapter = new GameTypeAdapter();
        adapter.setIndexCallback(this);

        gameTypes = new ArrayList<>();

        for (com.alpha.origin.entity.game.GameCategory item : response.getList()) {
            gameTypes.add(new GameTypeItem(item.getTypeName(), item.getPlatformId()));
        }


        // For example, with 15 types on a phone, 12 are shown and the expand toggle is visible;
        // with 10 types, all are shown and the toggle is hidden.
        if (gameTypes.size() > gridPreviewCount) {
            adapter.setData(gameTypes.subList(0, gridPreviewCount));

            ViewAnimUtils.setVisibleOrGone(binding.loadingView, true);
            ViewAnimUtils.setVisibleOrGone(binding.backIcon, true);
            binding.backIcon.setImageResource(DrawableRes2.expandIndicator);
        } else {
            adapter.setData(gameTypes);

            ViewAnimUtils.setVisibleOrGone(binding.loadingView, false);
            ViewAnimUtils.setVisibleOrGone(binding.backIcon, false);
        }

        binding.recordList.setHasFixedSize(true);
        binding.recordList.setItemAnimator(new DefaultItemAnimator());
        binding.recordList.setLayoutManager(new GridLayoutManager(requireActivity(), spanCount));
        binding.recordList.setNestedScrollingEnabled(false);
        // The divider colour matches the content background chosen in setupViews.
        if (DeviceUtils2.isPad(requireContext())) {
            binding.recordList.addItemDecoration(new GridDividerDecoration.Builder(requireActivity())
                    .color(ColorRes.padContentBackground)
                    .size(DimenRes.dividerSize)
                    .build());
        } else {
            binding.recordList.addItemDecoration(new GridDividerDecoration.Builder(requireActivity())
                    .color(ColorRes.defaultBackground)
                    .size(DimenRes.dividerSize)
                    .build());
        }

        binding.recordList.setAdapter(adapter);

        GamePagerAdapter pagerAdapter = new GamePagerAdapter(getChildFragmentManager(), response.getList());
        binding.viewPager.setAdapter(pagerAdapter);

        // On each page switch, the tab grid highlights the page, the page receives its cached
        // record, and the height listener receives its scroll height.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                adapter.setSelected(position);

                GameListFragment f = fragments.get(position);
                if (f != null) {
                    f.setRecord(records.get(position));
                }

                if (getHeightListener() != null && f != null) {
                    getHeightListener().onHeightChanged(f.getScrollHeight());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Setting the item may not fire a selection callback, for example when the item is already
        // current, so the page's record is applied directly below if the page exists.
        binding.viewPager.setCurrentItem(selectedIndex);

        GameListFragment fragment = fragments.get(selectedIndex);
        if (fragment != null) {
            fragment.setRecord(records.get(selectedIndex));
        }
    }

    public void loadGames() {
        if (requested) {
            return;
        }

        // With no presenter, nothing is sent and requested stays false, so a later call can still
        // load.
        if (presenter == null) {
            return;
        }

        requested = true;
        presenter.loadGameTypes(dataCode);
    }

    /**
     * The index comes from the tab grid. Tapping the last item when its platform id is "-2" posts
     * a RefreshEvent on phones and does nothing on tablets; any other index selects that page.
     */
    @Override
    public void onIndexChanged(int index) {
        if (index == gameTypes.size() - 1
                && !TextUtils.isEmpty(gameTypes.get(index).getPlatformId())
                && TextUtils.equals("-2", gameTypes.get(index).getPlatformId())) {

            if (!DeviceUtils2.isPad(requireContext())) {
                EventBus.getDefault().post(new RefreshEvent(1, 1, dataCode));
            }

        } else {
            // Posted, so the page switch runs on a later pass of the UI thread's message queue
            // rather than inside the adapter callback.
            binding.viewPager.post(() -> selectTab(index));
        }
    }

    @Override
    public void onClick(View v) {
        // onGameTypesLoaded makes the toggle visible only when the types outnumber
        // gridPreviewCount, which keeps subList(0, gridPreviewCount) in range.
        if (v.getId() == binding.loadingView.getId()) {
            toggleExpanded();

            if (expanded) {
                adapter.updateData(gameTypes);
                binding.backIcon.setImageResource(DrawableRes2.collapseIndicator);
            } else {
                adapter.updateData(gameTypes.subList(0, gridPreviewCount));
                binding.backIcon.setImageResource(DrawableRes2.expandIndicator);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, dataCode stays null, so there is no presenter, and position stays -1,
        // so no load starts automatically.
        if (getArguments() != null) {
            dataCode = getArguments().getString("data");
            type = getArguments().getBoolean("type");
            position = getArguments().getInt("position", -1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter exists only when a data code was supplied
        if (presenter != null) {
            presenter.onDestroy();
        }

        // The next view gets a new presenter, so it must be allowed to load again.
        requested = false;

        // Once this is null, search with an empty keyword returns false.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Replays a load that search requested earlier. If the presenter is still missing,
        // loadGames returns without sending, and the flag is already cleared.
        if (pendingLoad) {
            pendingLoad = false;

            loadGames();
        }
    }
}
