/*
 * Shows one page of games per enabled platform in a ViewPager, with a four-column grid of platform
 * tabs above it and a header naming the current platform and its balance. onCreate reads the
 * platform list and start index from the intent. initView then keeps only platforms whose status
 * is "1", builds one GameListFragment per platform and wires up the pager and the tab grid. The
 * pager's page listener, the tab callback onIndexChanged and onActivityResult each keep
 * currentPosition, the tab highlight and the header in step. Balances arrive from the fragments
 * through onBalanceUpdated and from the credit conversion screen through onActivityResult.
 */
package com.alpha.book.ui.activity.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alpha.book.ui.activity.login.LoginActivity;
import com.alpha.common.ui.activity.chess.CreditConversionActivity;
import com.alpha.origin.entity.chess.ChessPlatform;
import com.alpha.origin.entity.chess.PlatformBalance;
import com.alpha.tg0519.R;
import com.obrovan.test.ActivityElectronicGameNewBinding;
import com.obrovan.test.AppConfig;
import com.obrovan.test.BalanceListener;
import com.obrovan.test.BaseActivity2;
import com.alpha.book.ui.fragment.game.GameListFragment;
import com.obrovan.test.IndexCallback;
import com.obrovan.test.PlatformTabAdapter;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.ViewAnimUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Serves as callback for the tab adapter (IndexCallback), for each page fragment's balance
 * (BalanceListener) and for its own buttons.
 */
public class ElectronicGameActivityNew extends BaseActivity2
        implements IndexCallback, BalanceListener, View.OnClickListener {
    /**
     * Platforms with status "1", in intent order; index i here is page i of the pager and entry i
     * of pageFragments.
     */
    private final ArrayList<ChessPlatform> enabledPlatforms = new ArrayList<>();
    /**
     * One fragment per enabled platform, filled once in initView; instantiateItem may replace an
     * entry with the instance the FragmentManager actually shows.
     */
    private final ArrayList<GameListFragment> pageFragments = new ArrayList<>();

    private ActivityElectronicGameNewBinding binding;
    /**
     * Full platform list from the "dataChess" extra, disabled ones included; stays null if the
     * extra is absent.
     */
    private ArrayList<ChessPlatform> platformList;
    private PlatformTabAdapter platformAdapter;
    /**
     * Index into enabledPlatforms of the page shown; starts as the intent index and is shifted
     * down by filterEnabledPlatforms.
     */
    private int currentPosition;
    /**
     * The intent index before filtering, kept so filterEnabledPlatforms can compare it against
     * positions in the unfiltered list.
     */
    private int initialPosition;

    /**
     * Must run after readIntentExtras, because the filtering step reads platformList and
     * initialPosition.
     */
    private void initView() {
        filterEnabledPlatforms();

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.platformLayout.getLayoutParams();
        // -1 is MATCH_PARENT, so the tab area spans the full width.
        params.width = -1;

        // Height follows the number of rows in the four-column tab grid: up to 4 tabs gets 40dp, 5
        // to 8 gets 75dp, 9 or more 110dp. For example, 6 enabled platforms give 75dp.
        if (enabledPlatforms.size() <= 4) {
            params.height = ViewAnimUtils.dpToPxRounded(40f, this);
        } else if (enabledPlatforms.size() > 4 && enabledPlatforms.size() <= 8) {
            params.height = ViewAnimUtils.dpToPxRounded(75f, this);
        } else {
            params.height = ViewAnimUtils.dpToPxRounded(110f, this);
        }
        binding.platformLayout.setLayoutParams(params);

        // With no enabled platform, no pages, tab adapter or listeners are created, and
        // platformAdapter stays null.
        if (enabledPlatforms.size() > 0) {
            for (int i = 0; i < enabledPlatforms.size(); i++) {
                //添加fragment
                GameListFragment fragment = new GameListFragment();
                fragment.setCallback(this);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", enabledPlatforms.get(i));
                // Only the start page's fragment gets "value" true in its arguments; the others
                // carry no such key.
                if (currentPosition == i) {
                    bundle.putBoolean("value", true);
                }
                fragment.setArguments(bundle);
                pageFragments.add(fragment);
            }

            PlatformPagerAdapter adapter = new PlatformPagerAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(adapter);
            // Keeping every page alive means no fragment is torn down while swiping, so the
            // pageFragments entries stay the shown instances and their readCount values stay
            // current.
            binding.viewPager.setOffscreenPageLimit(enabledPlatforms.size());

            setupRecyclerView();

            // The header is filled for the start page right away, without waiting for a
            // page-change event.
            binding.platformNameText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s:",
                    enabledPlatforms.get(currentPosition).getPlatformName()));
            binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s",
                    pageFragments.get(currentPosition).readCount()));
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    pageFragments.get(position).writeScrollHeight();
                    // Tab positions equal page indices below 8; from page 8 on, the highlighted
                    // tab is one slot further, at position + 1. onIndexChanged maps tab positions
                    // back the other way.
                    if (position < 8) {
                        platformAdapter.setSelectedPosition(position);
                    } else {
                        platformAdapter.setSelectedPosition(position + 1);
                    }

                    // currentPosition is updated before the header so that balance taps and
                    // onActivityResult act on the page now shown.
                    currentPosition = position;
                    binding.platformNameText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s:",
                            enabledPlatforms.get(position).getPlatformName()));
                    binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s",
                            pageFragments.get(position).readCount()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Jumps to the start page; the header for this index was already filled above.
            binding.viewPager.setCurrentItem(currentPosition);
        }
    }

    /**
     * Reads "number" as the start index (default 0) and "dataChess" as the platform list; with no
     * intent, currentPosition stays 0 and platformList stays null.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            currentPosition = getIntent().getIntExtra("number", 0);
            initialPosition = currentPosition;

            //获取开关状态的数据
            platformList = getIntent().getParcelableArrayListExtra("dataChess");
        }
    }

    /**
     * Request code 2 routes the login result to the second branch of onActivityResult.
     */
    private void openLogin() {
        Intent loginActivity = new Intent(this, LoginActivity.class);
        startActivityForResult(loginActivity, 2);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    /*过滤出可以显示已经打开的平台*/
    private void filterEnabledPlatforms() {
        // Each disabled platform that sits before the start index lowers currentPosition by one,
        // so it still points at the same platform in the filtered list. For example, start index 3
        // with platforms 0 and 2 disabled gives currentPosition 1.
        if (platformList != null && !platformList.isEmpty()) {
            for (int i = 0; i < platformList.size(); i++) {
                if ("1".equals(platformList.get(i).getPlatformStatus())) {
                    enabledPlatforms.add(platformList.get(i));
                } else {
                    if (initialPosition > i) {
                        currentPosition--;
                    }
                }
            }
        }
    }

    /**
     * Called only from initView once enabledPlatforms is filled; the four columns match the height
     * steps chosen there.
     */
    private void setupRecyclerView() {
        binding.platformRecycler.setHasFixedSize(true);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        binding.platformRecycler.setItemAnimator(animator);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        binding.platformRecycler.setLayoutManager(layoutManager);

        platformAdapter = new PlatformTabAdapter();
        platformAdapter.setIndexCallback(this);
        binding.platformRecycler.setAdapter(platformAdapter);

        platformAdapter.setData(enabledPlatforms);
        // Highlights the tab of the start page.
        platformAdapter.setSelectedPosition(currentPosition);
    }

    private void setupStatusBar() {
        // From API 23 on, the status bar is white with dark icons through
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; on older versions the bar is left as StatusBarUtils set
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    private void updateConversionButton() {
        // The label depends on the stored user token: a non-empty token shows credit conversion,
        // otherwise the prompt to log in. Runs at creation and again after login returns.
        if (!TextUtils.isEmpty(AppConfig.userToken.get(this))) {
            binding.conversionButton.setText(R.string.title_credit_conversion);
        } else {
            binding.conversionButton.setText(R.string.go_to_login);
        }
    }

    @Override
    public void onIndexChanged(int position) {
        // A position of -1 only clears the tab highlight and leaves the page unchanged.
        if (position == -1) {
            platformAdapter.resetSelection();
        } else {
            // Maps a tab position back to a page index: below 8 it is unchanged, above 8 it drops
            // by one. For example, tab 3 shows page 3 and tab 10 shows page 9.
            int first = 0;
            if (position > 8) {
                first = position - 1;
            } else if (position < 8) {
                first = position;
            }

            currentPosition = first;
            binding.platformNameText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s:",
                    enabledPlatforms.get(first).getPlatformName()));
            binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s",
                    pageFragments.get(currentPosition).readCount()));

            platformAdapter.setSelectedPosition(position);
            // false jumps straight to the page without the scroll animation; the header was
            // already updated above.
            binding.viewPager.setCurrentItem(first, false);
        }
    }

    @Override
    public void onBalanceUpdated(double readCount) {
        // Shows the reported balance in the header as given.
        binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s", readCount));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; any other result code leaves balances and labels
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // Request 1 is the credit conversion screen. Its "data" list of
                    // PlatformBalance is matched by platform id against each page's "data"
                    // argument, and every matching page gets the new balance; pages with no match
                    // keep theirs.
                    case 1:
                        if (data != null) {
                            ArrayList<PlatformBalance> resultDataList = data.getParcelableArrayListExtra("data");
                            for (int z = 0; z < resultDataList.size(); z++) {
                                for (int i = 0; i < pageFragments.size(); i++) {
                                    GameListFragment fragment = pageFragments.get(i);
                                    if (fragment != null) {
                                        ChessPlatform itemCollected = fragment.getArguments().getParcelable("data");
                                        if (resultDataList.get(z).getPlatformId().equals(itemCollected.getPlatformId())) {
                                            pageFragments.get(i).setBalance(resultDataList.get(z).getBalance());
                                        }
                                    }
                                }
                            }
                            // The current page's balance may have changed, so the header is
                            // rewritten from its fragment.
                            if (!pageFragments.isEmpty()) {
                                binding.platformNameText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s:",
                                        enabledPlatforms.get(currentPosition).getPlatformName()));
                                binding.balanceText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s",
                                        pageFragments.get(currentPosition).readCount()));
                            }
                        }
                        break;
                    // Request 2 is login: once a token exists, every page reloads its balance, and
                    // the button label is refreshed either way.
                    case 2:
                        if (!TextUtils.isEmpty(AppConfig.userToken.get(this))) {
                            for (int i = 0; i < pageFragments.size(); i++) {
                                pageFragments.get(i).refreshBalance();
                            }
                        }
                        updateConversionButton();
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Conversion and balance taps both need a stored token; without one they open login with
        // request code 2.
        if (v.getId() == binding.backButton.getId()) {
            finish();
        } else if (v.getId() == binding.conversionButton.getId()) {
            if (getApplicationContext() != null) {
                if (!TextUtils.isEmpty(AppConfig.userToken.get(getApplicationContext()))) {
                    Intent intent = new Intent(this, CreditConversionActivity.class);
                    // Request code 1 makes the returned balances reach the first branch of
                    // onActivityResult.
                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                } else {
                    openLogin();
                }
            }
        } else if (v.getId() == binding.balanceText.getId()) {
            if (getApplicationContext() != null) {
                if (!TextUtils.isEmpty(AppConfig.userToken.get(getApplicationContext()))) {
                    if (!pageFragments.isEmpty()) {
                        // A balance tap reloads only the current page's balance.
                        pageFragments.get(currentPosition).refreshBalance();
                    }
                } else {
                    openLogin();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setup(this, true);
        super.onCreate(savedInstanceState);

        binding = ActivityElectronicGameNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
        binding.conversionButton.setOnClickListener(this);
        binding.balanceText.setOnClickListener(this);

        // The spacer view is sized to the status-bar height so the content starts below the bar.
        ViewGroup.LayoutParams params = binding.statusBarView.getLayoutParams();
        params.height = StatusBarUtils.getHeight(this);
        binding.statusBarView.setLayoutParams(params);

        setupStatusBar();

        updateConversionButton();

        // The intent must be read before initView, which filters and indexes with these values.
        readIntentExtras();

        initView();
    }


    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Serves the fixed pageFragments list. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the
     * visible page; the others stay at most started.
     */
    private class PlatformPagerAdapter extends FragmentPagerAdapter {

        public PlatformPagerAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem returns the fragment the FragmentManager already holds for
            // this position when one exists, and otherwise the one from getItem. The callback is
            // therefore set again and the list entry replaced, so later reads reach the shown
            // instance.
            GameListFragment fragment = (GameListFragment) super.instantiateItem(container, position);
            fragment.setCallback(ElectronicGameActivityNew.this);
            pageFragments.set(position, fragment);
            // A restored page may have refreshed its balance before it got the callback.
            if (position == currentPosition) {
                onBalanceUpdated(fragment.readCount());
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles are the platform names, in the same order as the pages.
            return enabledPlatforms.get(position).getPlatformName();
        }
    }
}
