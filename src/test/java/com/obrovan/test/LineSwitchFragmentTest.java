package com.obrovan.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alpha.origin.entity.helpCenter.ApiLine;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Picking a line in the line list sends later requests to that line, saves it and posts RelinkEvent. */
@RunWith(RobolectricTestRunner.class)
public class LineSwitchFragmentTest {
    private int relinks;

    @Subscribe
    public void onRelink(RelinkEvent event) {
        relinks++;
    }

    @Test
    public void pickingALineSwitchesTheServer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<ApiLine> lines = new ArrayList<>();
        lines.add(new Gson().fromJson("{\"lineName\":\"one\",\"lineUrl\":\"http://127.0.0.1:8101\"}", ApiLine.class));
        lines.add(new Gson().fromJson("{\"lineName\":\"two\",\"lineUrl\":\"http://127.0.0.1:8102\"}", ApiLine.class));
        String[] picked = new String[1];
        LineSwitchFragment fragment = LineSwitchFragment.newInstance(lines, 0);
        fragment.setListener(new LineSwitchFragment.LineSwitchListener() {
            @Override
            public void onLineChecked(String lineName, long delayMillis) {
                picked[0] = lineName;
            }
        });
        EventBus.getDefault().register(this);
        try {
            fragment.show(activity.getSupportFragmentManager(), "lines");
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup list = (ViewGroup) fragment.getView();
            list.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("two", picked[0]);
        assertEquals(1, relinks);
        assertEquals("http://127.0.0.1:8102", AppConfig.CURRENT_SERVER.get(activity));
        assertTrue(ApiClient.getInstance().getBaseUrl().startsWith("http://127.0.0.1:8102"));
    }
}
