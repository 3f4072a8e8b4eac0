/*
 * Turns the live switch on in the server's config and seeds two rooms. It then checks that the
 * home screen's live entry is visible and that it opens the room list. Tapping the second room
 * must start LiveActivity showing that room's host and set its player to that room's stream.
 */
package com.alpha.book.ui.activity.live;

import static com.alpha.tg0519.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.alpha.book.ui.activity.MainTabActivity;
import com.alpha.tg0519.AppDriver;
import com.alpha.tg0519.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J32 from the start: the home's live entry lists the live rooms, and a room opens playing its stream. */
@RunWith(RobolectricTestRunner.class)
public class LiveMenuActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void j32_theHomeLiveEntryListsTheRooms_andARoomPlaysItsStream() throws Exception {
        // The live entry's visibility depends on this config value; the VISIBLE assertion below
        // relies on it being "1".
        app.server.setConfig("LIVESTATUS", "1");
        app.server.addLiveRoom("31", "u31", "Evening draw", "Anna");
        app.server.addLiveRoom("32", "u32", "Night table", "Bo");
        MainTabActivity main = (MainTabActivity) app.loginToMain("viewer", "secret1");
        View liveEntry = main.findViewById(R.id.btn_home_live);
        assertEquals(View.VISIBLE, liveEntry.getVisibility());
        liveEntry.performClick();
        LiveMenuActivity rooms = (LiveMenuActivity) AppDriver.follow(main);
        assertNotNull(shown(rooms, "Evening draw"));
        assertNull(rooms.getSupportActionBar()); // its own bar: its name and its one back control
        assertNotNull(shown(rooms, "Live"));

        // The room is picked by its title text, so the tapped room is the second one seeded, with
        // id 32.
        AppDriver.tap(rooms, "Night table");
        LiveActivity live = (LiveActivity) AppDriver.follow(rooms);
        assertEquals("Bo", ((TextView) live.findViewById(R.id.name_text)).getText().toString());
        VideoView player = live.findViewById(R.id.video_view);
        // The expected address is the server URL plus /live/, the room id 32 and .flv; seeding the
        // room with another id changes this string.
        assertEquals(app.server.url() + "/live/32.flv", shadowOf(player).getVideoURIString());
        // Robolectric's VideoView shadow only records calls; START means the activity called
        // start() after setting the URI.
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }
}
