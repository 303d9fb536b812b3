/*
 * Draws an analog clock. configure() stores the center, the size, a time snapshot, the caller's
 * Paint and the hand colors, and loads one of eight face images chosen by
 * ClockSettings.selectedClock. onDraw() then paints that face and the hour, minute and optional
 * second hands. The view never reads the clock itself, so the hands show the time last passed to
 * configure() until configure() is called again.
 */
package net.FensaTix;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class ClockView extends View {

    private float centerX;
    private float centerY;
    private int[] colors;
    private boolean showSeconds;
    private Bitmap faceBitmap;
    private Bitmap scaledFaceBitmap;
    private int lastSize = -1;
    int style = 0;

    private Paint paint;

    private Calendar calendar;

    /**
     * Half of the size passed to configure(). It is the face's half-width and the base length of
     * every hand.
     */
    private int radius;

    public ClockView(Context context) {
        super(context);
        calendar = Calendar.getInstance();
    }

    public void configure(float centerX, float centerY, int radius, Date time,
                          Paint paint, int[] colors, boolean showSeconds) {

        this.centerX = centerX;
        this.centerY = centerY;
        this.paint = paint;
        this.colors = colors;
        this.showSeconds = showSeconds;
        // Calendar.setTime copies the instant, so a later change to the Date object does not move
        // the hands.
        this.calendar.setTime(time);

        Resources r = getResources();
        // Any value outside 1-8 leaves faceBitmap as it was from the previous call.
        if (ClockSettings.selectedClock == 1) {
            // first clock
            this.faceBitmap = BitmapFactory.decodeResource(r, R.drawable.clock);
        } else if (ClockSettings.selectedClock == 2) {
            // second clock
            this.faceBitmap = BitmapFactory.decodeResource(r, R.drawable.clock2);
        } else if (ClockSettings.selectedClock == 3) {
            // Third clock
            this.faceBitmap = BitmapFactory
                    .decodeResource(r, R.drawable.clock3);
        } else if (ClockSettings.selectedClock == 4) {
            // Fourth clock
            this.faceBitmap = BitmapFactory
                    .decodeResource(r, R.drawable.clock4);
        } else if (ClockSettings.selectedClock == 5) {
            // Fifth clock
            this.faceBitmap = BitmapFactory
                    .decodeResource(r, R.drawable.clock5);
        } else if (ClockSettings.selectedClock == 6) {
            // Sixth clock
            this.faceBitmap = BitmapFactory
                    .decodeResource(r, R.drawable.widgetdial);
        } else if (ClockSettings.selectedClock == 7) {
            // Seventh clock
            this.faceBitmap = BitmapFactory
                    .decodeResource(r, R.drawable.clock6);
        } else if (ClockSettings.selectedClock == 8){
            // Eigth clock
            this.faceBitmap = BitmapFactory
                    .decodeResource(r, R.drawable.clock7);
        }

        if (radius != lastSize) {
            // The face is scaled to a radius-by-radius square, so the argument acts as a diameter.
            // For 400 the image is 400x400 and the stored radius becomes 200.
            scaledFaceBitmap = Bitmap.createScaledBitmap(faceBitmap, radius,
                    radius, false);
            this.radius = radius/2;

        }

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // only draw if we have received a paint object in configure() call
        if (paint == null)
            return;

        // Offsetting by half the image size centers the face. With radius 200 and center (300,
        // 300), its top-left corner lands at (100, 100).
        canvas.drawBitmap(scaledFaceBitmap, centerX - this.radius, centerY
                - this.radius, null);

        float second = calendar.get(Calendar.SECOND);
        float minute = calendar.get(Calendar.MINUTE);
        // This uses the 24-hour field; because angles repeat every 360 degrees, 15 lands where 3
        // would.
        float hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Adding the minute fraction lets the hour hand creep between numerals, so 3:30 gives 3.5.
        hour += minute / 60;
        // Draw hour hand
        paint.setColor(colors[0]);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6);

        // Subtracting 90 degrees points zero at 12 o'clock, because angle 0 is the positive x axis
        // and screen y grows downward. For example, 3.5 hours gives 105 degrees minus 90, which is
        // 15 degrees, just below 3 o'clock.
        canvas.drawLine(centerX, centerY,
                (float) (centerX + (0.5f * radius * Math.cos(Math.toRadians((hour / 12) * 360 - 90)))),
                (float) (centerY + (0.5f * radius * Math.sin(Math.toRadians((hour / 12) * 360 - 90)))),
                paint);
        // The pivot discs shrink from 12 to 10 to 8 and are drawn in that order, so each smaller
        // one sits on top.
        canvas.drawOval(new RectF(centerX - 12, centerY - 12, centerX + 12, centerY + 12), paint);
        canvas.save();

        // Draw minute hand
        paint.setColor(colors[1]);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5);

        // Whole minutes only, so this hand jumps once a minute.
        canvas.drawLine(centerX, centerY,
                (float) (centerX + (0.6f * radius * Math.cos(Math.toRadians((minute / 60) * 360 - 90)))),
                (float) (centerY + (0.6f * radius * Math.sin(Math.toRadians((minute / 60) * 360 - 90)))),
                paint);
        canvas.drawOval(new RectF(centerX - 10, centerY - 10, centerX + 10, centerY + 10), paint);
        canvas.save();

        // Draw second hand
        if (showSeconds) {
            paint.setColor(colors[2]);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(3.80f);

            // The hand runs from 0.2 radius behind the center to 0.7 radius ahead, which gives it
            // a short tail.
            canvas.drawLine(
                    (float) (centerX - (0.2f * radius * Math.cos(Math.toRadians((second / 60) * 360 - 90)))),
                    (float) (centerY - (0.2f * radius * Math.sin(Math.toRadians((second / 60) * 360 - 90)))),
                    (float) (centerX + (0.7f * radius * Math.cos(Math.toRadians((second / 60) * 360 - 90)))),
                    (float) (centerY + (0.7f * radius * Math.sin(Math.toRadians((second / 60) * 360 - 90)))),
                    paint);

            // FILL stays set on the caller's Paint after this draw, since the object is shared.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawOval(new RectF(centerX - 8, centerY - 8, centerX + 8, centerY + 8), paint);
            canvas.save();
        }

        canvas.clipRect(centerX - radius, centerY - radius, centerX + radius,
                radius);
        canvas.restore();
    }

}
