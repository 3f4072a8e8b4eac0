/*
 * Two tests of the lottery hall opened from the discover tab. The first checks four things: the
 * title comes from the entry's content description, the rotating top notice includes the seeded
 * essay, and the lottery list is filled. Its three header entries must start ContainerActivity
 * with the results code, then with the announcements code, and then InfoCenterActivity. The second
 * test points the main-thread Rx scheduler at the real main looper and stops the server. It builds
 * the hall by hand so the hall can be destroyed before its queued answers run, then checks that
 * running them adds no toast.
 */
package com.alpha.book.ui.activity.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.ui.activity.ContainerActivity;
import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.book.ui.activity.infoCenter.InfoCenterActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/** The lottery hall from the discover tab: the server's notice and lotteries, its entries open their pages. */
@RunWith(RobolectricTestRunner.class)
public class LotteryActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void hallShowsNoticesAndLotteriesAndOpensItsPages() throws Exception {
        app.server.addEssay("01", "notice", "Draws resume at noon", "<p>noon</p>");
        MainTabActivity main = (MainTabActivity) app.loginToMain("hall01", "pass123");
        main.selectTab(MainTabActivity.TAB_DISCOVER);
        main.findViewById(R.id.iv_lottery_announcement).performClick();
        Activity hall = AppDriver.follow(main);
        assertEquals(LotteryActivity.class, hall.getClass());
        // The hall's title is taken from the content description of the discover tab's entry, so
        // the two must match.
        assertEquals(String.valueOf(main.findViewById(R.id.iv_lottery_announcement).getContentDescription()),
                ((TextView) hall.findViewById(R.id.tv_title)).getText().toString());

        // A set makes the check independent of which notice happens to show first.
        java.util.Set<String> notices = new java.util.HashSet<>();
        for (int turn = 0; turn < 3; turn++) { // the test's notice and the stand-in's two take turns, one each 2.5 s
            notices.add(((TextView) hall.findViewById(R.id.tv_top_notice)).getText().toString());
            // idleFor advances the looper clock by 2.5 s and runs the timers due in that span,
            // which is what moves the notice on.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500));
        }
        assertTrue(notices.toString(), notices.contains("Draws resume at noon"));
        RecyclerView lotteries = hall.findViewById(R.id.rv_lottery_list);
        assertTrue(lotteries.getAdapter().getItemCount() > 0);
        // With lotteries present, the empty-state text stays hidden.
        assertEquals(View.GONE, hall.findViewById(R.id.tv_lottery_empty).getVisibility());

        hall.findViewById(R.id.tv_first_entry).performClick();
        // Nothing is launched for real: the shadow records the intent, and the "code" extra
        // chooses the page; the -1 default makes a missing extra fail the assert.
        Intent results = shadowOf(hall).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(ContainerActivity.CODE_RESULTS, results.getIntExtra("code", -1));
        hall.findViewById(R.id.tv_second_entry).performClick();
        assertEquals(ContainerActivity.CODE_ANNOUNCEMENTS, shadowOf(hall).getNextStartedActivity().getIntExtra("code", -1));
        hall.findViewById(R.id.tv_info_center).performClick();
        assertEquals(InfoCenterActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
    }

    /** The hall is left while its notices are still on their way (over a dead line): nothing of it pops up afterwards. */
    @Test
    public void hallLeftBeforeItsNoticesArriveShowsNoToastAfterwards() throws Exception {
        MainTabActivity main = (MainTabActivity) app.loginToMain("hall02", "pass123");
        main.selectTab(MainTabActivity.TAB_DISCOVER);
        main.findViewById(R.id.iv_lottery_announcement).performClick();
        // Answers reach the screen through the main looper, as on a phone; the hall is left before it runs them
        // (opened without visible(), which would run them).
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        // With the server stopped, the hall's requests fail, and their results wait on the main
        // looper instead of running inline.
        app.server.stop();
        // The intent recorded from the tap is reused so the hall starts with the extras the
        // discover tab gave it.
        ActivityController<LotteryActivity> hall = Robolectric.buildActivity(LotteryActivity.class,
                shadowOf(main).getNextStartedActivity()).create().start().resume();
        hall.get().findViewById(R.id.iv_back).performClick();
        // The back tap finishes the hall, and the controller then runs the rest of its lifecycle
        // down to destroy while its answers are still queued.
        hall.pause().stop().destroy();
        // The count is taken before the looper runs; an equal count afterwards means the late
        // answers showed no toast, and the latest toast text becomes the failure message.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowToast.getTextOfLatestToast(), toasts, ShadowToast.shownToastCount());
    }
}
