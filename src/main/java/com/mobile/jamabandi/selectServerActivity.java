/*
 * Main menu opened by the splash screen. It offers six destinations and a link to saved files, and
 * it may prompt the user to rate the app. onCreate binds the views, asks Play for an app update,
 * and posts the rating dialog 700 ms later unless the stored "rating" flag is already "yes". The
 * update check, handleUpdateState and onActivityResult form a loop, because a flow that ends
 * without RESULT_OK leads straight to another check. Back goes to the thank-you screen instead of
 * closing directly.
 */
package com.mobile.jamabandi;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class selectServerActivity extends AppCompatActivity {

    @BindView(R.id.ll_app)
    LinearLayout ll_app;
    @BindView(R.id.ll_custom)
    LinearLayout ll_custom;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;
    @BindView(R.id.ll_loan)
    LinearLayout ll_loan;
    @BindView(R.id.ll_calander)
    LinearLayout ll_calander;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.print)
    ImageView print;
    Context context;
    /**
     * Request code for the update flow; onActivityResult matches on it to tell update results
     * apart from other results.
     */
    public int requestCode = 91;
    /**
     * Stores the "rating" flag through putString and reads it back through getString.
     */
    AdLoader prefManager;

    // starts an immediate update when one is available and allowed
    private void handleUpdateState(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {

        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {

            try {
                // The outcome returns to onActivityResult under requestCode.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this, requestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }

    }

    public void handleBack() {
        openThankYou();
    }

    /**
     * Finishes this screen before starting the thank-you screen, so back from there does not
     * return here; the two anim resources animate the switch.
     */
    public void openThankYou(){
        Intent intent = new Intent(this,thankYouActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter,R.anim.exit);
    }

    /**
     * Only the now button and the image save "rating" as "yes". The later button just closes the
     * dialog, so the dialog is offered again the next time onCreate runs.
     */
    public void showRatingDialog(Context context){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate_us_popup_start);
        ImageView imageView = dialog.findViewById(R.id.img);
        Button no = dialog.findViewById(R.id.btn_later);

        Button yes = dialog.findViewById(R.id.btn_now);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefManager.putString("rating","yes");
                dialog.dismiss();
                openPlayStore(context);
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefManager.putString("rating","yes");
                dialog.dismiss();
                openPlayStore(context);
            }
        });


        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Set after show(), once the window exists: it fills the screen width and wraps the
        // content's height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Asks Play for update info. Only a successful result reaches handleUpdateState; a failure is
     * ignored.
     */
    public void checkForUpdate(){
        AppUpdateManager manager = AppUpdateManagerFactory.create(context);
        manager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> handleUpdateState(manager, appUpdateInfo));
    }


    /**
     * The show_ad extra is passed as the string "true", not as a boolean.
     */
    public void openSavedFiles() {
        Intent intent = new Intent(this,savedActivity.class);
        intent.putExtra("show_ad","true");
        startActivity(intent);
    }

    /**
     * Tries the store app first with a market URI for this app's package id; if no app handles it,
     * opens the same store page as a web address instead.
     */
    public static void openPlayStore(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {

        if (requestCode == this.requestCode) {
            // Any outcome other than RESULT_OK, such as the user cancelling, runs the check again,
            // so the update keeps being offered while one is available.
            if (resultCode != RESULT_OK) {

                checkForUpdate();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_select_server);
        ButterKnife.bind(this);
        context = this;
        prefManager = new AdLoader(this);

        // Runs on every creation, including recreation after a configuration change, so the update
        // check can repeat.
        checkForUpdate();
        // Read once here; the dialog's buttons later change the stored flag but not this local
        // copy.
        String rating = prefManager.getString("rating");
        toolbar.setNavigationOnClickListener(view -> selectServerActivity.this.onBackPressed());
        print.setOnClickListener(view -> openSavedFiles());

        if (!(rating.equalsIgnoreCase("yes"))){
            // A Handler made with no arguments posts to the current thread's looper, which here is
            // the main thread that onCreate runs on.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity may be finishing by the time 700 ms have passed. Showing a
                    // dialog then, or after its window token is gone, raises BadTokenException,
                    // which is caught and ignored.
                    if (!((Activity) context).isFinishing())
                    {
                        try {
                            showRatingDialog(context);
                        }catch (WindowManager.BadTokenException e){

                        }
                    }
                }
            },700);
        }



    }

    @OnClick({R.id.ll_app, R.id.ll_custom, R.id.ll_web, R.id.ll_area, R.id.ll_loan, R.id.ll_calander})
    public void onViewClicked(View view) {
        // The first three cases open webMainActivity with a page address in the "data" extra; the
        // other three start their own screens. Every case uses the same enter/exit animation.
        switch (view.getId()) {
            case R.id.ll_app:
                Intent intent = new Intent(context, webMainActivity.class);
                intent.putExtra("data", "https://jamabandi.nic.in/land%20records/NakalRecord");
                startActivity(intent);
                overridePendingTransition(R.anim.enter,R.anim.exit);
                break;
            case R.id.ll_custom:
                Intent intent1 = new Intent(context, webMainActivity.class);
                intent1.putExtra("data","https://jamabandi.nic.in/DefaultPages/Default");
                startActivity(intent1);
                overridePendingTransition(R.anim.enter,R.anim.exit);
                break;
            case R.id.ll_web:
                Intent intent2 = new Intent(context, webMainActivity.class);
                intent2.putExtra("data","https://revenueassam.nic.in/noconline/index.php/welcome/noc");
                startActivity(intent2);
                overridePendingTransition(R.anim.enter,R.anim.exit);
                break;
            case R.id.ll_area:
                startActivity(new Intent(context,AreaActivity.class));
                overridePendingTransition(R.anim.enter,R.anim.exit);
                break;
            case R.id.ll_loan:
                startActivity(new Intent(context,LoanActivity.class));
                overridePendingTransition(R.anim.enter,R.anim.exit);
                break;
            case R.id.ll_calander:
                startActivity(new Intent(context,CalanderActivity.class));
                overridePendingTransition(R.anim.enter,R.anim.exit);
                break;
        }
    }
}
