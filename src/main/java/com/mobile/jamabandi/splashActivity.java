/*
 * Shows the splash layout for 750 ms, then opens selectServerActivity and finishes itself, so back
 * from the next screen does not return to the splash.
 */
package com.mobile.jamabandi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public class splashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_splash);
        ButterKnife.bind(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(splashActivity.this, selectServerActivity.class);
                startActivity(intent);
                // Finishing between the start and the transition override lets the enter/exit
                // animation apply to this switch.
                finish();
                overridePendingTransition(R.anim.enter,R.anim.exit);
            }
        },750);
    }
}
