/*
 * Confirmation screen for leaving the app. Continue closes every activity of the task, while
 * cancel and back both start AppStarterActivity and finish this screen without an animation. It
 * also clears the app-open ad flag and shows a rectangle banner.
 */
package com.raldevan.imagetopdf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.raldevan.imagetopdf.databinding.ActivityExitApplicationBinding;

/* Asks before leaving the app: continue leaves, cancel and back return to the home screen */
public class ExitApplicationActivity extends AppCompatActivity {
    ActivityExitApplicationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExitApplicationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // While this flag is false, coming back to the foreground shows no app-open ad.
        AppManagerHelper.IS_SHOW_APP_OPEN_AD = false;

        binding.exitRelBtnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity ends this activity and every activity below it in the same task.
                finishAffinity();
            }
        });
        binding.exitRelBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeScreen();
            }
        });
        AppManagerCPPClass.DisplayAdMobBannerRectangleAd(this, findViewById(R.id.exit_ad_layout));
    }

    @Override
    public void onBackPressed() {
        HomeScreen();
    }

    private void HomeScreen() {
        startActivity(new Intent(this, AppStarterActivity.class));
        finish();
        // Zero for both animations turns the transition off, so the switch back looks instant.
        overridePendingTransition(0, 0);
    }
}
