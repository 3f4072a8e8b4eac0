/*
 * A popup built entirely in code: a title, a list of the red packets, the conditions text and an
 * OK button. Tapping a packet sends a receive request, and on success the amount taken replaces
 * the title. Both a successful grab and the OK button tell the listener that the account changed.
 * Requests are held in one CompositeDisposable, which is cleared when the fragment is destroyed.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.chat.ChatRedPacket;
import com.alpha.tg0519.R;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Popup of the red packets waiting for the user, under a title and the conditions to claim them. */
public class RedPacketFragment extends DialogFragment {
    private String title;
    private String content;
    /**
     * Never null: it starts as an empty list and newInstance replaces a null argument with a new
     * empty list.
     */
    private ArrayList<ChatRedPacket> packets = new ArrayList<>();
    private RedPacketListener listener;
    private final CompositeDisposable requests = new CompositeDisposable();

    /** Hosts hear a change of account; HomeFragment and HomeFragment2 name it differently. */
    public interface RedPacketListener {
        /**
         * Hosts can override either name. By default onAccountChanged calls onRefreshTick, which
         * does nothing unless it is overridden.
         */
        default void onAccountChanged() {
            onRefreshTick();
        }

        /**
         * By default this forwards the flag to postLoginEvent, which is empty unless the host
         * overrides it.
         */
        default void postLoginStatus(boolean isFromLogin) {
            postLoginEvent(isFromLogin);
        }

        default void onRefreshTick() {
        }

        default void postLoginEvent(boolean login) {
        }
    }

    /**
     * The values are put straight into fields of the new instance. extra is accepted but not
     * stored.
     */
    public static RedPacketFragment newInstance(String title, ArrayList<ChatRedPacket> packets, String content, String extra) {
        RedPacketFragment fragment = new RedPacketFragment();
        fragment.title = title;
        fragment.packets = packets == null ? new ArrayList<>() : packets;
        fragment.content = content;
        return fragment;
    }

    public void setListener(RedPacketListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes pixels, so the padding is 32 px on every side whatever the screen
        // density.
        root.setPadding(32, 32, 32, 32);
        TextView titleText = new TextView(requireContext());
        titleText.setText(title);
        // The single-argument setTextSize takes scaled pixels, so the title is 16 sp.
        titleText.setTextSize(16);
        root.addView(titleText);
        // Each row's open button grabs its packet (RedPacketChatAdapter); the amount taken then shows as the title.
        RedPacketChatAdapter adapter = new RedPacketChatAdapter();
        adapter.setData(packets);
        // The index comes from the adapter's row, which matches packets because the adapter was
        // given this same list.
        adapter.setClickListener(index -> grab(packets.get(index), titleText));
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        root.addView(list);
        TextView contentText = new TextView(requireContext());
        contentText.setText(content);
        root.addView(contentText);
        TextView close = new TextView(requireContext());
        close.setText(android.R.string.ok);
        close.setPadding(0, 16, 0, 0);
        close.setOnClickListener(v -> {
            // The dialog closes before the host is told, so a host that refreshes its screen does
            // so with the popup already gone.
            dismissAllowingStateLoss();
            if (listener != null) listener.onAccountChanged();
        });
        root.addView(close);
        return root;
    }

    /** user/receiveRedpacket: the amount taken replaces the title; a refusal shows the server's message. */
    private void grab(ChatRedPacket packet, TextView titleText) {
        RedpacketQuery query = new RedpacketQuery();
        query.setRedpacketId(packet.getRedpacketId());
        // The request runs on the IO scheduler and its reply is delivered on the main thread,
        // where the title view can be changed. The observer is handed requests, the disposable
        // container that onDestroy clears.
        ApiClient.getInstance().getService().receiveRedpacket(getString(R.string.base_url), RequestParams.create(requireContext()), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ToastRequestObserver<RedpacketReceiveResult>(requireContext(), requests, R.string.request_failed_internet) {
                    @Override
                    public void onData(RedpacketReceiveResult data) {
                        // A successful reply with no data falls back to the packet's total money
                        // for the amount shown in the title.
                        titleText.setText(getString(R.string.red_packet_grabbed, data == null ? packet.getTotalMoney() : data.getMoney()));
                        if (listener != null) listener.onAccountChanged();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // clear() disposes every subscription the container holds but leaves it usable, and it
        // runs before super.onDestroy.
        requests.clear();
        super.onDestroy();
    }
}
