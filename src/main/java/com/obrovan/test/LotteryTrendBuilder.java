/*
 * Turns lists of TrendRecord draw results into display models for a lottery trend screen: a miss
 * and hit chart grid (buildChartConfig), per-game TrendData tables (buildTrendByType) and one-line
 * ball strips for a single result. Each public entry switches on a game-type string and passes the
 * records to a private builder. That builder splits each draw with BetUtils, parses the parts to
 * ints and emits LotteryEntity cells carrying text, text colour and background resource ids. The
 * ssc, 11x5, pk10 and klsf builders also fill per-position SparseArray maps of outcome totals and
 * opening streaks, which buildSscTrend_rows, buildTitledRows and buildLongDragonTexts turn into
 * summary rows and streak texts after the record loop. The class holds no fields, so all counting
 * state is local to one call.
 */
package com.obrovan.test;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.alpha.origin.entity.trend.DoubleSideEntity;
import com.alpha.origin.entity.trend.LotteryEntity;
import com.alpha.origin.entity.trend.TrendDataEntity;
import com.alpha.origin.entity.trend.TrendRecord;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Has only static methods and no fields, so nothing carries over between calls; every count and
 * streak map is created fresh inside the builder that uses it and is dropped when that builder
 * returns.
 */
public class LotteryTrendBuilder {

    /**
     * Maps the game type to the chart's number range: ssc, fc3d and qtcp chart 0..9, 11x5 charts
     * 1..11, ksan 1..6 and pk10 1..10. idx chooses which position of each split draw is charted,
     * so it must be below the number count of every record. The String switch throws
     * NullPointerException on a null gameType.
     */
    public static ChartData buildChartConfig(Context context, int idx, String gameType, List<TrendRecord> list) {
        switch (gameType) {
            case "ssc":
            case "fc3d":
            case "qtcp":
                return buildChart(context, list, idx, 0, 9);

            case "11x5":
                return buildChart(context, list, idx, 1, 11);

            case "ksan":
                return buildChart(context, list, idx, 1, 6);

            case "pk10":
                return buildChart(context, list, idx, 1, 10);
        }

        // Types without a chart here, such as 6hc, klsf or pcdd, get an empty ChartData instead of
        // null, so callers can read it without a null check.
        return new ChartData();
    }

    /**
     * Builds one column per number from min to max inclusive, one body row per record and four
     * summary rows. Rows are stored at their record's own index, but the counters advance from the
     * last record to the first, so the miss runs and streaks shown depend on the order of
     * dataList. Only the number at position idx of each draw is read.
     */
    private static ChartData buildChart(Context context, List<TrendRecord> dataList, int idx, int min, int max) {
        // The theme gives a string resource id for the line colour; a value of 0 or below means no
        // theme colour, and the hard-coded fallback string is kept.
        int lineColor = AppUtils.getCurrentTheme(context).getTextColorRes();

        String line = "#ec0022";
        if (lineColor > 0) {
            String color = context.getString(lineColor);
            // Only a non-empty value that starts with '#' replaces the fallback, so a resource
            // holding a colour name or any other text is ignored.
            if (!TextUtils.isEmpty(color) && color.startsWith("#"))
                line = color;
        }

        ChartData result = new ChartData();

        // Used only for the average-miss row: at most one fraction digit and no grouping
        // separators, so an average of 10/3 is shown as 3.3 rather than 3.333.
        NumberFormat formatter = DecimalUtils.getNumberFormat();
        formatter.setMaximumFractionDigits(1);
        formatter.setGroupingUsed(false);

        // The colour chosen above serves both the connecting line and every hit ball below, so the
        // line and the balls always match.
        ChartConfig config = new ChartConfig();
        config.setDrawLine(true);
        config.setColor(line);

        // The header has one fixed label column for the period plus one column per number; for
        // 11x5 that is the numbers 1 through 11, giving eleven number columns after the label.
        ChartHead head = new ChartHead();
        List<String> nlist = new ArrayList<>();
        nlist.add(context.getString(StringRes.trend_period));
        head.setNormal(nlist);

        List<String> clist = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            clist.add(String.valueOf(i));
        }
        head.setContent(clist);

        // An array sized to the list lets each row be stored at its record's index while the loop
        // runs backwards, which keeps the body in the same order as dataList.
        ChartRow[] rows = new ChartRow[dataList.size()];
        List<ChartCalc> calcList = new ArrayList<>();

        // Five counters keyed by ball value: appearCountMap is the current run of records since
        // that number last came out, missMap its total misses, missEndMap its longest finished
        // miss run, totalMap its hit count and appearEndMap its longest run of consecutive
        // records.
        SparseIntArray appearCountMap = new SparseIntArray();
        SparseIntArray totalMap = new SparseIntArray();
        SparseIntArray missMap = new SparseIntArray();
        SparseIntArray missEndMap = new SparseIntArray();
        SparseIntArray appearEndMap = new SparseIntArray();

        // The previous record's number and how many records in a row it has come out; both are
        // seeded on the first processed record, so their starting values are never read.
        int lastNum = 0;
        int appearCount = 0;
        // Worked example: four records whose charted numbers, in processing order, are 3, 5, 3, 3.
        // Number 3 ends with 3 hits, 1 miss, a longest finished miss run of 1, an average miss of
        // 1/3 shown as 0.3 and a longest streak of 2.
        for (int j = (dataList.size() - 1); j >= 0; j--) {
            TrendRecord trend = dataList.get(j);
            ChartRow row = new ChartRow();
            List<String> normal = new ArrayList<>();
            normal.add(trend.getPeriodNo());
            row.setNormal(normal);

            // A draw with fewer than idx+1 parts makes get(idx) throw. A part that is not an
            // integer leaves currentNum at 0: games starting at 0 draw it as a hit in the 0
            // column, while games starting at 1 count a miss in every column.
            String currentStr = BetUtils.splitNumbers(trend.getLotteryNumber()).get(idx);
            int currentNum = 0;
            try {
                currentNum = Integer.parseInt(currentStr);
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<ChartCell> rowItem = new ArrayList<>();
            // Cells are produced in column order min..max, so the cell index matches the header
            // content index built above.
            for (int i = min; i <= max; i++) {
                ChartCell item = new ChartCell();
                // On a hit the open miss run is closed: it replaces the stored longest run only if
                // larger, then the counter restarts at 0. A run still open when the loop ends is
                // not compared, so it does not reach the max-miss row.
                if (i == currentNum) {
                    if (appearCountMap.get(i, 0) > missEndMap.get(i, 0)) {
                        missEndMap.put(i, appearCountMap.get(i, 0));
                    }

                    appearCountMap.put(i, 0);

                    item.setType("ball");
                    item.setValue(currentStr);
                    item.setColor(line);
                } else {
                    missMap.put(i, missMap.get(i, 0) + 1);
                    appearCountMap.put(i, appearCountMap.get(i, 0) + 1);

                    item.setType("");
                    item.setValue(String.valueOf(appearCountMap.get(i, 0)));
                    item.setColor("#222222");
                }

                rowItem.add(item);
            }
            row.setContent(rowItem);

            // Counted by the parsed value, so an unparsable part adds a hit to key 0 even in games
            // whose columns start at 1, where that key is never read back.
            totalMap.put(currentNum, totalMap.get(currentNum, 0) + 1);

            // Every record after the first processed one compares with lastNum: a repeat extends
            // the run and may raise that number's longest streak; a change starts a new run of 1
            // and ensures the number's streak is at least 1.
            if (j < dataList.size() - 1) {
                if (currentNum == lastNum) {
                    appearCount++;

                    if (appearEndMap.get(currentNum, 0) < appearCount) {
                        appearEndMap.put(currentNum, appearCount);
                    }
                } else {
                    if (appearEndMap.get(currentNum, 0) < 1) {
                        appearEndMap.put(currentNum, 1);
                    }

                    appearCount = 1;
                }
            } else {
                // The first processed record is the list's last element; it seeds the run at 1 and
                // records a streak of 1 for its number.
                appearEndMap.put(currentNum, 1);
                appearCount = 1;
            }

            lastNum = currentNum;
            rows[j] = row;
        }

        // Four summary rows follow, each with one label cell and one value per number column in
        // min..max order: hit totals, average miss, longest finished miss run and longest streak.
        ChartCalc calc0 = new ChartCalc();
        List<String> notmal0 = new ArrayList<>();
        notmal0.add(context.getString(StringRes.appear_count));
        calc0.setNormal(notmal0);
        List<String> content0 = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            content0.add(String.valueOf(totalMap.get(i, 0)));
        }
        calc0.setContent(content0);
        calcList.add(calc0);

        ChartCalc calc1 = new ChartCalc();
        List<String> notmal1 = new ArrayList<>();
        notmal1.add(context.getString(StringRes.average_miss));
        calc1.setNormal(notmal1);
        List<String> content1 = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            // A number that never came out is read as 1 here, so its average equals its miss
            // count: 7 misses and no hits show 7, while 7 misses and 2 hits show 3.5.
            if (totalMap.get(i, 1) == 0) {
                content1.add(String.valueOf(missMap.get(i, 0)));
            } else {
                content1.add(formatter.format((double) missMap.get(i, 0) / totalMap.get(i, 1)));
            }
        }
        calc1.setContent(content1);
        calcList.add(calc1);

        ChartCalc calc2 = new ChartCalc();
        List<String> notmal2 = new ArrayList<>();
        notmal2.add(context.getString(StringRes.max_miss));
        calc2.setNormal(notmal2);
        List<String> content2 = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            content2.add(String.valueOf(missEndMap.get(i, 0)));
        }
        calc2.setContent(content2);
        calcList.add(calc2);

        ChartCalc calc3 = new ChartCalc();
        List<String> notmal3 = new ArrayList<>();
        notmal3.add(context.getString(StringRes.max_streak));
        calc3.setNormal(notmal3);
        List<String> content3 = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            content3.add(String.valueOf(appearEndMap.get(i, 0)));
        }
        calc3.setContent(content3);
        calcList.add(calc3);

        // The body list wraps the rows array through Arrays.asList, so it is fixed-size and in the
        // same order as dataList.
        result.setConfig(config);
        result.setHead(head);
        result.setBodyList(Arrays.asList(rows));
        result.setCalculateList(calcList);

        return result;
    }

    /**
     * Dispatches on the game-type string to the matching builder; each builder fills only the
     * TrendData lists its game uses and leaves the others unset. Unknown types get an empty
     * TrendData, and a null type throws from the String switch.
     */
    public static TrendData buildTrendByType(Context context, String gameType, List<TrendRecord> list) {
        TrendData entity;
        switch (gameType) {
            case "6hc":
                entity = build6hcTrend(context, list);
                break;

            case "qwc":
                entity = buildQwcTrend(context, list);
                break;

            case "ssc":
                entity = buildSscTrend(context, list);
                break;

            case "11x5":
                entity = buildEleven5Trend(context, list);
                break;

            case "fc3d":
                entity = buildFc3dTrend(context, list);
                break;

            case "klsf":
                entity = buildKlsfTrend(context, list);
                break;

            case "ksan":
                entity = buildKsanTrend(context, list);
                break;

            case "pcdd":
                entity = buildPcddTrend(context, list);
                break;

            case "pk10":
                entity = buildPk10Trend(context, list);
                break;

            case "qtcp":
                entity = buildQtcpTrend(context, list);
                break;

            default:
                entity = new TrendData();
                break;
        }

        return entity;
    }

    /**
     * Builds three tables per record: the balls with wave backgrounds and zodiac, a totals table
     * (sum, its parity, its size and the leading wave) and a table describing the seventh ball.
     * Draws are split keeping '+' separators, which become plain dark cells and are not counted or
     * summed.
     */
    private static TrendData build6hcTrend(Context context, List<TrendRecord> list) {
        TrendData entity = new TrendData();

        // Both maps are keyed by ball number; a number absent from every BetUtils wave array takes
        // the red wave resources through the get defaults used below.
        SparseIntArray bgColorMap = createBallBgColors();
        SparseIntArray textColorMap = createBallTextColors();

        // Icon ids are copied out of the TypedArray so it can be recycled straight away; an entry
        // that is not a resource reads as 0.
        boolean isShowZodiac = BetUtils.isZodiacIconEnabled(context);
        TypedArray zodiacRes = context.getResources().obtainTypedArray(ArrayRes.zodiac_icons);
        int[] zodiacIds = new int[zodiacRes.length()];
        for (int i = 0; i < zodiacRes.length(); i++)
            zodiacIds[i] = zodiacRes.getResourceId(i, 0);
        zodiacRes.recycle();

        // The three lists receive one row per record each, so they stay index-aligned with the
        // input list and with each other.
        ArrayList<TrendDataEntity> numList = new ArrayList<>();
        ArrayList<TrendDataEntity> bigDoubleList = new ArrayList<>();
        ArrayList<TrendDataEntity> singleDoubleList = new ArrayList<>();

        // Wave weights for the current record, keyed by text colour resource: periodColorCount
        // holds all seven balls, colorCount only the first six. All three are cleared at the start
        // of each record, so nothing carries over between draws.
        SparseIntArray periodColorCount = new SparseIntArray();
        SparseIntArray colorCount = new SparseIntArray();
        SparseIntArray specialColorCount = new SparseIntArray();
        for (TrendRecord trend : list) {
            // The time label is only hour and minute; the same end time is passed to the zodiac
            // lookups for every ball of this record.
            String key = formatTime(trend.getEndTime());
            Date date = new Date(trend.getEndTime());

            List<LotteryEntity> numItem = new ArrayList<>();
            List<LotteryEntity> bigDoubleItem = new ArrayList<>();
            List<LotteryEntity> singleDoubleItem = new ArrayList<>();

            periodColorCount.clear();
            colorCount.clear();
            specialColorCount.clear();

            int sum = 0;
            String specie = "";

            // Keeps '+' as its own part, unlike splitNumbers, so the separator can be drawn
            // between the regular balls and the seventh.
            List<String> spNums = BetUtils.splitNumbersWithSign(trend.getLotteryNumber());

            // count counts balls only, so the seventh ball is found even when a '+' part sits
            // before it.
            int count = 0;
            for (String str : spNums) {
                if ("+".equals(str)) {
                    LotteryEntity item = new LotteryEntity();
                    item.setText(str);
                    item.setTextColorResId(ColorRes.text_dark);

                    numItem.add(item);
                    continue;
                }

                count++;

                // A non-numeric part stays 0, takes the red defaults, gets a zodiac for 0 and adds
                // nothing to the sum.
                int num = 0;
                try {
                    num = Integer.parseInt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LotteryEntity item = new LotteryEntity();
                item.setText(str);
                item.setTextBgResId(bgColorMap.get(num, DrawableRes2.ball_wave_red));
                item.setTextColorResId(textColorMap.get(num, ColorRes.wave_red));
                int zodiacPos = BetUtils.getZodiacIndex(num, date);
                item.setZodiac(BetUtils.getZodiacName(zodiacPos));
                if (isShowZodiac)
                    item.setZodiacResId(zodiacPos >= zodiacIds.length ? 0 : zodiacIds[zodiacPos]);

                numItem.add(item);

                // The sum covers all seven balls, so it is the value judged by setOddEvenText and
                // setSumBigSmallText below.
                sum += num;

                // the seventh number is the special one and weighs 15 instead of 10
                if (count == 7) {
                    // Weights are keyed by the colour resource from textColorMap, so the same red
                    // default applies to unmapped numbers here as for the ball itself.
                    periodColorCount.put(textColorMap.get(num, ColorRes.wave_red), periodColorCount.get(textColorMap.get(num, ColorRes.wave_red), 0) + 15);
                    specialColorCount.put(textColorMap.get(num, ColorRes.wave_red), colorCount.get(textColorMap.get(num, ColorRes.wave_red), 0) + 15);

                    specie = str;
                } else {
                    periodColorCount.put(textColorMap.get(num, ColorRes.wave_red), periodColorCount.get(textColorMap.get(num, ColorRes.wave_red), 0) + 10);
                    colorCount.put(textColorMap.get(num, ColorRes.wave_red), colorCount.get(textColorMap.get(num, ColorRes.wave_red), 0) + 10);
                }
            }

            LotteryEntity resultPoint = new LotteryEntity();
            resultPoint.setText(String.valueOf(sum));
            resultPoint.setTextColorResId(ColorRes.text_normal);
            bigDoubleItem.add(resultPoint);

            LotteryEntity oddEven = new LotteryEntity();
            setOddEvenText(context, oddEven, sum);
            bigDoubleItem.add(oddEven);

            LotteryEntity sumBigSmall = new LotteryEntity();
            setSumBigSmallText(context, sumBigSmall, sum);
            bigDoubleItem.add(sumBigSmall);

            LotteryEntity tieX6 = new LotteryEntity();
            // A tie is declared when the first six balls split three and three between two waves
            // (30 each) and the seventh ball is the third wave, e.g. three blue, three green and a
            // red seventh. specialColorCount holds the first-six weight of the seventh ball's wave
            // plus 15, which is exactly 15 in these branches because that wave has no ball among
            // the first six.
            if (colorCount.get(ColorRes.wave_blue, 0) == 30 && colorCount.get(ColorRes.wave_green, 0) == 30 && specialColorCount.get(ColorRes.wave_red, 0) == 15) {
                tieX6.setText(context.getString(StringRes.wave_tie));
                tieX6.setTextColorResId(ColorRes.text_dark);
            } else if (colorCount.get(ColorRes.wave_blue, 0) == 30 && colorCount.get(ColorRes.wave_red, 0) == 30 && specialColorCount.get(ColorRes.wave_green, 0) == 15) {
                tieX6.setText(context.getString(StringRes.wave_tie));
                tieX6.setTextColorResId(ColorRes.text_dark);
            } else if (colorCount.get(ColorRes.wave_green, 0) == 30 && colorCount.get(ColorRes.wave_red, 0) == 30 && specialColorCount.get(ColorRes.wave_blue, 0) == 15) {
                tieX6.setText(context.getString(StringRes.wave_tie));
                tieX6.setTextColorResId(ColorRes.text_dark);
            } else if (periodColorCount.get(ColorRes.wave_red, 0) > periodColorCount.get(ColorRes.wave_blue, 0) && periodColorCount.get(ColorRes.wave_red, 0) > periodColorCount.get(ColorRes.wave_green, 0)) {
                tieX6.setText(context.getString(StringRes.wave_red));
                tieX6.setTextColorResId(ColorRes.wave_red);
            } else if (periodColorCount.get(ColorRes.wave_blue, 0) > periodColorCount.get(ColorRes.wave_red, 0) && periodColorCount.get(ColorRes.wave_blue, 0) > periodColorCount.get(ColorRes.wave_green, 0)) {
                tieX6.setText(context.getString(StringRes.wave_blue));
                tieX6.setTextColorResId(ColorRes.wave_blue);
            } else {
                // Reached when neither red nor blue strictly leads; with the 10 and 15 weights and
                // the tie patterns already handled, that means green leads, e.g. two of each wave
                // plus a green seventh gives 20, 20 and 35.
                tieX6.setText(context.getString(StringRes.wave_green));
                tieX6.setTextColorResId(ColorRes.wave_green);
            }
            bigDoubleItem.add(tieX6);

            // specie stays empty when a draw has fewer than seven balls; the parse below then
            // fails and every seventh-ball cell describes the number 0.
            LotteryEntity specieText = new LotteryEntity();
            specieText.setText(specie);
            specieText.setTextColorResId(ColorRes.text_normal);
            singleDoubleItem.add(specieText);

            int specieNum = 0;
            try {
                specieNum = Integer.parseInt(specie);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String specieBigSmall;
            // The seventh ball counts as big only above 24, so 25 is big and 24 is small.
            if (specieNum > 24) {
                specieBigSmall = context.getString(StringRes.big);
            } else {
                specieBigSmall = context.getString(StringRes.small);
            }
            LotteryEntity specieBigSmallItem = new LotteryEntity();
            specieBigSmallItem.setText(specieBigSmall);
            specieBigSmallItem.setTextColorResId(ColorRes.text_normal);
            singleDoubleItem.add(specieBigSmallItem);

            LotteryEntity specieOddEven = new LotteryEntity();
            if (isEven(specieNum))
                specieOddEven.setText(context.getString(StringRes.even));
            else
                specieOddEven.setText(context.getString(StringRes.odd));
            specieOddEven.setTextColorResId(ColorRes.text_normal);
            singleDoubleItem.add(specieOddEven);

            // With icons enabled the cell carries only an icon and no text; otherwise only the
            // zodiac text. Both use the record's end time.
            LotteryEntity zodiac = new LotteryEntity();
            if (isShowZodiac) {
                int zodiacPos = BetUtils.getZodiacIndex(specieNum, date);
                zodiac.setZodiacResId(zodiacPos >= zodiacIds.length ? 0 : zodiacIds[zodiacPos]);
            } else
                zodiac.setText(BetUtils.getZodiacText(specieNum, date));
            zodiac.setTextColorResId(ColorRes.text_normal);
            singleDoubleItem.add(zodiac);

            LotteryEntity specieColor = new LotteryEntity();
            // The wave label follows textColorMap with the same red default as the ball, so an
            // unmapped number reads red in text, colour and background alike.
            if (textColorMap.get(specieNum, ColorRes.wave_red) == ColorRes.wave_red) {
                specieColor.setText(context.getString(StringRes.wave_red));
            } else if (textColorMap.get(specieNum, ColorRes.wave_red) == ColorRes.wave_blue) {
                specieColor.setText(context.getString(StringRes.wave_blue));
            } else
                specieColor.setText(context.getString(StringRes.wave_green));
            specieColor.setTextColorResId(textColorMap.get(specieNum, ColorRes.wave_red));
            singleDoubleItem.add(specieColor);

            // Each table gets its own row object carrying the same time and period number, which
            // keeps the three lists aligned index by index.
            TrendDataEntity numEntity = new TrendDataEntity();
            numEntity.setTime(key);
            numEntity.setPeriodNo(trend.getPeriodNo());
            numEntity.setLotteryEntityList(numItem);
            numList.add(numEntity);

            TrendDataEntity bigDouble = new TrendDataEntity();
            bigDouble.setTime(key);
            bigDouble.setPeriodNo(trend.getPeriodNo());
            bigDouble.setLotteryEntityList(bigDoubleItem);
            bigDoubleList.add(bigDouble);

            TrendDataEntity singleDouble = new TrendDataEntity();
            singleDouble.setTime(key);
            singleDouble.setPeriodNo(trend.getPeriodNo());
            singleDouble.setLotteryEntityList(singleDoubleItem);
            singleDoubleList.add(singleDouble);
        }

        entity.setTrendNumberList(numList);
        entity.setTrendBigAndSmallList(bigDoubleList);
        entity.setTrendSingleAndDoubleList(singleDoubleList);

        return entity;
    }

    /**
     * Produces only the number table: every part of the draw becomes a text cell in input order,
     * with no sums or derived columns.
     */
    private static TrendData buildQwcTrend(Context context, List<TrendRecord> list) {
        TrendData entity = new TrendData();

        // This map is empty, so every number cell below falls back to the qwc_text colour.
        SparseIntArray textColorMap = createEmptyColorMap();
        createPk10BgColors();

        ArrayList<TrendDataEntity> numList = new ArrayList<>();
        for (TrendRecord trend : list) {
            String key = formatTime(trend.getEndTime());

            List<LotteryEntity> numItem = new ArrayList<>();
            List<Integer> formatNumList = new ArrayList<>();

            List<String> spNums = BetUtils.splitNumbers(trend.getLotteryNumber());
            for (String str : spNums) {
                int num = 0;
                try {
                    num = Integer.parseInt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LotteryEntity point = new LotteryEntity();
                point.setText(str);
                point.setTextColorResId(textColorMap.get(num, ColorRes.qwc_text));
                numItem.add(point);

                formatNumList.add(num);
            }

            TrendDataEntity numEntity = new TrendDataEntity();
            numEntity.setTime(key);
            numEntity.setPeriodNo(trend.getPeriodNo());
            numEntity.setLotteryEntityList(numItem);
            numList.add(numEntity);
        }

        entity.setTrendNumberList(numList);

        return entity;
    }

    /**
     * Builds one QtcpEntity per record holding the balls, their sum, the span and a size ratio.
     * Example: 7,2,5 gives sum 14, span 7 - 2 = 5 and ratio 2:1.
     */
    private static TrendData buildQtcpTrend(Context context, List<TrendRecord> list) {
        TrendData entity = new TrendData();

        ArrayList<QtcpEntity> chartList = new ArrayList<>();
        SparseIntArray rowCount = new SparseIntArray();
        for (TrendRecord trend : list) {
            String key = formatTime(trend.getEndTime());

            QtcpEntity point = new QtcpEntity();
            List<LotteryEntity> numItem = new ArrayList<>();
            List<Integer> formatNumList = new ArrayList<>();

            // rowCount is reused across records and cleared here, so the ratio counts only this
            // draw's numbers; key 0 counts numbers above 4 and key 1 the rest.
            rowCount.clear();

            int sum = 0;
            List<String> spNums = BetUtils.splitNumbers(trend.getLotteryNumber());
            for (String str : spNums) {
                int num = 0;
                try {
                    num = Integer.parseInt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LotteryEntity numPoint = new LotteryEntity();
                numPoint.setText(str);
                numPoint.setTextColorResId(ColorRes.ball_text);
                numPoint.setTextBgResId(DrawableRes2.bg_ball);
                numItem.add(numPoint);

                if (isAboveFour(num))
                    rowCount.put(0, rowCount.get(0, 0) + 1);
                else
                    rowCount.put(1, rowCount.get(1, 0) + 1);

                sum += num;

                formatNumList.add(num);
            }

            point.setValue(String.valueOf(sum));
            point.setValueColorId(ColorRes.text_dark);
            point.setSpan(String.valueOf(calculateSpan(formatNumList)));
            point.setSpanColorId(ColorRes.text_dark);
            // The ratio reads as above-4 count, colon, other count; a draw with no parts gives
            // 0:0.
            point.setSizeRatio(rowCount.get(0, 0) + ":" + rowCount.get(1, 0));
            point.setSizeRatioColorId(ColorRes.text_dark);
            point.setTime(key);
            point.setPeriodNo(trend.getPeriodNo());
            point.setLotteryEntityList(numItem);

            chartList.add(point);
        }

        entity.setQtcpEntityList(chartList);

        return entity;
    }

    /**
     * Fills a number table and a second table of five derived cells per record: sum, size, parity
     * of the sum, its last digit and the span. Example: 3,8,5 gives 16, big, even, 6 and 5.
     */
    private static TrendData buildFc3dTrend(Context context, List<TrendRecord> list) {
        TrendData entity = new TrendData();

        ArrayList<TrendDataEntity> numList = new ArrayList<>();
        ArrayList<TrendDataEntity> dragonList = new ArrayList<>();
        for (TrendRecord trend : list) {
            String key = formatTime(trend.getEndTime());

            List<LotteryEntity> numItem = new ArrayList<>();
            List<LotteryEntity> dragonItem = new ArrayList<>();

            List<Integer> formatNumList = new ArrayList<>();

            int sum = 0;
            List<String> spNums = BetUtils.splitNumbers(trend.getLotteryNumber());
            for (String str : spNums) {
                int num = 0;
                try {
                    num = Integer.parseInt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LotteryEntity point = new LotteryEntity();
                point.setText(str);
                point.setTextColorResId(ColorRes.ball_text);
                point.setTextBgResId(DrawableRes2.bg_ball);
                numItem.add(point);

                sum += num;
                formatNumList.add(num);
            }

            LotteryEntity sumPoint = new LotteryEntity();
            sumPoint.setText(String.valueOf(sum));
            sumPoint.setTextColorResId(ColorRes.text_highlight);
            dragonItem.add(sumPoint);

            LotteryEntity bigDouble = new LotteryEntity();
            // Sum size: 14 and above is big with the highlight colour, 13 and below small with the
            // normal colour.
            if (isAboveThirteen(sum)) {
                bigDouble.setText(context.getString(StringRes.big));
                bigDouble.setTextColorResId(ColorRes.text_highlight);
            } else {
                bigDouble.setText(context.getString(StringRes.small));
                bigDouble.setTextColorResId(ColorRes.text_normal);
            }
            dragonItem.add(bigDouble);

            LotteryEntity oddEven = new LotteryEntity();
            if (isEven(sum)) {
                oddEven.setText(context.getString(StringRes.even));
                oddEven.setTextColorResId(ColorRes.text_highlight);
            } else {
                oddEven.setText(context.getString(StringRes.odd));
                oddEven.setTextColorResId(ColorRes.text_normal);
            }
            dragonItem.add(oddEven);

            LotteryEntity unitPoint = new LotteryEntity();
            // For a non-negative sum this is its last digit, so 16 gives 6.
            unitPoint.setText(String.valueOf(sum % 10));
            unitPoint.setTextColorResId(ColorRes.text_highlight);
            dragonItem.add(unitPoint);

            // calculateSpan sorts formatNumList in place, which is safe here because the list is
            // not read again afterwards.
            LotteryEntity spanPoint = new LotteryEntity();
            spanPoint.setText(String.valueOf(calculateSpan(formatNumList)));
            spanPoint.setTextColorResId(ColorRes.text_highlight);
            dragonItem.add(spanPoint);

            TrendDataEntity numEntity = new TrendDataEntity();
            numEntity.setTime(key);
            numEntity.setPeriodNo(trend.getPeriodNo());
            numEntity.setLotteryEntityList(numItem);
            numList.add(numEntity);

            TrendDataEntity spanEntity = new TrendDataEntity();
            spanEntity.setTime(key);
            spanEntity.setPeriodNo(trend.getPeriodNo());
            spanEntity.setLotteryEntityList(dragonItem);
            dragonList.add(spanEntity);
        }

        entity.setTrendNumberList(numList);
        entity.setTrendDragonAndTigerList(dragonList);

        return entity;
    }

    /**
     * Builds four tables (numbers, per-position size, per-position parity and a derived table)
     * plus summary rows and streak texts. Inside each inner map keys 0/1 are odd/even, 2/3
     * big/small and 4/5 dragon/tiger, matching the column order buildValueList prints.
     */
    private static TrendData buildPk10Trend(Context context, List<TrendRecord> list) {
        TrendData entity = new TrendData();

        SparseIntArray textColorMap = createEmptyColorMap();
        SparseIntArray bgColorMap = createPk10BgColors();

        ArrayList<TrendDataEntity> numList = new ArrayList<>();
        ArrayList<TrendDataEntity> bigDoubleList = new ArrayList<>();
        ArrayList<TrendDataEntity> singleDoubleList = new ArrayList<>();
        ArrayList<TrendDataEntity> dragonList = new ArrayList<>();

        // Outer keys are positions 0..n-1 plus one extra key equal to the number count (10 for a
        // full draw) that holds the stats for the sum of the first two numbers; rowCount keeps
        // totals across all records.
        SparseArray<SparseIntArray> rowCount = new SparseArray<>();
        // appearMap marks, per position and key, that the opposite outcome has been seen;
        // appearEndMap counts how many records from the start of the list had that outcome before
        // then. A position reading odd, odd, even, odd ends with key 0 at 2 and key 1 never
        // stored.
        SparseArray<SparseIntArray> appearEndMap = new SparseArray<>();
        SparseArray<SparseBooleanArray> appearMap = new SparseArray<>();

        for (TrendRecord trend : list) {
            String key = formatTime(trend.getEndTime());

            List<Integer> rawNumList = new ArrayList<>();

            List<LotteryEntity> numItem = new ArrayList<>();
            List<LotteryEntity> bigDoubleItem = new ArrayList<>();
            List<LotteryEntity> singleDoubleItem = new ArrayList<>();
            List<LotteryEntity> dragonTigerItem = new ArrayList<>();

            // maxLength is the zero-based index of the current part and is used as the key into
            // the per-position maps.
            int maxLength = 0;
            List<String> spNums = BetUtils.splitNumbers(trend.getLotteryNumber());
            for (String str : spNums) {
                int num = 0;
                try {
                    num = Integer.parseInt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LotteryEntity normal = new LotteryEntity();
                normal.setText(str);
                // Only 1..10 have drawables in this map; any other value, including 0 from a
                // failed parse, gets background 0.
                normal.setTextBgResId(bgColorMap.get(num));
                normal.setTextColorResId(textColorMap.get(num, ColorRes.ball_text));
                numItem.add(normal);

                LotteryEntity bigSmall = new LotteryEntity();
                setWideBigSmallText(context, bigSmall, num);
                bigDoubleItem.add(bigSmall);

                LotteryEntity oddEven = new LotteryEntity();
                setOddEvenBgText(context, oddEven, num);
                singleDoubleItem.add(oddEven);

                // Inner maps are created the first time a position is seen and then reused by
                // later records, which is how totals and streaks build across the whole list.
                if (rowCount.get(maxLength) == null) rowCount.put(maxLength, new SparseIntArray());
                SparseIntArray countMap = rowCount.get(maxLength);

                if (appearEndMap.get(maxLength) == null) appearEndMap.put(maxLength, new SparseIntArray());
                SparseIntArray appearEndCount = appearEndMap.get(maxLength);

                if (appearMap.get(maxLength) == null) appearMap.put(maxLength, new SparseBooleanArray());
                SparseBooleanArray appearMapCount = appearMap.get(maxLength);

                // Odd and even exclude each other, so each record marks one side broken and
                // extends the other side's opening run only while that side is still unbroken.
                if (isEven(num)) {
                    countMap.put(1, countMap.get(1, 0) + 1);
                    if (!appearMapCount.get(0, false)) appearMapCount.put(0, true);
                    if (!appearMapCount.get(1, false)) appearEndCount.put(1, appearEndCount.get(1, 0) + 1);
                } else {
                    countMap.put(0, countMap.get(0, 0) + 1);
                    if (!appearMapCount.get(1, false)) appearMapCount.put(1, true);
                    if (!appearMapCount.get(0, false)) appearEndCount.put(0, appearEndCount.get(0, 0) + 1);
                }

                // Big means above 5 for a single position, so 6..10 are big and 1..5 small.
                if (isAboveFiveWide(num)) {
                    countMap.put(2, countMap.get(2, 0) + 1);
                    if (!appearMapCount.get(3, false)) appearMapCount.put(3, true);
                    if (!appearMapCount.get(2, false)) appearEndCount.put(2, appearEndCount.get(2, 0) + 1);
                } else {
                    countMap.put(3, countMap.get(3, 0) + 1);
                    if (!appearMapCount.get(2, false)) appearMapCount.put(2, true);
                    if (!appearMapCount.get(3, false)) appearEndCount.put(3, appearEndCount.get(3, 0) + 1);
                }

                rawNumList.add(num);

                maxLength++;
            }

            // The derived cells need at least ten numbers because the dragon/tiger loop reads
            // index 9; shorter draws leave this record's derived row empty and add no sum stats.
            if (rawNumList.size() > 9) {
                // rank0 is the sum of the first two numbers; big means above 11, so 4+7 = 11 is
                // small and 5+7 = 12 is big, recorded with the same 0..3 keys under the extra key.
                int rank0 = rawNumList.get(0) + rawNumList.get(1);

                LotteryEntity sum = new LotteryEntity();
                sum.setText(String.valueOf(rank0));
                sum.setTextColorResId(ColorRes.text_highlight);
                dragonTigerItem.add(sum);

                // The sum stats go under the key equal to the number count, directly after the
                // position keys, so buildTitledRows and buildLongDragonTexts treat it as one more
                // row.
                if (rowCount.get(rawNumList.size()) == null) rowCount.put(rawNumList.size(), new SparseIntArray());
                SparseIntArray countMap = rowCount.get(rawNumList.size());

                if (appearEndMap.get(rawNumList.size()) == null) appearEndMap.put(rawNumList.size(), new SparseIntArray());
                SparseIntArray appearEndCount = appearEndMap.get(rawNumList.size());

                if (appearMap.get(rawNumList.size()) == null) appearMap.put(rawNumList.size(), new SparseBooleanArray());
                SparseBooleanArray appearMapCount = appearMap.get(rawNumList.size());

                LotteryEntity bigPoint = new LotteryEntity();
                if (isAboveEleven(rank0)) {
                    bigPoint.setText(context.getString(StringRes.big));
                    countMap.put(2, countMap.get(2, 0) + 1);
                    if (!appearMapCount.get(3, false)) appearMapCount.put(3, true);
                    if (!appearMapCount.get(2, false)) appearEndCount.put(2, appearEndCount.get(2, 0) + 1);
                    bigPoint.setTextColorResId(ColorRes.text_highlight);
                } else {
                    bigPoint.setText(context.getString(StringRes.small));
                    countMap.put(3, countMap.get(3, 0) + 1);
                    if (!appearMapCount.get(2, false)) appearMapCount.put(2, true);
                    if (!appearMapCount.get(3, false)) appearEndCount.put(3, appearEndCount.get(3, 0) + 1);
                    bigPoint.setTextColorResId(ColorRes.text_normal);
                }
                dragonTigerItem.add(bigPoint);

                LotteryEntity oddPoint = new LotteryEntity();
                if (isEven(rank0)) {
                    oddPoint.setText(context.getString(StringRes.even));
                    countMap.put(1, countMap.get(1, 0) + 1);
                    if (!appearMapCount.get(0, false)) appearMapCount.put(0, true);
                    if (!appearMapCount.get(1, false)) appearEndCount.put(1, appearEndCount.get(1, 0) + 1);
                    oddPoint.setTextColorResId(ColorRes.text_highlight);
                } else {
                    oddPoint.setText(context.getString(StringRes.odd));
                    countMap.put(0, countMap.get(0, 0) + 1);
                    if (!appearMapCount.get(1, false)) appearMapCount.put(1, true);
                    if (!appearMapCount.get(0, false)) appearEndCount.put(0, appearEndCount.get(0, 0) + 1);
                    oddPoint.setTextColorResId(ColorRes.text_normal);
                }
                dragonTigerItem.add(oddPoint);

                // Positions 0..4 are compared with their mirror 9-i (first with tenth, fifth with
                // sixth); a greater front number is dragon and anything else, equality included,
                // is tiger, stored under the front position with key 4 or 5.
                for (int i = 0; i < 5; i++) {
                    if (rowCount.get(i) == null) rowCount.put(i, new SparseIntArray());
                    SparseIntArray countMap1 = rowCount.get(i);

                    if (appearEndMap.get(i) == null) appearEndMap.put(i, new SparseIntArray());
                    SparseIntArray appearEndCount1 = appearEndMap.get(i);

                    if (appearMap.get(i) == null) appearMap.put(i, new SparseBooleanArray());
                    SparseBooleanArray appearMapCount1 = appearMap.get(i);

                    LotteryEntity compare = new LotteryEntity();
                    int num0 = rawNumList.get(i);
                    if (num0 > rawNumList.get(9 - i)) {
                        setDragonTigerFlag(context, compare, true);
                        countMap1.put(4, countMap1.get(4, 0) + 1);
                        if (!appearMapCount1.get(5, false)) appearMapCount1.put(5, true);
                        if (!appearMapCount1.get(4, false)) appearEndCount1.put(4, appearEndCount1.get(4, 0) + 1);
                    } else {
                        setDragonTigerFlag(context, compare, false);
                        countMap1.put(5, countMap1.get(5, 0) + 1);
                        if (!appearMapCount1.get(4, false)) appearMapCount1.put(4, true);
                        if (!appearMapCount1.get(5, false)) appearEndCount1.put(5, appearEndCount1.get(5, 0) + 1);
                    }
                    dragonTigerItem.add(compare);
                }
            }

            // Four row objects share time and period so the four lists stay index-aligned with the
            // input records.
            TrendDataEntity normalEntity = new TrendDataEntity();
            normalEntity.setTime(key);
            normalEntity.setPeriodNo(trend.getPeriodNo());
            normalEntity.setLotteryEntityList(numItem);
            numList.add(normalEntity);

            TrendDataEntity bigDoubleEntity = new TrendDataEntity();
            bigDoubleEntity.setTime(key);
            bigDoubleEntity.setPeriodNo(trend.getPeriodNo());
            bigDoubleEntity.setLotteryEntityList(bigDoubleItem);
            bigDoubleList.add(bigDoubleEntity);

            TrendDataEntity singleDoubleEntity = new TrendDataEntity();
            singleDoubleEntity.setTime(key);
            singleDoubleEntity.setPeriodNo(trend.getPeriodNo());
            singleDoubleEntity.setLotteryEntityList(singleDoubleItem);
            singleDoubleList.add(singleDoubleEntity);

            TrendDataEntity centerEntity = new TrendDataEntity();
            centerEntity.setTime(key);
            centerEntity.setPeriodNo(trend.getPeriodNo());
            centerEntity.setLotteryEntityList(dragonTigerItem);
            dragonList.add(centerEntity);
        }

        entity.setTrendNumberList(numList);
        entity.setTrendBigAndSmallList(bigDoubleList);
        entity.setTrendSingleAndDoubleList(singleDoubleList);
        entity.setTrendDragonAndTigerList(dragonList);
        // pk10_titles needs an entry for every outer key, since buildLongDragonTexts indexes it by
        // position, while buildTitledRows skips keys beyond the array.
        entity.setDoubleSideEntityList(buildTitledRows(context, context.getResources().getStringArray(ArrayRes.pk10_titles), rowCount));
        entity.setLongDragonList(buildLongDragonTexts(context, context.getResources().getStringArray(ArrayRes.pk10_titles), appearEndMap));

        return entity;
    }

    /**
     * Builds five tables (numbers, a second copy of the balls, per-position size, per-position
     * parity and a derived table) plus summary rows and streak texts. Per position, keys 0/1
     * odd/even and 2/3 big/small are counted and tracked as streaks, while keys 7/8 and 9/10 are
     * tracked as streaks only.
     */
    private static TrendData buildKlsfTrend(Context context, List<TrendRecord> list) {
        TrendData entity = new TrendData();

        ArrayList<TrendDataEntity> numList = new ArrayList<>();
        ArrayList<TrendDataEntity> bsfbList = new ArrayList<>();
        ArrayList<TrendDataEntity> bigDoubleList = new ArrayList<>();
        ArrayList<TrendDataEntity> cdTigerList = new ArrayList<>();
        ArrayList<TrendDataEntity> dragonList = new ArrayList<>();

        // Same layout as in buildPk10Trend: outer keys are positions plus one extra key equal to
        // the number count (8 for a full draw) for the sum stats.
        SparseArray<SparseIntArray> rowCount = new SparseArray<>();
        SparseArray<SparseIntArray> appearEndMap = new SparseArray<>();
        SparseArray<SparseBooleanArray> appearMap = new SparseArray<>();

        for (TrendRecord trend : list) {
            String key = formatTime(trend.getEndTime());

            List<Integer> rawNumList = new ArrayList<>();

            List<LotteryEntity> numItem = new ArrayList<>();
            List<LotteryEntity> bsfbItem = new ArrayList<>();
            List<LotteryEntity> bigDoubleItem = new ArrayList<>();
            List<LotteryEntity> cdTigerItem = new ArrayList<>();
            List<LotteryEntity> dragonItem = new ArrayList<>();

            // maxLength indexes positions and pointSum accumulates the draw total used by the
            // derived cells.
            int maxLength = 0;
            int pointSum = 0;
            List<String> spNums = BetUtils.splitNumbers(trend.getLotteryNumber());
            for (String str : spNums) {
                int num = 0;
                try {
                    num = Integer.parseInt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LotteryEntity normal = new LotteryEntity();
                normal.setText(str);
                // Only 19 and 20 get the highlight ball background in the number table.
                if (num == 19 || num == 20)
                    normal.setTextBgResId(DrawableRes2.bg_ball_highlight);
                else
                    normal.setTextBgResId(DrawableRes2.bg_ball_klsf);
                normal.setTextColorResId(ColorRes.ball_text);
                numItem.add(normal);

                // The second copy of each ball always uses the plain klsf background, so the 19/20
                // highlight appears only in the first table.
                LotteryEntity bsfb = new LotteryEntity();
                bsfb.setText(str);
                bsfb.setTextBgResId(DrawableRes2.bg_ball_klsf);
                bsfb.setTextColorResId(ColorRes.ball_text);
                bsfbItem.add(bsfb);

                // Size here means above 10 through setBigSmallText, matching the isAboveTen count
                // below; the parity tags go into the list stored as the single-and-double table.
                LotteryEntity bigSmall = new LotteryEntity();
                setBigSmallText(context, bigSmall, num);
                bigDoubleItem.add(bigSmall);

                LotteryEntity oddEven = new LotteryEntity();
                setOddEvenText(context, oddEven, num);
                cdTigerItem.add(oddEven);

                if (rowCount.get(maxLength) == null) rowCount.put(maxLength, new SparseIntArray());
                SparseIntArray countMap = rowCount.get(maxLength);

                if (appearEndMap.get(maxLength) == null) appearEndMap.put(maxLength, new SparseIntArray());
                SparseIntArray appearEndCount = appearEndMap.get(maxLength);

                if (appearMap.get(maxLength) == null) appearMap.put(maxLength, new SparseBooleanArray());
                SparseBooleanArray appearMapCount = appearMap.get(maxLength);

                if (isEven(num)) {
                    countMap.put(1, countMap.get(1, 0) + 1);
                    if (!appearMapCount.get(0, false)) appearMapCount.put(0, true);
                    if (!appearMapCount.get(1, false)) appearEndCount.put(1, appearEndCount.get(1, 0) + 1);
                } else {
                    countMap.put(0, countMap.get(0, 0) + 1);
                    if (!appearMapCount.get(1, false)) appearMapCount.put(1, true);
                    if (!appearMapCount.get(0, false)) appearEndCount.put(0, appearEndCount.get(0, 0) + 1);
                }

                if (isAboveTen(num)) {
                    countMap.put(2, countMap.get(2, 0) + 1);
                    if (!appearMapCount.get(3, false)) appearMapCount.put(3, true);
                    if (!appearMapCount.get(2, false)) appearEndCount.put(2, appearEndCount.get(2, 0) + 1);
                } else {
                    countMap.put(3, countMap.get(3, 0) + 1);
                    if (!appearMapCount.get(2, false)) appearMapCount.put(2, true);
                    if (!appearMapCount.get(3, false)) appearEndCount.put(3, appearEndCount.get(3, 0) + 1);
                }

                // head is num % 10, the last digit; above 4 marks streak key 7, otherwise key 8.
                // For 15, head is 5, so key 7.
                int head = num % 10;
                if (head > 4) {
                    if (!appearMapCount.get(8, false)) appearMapCount.put(8, true);
                    if (!appearMapCount.get(7, false)) appearEndCount.put(7, appearEndCount.get(7, 0) + 1);
                } else {
                    if (!appearMapCount.get(7, false)) appearMapCount.put(7, true);
                    if (!appearMapCount.get(8, false)) appearEndCount.put(8, appearEndCount.get(8, 0) + 1);
                }

                // foot is num / 10; the digit sum foot + head picks key 10 when even and key 9
                // when odd, so 15 gives 1 + 5 = 6 and marks key 10.
                int foot = num / 10;
                if (isEven(foot + head)) {
                    if (!appearMapCount.get(9, false)) appearMapCount.put(9, true);
                    if (!appearMapCount.get(10, false)) appearEndCount.put(10, appearEndCount.get(10, 0) + 1);
                } else {
                    if (!appearMapCount.get(10, false)) appearMapCount.put(10, true);
                    if (!appearMapCount.get(9, false)) appearEndCount.put(9, appearEndCount.get(9, 0) + 1);
                }

                pointSum += num;
                rawNumList.add(num);

                maxLength++;
            }

            // The derived row starts with the total of all numbers, followed by its size, parity,
            // tail size and, for full draws, four dragon/tiger cells.
            LotteryEntity resultPoint = new LotteryEntity();
            resultPoint.setText(String.valueOf(pointSum));
            resultPoint.setTextColorResId(ColorRes.text_highlight);
            dragonItem.add(resultPoint);

            // The sum stats use the same 0..3 and 7/8 keys as a position, under the key equal to
            // the number count.
            if (rowCount.get(rawNumList.size()) == null) rowCount.put(rawNumList.size(), new SparseIntArray());
            SparseIntArray countMap = rowCount.get(rawNumList.size());

            if (appearEndMap.get(rawNumList.size()) == null) appearEndMap.put(rawNumList.size(), new SparseIntArray());
            SparseIntArray appearEndCount = appearEndMap.get(rawNumList.size());

            if (appearMap.get(rawNumList.size()) == null) appearMap.put(rawNumList.size(), new SparseBooleanArray());
            SparseBooleanArray appearMapCount = appearMap.get(rawNumList.size());

            LotteryEntity bigPoint = new LotteryEntity();
            // A sum of exactly 84 is a tie and touches no counter or streak, so it neither extends
            // nor breaks the size runs; above 84 is big and below is small.
            if (pointSum == 84) {
                bigPoint.setText(context.getString(StringRes.tie));
                bigPoint.setTextColorResId(ColorRes.tie_text);
            } else if (isAboveEightyFour(pointSum)) {
                bigPoint.setText(context.getString(StringRes.big));
                bigPoint.setTextColorResId(ColorRes.text_highlight);
                countMap.put(2, countMap.get(2, 0) + 1);
                if (!appearMapCount.get(3, false)) appearMapCount.put(3, true);
                if (!appearMapCount.get(2, false)) appearEndCount.put(2, appearEndCount.get(2, 0) + 1);
            } else {
                bigPoint.setText(context.getString(StringRes.small));
                bigPoint.setTextColorResId(ColorRes.text_normal);
                countMap.put(3, countMap.get(3, 0) + 1);
                if (!appearMapCount.get(2, false)) appearMapCount.put(2, true);
                if (!appearMapCount.get(3, false)) appearEndCount.put(3, appearEndCount.get(3, 0) + 1);
            }
            dragonItem.add(bigPoint);

            LotteryEntity oddPoint = new LotteryEntity();
            if (isEven(pointSum)) {
                oddPoint.setText(context.getString(StringRes.even));
                oddPoint.setTextColorResId(ColorRes.text_highlight);
                countMap.put(1, countMap.get(1, 0) + 1);
                if (!appearMapCount.get(0, false)) appearMapCount.put(0, true);
                if (!appearMapCount.get(1, false)) appearEndCount.put(1, appearEndCount.get(1, 0) + 1);
            } else {
                oddPoint.setText(context.getString(StringRes.odd));
                oddPoint.setTextColorResId(ColorRes.text_normal);
                countMap.put(0, countMap.get(0, 0) + 1);
                if (!appearMapCount.get(1, false)) appearMapCount.put(1, true);
                if (!appearMapCount.get(0, false)) appearEndCount.put(0, appearEndCount.get(0, 0) + 1);
            }
            dragonItem.add(oddPoint);

            LotteryEntity headPoint = new LotteryEntity();
            // The sum's last digit above 4 is tail big (streak key 7), otherwise tail small (key
            // 8); e.g. 86 ends in 6 and marks key 7.
            if (pointSum % 10 > 4) {
                headPoint.setText(context.getString(StringRes.tail_big));
                headPoint.setTextColorResId(ColorRes.text_highlight);
                if (!appearMapCount.get(8, false)) appearMapCount.put(8, true);
                if (!appearMapCount.get(7, false)) appearEndCount.put(7, appearEndCount.get(7, 0) + 1);
            } else {
                headPoint.setText(context.getString(StringRes.tail_small));
                headPoint.setTextColorResId(ColorRes.text_normal);
                if (!appearMapCount.get(7, false)) appearMapCount.put(7, true);
                if (!appearMapCount.get(8, false)) appearEndCount.put(8, appearEndCount.get(8, 0) + 1);
            }
            dragonItem.add(headPoint);

            // Needs at least eight numbers: positions 0..3 are compared with 7-i, a greater front
            // number is dragon and an equal or smaller one tiger, stored under keys 4/5 of the
            // front position.
            if (rawNumList.size() > 7) {
                for (int i = 0; i < 4; i++) {
                    if (rowCount.get(i) == null) rowCount.put(i, new SparseIntArray());
                    SparseIntArray countMap1 = rowCount.get(i);

                    if (appearEndMap.get(i) == null) appearEndMap.put(i, new SparseIntArray());
                    SparseIntArray appearEndCount1 = appearEndMap.get(i);

                    if (appearMap.get(i) == null) appearMap.put(i, new SparseBooleanArray());
                    SparseBooleanArray appearMapCount1 = appearMap.get(i);

                    LotteryEntity compare = new LotteryEntity();
                    int num0 = rawNumList.get(i);
                    if (num0 > rawNumList.get(7 - i)) {
                        compare.setText(context.getString(StringRes.dragon));
                        compare.setTextColorResId(ColorRes.text_highlight);
                        countMap1.put(4, countMap1.get(4, 0) + 1);
                        if (!appearMapCount1.get(5, false)) appearMapCount1.put(5, true);
                        if (!appearMapCount1.get(4, false)) appearEndCount1.put(4, appearEndCount1.get(4, 0) + 1);
                    } else {
                        compare.setText(context.getString(StringRes.tiger));
                        compare.setTextColorResId(ColorRes.text_normal);
                        countMap1.put(5, countMap1.get(5, 0) + 1);
                        if (!appearMapCount1.get(4, false)) appearMapCount1.put(4, true);
                        if (!appearMapCount1.get(5, false)) appearEndCount1.put(5, appearEndCount1.get(5, 0) + 1);
                    }
                    dragonItem.add(compare);
                }
            }

            TrendDataEntity normalEntity = new TrendDataEntity();
            normalEntity.setTime(key);
            normalEntity.setPeriodNo(trend.getPeriodNo());
            normalEntity.setLotteryEntityList(numItem);
            numList.add(normalEntity);

            TrendDataEntity bsfbEntity = new TrendDataEntity();
            bsfbEntity.setTime(key);
            bsfbEntity.setPeriodNo(trend.getPeriodNo());
            bsfbEntity.setLotteryEntityList(bsfbItem);
            bsfbList.add(bsfbEntity);

            TrendDataEntity entity1 = new TrendDataEntity();
            entity1.setTime(key);
            entity1.setPeriodNo(trend.getPeriodNo());
            entity1.setLotteryEntityList(bigDoubleItem);
            bigDoubleList.add(entity1);

            TrendDataEntity entity2 = new TrendDataEntity();
            entity2.setTime(key);
            entity2.setPeriodNo(trend.getPeriodNo());
            entity2.setLotteryEntityList(cdTigerItem);
            cdTigerList.add(entity2);

            TrendDataEntity dragonEntity = new TrendDataEntity();
            dragonEntity.setTime(key);
            dragonEntity.setPeriodNo(trend.getPeriodNo());
            dragonEntity.setLotteryEntityList(dragonItem);
            dragonList.add(dragonEntity);
        }

        // Both summary builders get klsf_titles, which must have an entry for every outer key used
        // by buildLongDragonTexts.
        entity.setTrendNumberList(numList);
        entity.setKlsfDistributionList(bsfbList);
        entity.setTrendBigAndSmallList(bigDoubleList);
        entity.setTrendSingleAndDoubleList(cdTigerList);
        entity.setTrendDragonAndTigerList(dragonList);
        entity.setDoubleSideEntityList(buildTitledRows(context, context.getResources().getStringArray(ArrayRes.klsf_titles), rowCount));
        entity.setLongDragonList(buildLongDragonTexts(context, context.getResources().getStringArray(ArrayRes.klsf_titles), appearEndMap));

        return entity;
    }

    /**
     * One table row per record: a dice-face cell per number, then the sum, its size, its parity
     * and the face name of each die. Example: 2,5,6 sums to 13, which is big (above 10) and odd.
     */
    private static TrendData buildKsanTrend(Context context, List<TrendRecord> list) {
        TrendData entity = new TrendData();

        SparseIntArray bgColorMap = createKsanBgColors();

        // Face names indexed from 1 below, so entry 0 names face 1.
        String[] zodiac = context.getResources().getStringArray(ArrayRes.ksan_face_names);

        ArrayList<TrendDataEntity> numList = new ArrayList<>();
        for (TrendRecord trend : list) {
            String key = formatTime(trend.getEndTime());

            List<LotteryEntity> numItem = new ArrayList<>();
            List<Integer> rawNumList = new ArrayList<>();

            int sum = 0;
            List<String> spNums = BetUtils.splitNumbers(trend.getLotteryNumber());
            for (String str : spNums) {
                int num = 0;
                try {
                    num = Integer.parseInt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LotteryEntity points = new LotteryEntity();
                // Only faces 1..6 have drawables; any other value gets background 0 and no text.
                points.setTextBgResId(bgColorMap.get(num));
                numItem.add(points);

                sum += num;

                rawNumList.add(num);
            }

            LotteryEntity sumPoint = new LotteryEntity();
            sumPoint.setText(String.valueOf(sum));
            // The sum is highlighted when above 10, the same threshold that labels it big below.
            if (sum > 10)
                sumPoint.setTextColorResId(ColorRes.text_highlight);
            else
                sumPoint.setTextColorResId(ColorRes.text_normal);
            numItem.add(sumPoint);

            LotteryEntity bigPoint = new LotteryEntity();
            if (sum > 10) {
                bigPoint.setText(context.getString(StringRes.big));
                bigPoint.setTextColorResId(ColorRes.text_highlight);
            } else {
                bigPoint.setText(context.getString(StringRes.small));
                bigPoint.setTextColorResId(ColorRes.text_normal);
            }
            numItem.add(bigPoint);

            LotteryEntity oddPoint = new LotteryEntity();
            if (isEven(sum)) {
                oddPoint.setText(context.getString(StringRes.even));
                oddPoint.setTextColorResId(ColorRes.text_highlight);
            } else {
                oddPoint.setText(context.getString(StringRes.odd));
                oddPoint.setTextColorResId(ColorRes.text_normal);
            }
            numItem.add(oddPoint);

            for (int zodiacPos : rawNumList) {
                LotteryEntity zodiacPoint = new LotteryEntity();
                // Each number must lie in 1..array length; 0 from a failed parse would read index
                // -1 and throw.
                zodiacPoint.setText(zodiac[zodiacPos - 1]);
                zodiacPoint.setTextColorResId(ColorRes.text_normal);
                numItem.add(zodiacPoint);
            }

            TrendDataEntity numEntity = new TrendDataEntity();
            numEntity.setTime(key);
            numEntity.setPeriodNo(trend.getPeriodNo());
            numEntity.setLotteryEntityList(numItem);
            numList.add(numEntity);
        }

        entity.setTrendNumberList(numList);

        return entity;
    }

    /**
     * Each record becomes a PcddEntity whose cells read like an equation, e.g. 3 + 4 + 8 = 15,
     * plus a size-and-parity label and a wave label for the sum.
     */
    private static TrendData buildPcddTrend(Context context, List<TrendRecord> list) {
        TrendData entity = new TrendData();

        // Wave colours keyed by sum, filled by createWaveColors; see the lookup default below.
        SparseIntArray waveMap = createWaveColors();

        ArrayList<PcddEntity> chartList = new ArrayList<>();
        for (TrendRecord trend : list) {
            String key = formatTime(trend.getEndTime());

            PcddEntity point = new PcddEntity();
            List<LotteryEntity> numItem = new ArrayList<>();

            int count = 0;

            int sum = 0;
            List<String> spNums = BetUtils.splitNumbers(trend.getLotteryNumber());
            for (String str : spNums) {
                int num = 0;
                try {
                    num = Integer.parseInt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LotteryEntity punctualPoint = new LotteryEntity();
                punctualPoint.setText(str);
                punctualPoint.setTextColorResId(ColorRes.ball_text);
                punctualPoint.setTextBgResId(DrawableRes2.bg_ball_pcdd);
                numItem.add(punctualPoint);

                // A '+' follows only the first two numbers, so three numbers read a + b + c; any
                // further numbers are appended without an operator.
                if (count < 2) {
                    LotteryEntity operator = new LotteryEntity();
                    operator.setText("+");
                    operator.setTextColorResId(ColorRes.text_dark);
                    numItem.add(operator);
                }

                sum += num;
                count++;
            }

            LotteryEntity equalsPoint = new LotteryEntity();
            equalsPoint.setText("=");
            equalsPoint.setTextColorResId(ColorRes.text_dark);
            numItem.add(equalsPoint);

            LotteryEntity sumPoint = new LotteryEntity();
            sumPoint.setText(String.valueOf(sum));
            sumPoint.setTextColorResId(ColorRes.ball_text);
            sumPoint.setTextBgResId(DrawableRes2.bg_ball_highlight);
            numItem.add(sumPoint);

            // Bands by sum: up to 5 extreme small, 6..13 small, 14..21 big, 22 and above extreme
            // big, each followed by the parity text from BetUtils; 15 gives big plus its parity.
            if (sum <= 5)
                point.setBigDoubleText(context.getString(StringRes.extreme_small) + BetUtils.getParityText(context, sum));
            else if (sum <= 13)
                point.setBigDoubleText(context.getString(StringRes.small) + BetUtils.getParityText(context, sum));
            else if (sum <= 21)
                point.setBigDoubleText(context.getString(StringRes.big) + BetUtils.getParityText(context, sum));
            else
                point.setBigDoubleText(context.getString(StringRes.extreme_big) + BetUtils.getParityText(context, sum));
            point.setBigDoubleColorId(ColorRes.text_normal);

            // A sum missing from the map reads as text_highlight, the value stored for red sums,
            // so unlisted sums are labelled red; sums mapped to text_dark fall through to gray.
            if (waveMap.get(sum, ColorRes.text_highlight) == ColorRes.text_highlight) {
                point.setWaveColorText(context.getString(StringRes.wave_red));
            } else if (waveMap.get(sum, ColorRes.text_highlight) == ColorRes.pcdd_wave_blue) {
                point.setWaveColorText(context.getString(StringRes.wave_blue));
            } else if (waveMap.get(sum, ColorRes.text_highlight) == ColorRes.pcdd_wave_green) {
                point.setWaveColorText(context.getString(StringRes.wave_green));
            } else {
                point.setWaveColorText(context.getString(StringRes.wave_gray));
            }
            point.setWaveColorId(waveMap.get(sum, ColorRes.text_highlight));
            point.setTime(key);
            point.setPeriodNo(trend.getPeriodNo());
            point.setLotteryEntityList(numItem);

            chartList.add(point);
        }

        entity.setPcddEntityList(chartList);

        return entity;
    }

    /**
     * Works like buildSscTrend with these differences: a drawn 11 gives a tie tag in both size and
     * parity tables with no counts, position size means above 5, a sum of 30 is a tie and above 30
     * is big, and the sum's last digit is tracked as streak keys 7/8.
     */
    private static TrendData buildEleven5Trend(Context context, List<TrendRecord> list) {
        TrendData entity = new TrendData();

        ArrayList<TrendDataEntity> numList = new ArrayList<>();
        ArrayList<TrendDataEntity> bigDoubleList = new ArrayList<>();
        ArrayList<TrendDataEntity> singleDoubleList = new ArrayList<>();
        ArrayList<TrendDataEntity> dragonList = new ArrayList<>();

        // rowCount counts how often each drawn value appears across all records, keyed by value,
        // and feeds the first summary row.
        SparseIntArray rowCount = new SparseIntArray();
        // countMap holds per-position and sum totals (0/1 odd/even, 2/3 big/small); appearEndMap
        // and appearMap hold opening streaks as in buildPk10Trend.
        SparseArray<SparseIntArray> countMap = new SparseArray<>();
        SparseArray<SparseIntArray> appearEndMap = new SparseArray<>();

        SparseArray<SparseBooleanArray> appearMap = new SparseArray<>();

        for (TrendRecord trend : list) {
            String key = formatTime(trend.getEndTime());

            List<Integer> rawNumList = new ArrayList<>();

            List<LotteryEntity> numItem = new ArrayList<>();
            List<LotteryEntity> bigDoubleItem = new ArrayList<>();
            List<LotteryEntity> singleDoubleItem = new ArrayList<>();
            List<LotteryEntity> dragonTigerItem = new ArrayList<>();

            int sum = 0;

            int maxLength = 0;
            List<String> spNums = BetUtils.splitNumbers(trend.getLotteryNumber());
            for (String str : spNums) {
                int num = 0;
                try {
                    num = Integer.parseInt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Inner maps are created the first time a position is seen and reused by every
                // later record.
                if (countMap.get(maxLength) == null) countMap.put(maxLength, new SparseIntArray());
                SparseIntArray countRowMap = countMap.get(maxLength);

                if (appearEndMap.get(maxLength) == null) appearEndMap.put(maxLength, new SparseIntArray());
                SparseIntArray appearEndCount = appearEndMap.get(maxLength);

                if (appearMap.get(maxLength) == null) appearMap.put(maxLength, new SparseBooleanArray());
                SparseBooleanArray appearCount = appearMap.get(maxLength);

                LotteryEntity numPoint = new LotteryEntity();
                numPoint.setText(str);
                numPoint.setTextBgResId(DrawableRes2.bg_ball);
                numPoint.setTextColorResId(ColorRes.ball_text);
                numItem.add(numPoint);

                // 11 becomes a tie tag; the same LotteryEntity instance goes into both tables, so
                // a change to one shows in the other. No counter or streak is touched for it.
                if (num == 11) {
                    LotteryEntity specialPoint0 = new LotteryEntity();
                    specialPoint0.setTextColorResId(ColorRes.ball_text);
                    specialPoint0.setText(context.getString(StringRes.tie));
                    specialPoint0.setTextBgResId(DrawableRes2.bg_tag_tie);
                    bigDoubleItem.add(specialPoint0);
                    singleDoubleItem.add(specialPoint0);
                } else {
                    LotteryEntity bigPoint = new LotteryEntity();
                    bigPoint.setTextColorResId(ColorRes.ball_text);

                    // 6..10 are big and 1..5 small; 0 from a failed parse counts as small and
                    // even.
                    if (isAboveFive(num)) {
                        bigPoint.setText(context.getString(StringRes.big));
                        bigPoint.setTextBgResId(DrawableRes2.bg_tag_highlight);
                        countRowMap.put(2, countRowMap.get(2, 0) + 1);
                        if (!appearCount.get(3, false)) appearCount.put(3, true);
                        if (!appearCount.get(2, false)) appearEndCount.put(2, appearEndCount.get(2, 0) + 1);
                    } else {
                        bigPoint.setText(context.getString(StringRes.small));
                        bigPoint.setTextBgResId(DrawableRes2.bg_tag_normal);
                        countRowMap.put(3, countRowMap.get(3, 0) + 1);
                        if (!appearCount.get(2, false)) appearCount.put(2, true);
                        if (!appearCount.get(3, false)) appearEndCount.put(3, appearEndCount.get(3, 0) + 1);
                    }
                    bigDoubleItem.add(bigPoint);

                    LotteryEntity oddTwoPoint = new LotteryEntity();
                    oddTwoPoint.setTextColorResId(ColorRes.ball_text);
                    // Even is highlighted and counted under key 1, odd under key 0, matching the
                    // odd-first order of buildValueList.
                    if (isEven(num)) {
                        oddTwoPoint.setText(context.getString(StringRes.even));
                        oddTwoPoint.setTextBgResId(DrawableRes2.bg_tag_highlight);
                        countRowMap.put(1, countRowMap.get(1, 0) + 1);
                        if (!appearCount.get(0, false)) appearCount.put(0, true);
                        if (!appearCount.get(1, false)) appearEndCount.put(1, appearEndCount.get(1, 0) + 1);
                    } else {
                        oddTwoPoint.setText(context.getString(StringRes.odd));
                        oddTwoPoint.setTextBgResId(DrawableRes2.bg_tag_normal);
                        countRowMap.put(0, countRowMap.get(0, 0) + 1);
                        if (!appearCount.get(1, false)) appearCount.put(1, true);
                        if (!appearCount.get(0, false)) appearEndCount.put(0, appearEndCount.get(0, 0) + 1);
                    }
                    singleDoubleItem.add(oddTwoPoint);
                }

                // Counted for every value including 11 and a failed-parse 0, so these appear as
                // their own keys in the first summary row.
                rowCount.put(num, rowCount.get(num, 0) + 1);

                sum += num;

                rawNumList.add(num);

                maxLength++;
            }

            LotteryEntity resultPoint = new LotteryEntity();
            resultPoint.setText(String.valueOf(sum));
            resultPoint.setTextColorResId(ColorRes.text_highlight);
            dragonTigerItem.add(resultPoint);

            // Sum stats go under the key equal to the number count (5 for a full draw), right
            // after the position keys.
            if (countMap.get(rawNumList.size()) == null) countMap.put(rawNumList.size(), new SparseIntArray());
            SparseIntArray countRowMap = countMap.get(rawNumList.size());

            if (appearEndMap.get(rawNumList.size()) == null) appearEndMap.put(rawNumList.size(), new SparseIntArray());
            SparseIntArray appearEndCount = appearEndMap.get(rawNumList.size());

            if (appearMap.get(rawNumList.size()) == null) appearMap.put(rawNumList.size(), new SparseBooleanArray());
            SparseBooleanArray appearCount = appearMap.get(rawNumList.size());

            LotteryEntity bigSum = new LotteryEntity();
            // A sum of exactly 30 is a tie and updates nothing; e.g. 1,5,7,8,9 sums to 30.
            if (sum == 30) {
                bigSum.setText(context.getString(StringRes.tie));
                bigSum.setTextColorResId(ColorRes.tie_text);
            } else if (isAboveThirty(sum)) {
                bigSum.setText(context.getString(StringRes.big));
                bigSum.setTextColorResId(ColorRes.text_highlight);
                countRowMap.put(2, countRowMap.get(2, 0) + 1);
                if (!appearCount.get(3, false)) appearCount.put(3, true);
                if (!appearCount.get(2, false)) appearEndCount.put(2, appearEndCount.get(2, 0) + 1);
            } else {
                bigSum.setText(context.getString(StringRes.small));
                bigSum.setTextColorResId(ColorRes.text_normal);
                countRowMap.put(3, countRowMap.get(3, 0) + 1);
                if (!appearCount.get(2, false)) appearCount.put(2, true);
                if (!appearCount.get(3, false)) appearEndCount.put(3, appearEndCount.get(3, 0) + 1);
            }
            dragonTigerItem.add(bigSum);

            LotteryEntity oddSum = new LotteryEntity();
            if (isEven(sum)) {
                oddSum.setText(context.getString(StringRes.even));
                oddSum.setTextColorResId(ColorRes.text_highlight);
                countRowMap.put(1, countRowMap.get(1, 0) + 1);
                if (!appearCount.get(0, false)) appearCount.put(0, true);
                if (!appearCount.get(1, false)) appearEndCount.put(1, appearEndCount.get(1, 0) + 1);
            } else {
                oddSum.setText(context.getString(StringRes.odd));
                oddSum.setTextColorResId(ColorRes.text_normal);
                countRowMap.put(0, countRowMap.get(0, 0) + 1);
                if (!appearCount.get(1, false)) appearCount.put(1, true);
                if (!appearCount.get(0, false)) appearEndCount.put(0, appearEndCount.get(0, 0) + 1);
            }
            dragonTigerItem.add(oddSum);

            // Needs at least five numbers. Its streaks are stored under position 0 with 4 dragon,
            // 5 tiger and 6 tie; each outcome marks the other two broken, and none is added to
            // countMap, so dragon/tiger appears only in streak texts.
            if (rawNumList.size() > 4) {
                if (appearEndMap.get(0) == null) appearEndMap.put(0, new SparseIntArray());
                SparseIntArray appearEndCount0 = appearEndMap.get(0);

                if (appearMap.get(0) == null) appearMap.put(0, new SparseBooleanArray());
                SparseBooleanArray appearCount0 = appearMap.get(0);

                LotteryEntity dragon = new LotteryEntity();
                // intValue() compares the values instead of the Integer objects; the > in the next
                // branch unboxes on its own.
                if (rawNumList.get(0).intValue() == rawNumList.get(rawNumList.size() - 1).intValue()) {
                    dragon.setText(context.getString(StringRes.tie));
                    dragon.setTextColorResId(ColorRes.tie_text);
                    if (!appearCount0.get(4, false)) appearCount0.put(4, true);
                    if (!appearCount0.get(5, false)) appearCount0.put(5, true);
                    if (!appearCount0.get(6, false)) appearEndCount0.put(6, appearEndCount0.get(6, 0) + 1);
                } else if (rawNumList.get(0) > rawNumList.get(rawNumList.size() - 1)) {
                    dragon.setText(context.getString(StringRes.dragon));
                    dragon.setTextColorResId(ColorRes.text_highlight);
                    if (!appearCount0.get(6, false)) appearCount0.put(6, true);
                    if (!appearCount0.get(5, false)) appearCount0.put(5, true);
                    if (!appearCount0.get(4, false)) appearEndCount0.put(4, appearEndCount0.get(4, 0) + 1);
                } else {
                    dragon.setText(context.getString(StringRes.tiger));
                    dragon.setTextColorResId(ColorRes.text_normal);
                    if (!appearCount0.get(4, false)) appearCount0.put(4, true);
                    if (!appearCount0.get(6, false)) appearCount0.put(6, true);
                    if (!appearCount0.get(5, false)) appearEndCount0.put(5, appearEndCount0.get(5, 0) + 1);
                }
                dragonTigerItem.add(dragon);

                // Three overlapping windows, positions 0-2, 1-3 and 2-4, each classified by
                // setPatternText; fresh lists are built because that method sorts its argument in
                // place.
                LotteryEntity pattern0 = new LotteryEntity();
                List<Integer> pattern0Entity = new ArrayList<>();
                pattern0Entity.add(rawNumList.get(0));
                pattern0Entity.add(rawNumList.get(1));
                pattern0Entity.add(rawNumList.get(2));
                setPatternText(context, pattern0Entity, pattern0);
                dragonTigerItem.add(pattern0);

                LotteryEntity pattern1 = new LotteryEntity();
                List<Integer> pattern1Entity = new ArrayList<>();
                pattern1Entity.add(rawNumList.get(1));
                pattern1Entity.add(rawNumList.get(2));
                pattern1Entity.add(rawNumList.get(3));
                setPatternText(context, pattern1Entity, pattern1);
                dragonTigerItem.add(pattern1);

                LotteryEntity pattern3 = new LotteryEntity();
                List<Integer> pattern3Entity = new ArrayList<>();
                pattern3Entity.add(rawNumList.get(2));
                pattern3Entity.add(rawNumList.get(3));
                pattern3Entity.add(rawNumList.get(4));
                setPatternText(context, pattern3Entity, pattern3);
                dragonTigerItem.add(pattern3);
            }

            // The tail size of the sum is a streak-only key under the sum key.
            if (appearEndMap.get(rawNumList.size()) == null) appearEndMap.put(rawNumList.size(), new SparseIntArray());
            SparseIntArray appearEndCount1 = appearEndMap.get(rawNumList.size());

            if (appearMap.get(rawNumList.size()) == null) appearMap.put(rawNumList.size(), new SparseBooleanArray());
            SparseBooleanArray appearCount1 = appearMap.get(rawNumList.size());

            // Last digit above 4 marks key 7 and extends its run; otherwise key 8. A sum of 27
            // marks key 7, 34 marks key 8.
            if (sum % 10 > 4) {
                if (!appearCount1.get(8, false)) appearCount1.put(8, true);
                if (!appearCount1.get(7, false)) appearEndCount1.put(7, appearEndCount1.get(7, 0) + 1);
            } else {
                if (!appearCount1.get(7, false)) appearCount1.put(7, true);
                if (!appearCount1.get(8, false)) appearEndCount1.put(8, appearEndCount1.get(8, 0) + 1);
            }

            // Four row objects with the same time and period keep the four tables index-aligned.
            TrendDataEntity entity0 = new TrendDataEntity();
            entity0.setTime(key);
            entity0.setPeriodNo(trend.getPeriodNo());
            entity0.setLotteryEntityList(numItem);
            numList.add(entity0);

            TrendDataEntity entity1 = new TrendDataEntity();
            entity1.setTime(key);
            entity1.setPeriodNo(trend.getPeriodNo());
            entity1.setLotteryEntityList(bigDoubleItem);
            bigDoubleList.add(entity1);

            TrendDataEntity entity2 = new TrendDataEntity();
            entity2.setTime(key);
            entity2.setPeriodNo(trend.getPeriodNo());
            entity2.setLotteryEntityList(singleDoubleItem);
            singleDoubleList.add(entity2);

            TrendDataEntity dragonEntity = new TrendDataEntity();
            dragonEntity.setTime(key);
            dragonEntity.setPeriodNo(trend.getPeriodNo());
            dragonEntity.setLotteryEntityList(dragonTigerItem);
            dragonList.add(dragonEntity);
        }

        entity.setTrendNumberList(numList);
        entity.setTrendBigAndSmallList(bigDoubleList);
        entity.setTrendSingleAndDoubleList(singleDoubleList);
        entity.setTrendDragonAndTigerList(dragonList);
        // The summary rows take their titles from ssc_titles inside buildSscTrend_rows, while the
        // streak texts use eleven5_titles.
        entity.setDoubleSideEntityList(buildSscTrend_rows(context, countMap, rowCount));
        entity.setLongDragonList(buildLongDragonTexts(context, context.getResources().getStringArray(ArrayRes.eleven5_titles), appearEndMap));

        return entity;
    }

    /**
     * Per record: the balls, a size table (above 4 big), a parity table and a derived table with
     * sum, sum size (above 22 big), sum parity, first-versus-last dragon/tiger and three pattern
     * labels. Example: 1,3,5,7,9 gives 25, big, odd, tiger because 1 < 9, then mixed for 1,3,5,
     * 3,5,7 and 5,7,9.
     */
    private static TrendData buildSscTrend(Context context, List<TrendRecord> list) {
        TrendData entity = new TrendData();

        ArrayList<TrendDataEntity> numList = new ArrayList<>();
        ArrayList<TrendDataEntity> bigDoubleList = new ArrayList<>();
        ArrayList<TrendDataEntity> singleDoubleList = new ArrayList<>();
        ArrayList<TrendDataEntity> dragonList = new ArrayList<>();

        // Counts each drawn digit across all records, keyed by value; it becomes the first summary
        // row.
        SparseIntArray rowCount = new SparseIntArray();

        SparseArray<SparseIntArray> countMap = new SparseArray<>();
        SparseArray<SparseIntArray> appearEndMap = new SparseArray<>();

        SparseArray<SparseBooleanArray> appearMap = new SparseArray<>();

        for (TrendRecord trend : list) {
            String key = formatTime(trend.getEndTime());

            List<Integer> rawNumList = new ArrayList<>();

            List<LotteryEntity> numItem = new ArrayList<>();
            List<LotteryEntity> bigDoubleItem = new ArrayList<>();
            List<LotteryEntity> singleDoubleItem = new ArrayList<>();
            List<LotteryEntity> dragonTigerItem = new ArrayList<>();

            int sum = 0;
            int maxLength = 0;
            List<String> spNums = BetUtils.splitNumbers(trend.getLotteryNumber());
            for (String str : spNums) {
                int num = 0;
                try {
                    num = Integer.parseInt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Number cells use the plain ball background for every digit.
                LotteryEntity point = new LotteryEntity();
                point.setText(str);
                point.setTextBgResId(DrawableRes2.bg_ball);
                point.setTextColorResId(ColorRes.ball_text);
                numItem.add(point);

                // setBigSmallAltText uses the same above-4 rule as the isAboveFourAlt count below,
                // so tag and tally always agree.
                LotteryEntity bigDouble = new LotteryEntity();
                setBigSmallAltText(context, bigDouble, num);
                bigDoubleItem.add(bigDouble);

                LotteryEntity sscSingleAndDouble = new LotteryEntity();
                setOddEvenText(context, sscSingleAndDouble, num);
                singleDoubleItem.add(sscSingleAndDouble);

                // After records 1,2,3,4,5 and 1,1,1,1,1, key 1 holds 6 and keys 2..5 hold 1.
                rowCount.put(num, rowCount.get(num, 0) + 1);

                // Inner maps are created on the first record that reaches this position and then
                // shared by all later ones.
                if (countMap.get(maxLength) == null) countMap.put(maxLength, new SparseIntArray());
                SparseIntArray countRowMap = countMap.get(maxLength);

                if (appearEndMap.get(maxLength) == null) appearEndMap.put(maxLength, new SparseIntArray());
                SparseIntArray appearEndCount = appearEndMap.get(maxLength);

                if (appearMap.get(maxLength) == null) appearMap.put(maxLength, new SparseBooleanArray());
                SparseBooleanArray appearCount = appearMap.get(maxLength);

                if (isEven(num)) {
                    countRowMap.put(1, countRowMap.get(1, 0) + 1);
                    if (!appearCount.get(0, false)) appearCount.put(0, true);
                    if (!appearCount.get(1, false)) appearEndCount.put(1, appearEndCount.get(1, 0) + 1);
                } else {
                    countRowMap.put(0, countRowMap.get(0, 0) + 1);
                    if (!appearCount.get(1, false)) appearCount.put(1, true);
                    if (!appearCount.get(0, false)) appearEndCount.put(0, appearEndCount.get(0, 0) + 1);
                }

                // Per-position size: 5..9 big, 0..4 small, with the same key layout as the sum
                // stats.
                if (isAboveFourAlt(num)) {
                    countRowMap.put(2, countRowMap.get(2, 0) + 1);
                    if (!appearCount.get(3, false)) appearCount.put(3, true);
                    if (!appearCount.get(2, false)) appearEndCount.put(2, appearEndCount.get(2, 0) + 1);
                } else {
                    countRowMap.put(3, countRowMap.get(3, 0) + 1);
                    if (!appearCount.get(2, false)) appearCount.put(2, true);
                    if (!appearCount.get(3, false)) appearEndCount.put(3, appearEndCount.get(3, 0) + 1);
                }

                sum += num;

                rawNumList.add(num);
                maxLength++;
            }

            LotteryEntity sumPoint = new LotteryEntity();
            sumPoint.setText(String.valueOf(sum));
            sumPoint.setTextColorResId(ColorRes.text_highlight);
            dragonTigerItem.add(sumPoint);

            // The sum stats live under key 5 for a full draw, directly after positions 0..4, so
            // buildSscTrend_rows shows them as the row after the positions when a title exists.
            if (countMap.get(rawNumList.size()) == null) countMap.put(rawNumList.size(), new SparseIntArray());
            SparseIntArray countRowMap = countMap.get(rawNumList.size());

            if (appearEndMap.get(rawNumList.size()) == null) appearEndMap.put(rawNumList.size(), new SparseIntArray());
            SparseIntArray appearEndCount = appearEndMap.get(rawNumList.size());

            if (appearMap.get(rawNumList.size()) == null) appearMap.put(rawNumList.size(), new SparseBooleanArray());
            SparseBooleanArray appearCount = appearMap.get(rawNumList.size());

            LotteryEntity bigSmall = new LotteryEntity();
            // Sum size: 23 and above is big, 22 and below small.
            if (isAboveTwentyTwo(sum)) {
                bigSmall.setText(context.getString(StringRes.big));
                bigSmall.setTextColorResId(ColorRes.text_highlight);
                countRowMap.put(2, countRowMap.get(2, 0) + 1);
                if (!appearCount.get(3, false)) appearCount.put(3, true);
                if (!appearCount.get(2, false)) appearEndCount.put(2, appearEndCount.get(2, 0) + 1);
            } else {
                bigSmall.setText(context.getString(StringRes.small));
                bigSmall.setTextColorResId(ColorRes.text_normal);
                countRowMap.put(3, countRowMap.get(3, 0) + 1);
                if (!appearCount.get(2, false)) appearCount.put(2, true);
                if (!appearCount.get(3, false)) appearEndCount.put(3, appearEndCount.get(3, 0) + 1);
            }
            dragonTigerItem.add(bigSmall);

            LotteryEntity oddEven = new LotteryEntity();
            if (isEven(sum)) {
                oddEven.setText(context.getString(StringRes.even));
                oddEven.setTextColorResId(ColorRes.text_highlight);
                countRowMap.put(1, countRowMap.get(1, 0) + 1);
                if (!appearCount.get(0, false)) appearCount.put(0, true);
                if (!appearCount.get(1, false)) appearEndCount.put(1, appearEndCount.get(1, 0) + 1);
            } else {
                oddEven.setText(context.getString(StringRes.odd));
                oddEven.setTextColorResId(ColorRes.text_normal);
                countRowMap.put(0, countRowMap.get(0, 0) + 1);
                if (!appearCount.get(1, false)) appearCount.put(1, true);
                if (!appearCount.get(0, false)) appearEndCount.put(0, appearEndCount.get(0, 0) + 1);
            }
            dragonTigerItem.add(oddEven);

            // Same dragon/tiger rule and streak keys as in buildEleven5Trend: first versus last
            // number, stored under position 0.
            if (rawNumList.size() > 4) {
                if (appearEndMap.get(0) == null) appearEndMap.put(0, new SparseIntArray());
                SparseIntArray appearEndCount0 = appearEndMap.get(0);

                if (appearMap.get(0) == null) appearMap.put(0, new SparseBooleanArray());
                SparseBooleanArray appearCount0 = appearMap.get(0);

                LotteryEntity dragon = new LotteryEntity();
                if (rawNumList.get(0).intValue() == rawNumList.get(rawNumList.size() - 1).intValue()) {
                    dragon.setText(context.getString(StringRes.tie));
                    dragon.setTextColorResId(ColorRes.tie_text);
                    if (!appearCount0.get(4, false)) appearCount0.put(4, true);
                    if (!appearCount0.get(5, false)) appearCount0.put(5, true);
                    if (!appearCount0.get(6, false)) appearEndCount0.put(6, appearEndCount0.get(6, 0) + 1);
                } else if (rawNumList.get(0) > rawNumList.get(rawNumList.size() - 1)) {
                    dragon.setText(context.getString(StringRes.dragon));
                    dragon.setTextColorResId(ColorRes.text_highlight);
                    if (!appearCount0.get(6, false)) appearCount0.put(6, true);
                    if (!appearCount0.get(5, false)) appearCount0.put(5, true);
                    if (!appearCount0.get(4, false)) appearEndCount0.put(4, appearEndCount0.get(4, 0) + 1);
                } else {
                    dragon.setText(context.getString(StringRes.tiger));
                    dragon.setTextColorResId(ColorRes.text_normal);
                    if (!appearCount0.get(4, false)) appearCount0.put(4, true);
                    if (!appearCount0.get(6, false)) appearCount0.put(6, true);
                    if (!appearCount0.get(5, false)) appearEndCount0.put(5, appearEndCount0.get(5, 0) + 1);
                }
                dragonTigerItem.add(dragon);

                // Windows 0-2, 1-3 and 2-4 are copied into new lists since setPatternText sorts
                // its input.
                LotteryEntity pattern0 = new LotteryEntity();
                List<Integer> pattern0Entity = new ArrayList<>();
                pattern0Entity.add(rawNumList.get(0));
                pattern0Entity.add(rawNumList.get(1));
                pattern0Entity.add(rawNumList.get(2));
                setPatternText(context, pattern0Entity, pattern0);
                dragonTigerItem.add(pattern0);

                LotteryEntity pattern1 = new LotteryEntity();
                List<Integer> pattern1Entity = new ArrayList<>();
                pattern1Entity.add(rawNumList.get(1));
                pattern1Entity.add(rawNumList.get(2));
                pattern1Entity.add(rawNumList.get(3));
                setPatternText(context, pattern1Entity, pattern1);
                dragonTigerItem.add(pattern1);

                LotteryEntity pattern3 = new LotteryEntity();
                List<Integer> pattern3Entity = new ArrayList<>();
                pattern3Entity.add(rawNumList.get(2));
                pattern3Entity.add(rawNumList.get(3));
                pattern3Entity.add(rawNumList.get(4));
                setPatternText(context, pattern3Entity, pattern3);
                dragonTigerItem.add(pattern3);
            }

            TrendDataEntity entity0 = new TrendDataEntity();
            entity0.setTime(key);
            entity0.setPeriodNo(trend.getPeriodNo());
            entity0.setLotteryEntityList(numItem);
            numList.add(entity0);

            TrendDataEntity entity1 = new TrendDataEntity();
            entity1.setTime(key);
            entity1.setPeriodNo(trend.getPeriodNo());
            entity1.setLotteryEntityList(bigDoubleItem);
            bigDoubleList.add(entity1);

            TrendDataEntity entity2 = new TrendDataEntity();
            entity2.setTime(key);
            entity2.setPeriodNo(trend.getPeriodNo());
            entity2.setLotteryEntityList(singleDoubleItem);
            singleDoubleList.add(entity2);

            TrendDataEntity entity3 = new TrendDataEntity();
            entity3.setTime(key);
            entity3.setPeriodNo(trend.getPeriodNo());
            entity3.setLotteryEntityList(dragonTigerItem);
            dragonList.add(entity3);
        }

        // Four tables plus summary rows from countMap and rowCount and streak texts titled from
        // ssc_titles.
        entity.setTrendNumberList(numList);
        entity.setTrendBigAndSmallList(bigDoubleList);
        entity.setTrendSingleAndDoubleList(singleDoubleList);
        entity.setTrendDragonAndTigerList(dragonList);
        entity.setDoubleSideEntityList(buildSscTrend_rows(context, countMap, rowCount));
        entity.setLongDragonList(buildLongDragonTexts(context, context.getResources().getStringArray(ArrayRes.ssc_titles), appearEndMap));

        return entity;
    }

    /**
     * Turns opening-streak counts into sorted text lines. For each position i, array[i] is paired
     * with every key whose run exceeds 1 and the long_dragon_labels entry at that key. Runs of 5
     * or more get coloured parts through buildColoredText; runs of 2..4 get plain text: title,
     * full-width colon, label, the count and the count suffix.
     */
    private static ArrayList<SpannableStringBuilder> buildLongDragonTexts(Context context, String[] array, SparseArray<SparseIntArray> rowCount) {
        // Indexed by streak key, so it must cover the highest key used, which is 10 in
        // buildKlsfTrend.
        String[] texts = context.getResources().getStringArray(ArrayRes.long_dragon_labels);

        ArrayList<SpannableStringBuilder> result = new ArrayList<>();
        List<SpanItem> methodList = new ArrayList<>();
        // Positions are read by index 0..size-1 with an empty map as default, so array must have
        // at least as many entries as the outer map has keys.
        for (int i = 0; i < rowCount.size(); i++) {
            String title = array[i];

            SparseIntArray appearCount = rowCount.get(i, new SparseIntArray());
            for (int j = 0; j < appearCount.size(); j++) {
                // A run of 1 is not reported.
                if (appearCount.valueAt(j) > 1) {
                    SpanItem spanItem = new SpanItem();
                    spanItem.setCount(appearCount.valueAt(j));

                    // Example: a run of 6 gives coloured parts, while a run of 3 gives one plain
                    // string ending in 3 and the suffix.
                    if (appearCount.valueAt(j) > 4) {
                        String str = title + "：" + texts[appearCount.keyAt(j)];

                        SpannableStringBuilder builder = buildColoredText(context, str, appearCount.valueAt(j));
                        spanItem.setSpannableStringBuilder(builder);
                    } else {
                        String str = title + "："+ texts[appearCount.keyAt(j)] + appearCount.valueAt(j) + context.getString(StringRes.count_suffix);

                        spanItem.setSpannableStringBuilder(new SpannableStringBuilder(str));
                    }

                    methodList.add(spanItem);
                }
            }
        }


        // Sorted by the reverse of SpanItem's natural ordering before the builders are copied out,
        // so the output order is decided by SpanItem's compareTo.
        Collections.sort(methodList, Collections.reverseOrder());
        for (SpanItem spanItem : methodList) {
            result.add(spanItem.getSpannableStringBuilder());
        }

        return result;
    }


    /**
     * Single-result strip for dice draws: one face image per number, then the sum, big (above 10)
     * or small, and parity. Example: 1,2,3 gives 6, small and even.
     */
    public static List<LotteryEntity> buildLotteryNumberText(Context context, String result) {
        List<LotteryEntity> resultList = new ArrayList<>();
        // TextUtils.isEmpty covers both null and "", so either returns an empty list before any
        // parsing.
        if (TextUtils.isEmpty(result)) return resultList;

        // Values outside 1..6 get background 0 from this map.
        SparseIntArray bgColorMap = createKsanBgColors();

        int sum = 0;
        List<String> spNums = BetUtils.splitNumbers(result);
        for (String str : spNums) {
            int num = 0;
            try {
                num = Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
            }

            LotteryEntity point = new LotteryEntity();
            point.setTextBgResId(bgColorMap.get(num));
            resultList.add(point);

            sum += num;
        }

        LotteryEntity sumPoint = new LotteryEntity();
        sumPoint.setText(String.valueOf(sum));
        if (sum > 10)
            sumPoint.setTextColorResId(ColorRes.text_highlight);
        else
            sumPoint.setTextColorResId(ColorRes.text_normal);
        resultList.add(sumPoint);

        LotteryEntity bigPoint = new LotteryEntity();
        if (sum > 10) {
            bigPoint.setText(context.getString(StringRes.big));
            bigPoint.setTextColorResId(ColorRes.text_highlight);
        } else {
            bigPoint.setText(context.getString(StringRes.small));
            bigPoint.setTextColorResId(ColorRes.text_normal);
        }
        resultList.add(bigPoint);

        LotteryEntity oddPoint = new LotteryEntity();
        if (isEven(sum)) {
            oddPoint.setText(context.getString(StringRes.even));
            oddPoint.setTextColorResId(ColorRes.text_highlight);
        } else {
            oddPoint.setText(context.getString(StringRes.odd));
            oddPoint.setTextColorResId(ColorRes.text_normal);
        }
        resultList.add(oddPoint);

        return resultList;
    }

    /**
     * One plain ball per drawn number (digit lotteries).
     */
    public static List<LotteryEntity> buildNumberCells(String result) {
        List<LotteryEntity> resultList = new ArrayList<>();
        // Parts are shown as split, without parsing, so non-numeric parts still appear as balls.
        for (String str : BetUtils.splitNumbers(result)) {
            LotteryEntity point = new LotteryEntity();
            point.setText(str);
            point.setTextBgResId(DrawableRes2.bg_ball);
            point.setTextColorResId(ColorRes.ball_text);
            resultList.add(point);
        }
        return resultList;
    }

    /**
     * Mark Six balls on their wave colour (red, blue or green).
     */
    public static List<LotteryEntity> buildLotteryNumberCells(Context context, String result) {
        List<LotteryEntity> resultList = new ArrayList<>();
        for (String str : BetUtils.splitNumbers(result)) {
            // A part that does not parse after trimming becomes -1; any value not found in the red
            // or blue arrays gets the green background.
            int parsed;
            try {
                parsed = Integer.parseInt(str.trim());
            } catch (NumberFormatException e) {
                parsed = -1;
            }
            // Copied into a final local so the lambdas below can capture it.
            final int num = parsed;
            LotteryEntity point = new LotteryEntity();
            point.setText(str);
            point.setTextColorResId(ColorRes.ball_text);
            // Red is checked before blue, so a value listed in both arrays shows red.
            if (java.util.Arrays.stream(BetUtils.RED_WAVE_NUMBERS).anyMatch(n -> n == num)) {
                point.setTextBgResId(DrawableRes2.ball_wave_red);
            } else if (java.util.Arrays.stream(BetUtils.BLUE_WAVE_NUMBERS).anyMatch(n -> n == num)) {
                point.setTextBgResId(DrawableRes2.ball_wave_blue);
            } else {
                point.setTextBgResId(DrawableRes2.ball_wave_green);
            }
            resultList.add(point);
        }
        return resultList;
    }

    /**
     * Single-result strip using the pk10 ball drawables; null or empty input gives an empty list.
     * Text colour always resolves to ball_text because the colour map is empty.
     */
    public static List<LotteryEntity> buildPk10NumberText(String result) {
        List<LotteryEntity> resultList = new ArrayList<>();
        if (!TextUtils.isEmpty(result)) {
            SparseIntArray textColorMap = createEmptyColorMap();
            // Numbers outside 1..10 have no entry and get background 0.
            SparseIntArray bgColorMap = createPk10BgColors();
            for (String str : BetUtils.splitNumbers(result)) {
                int num = 0;
                try {
                    num = Integer.parseInt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LotteryEntity point = new LotteryEntity();
                point.setText(str);
                // A failed parse leaves num at 0, which has no drawable and so gets background 0
                // while keeping its original text.
                point.setTextBgResId(bgColorMap.get(num));
                point.setTextColorResId(textColorMap.get(num, ColorRes.ball_text));
                resultList.add(point);
            }
        }

        return resultList;
    }

    /**
     * Same cells as buildPk10NumberText for a list that is already split; null gives an empty
     * list.
     */
    public static List<LotteryEntity> buildPk10NumberList(List<String> numbers) {
        List<LotteryEntity> resultList = new ArrayList<>();
        // A null element makes parseInt throw, which the catch turns into 0, so it still produces
        // a cell.
        if (numbers != null) {
            SparseIntArray textColorMap = createEmptyColorMap();
            SparseIntArray bgColorMap = createPk10BgColors();
            for (String str : numbers) {
                int num = 0;
                try {
                    num = Integer.parseInt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LotteryEntity point = new LotteryEntity();
                point.setText(str);
                point.setTextBgResId(bgColorMap.get(num));
                point.setTextColorResId(textColorMap.get(num, ColorRes.ball_text));
                resultList.add(point);
            }
        }

        return resultList;
    }

    /**
     * Builds three coloured parts: the description, then the count and its word.
     * DeviceUtils2.useCountPrefix decides whether the word comes before the count (prefix) or
     * after it (suffix).
     */
    private static SpannableStringBuilder buildColoredText(Context context, String des, int count) {
        String[] sArray;
        if (DeviceUtils2.useCountPrefix(context))
            sArray = new String[]{des, context.getString(StringRes.count_prefix), String.valueOf(count)};
        else
            sArray = new String[]{des, String.valueOf(count), context.getString(StringRes.count_suffix)};

        // The middle part is always the highlighted one, so in prefix mode the prefix word carries
        // the highlight and the number stays dark; in suffix mode the number is highlighted.
        int[] cArray = new int[]{ColorRes.text_dark, ColorRes.text_highlight, ColorRes.text_dark};

        ArrayList<TextItem> textList = new ArrayList<>();
        for (int i = 0; i < sArray.length; i++) {
            TextItem item = new TextItem();
            item.setStr(sArray[i]);
            item.setTextColorId(cArray[i]);
            textList.add(item);
        }

        return SpannableBuilder.build(textList, context);
    }

    /**
     * The first row is titled number_title and lists every drawn value in ascending key order
     * followed by their counts in the same order, so {0:3, 7:5} gives 0, 7, 3, 5. Then one row per
     * countMap key 0..size-1 that has a title.
     */
    private static ArrayList<DoubleSideEntity> buildSscTrend_rows(Context context, SparseArray<SparseIntArray> countMap, SparseIntArray listCount) {
        String[] title = context.getResources().getStringArray(ArrayRes.ssc_titles);

        ArrayList<DoubleSideEntity> resultList = new ArrayList<>();

        DoubleSideEntity entity0 = new DoubleSideEntity();
        List<String> values = new ArrayList<>();
        entity0.setTitle(context.getString(StringRes.number_title));
        entity0.setTitleBgColor(ColorRes.title_bg_primary);

        // SparseIntArray keeps keys sorted ascending, so keyAt and valueAt walk values and counts
        // in matching order.
        for (int i = 0; i < listCount.size(); i++) values.add(String.valueOf(listCount.keyAt(i)));
        for (int i = 0; i < listCount.size(); i++) values.add(String.valueOf(listCount.valueAt(i)));

        entity0.setValueList(values);
        resultList.add(entity0);

        // countMap is read by key num, so its keys are expected to run 0..size-1 without gaps;
        // rows beyond the title array are dropped.
        for (int num = 0; num < countMap.size(); num++) {
            if (title.length > num) {
                DoubleSideEntity entity = new DoubleSideEntity();
                entity.setTitle(title[num]);

                // Position 0 gets the secondary background, every other row the normal one.
                if (num == 0)
                    entity.setTitleBgColor(ColorRes.title_bg_secondary);
                else
                    entity.setTitleBgColor(ColorRes.title_bg_normal);

                entity.setValueList(buildValueList(context, countMap.get(num)));

                resultList.add(entity);
            }
        }

        return resultList;
    }

    /**
     * One row per key 0..size-1 that has a title, with values from buildValueList.
     */
    private static ArrayList<DoubleSideEntity> buildTitledRows(Context context, String[] title, SparseArray<SparseIntArray> countMap) {
        ArrayList<DoubleSideEntity> resultList = new ArrayList<>();
        for (int num = 0; num < countMap.size(); num++) {
            if (title.length > num) {
                DoubleSideEntity entity = new DoubleSideEntity();
                entity.setTitle(title[num]);

                // Key 0 gets the primary background, key 1 the secondary and every other key, 10
                // included, the normal one.
                switch (num) {
                    case 0:
                        entity.setTitleBgColor(ColorRes.title_bg_primary);
                        break;

                    case 1:
                        entity.setTitleBgColor(ColorRes.title_bg_secondary);
                        break;

                    case 2:
                        entity.setTitleBgColor(ColorRes.title_bg_normal);
                        break;

                    case 10:
                        entity.setTitleBgColor(ColorRes.title_bg_normal);
                        break;

                    default:
                        entity.setTitleBgColor(ColorRes.title_bg_normal);
                        break;
                }

                entity.setValueList(buildValueList(context, countMap.get(num)));

                resultList.add(entity);
            }
        }

        return resultList;
    }

    /**
     * Labels first, counts after, in the same order. Missing keys read 0: a position with only odd
     * = 3 and big = 2 gives odd, even, big, small, 3, 0, 2, 0.
     */
    private static List<String> buildValueList(Context context, SparseIntArray counts) {
        List<String> valueList = new ArrayList<>();

        valueList.add(context.getString(StringRes.odd));
        valueList.add(context.getString(StringRes.even));
        valueList.add(context.getString(StringRes.big));
        valueList.add(context.getString(StringRes.small));

        // A map with more than four entries is taken to hold dragon/tiger as well and gets six
        // label and count pairs for keys 0..5; otherwise four for keys 0..3.
        if (counts.size() > 4) {
            valueList.add(context.getString(StringRes.dragon));
            valueList.add(context.getString(StringRes.tiger));
            valueList.add(String.valueOf(counts.get(0, 0)));
            valueList.add(String.valueOf(counts.get(1, 0)));
            valueList.add(String.valueOf(counts.get(2, 0)));
            valueList.add(String.valueOf(counts.get(3, 0)));
            valueList.add(String.valueOf(counts.get(4, 0)));
            valueList.add(String.valueOf(counts.get(5, 0)));
        } else {
            valueList.add(String.valueOf(counts.get(0, 0)));
            valueList.add(String.valueOf(counts.get(1, 0)));
            valueList.add(String.valueOf(counts.get(2, 0)));
            valueList.add(String.valueOf(counts.get(3, 0)));
        }

        return valueList;
    }

    /**
     * Returns a new empty map, so every lookup on it yields the caller's default colour.
     */
    private static SparseIntArray createEmptyColorMap() {
        return new SparseIntArray();
    }

    /**
     * Maps numbers 1..10 to their ball drawables; the local is named textColorMap but holds
     * drawable ids.
     */
    private static SparseIntArray createPk10BgColors() {
        SparseIntArray textColorMap = new SparseIntArray();
        textColorMap.put(1, DrawableRes2.pk10_ball_1);
        textColorMap.put(2, DrawableRes2.pk10_ball_2);
        textColorMap.put(3, DrawableRes2.pk10_ball_3);
        textColorMap.put(4, DrawableRes2.pk10_ball_4);
        textColorMap.put(5, DrawableRes2.pk10_ball_5);
        textColorMap.put(6, DrawableRes2.pk10_ball_6);
        textColorMap.put(7, DrawableRes2.pk10_ball_7);
        textColorMap.put(8, DrawableRes2.pk10_ball_8);
        textColorMap.put(9, DrawableRes2.pk10_ball_9);
        textColorMap.put(10, DrawableRes2.pk10_ball_10);

        return textColorMap;
    }

    /**
     * Keys are pcdd sums. The arrays are applied red, green, blue, gray in that order, so a value
     * listed in more than one array keeps the last one written. Red maps to text_highlight, the
     * same value buildPcddTrend uses as its lookup default.
     */
    private static SparseIntArray createWaveColors() {
        SparseIntArray textColorMap = new SparseIntArray();
        for (int value : BetUtils.PCDD_RED_NUMBERS) {
            textColorMap.put(value, ColorRes.text_highlight);
        }
        for (int value : BetUtils.PCDD_GREEN_NUMBERS) {
            textColorMap.put(value, ColorRes.pcdd_wave_green);
        }
        for (int value : BetUtils.PCDD_BLUE_NUMBERS) {
            textColorMap.put(value, ColorRes.pcdd_wave_blue);
        }
        for (int value : BetUtils.PCDD_GRAY_NUMBERS) {
            textColorMap.put(value, ColorRes.text_dark);
        }

        return textColorMap;
    }

    /**
     * Dice faces 1..6 to their drawables; the local holds drawable ids despite its name.
     */
    private static SparseIntArray createKsanBgColors() {
        SparseIntArray textColorMap = new SparseIntArray();
        textColorMap.put(1, DrawableRes2.dice_1);
        textColorMap.put(2, DrawableRes2.dice_2);
        textColorMap.put(3, DrawableRes2.dice_3);
        textColorMap.put(4, DrawableRes2.dice_4);
        textColorMap.put(5, DrawableRes2.dice_5);
        textColorMap.put(6, DrawableRes2.dice_6);

        return textColorMap;
    }

    /**
     * Wave text colours by ball number; a value listed in more than one array keeps the colour
     * from the later loop, blue over red and green over both.
     */
    private static SparseIntArray createBallTextColors() {
        SparseIntArray textColorMap = new SparseIntArray();
        for (int value : BetUtils.RED_WAVE_NUMBERS) {
            textColorMap.put(value, ColorRes.wave_red);
        }
        for (int value : BetUtils.BLUE_WAVE_NUMBERS) {
            textColorMap.put(value, ColorRes.wave_blue);
        }
        for (int value : BetUtils.GREEN_WAVE_NUMBERS) {
            textColorMap.put(value, ColorRes.wave_green);
        }

        return textColorMap;
    }

    /**
     * Same write order as createBallTextColors, so each number's background wave always matches
     * its text wave.
     */
    private static SparseIntArray createBallBgColors() {
        SparseIntArray resultMap = new SparseIntArray();

        for (int value : BetUtils.RED_WAVE_NUMBERS) {
            resultMap.put(value, DrawableRes2.ball_wave_red);
        }
        for (int value : BetUtils.BLUE_WAVE_NUMBERS) {
            resultMap.put(value, DrawableRes2.ball_wave_blue);
        }
        for (int value : BetUtils.GREEN_WAVE_NUMBERS) {
            resultMap.put(value, DrawableRes2.ball_wave_green);
        }

        return resultMap;
    }

    /**
     * Classifies three numbers as pair, triple, half straight, straight or mixed, tested in that
     * order, and writes the label and colour into pattern.
     */
    private static void setPatternText(Context context, List<Integer> nums, LotteryEntity pattern) {
        // With fewer than three numbers the entity is left with no text or colour set.
        if (nums.size() < 3) return;

        // Sorts the caller's list in place; with more than three numbers only the three smallest
        // would be examined.
        Collections.sort(nums);

        // [0]: count of equal neighbours, [1]: count of consecutive neighbours
        int[] points0Array = new int[2];
        // After sorting, a difference of 0 between neighbours is an equal pair: one such gap is a
        // pair, two a triple.
        if (nums.get(2) - nums.get(1) == 0) points0Array[0]++;
        if (nums.get(1) - nums.get(0) == 0) points0Array[0]++;

        // A difference of 1 is a run step: one such gap is a half straight, two a straight.
        if (nums.get(2) - nums.get(1) == 1) points0Array[1]++;
        if (nums.get(1) - nums.get(0) == 1) points0Array[1]++;

        // 0 and 9 wrap around as neighbours
        if (nums.get(0) == 0 && nums.get(2) == 9) {
            // With 0 and 9 present, a middle 8 or 1 makes a straight (0,8,9 or 0,1,9); any other
            // middle gives a half straight only when no equal or adjacent pair was found, e.g.
            // 0,5,9.
            if (nums.get(1).equals(8))
                points0Array[1] = 2;
            else if (nums.get(1).equals(1))
                points0Array[1] = 2;
            else if (points0Array[0] == 0 && points0Array[1] == 0)
                points0Array[1] = 1;
        }

        String text;
        int color;
        // Pair and triple are checked first, so 2,2,3 is a pair and not a half straight. Worked:
        // 3,4,5 straight; 2,3,7 half straight; 2,5,8 mixed; 7,7,7 triple.
        if (points0Array[0] == 1) {
            text = context.getString(StringRes.pair);
            color = ColorRes.text_highlight;
        } else if (points0Array[0] == 2) {
            text = context.getString(StringRes.triple);
            color = ColorRes.text_highlight;
        } else if (points0Array[1] == 1) {
            text = context.getString(StringRes.half_straight);
            color = ColorRes.text_normal;
        } else if (points0Array[1] == 2) {
            text = context.getString(StringRes.straight);
            color = ColorRes.text_highlight;
        } else {
            text = context.getString(StringRes.mixed);
            color = ColorRes.text_normal;
        }

        pattern.setText(text);
        pattern.setTextColorResId(color);
    }

    /**
     * Keeps only hour and minute from epoch milliseconds, so records from different days can share
     * the same label.
     */
    private static String formatTime(long time) {
        return DateFormatUtil.format(new Date(time), "HH:mm");
    }

    /**
     * Sorts the caller's list in place and returns third-smallest minus smallest; for a
     * three-number draw such as 7,2,5 that is 7 - 2 = 5. Fewer than three numbers give 0.
     */
    private static int calculateSpan(List<Integer> entityList) {
        //根据开奖结果，统计跨度值
        if (entityList.size() < 3) return 0;

        Collections.sort(entityList);

        return (entityList.get(2) - entityList.get(0));
    }

    /**
     * Each threshold helper is a strict greater-than, so the boundary value counts as small;
     * isAboveFive(5) is false. This one is used for 11x5 positions.
     */
    private static boolean isAboveFive(int num) {
        return num > 5;
    }

    /**
     * Same rule as isAboveFive, used for pk10 positions: 6..10 big.
     */
    private static boolean isAboveFiveWide(int num) {
        return num > 5;
    }

    /**
     * qtcp size ratio: values 5 and up count in the first figure.
     */
    private static boolean isAboveFour(int num) {
        return num > 4;
    }

    /**
     * klsf per-number size: 11 and up is big.
     */
    private static boolean isAboveTen(int num) {
        return num > 10;
    }

    /**
     * pk10 sum of the first two numbers: 12 and up is big.
     */
    private static boolean isAboveEleven(int num) {
        return num > 11;
    }

    /**
     * 11x5 sum: 31 and up is big; 30 is handled as a tie before this is called.
     */
    private static boolean isAboveThirty(int num) {
        return num > 30;
    }

    /**
     * klsf sum: 85 and up is big; 84 is handled as a tie before this is called.
     */
    private static boolean isAboveEightyFour(int num) {
        return num > 84;
    }

    /**
     * Used only by setSumBigSmallText for the 6hc seven-ball sum: 175 and up is big.
     */
    private static boolean isAboveOneSeventyFour(int num) {
        return num > 174;
    }

    /**
     * fc3d sum: 14 and up is big.
     */
    private static boolean isAboveThirteen(int num) {
        return num > 13;
    }

    /**
     * ssc per-position size, used both for the tag and for the count: 5 and up is big.
     */
    private static boolean isAboveFourAlt(int num) {
        return num > 4;
    }

    /**
     * ssc sum: 23 and up is big.
     */
    private static boolean isAboveTwentyTwo(int num) {
        return num > 22;
    }

    /**
     * Size tag for the 6hc seven-ball sum: highlighted tag background when big, normal when small,
     * text colour ball_text either way.
     */
    private static void setSumBigSmallText(Context context, LotteryEntity point, int num) {
        if (isAboveOneSeventyFour(num)) {
            point.setText(context.getString(StringRes.big));
            point.setTextBgResId(DrawableRes2.bg_tag_highlight);
        } else {
            point.setText(context.getString(StringRes.small));
            point.setTextBgResId(DrawableRes2.bg_tag_normal);
        }
        point.setTextColorResId(ColorRes.ball_text);
    }

    /**
     * ssc per-position size tag, big above 4, drawn with the same tag backgrounds as the parity
     * tag.
     */
    private static void setBigSmallAltText(Context context, LotteryEntity point, int num) {
        if (isAboveFourAlt(num)) {
            point.setText(context.getString(StringRes.big));
            point.setTextBgResId(DrawableRes2.bg_tag_highlight);
        } else {
            point.setText(context.getString(StringRes.small));
            point.setTextBgResId(DrawableRes2.bg_tag_normal);
        }
        point.setTextColorResId(ColorRes.ball_text);
    }

    /**
     * Parity tag used by the 6hc sum and by klsf and ssc positions: even gets the highlighted tag
     * background, odd the normal one.
     */
    private static void setOddEvenText(Context context, LotteryEntity point, int num) {
        if (isEven(num)) {
            point.setText(context.getString(StringRes.even));
            point.setTextBgResId(DrawableRes2.bg_tag_highlight);
        } else {
            point.setText(context.getString(StringRes.odd));
            point.setTextBgResId(DrawableRes2.bg_tag_normal);
        }
        point.setTextColorResId(ColorRes.ball_text);
    }

    /**
     * pk10 variant: odd uses the pk10_ball_7 drawable as its background, as small does in
     * setWideBigSmallText and tiger in setDragonTigerFlag.
     */
    private static void setOddEvenBgText(Context context, LotteryEntity point, int num) {
        if (isEven(num)) {
            point.setText(context.getString(StringRes.even));
            point.setTextBgResId(DrawableRes2.bg_tag_pk10);
        } else {
            point.setText(context.getString(StringRes.odd));
            point.setTextBgResId(DrawableRes2.pk10_ball_7);
        }
        point.setTextColorResId(ColorRes.ball_text);
    }

    /**
     * klsf per-number size tag: big above 10, using the same backgrounds as setOddEvenText.
     */
    private static void setBigSmallText(Context context, LotteryEntity point, int num) {
        if (isAboveTen(num)) {
            point.setText(context.getString(StringRes.big));
            point.setTextBgResId(DrawableRes2.bg_tag_highlight);
        } else {
            point.setText(context.getString(StringRes.small));
            point.setTextBgResId(DrawableRes2.bg_tag_normal);
        }
        point.setTextColorResId(ColorRes.ball_text);
    }

    /**
     * pk10 per-position size tag: big above 5 on the pk10 tag background, small on the pk10_ball_7
     * drawable.
     */
    private static void setWideBigSmallText(Context context, LotteryEntity point, int num) {
        if (isAboveFiveWide(num)) {
            point.setText(context.getString(StringRes.big));
            point.setTextBgResId(DrawableRes2.bg_tag_pk10);
        } else {
            point.setText(context.getString(StringRes.small));
            point.setTextBgResId(DrawableRes2.pk10_ball_7);
        }
        point.setTextColorResId(ColorRes.ball_text);
    }

    /**
     * true draws dragon and false tiger; buildPk10Trend passes false for equal numbers as well as
     * smaller ones.
     */
    private static void setDragonTigerFlag(Context context, LotteryEntity point, boolean flag) {
        if (flag) {
            point.setText(context.getString(StringRes.dragon));
            point.setTextBgResId(DrawableRes2.bg_tag_pk10);
        } else {
            point.setText(context.getString(StringRes.tiger));
            point.setTextBgResId(DrawableRes2.pk10_ball_7);
        }
        point.setTextColorResId(ColorRes.ball_text);
    }

    /**
     * Java's % keeps the dividend's sign, so -3 % 2 is -1 and negative odd numbers still come out
     * odd; 0 counts as even.
     */
    private static boolean isEven(int num) {
        return num % 2 == 0;
    }
}
