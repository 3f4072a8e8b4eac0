/*
 * Drives an agent registration screen: onCreate reads a rebate-difference level from AppConfig,
 * loadAgents fetches bonus ranges and derives the adjustable span and a list of option labels,
 * onBonusSelected turns a picked position into a bonus group and rate, and submitRegister posts
 * the form. Both network calls run on the io scheduler, deliver on the main thread, and add their
 * subscriptions to one CompositeDisposable that onDestroy disposes before dropping the view.
 * highAgent is read by selection and submission, so loadAgents must have succeeded first; isReady
 * reports that.
 */
package com.obrovan.test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.agent.AgentBonusRange;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class AgentPresenter implements AgentRegisterContract {
    private AgentRegisterView view;
    private final Context context;
    private final CompositeDisposable disposables;
    /**
     * Rebate-difference level read in onCreate; stays 0 when the config is empty or not an
     * integer. loadAgents subtracts it from the span between the two range ends.
     */
    private int currentLevel = 0;
    /**
     * Number of group points that can be added above highAgent's group; 0 until loadAgents
     * succeeds and also when the span is too small, and 0 makes onBonusSelected ignore selections.
     */
    private int bonusOffset;
    /**
     * End of the fetched list with the larger rebate (the last element when both rebates are
     * equal); highAgent is the other end. Both are set together in loadAgents.
     */
    private AgentBonusRange lowAgent;
    private AgentBonusRange highAgent;

    public AgentPresenter(Context context, @NonNull AgentRegisterView view) {
        this.context = context;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onCreate(Bundle state) {
        // A non-numeric value throws NumberFormatException, which is caught here, so currentLevel
        // keeps its previous value.
        String s = AppConfig.REBATE_DIFF.get(context);
        if (!TextUtils.isEmpty(s)) {
            try {
                currentLevel = Integer.parseInt(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending request callbacks, which dereference view, before view is
        // cleared.
        disposables.dispose();
        view = null;
    }

    @Override
    public boolean isReady() {
        // True only after loadAgents has received at least two ranges.
        return lowAgent != null && highAgent != null;
    }

    @Override
    public void submitRegister(String userType, String userId, int bonusWeight, String password, String name, String phone, String areaCode, boolean needCaptcha, boolean isLogin, String aliCaptchaCode, String aliCaptchaSession) {
        AgentRegisterBody body = new AgentRegisterBody();
        body.setUserType(userType);
        body.setUserCode(userId);
        body.setRealName(name);
        body.setPhone(phone);
        body.setAreaCode(areaCode);
        // Each unit of bonusWeight adds two group points to highAgent's group; for example group
        // 1900 and bonusWeight 5 give 1910. The sum is truncated by the int cast.
        int bonusGroupName = (int) (highAgent.getBonusGroupName() + (bonusWeight * 2));
        body.setBonusGroupName(String.valueOf(bonusGroupName));
        // The password is sent only in the form returned by TextParseUtils.encode.
        body.setPassword(TextParseUtils.encode(password));
        // The captcha validate value and session token are attached only when their flags are set;
        // otherwise those body fields stay unset.
        if (needCaptcha) {
            body.setYdNECaptchaValidate(aliCaptchaCode);
        }
        if (isLogin) {
            body.setYdtoken(aliCaptchaSession);
        }
        ApiClient.getInstance().getService()
                .registerAgent(context.getString(StringRes.api_header),
                        RequestParams.build(context),
                        body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<BaseResponse>(context) {

                    @Override
                    public void onRequestFinished() {
                        // Success is reported from onRequestFinished, while onData does nothing
                        // with the response.
                        view.onRegisterSuccess();
                    }

                    @Override
                    public void onData(BaseResponse data) {

                    }

                    @Override
                    public void showMessage(String messag) {
                        // An empty server message falls back to the generic request_failed text.
                        if (TextUtils.isEmpty(messag)) {
                            ToastUtils.showResource(StringRes.request_failed, context);
                        } else {
                            ToastUtils.showText(messag, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    @Override
    public void onBonusSelected(int position, boolean isSelected) {
        // Selections are ignored while there is no adjustable span, including before loadAgents
        // completes.
        if (bonusOffset <= 0) {
            return;
        }
        int weight = position * 2;
        // Same rate formula as buildBonusOptions, so the chosen row and the shown rate match:
        // position 3 over group 1900 gives group 1906 and (1906 - 1800) / 2000 = 0.053 after
        // half-up rounding to three places.
        BigDecimal bigDecimal = BigDecimal.valueOf(((highAgent.getBonusGroupName() + weight - 1800F) / 2000F));
        double bonusRate = bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        view.showSelectedBonus((int) (highAgent.getBonusGroupName() + weight), bonusRate);
        view.setSelectedPosition(position);
    }

    @Override
    public void loadAgents() {
        ApiClient.getInstance().getService()
                .queryBonusRanges(context.getString(StringRes.api_header), RequestParams.build(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRequestObserver<List<AgentBonusRange>>(context) {

                    @Override
                    public void onRequestFinished() {

                    }

                    @Override
                    public void onData(List<AgentBonusRange> data) {
                        // One range cannot give two distinct ends, so the user is told and the
                        // previous fields are left as they were.
                        if (data == null || data.size() <= 1) {
                            ToastUtils.showResource(StringRes.bonus_range_unavailable, context);
                            return;
                        }
                        // Only the first and last entries are used; middle entries are ignored.
                        if (data.get(0).getRebate() > data.get(data.size() - 1).getRebate()) {
                            lowAgent = data.get(0);
                            highAgent = data.get(data.size() - 1);
                        } else {
                            lowAgent = data.get(data.size() - 1);
                            highAgent = data.get(0);
                        }
                        /*
                         * 两端返点组之差减去返点差级数即为可调范围,
                         * 不足时可调范围为 0
                         * */
                        if (highAgent.getBonusGroupName() > lowAgent.getBonusGroupName() - currentLevel) {
                            // Example: high group 1900, low group 1960, level 20: 1900 > 1940 is
                            // false, so the else branch gives 1960 - 1900 - 20 = 40. With level 80
                            // the test holds and the offset is 0.
                            bonusOffset = 0;
                        } else {
                            bonusOffset = (int) (lowAgent.getBonusGroupName() - highAgent.getBonusGroupName() - currentLevel);
                        }
                        // highAgent is passed as min and lowAgent as max, so the options count
                        // upward from highAgent's group.
                        buildBonusOptions(highAgent, lowAgent, currentLevel);
                        view.showBonusRange(highAgent, lowAgent, bonusOffset);
                    }

                    @Override
                    public void showMessage(String messag) {
                        if (TextUtils.isEmpty(messag)) {
                            ToastUtils.showResource(StringRes.request_failed, context);
                        } else {
                            ToastUtils.showText(messag, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * 依据起始返点组、上限返点组与返点差级数, 生成可选返点列表
     *
     * @param min         起始返点组
     * @param max         上限返点组
     * @param diffDegrees 返点差级数
     */
    private void buildBonusOptions(AgentBonusRange min, AgentBonusRange max, int diffDegrees) {
        List<String> options = new ArrayList<>();
        // Half the adjustable span, using the same test as bonusOffset: span 40 gives 20, so the
        // loop makes 21 options for groups 1900 to 1940. An odd span such as 41 gives 20.5, and i
        // <= 20.5 still stops at 20. A span that is too small gives 0, which still yields one
        // option at min's group.
        float weight = min.getBonusGroupName() > max.getBonusGroupName() - diffDegrees ? 0F : (max.getBonusGroupName() - min.getBonusGroupName() - diffDegrees) / 2F;
        for (int i = 0; i <= weight; i++) {
            float diff = i * 2F;
            // The rate is computed in float and rounded half-up to three decimals; it is based on
            // highAgent, which is min in the one call shown.
            BigDecimal bigDecimal = BigDecimal.valueOf((highAgent.getBonusGroupName() + diff - 1800F) / 2000F);
            double bonusRate = bigDecimal.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            float bonusGroup = min.getBonusGroupName() + diff;
            // The rate goes into rebate_rate_format as a percent, bonusRate * 100, so 0.05 is
            // formatted as 5.0.
            String msg = String.format(Locale.SIMPLIFIED_CHINESE,
                    context.getString(StringRes.rebate_rate_format),
                    bonusRate * 100);
            // The group number follows in parentheses after a literal percent sign, formatted with
            // bonus_group_format.
            msg += "%(" + String.format(Locale.SIMPLIFIED_CHINESE,
                    context.getString(StringRes.bonus_group_format),
                    bonusGroup) + ")";
            options.add(msg);
        }
        // The whole list replaces the view's options in one call.
        view.setBonusOptionList(options);
    }

}
