/*
 * Shows a tabbed list of conversations, and the tabs depend on the device type and on the admin
 * and VIP flags. onCreate reads the room and target ids from the intent and picks the tab titles.
 * initPresenter then sizes the header, decides whether the tab bar is visible and asks the
 * presenter to load conversations for the room. Results come back through showConversations, which
 * rebuilds the fragments and tab entries and binds them to the tab layout. ChatSession is marked
 * inactive while this screen is resumed and active again when it is left or destroyed.
 */
package com.alpha.common.ui.activity.chat;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.alpha.origin.entity.chat.ConversationItem;
import com.obrovan.test.AppConfig;
import com.obrovan.test.ArrayResIds;
import com.obrovan.test.BaseActivity2;
import com.obrovan.test.ChatConversationListBinding;
import com.obrovan.test.ChatListFragment;
import com.obrovan.test.ChatSession;
import com.obrovan.test.ConversationFragment;
import com.obrovan.test.ConversationListPresenter;
import com.obrovan.test.ConversationListPresenterImpl;
import com.obrovan.test.ConversationListView;
import com.obrovan.test.DeviceUtils2;
import com.obrovan.test.DrawableRes2;
import com.obrovan.test.IdRes;
import com.obrovan.test.PrivateConversationFragment;
import com.obrovan.test.StatusBarUtils;
import com.obrovan.test.StringRes;
import com.obrovan.test.TabEntity;
import com.obrovan.test.TabProvider;
import com.obrovan.test.TabSelectListener;
import com.obrovan.test.ViewAnimUtils;
import com.obrovan.test.ViewHeightAdjuster;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表
 */
public class ChatConversationListActivity extends BaseActivity2 implements ConversationListView, View.OnClickListener {

    private ConversationListPresenter presenter;

    private ChatConversationListBinding binding;

    /**
     * Intent extra "restrict". It is passed unchanged to each ChatListFragment tab, together with
     * roomId and targetId.
     */
    private String restrict;

    /**
     * Intent extra "id". It is also the room whose conversations the presenter loads.
     */
    private String roomId;

    private String targetId;

    /**
     * Chosen in onCreate from the same admin/VIP and tablet/fold checks that buildTabs uses, so
     * its length matches the branch buildTabs takes. buildTabs indexes into it directly.
     */
    private String[] titles;

    /**
     * Runs in parallel with tabs: the fragment at each index belongs to the tab entry at the same
     * index, so every add to one list is paired with an add to the other.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<TabProvider> tabs = new ArrayList<>();

    private void initPresenter(String roomId) {
        StatusBarUtils.setLightStatusBar(this, true);
        ViewHeightAdjuster.attach(this, findViewById(android.R.id.content));
        // 根据状态栏高度动态调整标题栏高度
        ConstraintLayout.LayoutParams headerLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ViewAnimUtils.dpToPxRounded(44.0F, this) + StatusBarUtils.getStatusBarHeight(this));
        // The header height is 44 dp plus the status bar height, so the header covers the status
        // bar area as well.
        binding.headerContainer.setLayoutParams(headerLayoutParams);
        // Phones always show the tab bar. Tablets and foldables show the guest title and show the
        // tabs only when the admin or VIP flag reads "1".
        if (!DeviceUtils2.isTablet(this) && !DeviceUtils2.isFoldScreen(this)) {
            ViewAnimUtils.setVisibleOrGone(binding.tabLayout, true);
            ViewAnimUtils.setVisibleOrGone(binding.tabPanel, true);
        } else {
            binding.titleText.setText(getString(StringRes.GUEST_TAB_TITLE));
            if ("1".equals(AppConfig.FLAG_ADMIN.read(this)) || "1".equals(AppConfig.FLAG_VIP.read(this))) {
                ViewAnimUtils.setVisibleOrGone(binding.tabLayout, true);
                ViewAnimUtils.setVisibleOrGone(binding.tabPanel, true);
            } else {
                ViewAnimUtils.setVisibleOrGone(binding.tabLayout, false);
                ViewAnimUtils.setVisibleOrGone(binding.tabPanel, false);
            }
        }
        // The presenter is created after the tab bar visibility is set and loads conversations for
        // roomId. Its results arrive through showConversations.
        presenter = new ConversationListPresenterImpl(this, this);
        presenter.loadConversations(roomId);
    }

    /**
     * Adds a tab backed by a ConversationFragment. The list is copied into an ArrayList for the
     * bundle. A null or empty list leaves the "data" argument unset, so the fragment gets an empty
     * bundle.
     */
    private void addConversationTab(String title, List<ConversationItem> data) {
        tabs.add(new TabEntity(title, DrawableRes2.tabIconSelected, DrawableRes2.tabIconUnselected));
        ConversationFragment fragment = new ConversationFragment();
        Bundle fragmentBundle = new Bundle();
        if (data != null && data.size() > 0) {
            fragmentBundle.putParcelableArrayList("data", new ArrayList<>(data));
        }
        fragment.setArguments(fragmentBundle);
        fragments.add(fragment);
    }

    private void buildTabs(List<ConversationItem> data) {
        // Both lists are cleared first, so a repeated showConversations call replaces the tabs
        // instead of appending duplicates.
        fragments.clear();
        tabs.clear();
        if (DeviceUtils2.isTablet(this) || DeviceUtils2.isFoldScreen(this)) {
            if ("1".equals(AppConfig.FLAG_ADMIN.read(this)) || "1".equals(AppConfig.FLAG_VIP.read(this))) {
                // For an admin or VIP user on a tablet or foldable, tab 0 is the room chat list
                // and tab 1 is the conversation list. Titles past index 1 get no tab.
                for (int i = 0; i < titles.length; i++) {
                    if (i == 0) {
                        tabs.add(new TabEntity(titles[i], DrawableRes2.tabIconSelected, DrawableRes2.tabIconUnselected));
                        fragments.add(ChatListFragment.newInstance(roomId, targetId, restrict));
                    } else if (i == 1) {
                        addConversationTab(titles[i], data);
                    }
                }
            } else {
                // Other tablet or foldable users have a one-title array, so only the conversation
                // tab is built.
                addConversationTab(titles[0], data);
            }
        } else {
            // On phones, tab 0 is the private conversation list. With three titles, tab 1 is the
            // room chat list and tab 2 is the conversations. With two titles, tab 1 is the
            // conversations. Titles past index 2 get no tab.
            for (int i = 0; i < titles.length; i++) {
                if (i == 0) {
                    tabs.add(new TabEntity(titles[i], DrawableRes2.tabIconSelected, DrawableRes2.tabIconUnselected));
                    fragments.add(PrivateConversationFragment.newInstance(false));
                } else if (i == 1) {
                    if (titles.length == 3) {
                        tabs.add(new TabEntity(titles[i], DrawableRes2.tabIconSelected, DrawableRes2.tabIconUnselected));
                        fragments.add(ChatListFragment.newInstance(roomId, targetId, restrict));
                    } else {
                        addConversationTab(titles[i], data);
                    }
                } else if (i == 2) {
                    addConversationTab(titles[i], data);
                }
            }
        }
        // The tab entries and fragments are handed to the tab layout together, along with the
        // container id IdRes.viewPager.
        binding.tabLayout.setup(tabs, this, IdRes.viewPager, fragments);
        binding.tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void showConversations(List<ConversationItem> data) {
        buildTabs(data);
    }

    @Override
    public void onBackPressed() {
        // Marks the chat session active before leaving. onDestroy does the same, so the flag is
        // also restored when the screen ends without Back.
        ChatSession.setActive(true);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatConversationListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        // Any extra that is absent stays null. The extras are only forwarded to the presenter and
        // the fragments.
        if (getIntent() != null) {
            targetId = getIntent().getStringExtra("targetId");
            roomId = getIntent().getStringExtra("id");
            restrict = getIntent().getStringExtra("restrict");
        }
        if ("1".equals(AppConfig.FLAG_ADMIN.read(this)) || "1".equals(AppConfig.FLAG_VIP.read(this))) {
            if (DeviceUtils2.isTablet(this) || DeviceUtils2.isFoldScreen(this)) {
                titles = getResources().getStringArray(ArrayResIds.TAB_TITLES_VIP);
            } else {
                titles = getResources().getStringArray(ArrayResIds.TAB_TITLES_STAFF);
            }
        } else {
            if (DeviceUtils2.isTablet(this) || DeviceUtils2.isFoldScreen(this)) {
                titles = new String[]{getString(StringRes.GUEST_TAB_TITLE)};
            } else {
                titles = getResources().getStringArray(ArrayResIds.TAB_TITLES_DEFAULT);
            }
        }
        // titles must be assigned before this call, because buildTabs, reached through
        // showConversations, indexes into it.
        initPresenter(roomId);
    }

    @Override
    protected void onDestroy() {
        ChatSession.setActive(true);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The session is marked inactive while this screen is in the foreground. onBackPressed and
        // onDestroy set it back to active.
        ChatSession.setActive(false);
        super.onResume();
    }
}
