package com.obrovan.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivity2NavigationTest {

    public static class TargetActivity extends Activity {
    }

    @Test
    public void startActivityWithBundleOpensTheTargetWithTheExtras() {
        BaseActivity2 activity = Robolectric.buildActivity(BaseActivity2.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("type", "bank");

        activity.startActivityWithBundle(TargetActivity.class, bundle);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("bank", started.getStringExtra("type"));
    }

    @Test
    public void startActivityForResultWithBundleKeepsTheRequestCode() {
        BaseActivity2 activity = Robolectric.buildActivity(BaseActivity2.class).setup().get();

        activity.startActivityForResultWithBundle(TargetActivity.class, 101, null);

        assertEquals(101, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
