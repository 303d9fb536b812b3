/*
 * Checks that ClockView, given a fixed time and face 1, paints each hand and the face at the
 * expected pixels of a 400 by 400 bitmap.
 */
package net.FensaTix;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ClockViewTest {

    @Test
    public void handsPointAtTheTimeWithTheHourHandPartWayToTheNextHour() {
        ClockSettings.selectedClock = 1;
        Calendar halfPastThree = Calendar.getInstance();
        // At 3:30:00 the minute hand points straight down and the second hand straight up from the
        // centre (200, 200).
        halfPastThree.set(2026, Calendar.JANUARY, 1, 3, 30, 0);
        ClockView view = new ClockView(RuntimeEnvironment.getApplication());
        view.configure(200, 200, 400, halfPastThree.getTime(), new Paint(),
                new int[]{Color.BLACK, Color.BLUE, Color.RED}, true);
        Bitmap frame = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));

        // The stored radius is 200. At 3.5 hours the hour hand lies 15 degrees below 3 o'clock;
        // 80 along it is (277, 220).
        assertEquals(Color.BLACK, frame.getPixel(277, 220));
        assertEquals(Color.BLUE, frame.getPixel(200, 300));
        assertEquals(Color.RED, frame.getPixel(200, 80));
        // The point 170 to the right of the centre is expected to show the colour of face 1,
        // selected above.
        assertEquals(ClockWallpaperServiceTest.faceColour(R.drawable.clock), frame.getPixel(370, 200));
    }
}
