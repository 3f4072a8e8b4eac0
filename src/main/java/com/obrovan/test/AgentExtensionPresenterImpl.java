/*
 * Serves the promotion code list screen: loadExtensions fetches one page and hands it to
 * AgentExtensionView, deleteExtension removes a code and then reloads the first page, and
 * loadBonusRange scans the agent's bonus groups for the lowest and highest. The two range fields
 * are the only state; they stay null until a range load succeeds, and a later empty reply leaves
 * them as they were. Requests run on the io scheduler and deliver on the main thread.
 */
package com.obrovan.test;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.agent.AgentBonusRange;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Promotion codes (user/queryUserExpandList, user/deleteExpand) and the bonus groups an agent may
 * give (agent/queryAgentBonusGroup): the lowest group is the minimum, the highest the maximum.
 */
public class AgentExtensionPresenterImpl extends BasePresenterImpl<AgentExtensionView>
        implements AgentExtensionPresenter {
    /**
     * Set together, only by a successful loadBonusRange; getMinRange and getMaxRange return null
     * before that.
     */
    private AgentBonusRange minRange;
    private AgentBonusRange maxRange;

    public AgentExtensionPresenterImpl(Context context, @NonNull AgentExtensionView view) {
        super(context, view);
    }

    @Override
    public AgentBonusRange getMinRange() {
        return minRange;
    }

    @Override
    public AgentBonusRange getMaxRange() {
        return maxRange;
    }

    @Override
    public void loadExtensions(int page, int size, boolean append) {
        UserExpandQuery query = new UserExpandQuery();
        query.setCurrent(page);
        query.setSize(size);
        ApiClient.getInstance().getService()
                .queryUserExpandList(context.getString(StringRes.root_path), RequestParams.build(context), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpandData>() {
                    @Override
                    public void onData(ExpandData data) {
                        if (view == null) {
                            return;
                        }
                        // A missing reply or list is still reported, as an empty page with total
                        // 0, with append passed through.
                        if (data != null && data.getExpandList() != null) {
                            view.onDataLoaded(data.getTotal(), data.getExpandList(), append);
                        } else {
                            view.onDataLoaded(0, new ArrayList<>(), append);
                        }
                    }

                    // On failure the message is shown as usual and an empty page is reported too,
                    // so the screen gets an answer for every load.
                    @Override
                    public void showMessage(String msg) {
                        super.showMessage(msg);
                        if (view != null) {
                            view.onDataLoaded(0, new ArrayList<>(), append);
                        }
                    }
                });
    }

    @Override
    public void loadBonusRange() {
        ApiClient.getInstance().getService()
                .queryBonusRanges(context.getString(StringRes.root_path), RequestParams.build(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AgentBonusRange>>() {
                    @Override
                    public void onData(List<AgentBonusRange> data) {
                        // An empty or missing list shows bonus_range_unavailable and keeps any
                        // range found earlier.
                        if (data == null || data.isEmpty()) {
                            ToastUtils.showResource(StringRes.bonus_range_unavailable, context);
                            return;
                        }
                        AgentBonusRange min = data.get(0);
                        AgentBonusRange max = data.get(0);
                        // Strict comparisons keep the first of equal groups; e.g. groups 1950,
                        // 1900, 1960 give min 1900 and max 1960, and a one-item list gives the
                        // same item for both.
                        for (AgentBonusRange range : data) {
                            if (range.getBonusGroupName() < min.getBonusGroupName()) {
                                min = range;
                            }
                            if (range.getBonusGroupName() > max.getBonusGroupName()) {
                                max = range;
                            }
                        }
                        minRange = min;
                        maxRange = max;
                    }
                });
    }

    @Override
    public void deleteExtension(String expandId) {
        DeleteExpandRequest request = new DeleteExpandRequest();
        request.setExpandId(expandId);
        ApiClient.getInstance().getService()
                .deleteExpand(context.getString(StringRes.root_path), RequestParams.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onData(BaseResponse data) {
                        ToastUtils.show(com.alpha.tg0519.R.string.misc_deleted, context);
                        // Reloads page 1 with 20 items and append false, so the list is replaced
                        // and the deleted code disappears.
                        loadExtensions(1, 20, false);
                    }
                });
    }

    /** Keeps each request cancellable and shows its failure message. */
    private abstract class Observer<T> extends ToastRequestObserver<T> {
        Observer() {
            super(context, disposables, StringRes.network_error);
        }
    }
}
