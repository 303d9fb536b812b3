/*
 * Launches MainActivity as the launcher would and checks its main screen. The screen should have
 * eight face buttons with different images and a banner at the bottom of adContainer that holds
 * adView. Each button click should record its face number and ask the system to show this app's
 * live wallpaper.
 */
package net.FensaTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Index n - 1 holds the button for face n, matching the numbers that the click test expects.
     */
    private static final int[] FACE_BUTTONS = {R.id.clock1, R.id.clock2, R.id.clock3, R.id.clock4,
            R.id.clock5, R.id.clock6, R.id.clock7, R.id.clock8};

    @Test
    public void opensWithEightDistinctFacesAndTheBannerAtTheFoot() {
        MainActivity activity = StartApp.launch();

        Set<Integer> colours = new HashSet<>();
        for (int id : FACE_BUTTONS) {
            Bitmap face = ((BitmapDrawable) ((ImageButton) activity.findViewById(id)).getDrawable()).getBitmap();
            colours.add(face.getPixel(face.getWidth() / 2, face.getHeight() / 2));
        }
        // Each image is reduced to its centre pixel, so two faces sharing that colour would merge
        // in the set and drop the count below 8.
        assertEquals(8, colours.size());

        LinearLayout banner = (LinearLayout) activity.adContainer.getChildAt(activity.adContainer.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, banner.getGravity());
        assertSame(activity.adView, banner.getChildAt(0));
    }

    @Test
    public void choosingAFaceSelectsItAndOpensTheLiveWallpaperPicker() {
        MainActivity activity = StartApp.launch();

        for (int n = 1; n <= 8; n++) {
            // Reset before each click, so the check shows that this click set the value.
            ClockSettings.selectedClock = 0;
            activity.findViewById(FACE_BUTTONS[n - 1]).performClick();
            assertEquals(n, ClockSettings.selectedClock);

            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent picker = shadowOf(activity).getNextStartedActivity();
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
            assertEquals(new ComponentName(activity, ClockWallpaperService.class),
                    picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        }
    }
}
