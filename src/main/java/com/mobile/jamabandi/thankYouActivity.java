/*
 * Handles the three clickable views of the thank-you screen through one ButterKnife click handler.
 * The exit button ends the app's task. Both the rating button and the rating row go to
 * selectServerActivity.openPlayStore.
 */
package com.mobile.jamabandi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shown when the user leaves the home screen: exit closes the app, and the rating views open the
 * store page.
 */
public class thankYouActivity extends AppCompatActivity {

    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.rateBar)
    RatingBar rateBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        ButterKnife.bind(this);
    }

    /**
     * The btn_rate button has no bound field but is still wired here, so it gets the same handling
     * as linearLayout2.
     */
    @OnClick({R.id.btn_exit, R.id.linearLayout2, R.id.btn_rate})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_exit) {
            // finishAffinity closes this screen and every screen below it in the same task.
            finishAffinity();
        } else {
            selectServerActivity.openPlayStore(this);
        }
    }
}
