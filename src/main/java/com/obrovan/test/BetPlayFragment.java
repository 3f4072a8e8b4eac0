/*
 * Builds a scrollable column of check boxes from the lottery plays passed as the "data" argument,
 * walking nested play groups so that only leaf plays get a box. Ticking a box sends one favourite
 * save request with status 1, and unticking sends status 0. Nothing is stored locally, so every
 * box starts unticked whatever the server holds.
 */
package com.obrovan.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alpha.origin.entity.betting.LotteryPlay;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The plays of one lottery type (argument "data"); ticking a play saves it as a favourite
 * (lotUserFavorites/save), unticking removes it.
 */
public class BetPlayFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Without arguments, or without the list, the column stays empty and the fragment shows a
        // blank scroll view.
        ArrayList<LotteryPlay> plays = getArguments() != null
                ? getArguments().getParcelableArrayList("data") : null;
        if (plays != null) {
            addPlays(list, plays, "");
        }
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(list);
        return scroll;
    }

    /** Leaf plays only; a group's name prefixes its children. */
    private void addPlays(LinearLayout list, java.util.List<LotteryPlay> plays, String prefix) {
        for (LotteryPlay play : plays) {
            // A missing play name adds nothing, so a leaf "Two" under group "One" reads "One /
            // Two", and an unnamed group leaves just " / " before its children.
            String name = prefix + (play.getPlayName() != null ? play.getPlayName() : "");
            // A play with a non-empty child list is a group and gets no box of its own; a null or
            // empty child list makes it a leaf.
            if (play.getLotteryPlayList() != null && !play.getLotteryPlayList().isEmpty()) {
                addPlays(list, play.getLotteryPlayList(), name + " / ");
                continue;
            }
            CheckBox box = new CheckBox(requireContext());
            box.setText(name);
            // The listener is attached while the box is still unticked, so building the list sends
            // no request.
            box.setOnCheckedChangeListener((b, checked) -> saveFavorite(play, checked));
            list.addView(box);
        }
    }

    private void saveFavorite(LotteryPlay play, boolean favorite) {
        FavoritesRequest request = new FavoritesRequest();
        request.setLotteryPlayId(play.getLotteryPlayId());
        request.setStatus(favorite ? 1 : 0);
        // The request runs on the io scheduler and reports on the main thread; success changes
        // nothing on screen, and only a returned message is toasted.
        ApiClient.getInstance().getService().saveLotUserFavorites(getString(StringRes.root_path),
                        RequestParams.build(requireContext()), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BaseResponse>(requireContext()) {
                    @Override
                    public void onData(BaseResponse data) {
                    }

                    @Override
                    public void onRequestFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                    }

                    @Override
                    public void showMessage(String msg) {
                        ToastUtils.showToastText(msg, requireContext());
                    }
                });
    }
}
