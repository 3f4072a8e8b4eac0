package com.obrovan.test;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.alpha.origin.entity.betting.BallEntity;
import com.alpha.origin.entity.betting.BallRow;
import com.alpha.origin.entity.betting.BettingOdds;
import com.alpha.origin.entity.betting.LotteryPlay;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Rules of the lottery families, keyed by the family code a lottery code carries: "6hc" (Mark
 * Six), "pcdd" (PC egg), "ksan" (dice), "pk10", "ssc", "11x5", "klsf", "fc3d", "qtcp", "qwc".
 * Play rules are keyed by the play id or the layout's rule file name.
 */
public final class BetUtils {
    /** Quick-pick operators of a ball row: all, big, small, odd, even, clear. */
    public static final String[] OPERATOR_NAMES = {"全", "大", "小", "单", "双", "清"};
    /** The twelve zodiacs in their fixed order, rat first. */
    public static final String[] ZODIAC_NAMES = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    public static final String[] ZODIAC_KEYS = {"rat", "ox", "tiger", "rabbit", "dragon", "snake", "horse",
            "goat", "monkey", "rooster", "dog", "pig"};
    public static final int[] RED_WAVE_NUMBERS = {1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46};
    public static final int[] BLUE_WAVE_NUMBERS = {3, 4, 9, 10, 14, 15, 20, 25, 26, 31, 36, 37, 41, 42, 47, 48};
    public static final int[] GREEN_WAVE_NUMBERS = {5, 6, 11, 16, 17, 21, 22, 27, 28, 32, 33, 38, 39, 43, 44, 49};
    public static final int[] PCDD_RED_NUMBERS = {3, 6, 9, 12, 15, 18, 21, 24};
    public static final int[] PCDD_GREEN_NUMBERS = {1, 4, 7, 10, 16, 19, 22, 25};
    public static final int[] PCDD_BLUE_NUMBERS = {2, 5, 8, 11, 17, 20, 23, 26};
    public static final int[] PCDD_GRAY_NUMBERS = {0, 13, 14, 27};

    private BetUtils() {
    }

    private static boolean family(String code, String key) {
        return code != null && code.toLowerCase(Locale.ROOT).contains(key);
    }

    // ---- lottery families ----

    public static boolean isMarkSix(String code) {
        return family(code, "6hc");
    }

    public static boolean isMarkSixLottery(String code) {
        return isMarkSix(code);
    }

    public static boolean isSpecialType(String code) {
        return isMarkSix(code);
    }

    public static boolean isSpecialCode(String code) {
        return isKuaiSan(code);
    }

    /** PC egg shows its odds above the balls and draws three digits and their sum. */
    public static boolean isTopRateLottery(String code) {
        return family(code, "pcdd");
    }

    /** Mark Six and PC egg keep a one-level play list. */
    public static boolean isFlatPlayLottery(String code) {
        return isMarkSix(code) || isTopRateLottery(code);
    }

    public static boolean isKuaiSan(String code) {
        return family(code, "ksan");
    }

    /** Draws shown with a summary line (sum, size, parity): dice and pk10. */
    public static boolean isSummaryLottery(String code) {
        return isKuaiSan(code) || family(code, "pk10");
    }

    public static boolean isSummaryType(String code) {
        return isSummaryLottery(code);
    }

    public static boolean isGroupedType(String code) {
        return family(code, "ssc") || family(code, "fc3d") || family(code, "qtcp");
    }

    public static boolean isFormattedLottery(String code) {
        return isGroupedType(code);
    }

    public static boolean isLabeledType(String code) {
        return family(code, "klsf") || family(code, "11x5");
    }

    public static boolean isHighlightLottery(String code) {
        return isLabeledType(code);
    }

    /** "qwc" draws are one text, not a list of balls. */
    public static boolean isRawNumberLottery(String code) {
        return family(code, "qwc");
    }

    public static boolean isRawResultLottery(String code) {
        return isRawNumberLottery(code);
    }

    public static boolean isPairedType(String code) {
        return isRawNumberLottery(code);
    }

    /** Lotteries with the full multi-level play tree. */
    public static boolean isStandardLottery(String code) {
        return !TextUtils.isEmpty(code) && !isFlatPlayLottery(code) && !isRawNumberLottery(code);
    }

    // ---- plays and rule files ----

    private static boolean playIn(String playId, String... prefixes) {
        if (TextUtils.isEmpty(playId)) {
            return false;
        }
        for (String p : prefixes) {
            if (playId.startsWith(p)) {
                return true;
            }
        }
        return false;
    }

    /** Position plays ("定位"): one ball per row, rows joined by "|". */
    public static boolean isLinePlay(String playId) {
        return playIn(playId, "101", "1011", "201", "301", "401");
    }

    public static boolean isOnePerRowPlay(String playId) {
        return isLinePlay(playId);
    }

    /** Plays where every picked ball carries its own odds. */
    public static boolean isMultiOddsPlay(String playId) {
        return playIn(playId, "703", "704", "705");
    }

    public static boolean isPerBallOddsPlay(String playId) {
        return isMultiOddsPlay(playId);
    }

    public static boolean isListOddsPlay(String playId) {
        return isMultiOddsPlay(playId);
    }

    /** Plays whose odds are a max and a min (e.g. connected-zodiac plays). */
    public static boolean isRangeOddsPlay(String playId) {
        return playIn(playId, "706", "707", "708");
    }

    public static boolean isAltSummaryPlay(String playId) {
        return isRangeOddsPlay(playId);
    }

    public static boolean isZodiacPlay(String playId) {
        return playIn(playId, "705", "706");
    }

    /** Bet codes that keep all their odds in one bet line. */
    public static boolean isMultiBetCode(String code) {
        return !TextUtils.isEmpty(code) && code.contains(",");
    }

    public static boolean isDualOddsRule(String rulefile) {
        return rulefile != null && rulefile.contains("dual");
    }

    public static boolean isColorBallRule(String rulefile) {
        return rulefile != null && rulefile.contains("color");
    }

    public static boolean isRateInsideRule(String rulefile) {
        return rulefile != null && rulefile.contains("inside");
    }

    public static boolean isLayoutZodiacRule(String rulefile) {
        return rulefile != null && rulefile.contains("zodiac");
    }

    public static boolean isBallNumberRule(String rulefile) {
        return isLayoutZodiacRule(rulefile);
    }

    public static boolean isZodiacIconEnabled(Context context) {
        return context != null;
    }

    public static boolean isZodiacImageEnabled(Context context) {
        return isZodiacIconEnabled(context);
    }

    // Draw display kinds of a lottery code, tested in this order by the result list: PC egg as a
    // sum expression, pk10 with its draw time, plain digits, dice balls, Mark Six's seven balls,
    // "qwc" as colour cards.

    public static boolean isSumCode(String code) {
        return isTopRateLottery(code);
    }

    public static boolean isTimedCode(String code) {
        return family(code, "pk10");
    }

    public static boolean isPlainNumberCode(String code) {
        return isGroupedType(code) || isLabeledType(code);
    }

    public static boolean isBallCode(String code) {
        return isKuaiSan(code);
    }

    public static boolean isSevenBallCode(String code) {
        return isMarkSix(code);
    }

    public static boolean isColorBallCode(String code) {
        return isRawNumberLottery(code);
    }

    /** Indexes {play, sub, detail} of a play id in a three-level play list; {0, 0, 0} if absent. */
    public static int[] findPlayIndexes(List<LotteryPlay> plays, String playId) {
        int[] result = new int[3];
        if (plays == null || playId == null) {
            return result;
        }
        for (int i = 0; i < plays.size(); i++) {
            List<LotteryPlay> subs = plays.get(i).getLotteryPlayList();
            for (int j = 0; subs != null && j < subs.size(); j++) {
                List<LotteryPlay> details = subs.get(j).getLotteryPlayList();
                for (int k = 0; details != null && k < details.size(); k++) {
                    if (playId.equals(details.get(k).getLotteryPlayId())) {
                        result[0] = i;
                        result[1] = j;
                        result[2] = k;
                    }
                }
            }
        }
        return result;
    }

    public static int[] findPlayPath(List<LotteryPlay> plays, String playId) {
        return findPlayIndexes(plays, playId);
    }

    // ---- picks ----

    /**
     * The picked balls of the rows: balls of a row joined by ",", rows by "|"; with onlyFirstRow
     * only the first row counts. selectedLine is the number of rows with a pick.
     */
    public static ChooseResult buildChooseResult(List<BallRow> rows, boolean onlyFirstRow, BettingPlayConfig config) {
        ChooseResult result = new ChooseResult();
        StringBuilder sb = new StringBuilder();
        int lines = 0;
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (onlyFirstRow && i > 0) {
                    break;
                }
                StringBuilder row = new StringBuilder();
                for (BallEntity ball : rows.get(i).getBallEntityList()) {
                    if (ball.isChecked()) {
                        if (row.length() > 0) {
                            row.append(",");
                        }
                        row.append(ball.getText());
                    }
                }
                if (row.length() > 0) {
                    lines++;
                }
                if (i > 0) {
                    sb.append("|");
                }
                sb.append(row);
            }
        }
        result.setChooseBall(sb.toString());
        result.setSelectedLine(lines);
        return result;
    }

    /** Bets in a pick "a,b|c|d" (rows by "|"): one per way of taking one ball from each row; an empty row makes none. */
    public static int countBets(String numbers) {
        if (TextUtils.isEmpty(numbers)) {
            return 0;
        }
        int count = 1;
        for (String row : numbers.split("\\|", -1)) {
            count *= TextUtils.isEmpty(row) ? 0 : row.split(",").length;
        }
        return count;
    }

    public static ChooseResult buildChoice(List<BallRow> rows, boolean onlyFirstRow, BettingPlayConfig config) {
        return buildChooseResult(rows, onlyFirstRow, config);
    }

    /** Typed numbers in the play's format: separators unified to "," within a bet, " " between bets. */
    public static String formatInput(String input, String format, String rulefile, String lotteryId) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        String text = input.trim().replaceAll("[，;；\\n]+", " ").replaceAll("\\s+", " ");
        if (!TextUtils.isEmpty(format) && format.contains(",")) {
            text = text.replace(" ", ",");
        }
        return text;
    }

    /** Operator → the ball texts it selects (0..9 digits), each prefixed. */
    public static Map<String, String> buildOperatorLabels(String prefix, long mode) {
        Map<String, String> map = new LinkedHashMap<>();
        StringBuilder all = new StringBuilder(), big = new StringBuilder(), small = new StringBuilder(),
                odd = new StringBuilder(), even = new StringBuilder();
        for (int i = 0; i <= 9; i++) {
            String t = prefix + i + " ";
            all.append(t);
            (i >= 5 ? big : small).append(t);
            (i % 2 == 1 ? odd : even).append(t);
        }
        map.put(OPERATOR_NAMES[0], all.toString().trim());
        map.put(OPERATOR_NAMES[1], big.toString().trim());
        map.put(OPERATOR_NAMES[2], small.toString().trim());
        map.put(OPERATOR_NAMES[3], odd.toString().trim());
        map.put(OPERATOR_NAMES[4], even.toString().trim());
        map.put(OPERATOR_NAMES[5], "");
        return map;
    }

    // ---- odds ----

    public static BettingOdds findMinOddsRate(List<BettingOdds> list) {
        BettingOdds min = null;
        if (list != null) {
            for (BettingOdds o : list) {
                if (min == null || o.getMaxOdds() < min.getMaxOdds()) {
                    min = o;
                }
            }
        }
        return min != null ? min : new BettingOdds();
    }

    private static String fmt(double v) {
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setGroupingUsed(false);
        nf.setMaximumFractionDigits(4);
        return nf.format(v);
    }

    public static String joinOdds(List<BettingOdds> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (BettingOdds o : list) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(fmt(o.getMaxOdds()));
            }
        }
        return sb.toString();
    }

    /** The lowest max odds of a line play (the line pays its weakest leg). */
    public static String lineOdds(List list) {
        double min = Double.MAX_VALUE;
        if (list != null) {
            for (Object o : list) {
                min = Math.min(min, ((BettingOdds) o).getMaxOdds());
            }
        }
        return fmt(min == Double.MAX_VALUE ? 0 : min);
    }

    public static String formatRowOdds(List<BettingOdds> list) {
        return joinOdds(list, "|");
    }

    public static String getOddsText(List<BettingOdds> list) {
        return joinOdds(list, ",");
    }

    /** "max-min" of the list, or one value when they agree. */
    public static String formatOddsRange(List<BettingOdds> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        double max = list.get(0).getMaxOdds(), min = list.get(0).getMinOdds();
        for (BettingOdds o : list) {
            max = Math.max(max, o.getMaxOdds());
            min = Math.min(min, o.getMinOdds() > 0 ? o.getMinOdds() : o.getMaxOdds());
        }
        return max == min || min <= 0 ? fmt(max) : fmt(min) + "-" + fmt(max);
    }

    // ---- draws ----

    public static List<String> splitNumbers(String numbers) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(numbers)) {
            for (String s : numbers.split("[,|+= ]+")) {
                if (!s.isEmpty()) {
                    list.add(s.trim());
                }
            }
        }
        return list;
    }

    /** Mark Six draw "01,02,03,04,05,06+07": the numbers with "+" kept as its own token. */
    public static List<String> splitNumbersWithSign(String numbers) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(numbers)) {
            String[] parts = numbers.split("\\+", -1);
            for (int i = 0; i < parts.length; i++) {
                if (i > 0) {
                    list.add("+");
                }
                list.addAll(splitNumbers(parts[i]));
            }
        }
        return list;
    }

    public static List<String> splitPrize(String prize) {
        return splitNumbers(prize);
    }

    public static List<String> parseNumbers(String numbers) {
        return splitNumbers(numbers);
    }

    public static List<String> parseMarkSixNumbers(String numbers) {
        return splitNumbers(numbers);
    }

    public static List<String> parseSpecialNumbers(String numbers) {
        return splitNumbers(numbers);
    }

    /** PC egg digits followed by their sum: "1,2,3" gives [1, 2, 3, 6]. */
    public static ArrayList<String> toPrizeDigits(String prize) {
        ArrayList<String> list = new ArrayList<>(splitNumbers(prize));
        int sum = 0;
        for (String s : list) {
            sum += parseInt(s);
        }
        list.add(String.valueOf(sum));
        return list;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int sum(List<String> numbers) {
        int sum = 0;
        for (String s : numbers) {
            sum += parseInt(s);
        }
        return sum;
    }

    /** Odd or Even, as it follows a size word ("Big Odd"). */
    public static String getParityText(Context context, int number) {
        return " " + context.getString(number % 2 == 0 ? StringRes.even : StringRes.odd);
    }

    private static String sizeParity(Context context, int sum, int bigFrom) {
        return context.getString(sum >= bigFrom ? StringRes.big : StringRes.small) + getParityText(context, sum);
    }

    /** "sum size parity" with big from 11 (dice) or, for two-ball pk10 sums, from 12. */
    public static String describeKuaiSanDraw(Context context, List<String> numbers) {
        int sum = sum(numbers);
        return sum + " " + sizeParity(context, sum, 11);
    }

    public static String describeSummaryDraw(Context context, List<String> numbers) {
        int sum = numbers.size() >= 2 ? parseInt(numbers.get(0)) + parseInt(numbers.get(1)) : sum(numbers);
        return sum + " " + sizeParity(context, sum, 12);
    }

    public static String describeFlatDraw(Context context, List<String> numbers) {
        int sum = sum(numbers);
        return sum + " " + sizeParity(context, sum, 14);
    }

    public static String buildSummaryText(Context context, List<String> numbers) {
        return describeSummaryDraw(context, numbers);
    }

    public static String buildGroupText(Context context, List<String> numbers) {
        int sum = sum(numbers);
        return sum + " " + sizeParity(context, sum, numbers.size() * 9 / 2 + 1);
    }

    public static String buildLabelText(Context context, List<String> numbers) {
        return buildGroupText(context, numbers);
    }

    public static String resultText(Context context, List<String> numbers, boolean withSum) {
        return buildGroupText(context, numbers);
    }

    public static String defaultSummary() {
        return "";
    }

    // ---- Mark Six zodiac and colours ----

    private static int yearZodiac(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return ((c.get(Calendar.YEAR) - 2020) % 12 + 12) % 12;
    }

    /** Zodiac index (0 = rat) of a Mark Six number in the year of date: 1 is the year's zodiac, then backwards. */
    public static int getZodiacIndex(int number, Date date) {
        return ((yearZodiac(date) - (number - 1)) % 12 + 12) % 12;
    }

    public static String getZodiacName(int index) {
        return ZODIAC_NAMES[((index % 12) + 12) % 12];
    }

    public static String getZodiacText(int number, Date date) {
        return getZodiacName(getZodiacIndex(number, date));
    }

    /** Zodiac name → its numbers ("01,13,25,37,49") for the period ending at endTime. */
    public static Map<String, String> zodiacNumbers(String playId, long endTime) {
        Date date = new Date(endTime > 0 ? endTime : System.currentTimeMillis());
        Map<String, String> map = new LinkedHashMap<>();
        for (int n = 1; n <= 49; n++) {
            String name = getZodiacText(n, date);
            String num = String.format(Locale.ROOT, "%02d", n);
            String old = map.get(name);
            map.put(name, old == null ? num : old + "," + num);
        }
        return map;
    }

    public static Map<String, String> zodiacNumbersByTime(String playId, long endTime) {
        return zodiacNumbers(playId, endTime);
    }

    /** The layout lists each zodiac as "name:numbers" (or name only, numbers then from the date). */
    public static Map<String, String> zodiacNumbersFromLayout(String[] balls) {
        Map<String, String> byTime = zodiacNumbers(null, 0);
        Map<String, String> map = new LinkedHashMap<>();
        for (String b : balls) {
            String[] kv = b.split(":", 2);
            map.put(kv[0], kv.length > 1 ? kv[1] : byTime.get(kv[0]));
        }
        return map;
    }

    public static Map<String, String> mapBallNumbers(String[] balls) {
        return zodiacNumbersFromLayout(balls);
    }

    public static String zodiacText(Context context, List<String> numbers, boolean specialOnly) {
        StringBuilder sb = new StringBuilder();
        Date now = new Date();
        for (String s : numbers) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(getZodiacText(parseInt(s), now));
        }
        return sb.toString();
    }

    private static boolean in(int[] set, int n) {
        for (int v : set) {
            if (v == n) {
                return true;
            }
        }
        return false;
    }

    /** Wave colour (red, blue, green) of each number; PC egg sums above 27 are none. */
    public static ArrayList<Integer> getBallColors(Context context, String numbers) {
        ArrayList<Integer> colors = new ArrayList<>();
        for (String s : splitNumbers(numbers)) {
            int n = parseInt(s);
            if (in(RED_WAVE_NUMBERS, n)) {
                colors.add(Color.RED);
            } else if (in(BLUE_WAVE_NUMBERS, n)) {
                colors.add(Color.BLUE);
            } else if (in(GREEN_WAVE_NUMBERS, n)) {
                colors.add(Color.rgb(0, 160, 0));
            } else {
                colors.add(Color.GRAY);
            }
        }
        return colors;
    }

    static List<String> asList(String... values) {
        return Arrays.asList(values);
    }
}
