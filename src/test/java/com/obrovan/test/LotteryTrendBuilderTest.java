/*
 * Feeds three known draws per family into LotteryTrendBuilder.buildTrendByType and checks the
 * chart rows and the long-dragon text it returns. draws numbers the periods counting down, so the
 * first string is the newest draw, "P3". cells joins a row's non-empty cell texts with spaces, so
 * a number row reads back as its drawn numbers.
 */
package com.obrovan.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alpha.origin.entity.trend.LotteryEntity;
import com.alpha.origin.entity.trend.TrendDataEntity;
import com.alpha.origin.entity.trend.TrendRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J21's rule: the chart rows and long-dragon lines LotteryTrendBuilder makes for two families from known draws. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTrendBuilderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static List<TrendRecord> draws(String... numbers) {
        List<TrendRecord> list = new ArrayList<>();
        for (int i = 0; i < numbers.length; i++) {
            TrendRecord record = new TrendRecord();
            // With three draws, index 0 gets "P3", index 1 "P2" and index 2 "P1".
            record.setPeriodNo("P" + (numbers.length - i));
            record.setLotteryNumber(numbers[i]);
            list.add(record);
        }
        return list;
    }

    private static String cells(TrendDataEntity row) {
        StringBuilder text = new StringBuilder();
        for (LotteryEntity cell : row.getLotteryEntityList()) {
            // Cells with null or empty text are skipped, so blank chart cells add no extra spaces
            // to the joined text.
            if (cell.getText() != null && !cell.getText().isEmpty()) text.append(cell.getText()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void rowsAndStreaksOfTwoFamilies() {
        TrendData pk10 = LotteryTrendBuilder.buildTrendByType(context, "pk10", draws(
                "10,1,2,3,4,5,6,7,8,9", "9,1,2,3,4,5,6,7,8,10", "7,2,1,3,4,5,6,8,9,10"));
        assertEquals(3, pk10.getTrendNumberList().size());
        assertEquals("P3", pk10.getTrendNumberList().get(0).getPeriodNo());
        assertEquals("10 1 2 3 4 5 6 7 8 9", cells(pk10.getTrendNumberList().get(0)));
        // Only the title of the first-plus-second sum line is checked, not its values; the colon
        // is the full-width one the builder's text uses.
        assertTrue(pk10.getLongDragonList().toString(), pk10.getLongDragonList().toString().contains("1st + 2nd："));   // the sum row has its title

        TrendData ssc = LotteryTrendBuilder.buildTrendByType(context, "ssc", draws("1,2,3,4,5", "3,2,5,4,9", "5,6,7,8,9"));
        assertEquals(3, ssc.getTrendNumberList().size());
        assertEquals("1 2 3 4 5", cells(ssc.getTrendNumberList().get(0)));
        assertTrue(ssc.getLongDragonList().toString(), ssc.getLongDragonList().toString().contains("Sum："));

        // klsf's first ball was big with a big tail three times running: both streaks are named
        String klsf = LotteryTrendBuilder.buildTrendByType(context, "klsf", draws("17,1,2,3,4,5,6,8",
                "18,2,1,3,4,5,6,8", "19,1,2,4,3,5,6,8")).getLongDragonList().toString();
        // The first balls 17, 18 and 19 are treated as big, and their tails 7, 8 and 9 as big too,
        // so both streaks reach 3 over the three draws.
        assertTrue(klsf, klsf.contains("：Big 3") && klsf.contains("：Tail big 3"));
        String eleven5 = LotteryTrendBuilder.buildTrendByType(context, "11x5", draws("1,2,3,4,5", "3,4,5,6,7", "5,6,7,8,9"))
                .getLongDragonList().toString();
        assertTrue(eleven5, eleven5.contains("Sum："));
    }
}
