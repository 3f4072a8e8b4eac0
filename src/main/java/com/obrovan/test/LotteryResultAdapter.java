/*
 * RecyclerView adapter that shows lottery results in an endless loop. It reports Integer.MAX_VALUE
 * items and maps every position back into the real list with a modulo. Binding picks a number
 * renderer from the item's code by testing BetUtils predicates in a fixed order. It stores the
 * real index in each clickable view's tag, so onClick can report that index to the IndexCallback.
 */
package com.obrovan.test;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.alpha.origin.entity.lottery.LotteryItem;

public class LotteryResultAdapter extends BaseListAdapter<LotteryItem, LotteryViewHolder> implements View.OnClickListener {

    private final ViewHelper viewHelper = new ViewHelper();

    private IndexCallback listener;

    private boolean showTags = false;

    // 有数据时返回极大值，实现循环显示
    @Override
    public int getItemCount() {
        // An empty or null list gives 0 items, so onBindViewHolder never takes a modulo by zero.
        return getItems() != null && getItems().size() > 0 ? Integer.MAX_VALUE : 0;
    }

    @NonNull
    @Override
    public LotteryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToParent is false because RecyclerView attaches item views itself.
        ItemLotteryBinding binding = ItemLotteryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        viewHelper.onCreateView(viewGroup, binding.getRoot());

        LotteryViewHolder viewHolder = new LotteryViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LotteryViewHolder vh, int position) {
        // viewHelper receives the virtual position and the MAX_VALUE count, not the real index.
        viewHelper.onBindView(vh.itemView, position, getItemCount());

        Context context = ViewHolderUtils.getContext(vh);

        // For example, position 12 with 5 items maps to item 2. All tags below use this same real
        // index.
        LotteryItem item = getItem(position % getItems().size());

        // 加载彩种icon
        if (!TextUtils.isEmpty(item.getLotteryIcon())) {
            ImageLoader.load(vh.iconView, item.getLotteryIcon(), ColorIds.lotteryIconPlaceholder, context);
        } else {
            // Without an icon URL, the image still goes through ImageLoader with a null source and
            // the placeholder, instead of leaving the view untouched.
            ImageLoader.load(vh.iconView, null, ColorIds.lotteryIconPlaceholder, context);
        }

        // onClick reads this tag back as an Integer, so it must stay a boxed int.
        vh.itemLayout.setTag(position % getItems().size());
        vh.itemLayout.setOnClickListener(this);

        vh.actionView.setTag(position % getItems().size());
        vh.actionView.setOnClickListener(this);

        vh.nameView.setText(item.getLotteryName());

        // 期号开奖信息
        if (DeviceUtils2.showPeriodPrefix(context)) {
            // Prefix branch: the prefix string and the period number are joined, and the name gets
            // extra styling. The other branch uses the period string resource as a format pattern
            // instead.
            vh.periodView.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", context.getString(StringIds.periodPrefix), item.getPeriodNo()));
            TextStyleUtils.applyStyle(vh.nameView, item.getLotteryName());
        } else {
            vh.periodView.setText(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(StringIds.periodFormat), item.getPeriodNo()));
        }

        // The action view is visible only while showTags is false.
        ViewAnimUtils.setVisibleOrInvisible(vh.actionView, !showTags);

        if (!TextUtils.isEmpty(item.getLotteryNumber())) {
            try {
                // These calls choose which of the two containers is visible before any renderer
                // runs. Only the color-ball branch below fills colorNumberLayout.
                if (BetUtils.isColorBallCode(item.getCode())) {
                    ViewAnimUtils.setVisibleOrGone(vh.numberGrid, false);
                    ViewAnimUtils.setVisibleOrGone(vh.colorNumberLayout, true);
                } else {
                    ViewAnimUtils.setVisibleOrGone(vh.numberGrid, true);
                    ViewAnimUtils.setVisibleOrGone(vh.colorNumberLayout, false);
                }

                // The column count is reset to 10 on every bind, because the seven-ball branch
                // sets it to 7 and holders are recycled.
                vh.numberGrid.setNumColumns(10);

                // The predicates are tested in this order, so a code that matches several gets the
                // first matching renderer. A code that matches none falls through to the plain
                // comma split at the end.
                if (BetUtils.isSumCode(item.getCode())) {
                    // For example, "3,5,8" is shown as 3, +, 5, +, 8, =, 16.
                    NumberBallAdapter numberBallAdapter = new NumberBallAdapter(context, buildSumExpression(Arrays.asList(item.getLotteryNumber().split(","))));
                    numberBallAdapter.setShowSum(true);
                    vh.numberGrid.setAdapter(numberBallAdapter);
                } else if (BetUtils.isTimedCode(item.getCode())) {
                    TimedNumberAdapter adapter = new TimedNumberAdapter(context);
                    List<String> lotteryNumbers = BetUtils.splitNumbers(item.getLotteryNumber());
                    adapter.setLastPrizeTime(item.getLastPrizeTime());
                    adapter.setNumbers(lotteryNumbers);
                    vh.numberGrid.setAdapter(adapter);
                } else if (BetUtils.isPlainNumberCode(item.getCode())) {
                    PlainNumberAdapter adapter = new PlainNumberAdapter(context, LotteryTrendBuilder.buildNumberCells(item.getLotteryNumber()));
                    vh.numberGrid.setAdapter(adapter);
                } else if (BetUtils.isBallCode(item.getCode())) {
                    NumberBallAdapter pcAdapter = new NumberBallAdapter(context, Arrays.asList(item.getLotteryNumber().split(",")));
                    pcAdapter.setShowSum(false);
                    vh.numberGrid.setAdapter(pcAdapter);
                } else if (BetUtils.isSevenBallCode(item.getCode())) {
                    vh.numberGrid.setNumColumns(7);
                    GridNumberAdapter adapter = new GridNumberAdapter(context);
                    adapter.setNumbers(LotteryTrendBuilder.buildLotteryNumberCells(context, item.getLotteryNumber()));
                    vh.numberGrid.setAdapter(adapter);
                } else if (BetUtils.isColorBallCode(item.getCode())) {
                    String lotteryNum = item.getLotteryNumber();
                    vh.colorNumberView.setText(lotteryNum);

                    ArrayList<Integer> colors = BetUtils.getBallColors(context, lotteryNum);
                    // One color fills only the first card and two colors fill both. Any other
                    // count hides both cards and the number text.
                    if (colors.size() == 1) {
                        ViewAnimUtils.setVisibleOrGone(vh.firstColorCard, true);
                        ViewAnimUtils.setVisibleOrGone(vh.secondColorCard, false);
                        ViewAnimUtils.setVisibleOrGone(vh.colorNumberView, true);
                        vh.firstColorCard.setCardBackgroundColor(colors.get(0));
                    } else if (colors.size() == 2) {
                        ViewAnimUtils.setVisibleOrGone(vh.firstColorCard, true);
                        ViewAnimUtils.setVisibleOrGone(vh.secondColorCard, true);
                        ViewAnimUtils.setVisibleOrGone(vh.colorNumberView, true);
                        vh.firstColorCard.setCardBackgroundColor(colors.get(0));
                        vh.secondColorCard.setCardBackgroundColor(colors.get(1));
                    } else {
                        ViewAnimUtils.setVisibleOrGone(vh.firstColorCard, false);
                        ViewAnimUtils.setVisibleOrGone(vh.secondColorCard, false);
                        ViewAnimUtils.setVisibleOrGone(vh.colorNumberView, false);
                    }
                } else {
                    NumberBallAdapter numberBallAdapter = new NumberBallAdapter(context, Arrays.asList(item.getLotteryNumber().split(",")));
                    numberBallAdapter.setShowSum(false);
                    vh.numberGrid.setAdapter(numberBallAdapter);
                }
            } catch (Exception e) {
                LogUtils.log(e.toString());
            }
        } else {
            // Without a number string, both renderers are hidden.
            ViewAnimUtils.setVisibleOrGone(vh.numberGrid, false);
            ViewAnimUtils.setVisibleOrGone(vh.colorNumberLayout, false);
        }
    }

    // 组成“号码 + 号码 = 和”的列表
    private List<String> buildSumExpression(List<String> nums) {
        // Puts "+" between the numbers and ends with "=" and the total. An entry that is not a
        // number is still shown but adds nothing: ["1","2","x"] gives 1, +, 2, +, x, =, 3. An
        // empty list gives just "=" and "0".
        List<String> expressions = new ArrayList<>();
        int sum = 0;

        for (int i = 0; i < nums.size(); i++) {
            expressions.add(nums.get(i));
            if (i < nums.size() - 1) {
                expressions.add("+");
            }
            try {
                sum += Integer.parseInt(nums.get(i));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        expressions.add("=");
        expressions.add(String.valueOf(sum));
        return expressions;
    }

    @Override
    public void onViewRecycled(@NonNull LotteryViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setOnItemClickListener(IndexCallback listener) {
        this.listener = listener;
    }

    public void setShowTags(boolean showTags) {
        this.showTags = showTags;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // itemLayout and actionView carry the same real index. Clicks are ignored until
            // setOnItemClickListener has been called.
            listener.onIndexChanged((Integer) v.getTag());
        }
    }
}
