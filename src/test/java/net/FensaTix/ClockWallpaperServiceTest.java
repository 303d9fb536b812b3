/*
 * Drives the wallpaper engine through a 400 by 600 bitmap and the main looper. It checks that each
 * second's redraw picks up the currently selected face and that redraws stop once the wallpaper is
 * hidden.
 */
package net.FensaTix;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ClockWallpaperServiceTest {

    @Test
    public void drawsTheChosenFaceEachSecondWhileVisible() {
        ClockSettings.selectedClock = 1;
        Bitmap frame = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        WallpaperService.Engine engine = StartApp.showWallpaper(frame);

        // The face is 360 wide around (200, 300): 150 above the centre is past every hand's tip,
        // and the second hand's hub is drawn last at the centre.
        assertEquals(faceColour(R.drawable.clock), frame.getPixel(200, 150));
        assertEquals(Color.RED, frame.getPixel(200, 300));

        ClockSettings.selectedClock = 2;
        // Advancing the main looper by a second runs the queued draw, which now paints face 2.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(faceColour(R.drawable.clock2), frame.getPixel(200, 150));

        engine.onVisibilityChanged(false);
        ClockSettings.selectedClock = 3;
        // Hiding cleared the queued draw, so selecting face 3 leaves face 2 on the frame.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(faceColour(R.drawable.clock2), frame.getPixel(200, 150));
    }

    /**
     * Returns the centre pixel of a face drawable decoded from the app's resources, the colour
     * that frames are compared against.
     */
    static int faceColour(int drawable) {
        Bitmap face = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
        return face.getPixel(face.getWidth() / 2, face.getHeight() / 2);
    }
}
