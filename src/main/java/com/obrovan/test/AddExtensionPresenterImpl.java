/*
 * Keeps the state of the add or modify promotion code form between calls from its screen: the
 * modify flag, the code being edited, the platform list with the chosen code and name, and the
 * last submitted form. The screen sets mode, edited code and platform code first; loadPlatforms
 * then picks the matching platform, setBonusRange fills the bonus options, and addExtension builds
 * and sends the request. Every request runs on the io scheduler, delivers on the main thread and
 * reports back through AddExtensionView, skipping the call when view is null.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.agent.AgentBonusRange;
import com.alpha.origin.entity.agent.AgentExpandInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Creates a promotion code (user/addExpand) or changes one (user/modifyExpand), with the bonus
 * options of the allowed range, the platforms (user/queryExpandPlatformType) and a made-up code
 * (user/randomExpand).
 */
public class AddExtensionPresenterImpl extends BasePresenterImpl<AddExtensionView> implements AgentView {
    private boolean modify;
    private AgentExpandInfo expandInfo;
    private String platformCode;
    private String platformName;
    /**
     * Replaced on each platform load; selectPlatform indexes into whatever list was loaded last.
     */
    private List<PlatformItem> platforms = new ArrayList<>();
    /** The form last handed to addExtension; submit sends it. */
    private AddExpandRequest pending;

    public AddExtensionPresenterImpl(Context context, @NonNull AddExtensionView view) {
        super(context, view);
    }

    /**
     * One option per seek step: bonus min + 2p up to max less the reserve, labelled with its rate
     * (bonus - 1800) / 2000, e.g. 1956 gives "7.80%（1956）".
     */
    @Override
    public void setBonusRange(AgentBonusRange min, AgentBonusRange max, int reserve) {
        if (min == null || max == null) {
            return;
        }
        // Steps run from min up to max less reserve; when min already exceeds that ceiling the
        // span is 0 and only min is offered. E.g. min 1900, max 1960, reserve 4 gives span 56.
        int span = min.getBonusGroupName() > max.getBonusGroupName() - reserve ? 0
                : max.getBonusGroupName() - min.getBonusGroupName() - reserve;
        List<String> options = new ArrayList<>();
        // span / 2 rounds down, so span 56 gives 29 options, 1900 to 1956, and an odd span of 5
        // stops at min + 4.
        for (int p = 0; p <= span / 2; p++) {
            int bonus = min.getBonusGroupName() + p * 2;
            // The rate is rounded half-up to three decimals before scaling, e.g. 1956 gives 0.078,
            // and 7.8 is then formatted with percent_format.
            double rate = BigDecimal.valueOf((bonus - 1800f) / 2000f).setScale(3, RoundingMode.HALF_UP).doubleValue();
            options.add(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%（%d）",
                    String.format(Locale.SIMPLIFIED_CHINESE, context.getString(StringRes.percent_format), rate * 100), bonus));
        }
        if (view != null) {
            view.addOptions(options);
        }
    }

    @Override
    public void setModifyMode(boolean modify) {
        this.modify = modify;
    }

    @Override
    public void setExpandInfo(AgentExpandInfo data) {
        this.expandInfo = data;
    }

    @Override
    public void setPlatformCode(String code) {
        this.platformCode = code;
    }

    @Override
    public String getPlatformCode() {
        return platformCode;
    }

    @Override
    public String getSelectedPlatform() {
        return platformName;
    }

    @Override
    public void selectPlatform(int index) {
        // Out-of-range indexes, including -1 and any index into an empty list, leave the selection
        // and the submit state untouched.
        if (index > -1 && index < platforms.size()) {
            platformCode = platforms.get(index).getPlatformCode();
            platformName = platforms.get(index).getPlatformName();
            if (view != null) {
                view.updateSubmitState();
            }
        }
    }

    /**
     * Loads the platforms. The stored platform code (when editing) names the selection, else the
     * first platform is taken; showPicker then offers the list.
     */
    @Override
    public void loadPlatforms(boolean showPicker) {
        ApiClient.getInstance().getService()
                .queryExpandPlatforms(context.getString(StringRes.root_path), RequestParams.build(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PlatformItem>>() {
                    @Override
                    public void onData(List<PlatformItem> data) {
                        platforms = data != null ? data : new ArrayList<>();
                        int index = 0;
                        // There is no break, so with duplicate codes the last match wins; with no
                        // match index stays 0, the first platform.
                        for (int i = 0; i < platforms.size(); i++) {
                            if (TextUtils.equals(platforms.get(i).getPlatformCode(), platformCode)) {
                                index = i;
                            }
                        }
                        // On an empty list this selects nothing, so platformName keeps its earlier
                        // value, possibly null, which the check below uses to skip the view.
                        selectPlatform(index);
                        if (view != null && platformName != null) {
                            view.setPlatformName(platformName);
                            if (showPicker) {
                                view.showPlatformPicker(platforms, index);
                            }
                        }
                    }
                });
    }

    @Override
    public void requestRandomCode() {
        ApiClient.getInstance().getService()
                .randomExpandCode(context.getString(StringRes.root_path), RequestParams.build(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpandCodeInfo>() {
                    @Override
                    public void onData(ExpandCodeInfo data) {
                        if (view != null && data != null) {
                            view.setRandomCode(data);
                        }
                    }
                });
    }

    /** Keeps the form and sends it: a change of the edited code, or a new code. */
    @Override
    public void addExtension(String code, String type, String status, String bonusGroup, String platformCode) {
        AddExpandRequest request;
        // An edit request is built only when modify mode is on and an edited code was given;
        // modify mode without expandInfo creates a new code.
        if (modify && expandInfo != null) {
            ModifyExpandRequest modifyRequest = new ModifyExpandRequest();
            modifyRequest.setExpandId(expandInfo.getExpandId());
            request = modifyRequest;
        } else {
            request = new AddExpandRequest();
        }
        request.setExpandCode(code);
        request.setType(type);
        request.setStatus(status);
        request.setBonusGroupName(bonusGroup);
        request.setPlatformCode(platformCode);
        // Kept so submit can send the same form again without rebuilding it.
        pending = request;
        submit();
    }

    /** Sends the form last given to addExtension (nothing before that). */
    @Override
    public void submit() {
        AddExpandRequest request = pending;
        if (request == null) {
            return;
        }
        String root = context.getString(StringRes.root_path);
        // The request's class, not the modify flag, picks the endpoint, since addExtension already
        // chose the class.
        if (request instanceof ModifyExpandRequest) {
            ApiClient.getInstance().getService()
                    .modifyExpand(root, RequestParams.build(context), (ModifyExpandRequest) request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onData(BaseResponse data) {
                            if (view != null) {
                                view.onSaveSuccess();
                            }
                        }
                    });
        } else {
            ApiClient.getInstance().getService()
                    .addExpand(root, RequestParams.build(context), request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ExpandResult>() {
                        @Override
                        public void onData(ExpandResult data) {
                            if (view != null) {
                                // Shows the code the server returned, or the code that was sent
                                // when the reply has none or an empty one.
                                view.showCreatedDialog(data != null && !TextUtils.isEmpty(data.getExpandCode())
                                        ? data.getExpandCode() : request.getExpandCode());
                            }
                        }
                    });
        }
    }

    /** Keeps each request cancellable and shows its failure message. */
    private abstract class Observer<T> extends ToastRequestObserver<T> {
        /**
         * Shares the presenter's disposables and uses network_error as the failure message.
         */
        Observer() {
            super(context, disposables, StringRes.network_error);
        }
    }
}
