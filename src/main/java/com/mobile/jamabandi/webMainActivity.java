/*
 * Shows a web page whose address arrives in the launching intent's "data" extra, and lets the user
 * save the rendered page as an A3 PDF that is also recorded in a local database table. onCreate
 * sets up the progress dialog, the web view settings and both clients, then loads the address.
 * PageWebViewClient hides the dialog when a page finishes and shows a connectivity alert on
 * timeouts. The save button goes through requestStoragePermissions and onRequestPermissionsResult,
 * which share request code 10, before saveDocument writes the PDF and the row. On start it also
 * asks for update info and re-queries through onActivityResult when the update flow does not
 * return RESULT_OK.
 */
package com.mobile.jamabandi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.print.PrintAttributes;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import printer.pdf.PdfPrinter;

public class webMainActivity extends AppCompatActivity {
    /**
     * Request code passed to startUpdateFlowForResult and matched in onActivityResult, so both
     * sides must use this same value.
     */
    public static int updateRequestCode = 91;
    /**
     * Written into the dist, tah and vil columns of each saved row; being static, these values are
     * shared by every instance of this activity.
     */
    static String district = "";
    static String tahsil = "";
    static String village = "";
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    DatabaseHelper dbHelper;
    Context context;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.fragment1)
    FrameLayout fragment1;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_forward)
    ImageView img_forward;
    @BindView(R.id.jilha)
    TextView jilha1;
    @BindView(R.id.linearLayout)
    ConstraintLayout linearLayout;
    /**
     * Storage permissions checked before each save; only those not yet granted are requested.
     */
    String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Created in onCreate before the clients are attached, so their callbacks can use it;
     * showProgress shows it, and hideProgress or showConnectionError dismiss it.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.tahsil)
    TextView tahsil1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.village)
    TextView village1;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Address read from the intent's "data" extra and loaded once in onCreate.
     */
    String url = "";

    /**
     * Handles pages that ask for a new window, which onCreate allows through
     * setSupportMultipleWindows and setJavaScriptCanOpenWindowsAutomatically.
     */
    private class WindowChromeClient extends WebChromeClient {
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView newWebview = new WebView(webMainActivity.this);
            view.addView(newWebview);
            ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebview);
            resultMsg.sendToTarget();
            // Links opened in the popup window are loaded in the main web view instead
            newWebview.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                    webMainActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            webMainActivity.this.webview.loadUrl(url);
                        }
                    });
                    // Returning true stops the popup from loading the address itself.
                    return true;
                }
            });
            return true;
        }
    }

    /**
     * Follows page loads in the main web view: it trims the site's layout after each load, ends
     * the progress dialog, and turns timeouts into an alert and certificate errors into a
     * cancelled load.
     */
    public class PageWebViewClient extends WebViewClient {
        public void onPageFinished(WebView wview, String url) {
            super.onPageFinished(wview, url);
            // This is a substring test, so any address that contains the site prefix matches,
            // including addresses with paths and query strings.
            if (url.contains("https://jharbhoomi.nic.in/")) {
                // Hides the site's fixed header and banner elements
                webMainActivity.this.loadUrl("javascript:(function() {document.getElementById('fixed-div').style.display='none';document.getElementsByClassName('navbar navbar-fixed-top1')[0].style.display='none';document.getElementsByClassName('gridview12')[0].style.display='none'})()");
            }
            // Normally only the load started in onCreate finds the dialog still showing, unless
            // showProgress is called again later.
            if (webMainActivity.this.progressDialog.isShowing()) {
                webMainActivity.this.hideProgress();
            }
        }

        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only a timeout description raises the alert, and only on API 23 and above, where
            // this callback signature applies; other errors fall through to the default handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && error.getDescription().toString().equalsIgnoreCase("net::ERR_TIMED_OUT")) {
                webMainActivity.this.showConnectionError();
            }
            super.onReceivedError(view, request, error);
        }

        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load of any page whose certificate fails validation instead of
            // proceeding with it.
            handler.cancel();
        }

        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }


    /**
     * Entry point of the save button: it either saves at once or waits for
     * onRequestPermissionsResult under request code 10.
     */
    private void requestStoragePermissions() {
        List<String> neededPermissions = new ArrayList<>();
        for (String permission : this.permissions) {
            // Only the missing permissions are requested, and when none are missing the save runs
            // at once.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(permission);
            }
        }
        if (neededPermissions.isEmpty()) {
            saveDocument(this.webview);
        } else {
            // The list is copied into an array sized to its count; for example, one missing
            // permission gives a one-element array.
            ActivityCompat.requestPermissions(this, neededPermissions.toArray(new String[neededPermissions.size()]), 10);
        }
    }

    // Escapes single quotes for use inside an SQL string literal
    private static String sqlQuote(String value) {
        // String.valueOf turns null into the text "null"; a value such as O'Neil becomes O''Neil,
        // so the quote does not end the SQL literal.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Writes the page to a PDF named after the current time, records it in the saved table keyed
     * by that same timestamp, then opens savedActivity; any exception is caught and shown as a
     * toast, so savedActivity is not opened when a step fails.
     */
    @SuppressLint("RestrictedApi")
    private void saveDocument(WebView view) {
        try {
            // Date and time are formatted separately and joined by three spaces; the same string
            // serves as file name, row name, photo value and the lookup key for getSavedId.
            String timestamp = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()) + "   " + new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());


            String jobName = getString(R.string.app_name) + " Document";


            // ISO A3 paper at 600 by 600 dpi with no margins.
            PrintAttributes pdfPrintAttrs = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A3).setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            // mypath and path name the same Documents subfolder; path is only used to create the
            // folder before printing into mypath.
            File mypath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS + "/" + getResources().getString(R.string.short_name) + "/");
            PdfPrinter pdfPrinter = new PdfPrinter(pdfPrintAttrs);
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + getResources().getString(R.string.short_name) + "/";
            File pathF = new File(path);
            if (!pathF.exists()) {
                pathF.mkdirs();
            }
            // createPrintDocumentAdapter(String) needs API 21, so older devices get no PDF but
            // still get the database row and the toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                pdfPrinter.print(view.createPrintDocumentAdapter(jobName), mypath, "/" + timestamp + ".pdf");
            }
            String savedId = this.dbHelper.getSavedId(timestamp);
            // A result of "N" is taken to mean no row has this name yet, so a new row is inserted;
            // otherwise the row with the returned id is updated in place.
            if (savedId.equalsIgnoreCase("N")) {
                this.dbHelper.execSql("insert into saved(name,dist,tah,vil,type,photo) values('" + sqlQuote(timestamp) + "','" + sqlQuote(district) + "','" + sqlQuote(tahsil) + "','" + sqlQuote(village) + "','७/१२','" + sqlQuote(timestamp) + "');");
                ToastHelper.show(getApplicationContext(), "File saved ...");
            } else {
                this.dbHelper.execSql("update saved set name='" + sqlQuote(timestamp) + "',dist='" + sqlQuote(district) + "',tah='" + sqlQuote(tahsil) + "',vil='" + sqlQuote(village) + "',type='७/१२',photo='" + sqlQuote(timestamp) + "' where id='" + sqlQuote(savedId) + "';");
                ToastHelper.show(getApplicationContext(), "File updated...");
            }
            Intent i = new Intent(this, savedActivity.class);
            // savedActivity receives show_ad as the string "false", not a boolean.
            i.putExtra("show_ad", "false");
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.show(getApplicationContext(), "-------------- Error : " + e);
        }
    }

    /**
     * Request code 10 matches requestStoragePermissions; the decision rests on the first grant
     * result alone, and an empty result array, as when the request is interrupted, counts as
     * refused.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 10) {
            return;
        }
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastHelper.show(this.context, "Permission not given  !!!");
        } else {
            saveDocument(this.webview);
        }
    }

    /**
     * Starts the update flow only when both conditions on the update info hold; its result comes
     * back to onActivityResult under updateRequestCode.
     */
    private void handleUpdateState(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this, updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Web view callbacks may call this, so the work is posted to the UI thread; nothing is shown
     * once the activity is finishing, and confirming the alert closes the activity.
     */
    public void showConnectionError() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (!((Activity) webMainActivity.this.context).isFinishing()) {
                    if (webMainActivity.this.progressDialog != null && webMainActivity.this.progressDialog.isShowing()) {
                        webMainActivity.this.progressDialog.dismiss();
                    }
                    new AlertDialog.Builder(webMainActivity.this.context).setTitle("कनेक्टिविटी समस्या").setMessage("सर्वर कनेक्टिविटी की समस्या लगती है। कृपया कुछ देर बाद प्रयास करें !!!").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            webMainActivity.this.finish();
                        }
                    }).show();
                }
            }
        });
    }

    public void handleBackPress() {
        closeActivity();
    }

    public void closeActivity() {
        finish();
    }

    /**
     * The checks make repeated calls harmless, since nothing happens when the dialog is already
     * hidden or the activity is finishing.
     */
    public void hideProgress() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (!((Activity) webMainActivity.this.context).isFinishing() && webMainActivity.this.progressDialog != null && webMainActivity.this.progressDialog.isShowing()) {
                    webMainActivity.this.progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts the load to the UI thread, where WebView calls must run; PageWebViewClient uses it to
     * inject its script.
     */
    public void loadUrl(final String url) {
        runOnUiThread(new Runnable() {
            public void run() {
                webMainActivity.this.webview.loadUrl(url);
            }
        });
    }

    /**
     * The update info query is asynchronous and only success is handled, so a failed query leads
     * to no prompt.
     */
    public void checkForUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this.context);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                webMainActivity.this.handleUpdateState(appUpdateManager, appUpdateInfo);
            }
        });
    }

    /**
     * Shows the dialog only when it is not already showing, so a second call does nothing.
     */
    public void showProgress() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (!((Activity) webMainActivity.this.context).isFinishing() && webMainActivity.this.progressDialog != null && !webMainActivity.this.progressDialog.isShowing()) {
                    webMainActivity.this.progressDialog.show();
                }
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A declined or failed immediate update re-queries, which prompts again.
        if (requestCode == updateRequestCode && resultCode != RESULT_OK) {
            checkForUpdate();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back always closes the activity rather than stepping back through web history; the arrow
     * buttons do that instead.
     */
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Order matters here: ButterKnife.bind must run before any bound view is used, and context and
     * progressDialog must be set before showProgress runs and before the clients can call back.
     */
    @SuppressLint({"WrongConstant"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        this.context = this;
        new AdLoader(this);
        checkForUpdate();
        this.dbHelper = new DatabaseHelper(this);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please wait ...");
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(true);
        this.webview.getSettings().setJavaScriptEnabled(true);
        this.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webview.getSettings().setBuiltInZoomControls(true);
        this.webview.getSettings().setLoadWithOverviewMode(true);
        this.webview.getSettings().setSupportZoom(true);
        this.webview.getSettings().setBuiltInZoomControls(true);
        this.webview.getSettings().setDisplayZoomControls(false);
        this.webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webview.getSettings().setTextZoom(110);
        this.webview.getSettings().setAppCacheEnabled(true);
        // Cached copies are used even when stale.
        this.webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        this.webview.getSettings().setDomStorageEnabled(true);
        this.webview.getSettings().setDatabaseEnabled(true);
        this.webview.getSettings().setSupportMultipleWindows(true);
        // Hardware layers are used from API 19 up, software layers below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            this.webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        this.webview.setWebViewClient(new PageWebViewClient());
        this.webview.setWebChromeClient(new WindowChromeClient());

        // The dialog shown here is dismissed by onPageFinished or by the connection error alert.
        this.showProgress();
        this.toolbar.setVisibility(View.VISIBLE);
        this.webview.setVisibility(View.VISIBLE);
        // Read after both clients are attached, so the first load already reports to
        // PageWebViewClient.
        this.url = getIntent().getStringExtra("data");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl(url);
            }
        });
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                webMainActivity.this.onBackPressed();
            }
        });
        this.fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                webMainActivity.this.requestStoragePermissions();
            }
        });
        // The arrow buttons step through web history, and each does nothing when there is no page
        // in that direction.
        this.img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (webMainActivity.this.webview.canGoBack()) {
                    webMainActivity.this.webview.goBack();
                }
            }
        });
        this.img_forward.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (webMainActivity.this.webview.canGoForward()) {
                    webMainActivity.this.webview.goForward();
                }
            }
        });
    }
}
