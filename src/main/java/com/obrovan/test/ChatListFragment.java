/*
 * Hosts a pull-to-refresh conversation list whose rows come from ChatListPresenter through
 * onDataLoaded. initView must run before the other methods: it creates the presenter, reads the
 * "id", "targetId" and "restrict" arguments, wires the adapter and starts the first load. The
 * loading flag is shared by loadData, refreshIfIdle and onDataLoaded so that only one refresh is
 * pending at a time. Row taps arrive through onIndexChanged, which is debounced and may open a
 * private chat.
 */
package com.obrovan.test;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alpha.common.ui.activity.chat.PrivateChatActivity;
import com.alpha.origin.entity.chat.ConversationItem;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ChatListFragment extends BaseBindingFragment<FragmentChatListBinding> implements ChatListView, IndexCallback {
    private String userId, targetId, restrict;
    private ChatListAdapter adapter;
    private ChatListPresenter presenter;
    /**
     * Time in milliseconds of the last accepted row tap; 0 means no tap has been accepted yet.
     */
    private long lastClickTime;
    /**
     * Set when a refresh starts and cleared when data arrives; the first load in initView does not
     * set it.
     */
    private boolean loading = false;

    /**
     * Arguments are read back in initView under the same keys, so the keys must match.
     */
    public static ChatListFragment newInstance(String id, String targetId, String restrict) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("targetId", targetId);
        bundle.putString("restrict", restrict);
        ChatListFragment fragment = new ChatListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The presenter null check covers a refresh that fires before initView has created the
     * presenter.
     */
    private void loadData() {
        if (loading || presenter == null) return;
        loading = true;
        presenter.loadConversations(userId, targetId, true);
    }

    private void refreshIfIdle() {
        if (loading) return;
        loadData();
    }

    @Override
    public FragmentChatListBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return FragmentChatListBinding.inflate(inflater, parent, false);
    }

    /**
     * Clears the loading flag before anything else, so a later pull-to-refresh is accepted even
     * when the adapter is null.
     */
    @Override
    public void onDataLoaded(List<ConversationItem> data) {
        loading = false;
        binding.refreshLayout.setRefreshing(false);
        if (adapter != null) {
            adapter.setItems(data);
        }
    }

    @Override
    public void onIndexChanged(int index) {
        // Taps within one second of the last accepted tap are dropped: accepted at 5000 ms, a tap
        // at 5800 is ignored and one at 6100 passes. The time is updated before the branch, so a
        // tap that only shows the toast also starts a new window.
        if (lastClickTime == 0 || (System.currentTimeMillis() - lastClickTime) > 1000) {
            lastClickTime = System.currentTimeMillis();
            if ("0".equals(restrict) && "1".equals(AppConfig.PRIVATE_CHAT_PERMISSION.get(requireContext()))) {
                // Clearing the unread state is asynchronous, and the activity below starts without
                // waiting for it; the row is redrawn only on success, and nothing happens on
                // error.
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, adapter.getItem(index).getId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        adapter.notifyItemChanged(index);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {}
                });
                Bundle bundle = new Bundle();
                bundle.putString("targetId", adapter.getItem(index).getId());
                // Uses the nickname when it is non-empty and falls back to the name otherwise; for
                // example, nickname "" and name "A1" sends "A1".
                bundle.putString("name", TextUtils.isEmpty(adapter.getItem(index).getNickName()) ? adapter.getItem(index).getName() : adapter.getItem(index).getNickName());
                bundle.putString("pic", adapter.getItem(index).getImgUrl());
                bundle.putString("value", adapter.getItem(index).getLevelUrl());
                bundle.putString("code", adapter.getItem(index).getName());
                bundle.putString("rates", "");
                Intent intent = new Intent(requireContext(), PrivateChatActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                requireActivity().overridePendingTransition(AnimRes.activityEnter, AnimRes.activityExit);
            } else {
                ToastUtils.show(StringRes.y3, requireContext());
            }
        }
    }

    @Override
    public void initView() {
        // Created before the arguments are read, but loadConversations is called only after userId
        // and targetId are set.
        presenter = new ChatListPresenterImpl(requireActivity(), this);
        if (getArguments() != null) {
            userId = getArguments().getString("id");
            targetId = getArguments().getString("targetId");
            restrict = getArguments().getString("restrict");
        }
        binding.refreshLayout.setOnRefreshListener(this::refreshIfIdle);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new ChatListAdapter();
        adapter.setIndexCallback(this);
        binding.recyclerView.setAdapter(adapter);
        // The first load passes false where a refresh passes true, and it bypasses the loading
        // guard.
        presenter.loadConversations(userId, targetId, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; it depends on initView having set the presenter.
        presenter.onDestroy();
    }
}
