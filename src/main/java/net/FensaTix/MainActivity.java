/*
 * Shows the clock-picker screen with a banner ad at the bottom, and turns a tapped face into a
 * shared selection plus a request to the system's live wallpaper picker. The choice travels only
 * through the static ClockSettings.selectedClock field, so it lasts only as long as the process.
 */
package net.FensaTix;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    AdView adView;
    FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The root of activity_main must be a FrameLayout or this assignment throws at startup.
        adContainer = this.findViewById(R.id.activity_main);


        // The ad unit and size are both set before loadAd is called.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.SMART_BANNER);
        // banner sits at the bottom centre of the screen
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        linearLayout.addView(adView);
        adContainer.addView(linearLayout);
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the activity tears down. adView is assigned in onCreate,
        // so this relies on onCreate having finished.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Takes the tapped View, in the shape of a layout click handler, and the view's id decides
     * which of the eight faces is chosen.
     */
    public void setClockLw(View v) {

        int id = v.getId();

        switch (id) {
            case R.id.clock1:
                ClockSettings.selectedClock=1;
                break;
            case R.id.clock2:
                ClockSettings.selectedClock=2;
                break;
            case R.id.clock3:
                ClockSettings.selectedClock=3;
                break;
            case R.id.clock4:
                ClockSettings.selectedClock=4;
                break;
            case R.id.clock5:
                ClockSettings.selectedClock=5;
                break;
            case R.id.clock6:
                ClockSettings.selectedClock=6;
                break;
            case R.id.clock7:
                ClockSettings.selectedClock=7;
                break;
            case R.id.clock8:
                ClockSettings.selectedClock=8;
                break;
            // An unknown id keeps the previous selection, and the wallpaper picker still opens.
            default:
                break;
        }

        Log.e("MainActivity","Id: "+id+" "+ ClockSettings.selectedClock);


        // Asks the system to preview ClockWallpaperService as the live wallpaper; the user
        // confirms the choice there.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,new ComponentName(this, ClockWallpaperService.class));
        startActivity(intent);
    }
}
