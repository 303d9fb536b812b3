package net.FensaTix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;

/**
 * Starts the app in Robolectric, its host here: mvn test -Dtest=StartApp. Its name keeps it out
 * of the test run. It saves the main screen and a wallpaper frame as PNGs under target/.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws IOException {
        View screen = launch().getWindow().getDecorView();
        // The decor view has its size here because setup() has already laid the activity out.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        save(shot, "main-screen.png");

        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        showWallpaper(frame);
        save(frame, "wallpaper.png");
    }

    /** Launches MainActivity as the launcher does, through the manifest's launcher entry. */
    static MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("net.FensaTix");
        // setup() takes the activity through create, start and resume, so its views are ready.
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Creates the wallpaper's engine as the wallpaper system does, hands it a surface that draws
     * into frame, and makes it visible.
     */
    static WallpaperService.Engine showWallpaper(Bitmap frame) {
        WallpaperService.Engine engine = Robolectric.setupService(ClockWallpaperService.class).onCreateEngine();
        // Only lockCanvas does anything: it draws straight into frame, so unlockCanvasAndPost can
        // do nothing. Every other method gives null, which throws if it returns a primitive.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(frame) : null);
        // The order follows the wallpaper system: created, sized, then shown; showing draws the
        // first frame.
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, frame.getWidth(), frame.getHeight());
        // Later ticks run only when a test advances the main looper.
        engine.onVisibilityChanged(true);
        return engine;
    }

    private static void save(Bitmap bitmap, String name) throws IOException {
        // The target folder must exist, or FileOutputStream throws.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
