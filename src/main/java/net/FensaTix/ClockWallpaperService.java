/*
 * Runs the wallpaper engine that repaints the clock on the main thread. A surface change or
 * becoming visible calls draw, and each draw queues the next one a second later while the engine
 * is visible. Hiding the wallpaper or destroying its surface clears the queued draw, which stops
 * the loop until it is shown again.
 */
package net.FensaTix;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Date;

/**
 * The live wallpaper that MainActivity offers: once a second while it is visible, it draws the
 * face chosen in ClockSettings with its hands at the current time, through a ClockView.
 */
public class ClockWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new ClockEngine();
    }

    class ClockEngine extends Engine {

        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * One Runnable instance, so that removeCallbacks matches and cancels what postDelayed
         * queued; a fresh lambda each time would never match.
         */
        private final Runnable drawRunner = this::draw;
        private final ClockView clockView = new ClockView(ClockWallpaperService.this);
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private SurfaceHolder holder = getSurfaceHolder();
        private boolean visible;

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            this.holder = holder;
            draw();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Stored before draw so that the rescheduling check in draw sees the new state.
            this.visible = visible;
            if (visible) {
                draw();
            } else {
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            visible = false;
            handler.removeCallbacks(drawRunner);
        }

        private void draw() {
            // Drops any queued draw first, so a draw started by a callback never leaves two
            // once-a-second loops running.
            handler.removeCallbacks(drawRunner);
            // lockCanvas can return null when no surface is ready; that frame is skipped, but the
            // loop still continues while visible.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    // Sizes come from the canvas itself: a 400 by 600 canvas centres the face at
                    // (200, 300) with side 400 * 9 / 10 = 360 in integer arithmetic.
                    int width = canvas.getWidth();
                    int height = canvas.getHeight();
                    canvas.drawColor(Color.DKGRAY);
                    // The face's square takes nine tenths of the shorter side.
                    clockView.configure(width / 2f, height / 2f, Math.min(width, height) * 9 / 10,
                            new Date(), paint, new int[]{Color.BLACK, Color.BLUE, Color.RED}, true);
                    clockView.draw(canvas);
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            if (visible) {
                handler.postDelayed(drawRunner, 1000);
            }
        }
    }
}
