/*
 * Robolectric tests of the page screen: loading with a progress dialog, stepping back and forward
 * through history, popups loaded in the main view, the timeout dialog, and saving a PDF after the
 * storage permission is asked for. Saving goes through a WebView print adapter, which
 * PrintingWebView swaps for one that checks the media size and writes fixed bytes, so each test
 * can read the PDF back from the LandRecords folder and the row from DatabaseHelper.
 */
package com.mobile.jamabandi;

import static com.mobile.jamabandi.Screens.click;
import static com.mobile.jamabandi.Screens.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageTest.PrintingWebView.class)
public class PageTest {

    static final String PAGE = "https://jamabandi.nic.in/land%20records/NakalRecord";
    /**
     * The order matters: the permission request is compared with this array element by element.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Robolectric's WebView has no renderer: this adapter prints the page in its place. */
    @Implements(WebView.class)
    public static class PrintingWebView extends ShadowWebView {
        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
            return new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal,
                                     LayoutResultCallback callback, Bundle extras) {
                    // The page must be laid out on ISO A3. A different size fails here, inside the
                    // save that the test triggers.
                    assertEquals(PrintAttributes.MediaSize.ISO_A3, newAttributes.getMediaSize());
                    // The callback is called right away, so PdfPrinter opens and writes the file
                    // before the click that started the save returns.
                    callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName).build(), true);
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal,
                                    WriteResultCallback callback) {
                    try {
                        // These fixed bytes are what the save test reads back from the written
                        // file.
                        new FileOutputStream(destination.getFileDescriptor()).write("%PDF-1.4 page".getBytes());
                    } catch (IOException e) {
                        throw new AssertionError(e);
                    }
                    callback.onWriteFinished(pages);
                }
            };
        }
    }

    private webMainActivity openPage() {
        return Robolectric.buildActivity(webMainActivity.class, new Intent().putExtra("data", PAGE)).setup().get();
    }

    @Test
    public void pageLoadsWithProgressStepsThroughHistoryAndCloses() {
        webMainActivity page = openPage();
        ShadowWebView web = shadowOf(page.webview);
        // The data extra is exactly the address that gets loaded.
        assertEquals(PAGE, web.getLastLoadedUrl());
        assertTrue(page.progressDialog.isShowing());
        // The dialog stays up until the client reports the page finished.
        web.getWebViewClient().onPageFinished(page.webview, PAGE);
        assertFalse(page.progressDialog.isShowing());

        // After two pushes the second entry is current, so forward at first has nowhere to go. The
        // zero count shows the screen checks before it calls goForward.
        web.pushEntryToHistory(PAGE);
        web.pushEntryToHistory("https://jamabandi.nic.in/next");
        click(page, R.id.img_forward);
        assertEquals(0, web.getGoForwardInvocations());
        click(page, R.id.img_back);
        assertEquals(1, web.getGoBackInvocations());
        click(page, R.id.img_forward);
        assertEquals(1, web.getGoForwardInvocations());

        Screens.clickNavigation(page);
        assertTrue(page.isFinishing());
    }

    @Test
    public void popupLinksLoadInTheMainView() {
        webMainActivity page = openPage();
        // A transport inside a message is how WebView asks for a new window; the client puts the
        // popup into it and returns true.
        WebView.WebViewTransport transport = page.webview.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        assertTrue(shadowOf(page.webview).getWebChromeClient().onCreateWindow(page.webview, false, true, message));

        WebView popup = transport.getWebView();
        // The popup never loads links itself: it reports them as handled, and the link is loaded
        // in the main view instead.
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, "https://jamabandi.nic.in/popup"));
        assertEquals("https://jamabandi.nic.in/popup", shadowOf(page.webview).getLastLoadedUrl());
    }

    @Test
    public void onlyATimeOutShowsTheConnectivityDialogWhichCloses() {
        webMainActivity page = openPage();
        // Every boolean method of this request gives false and every other method gives null,
        // which is enough for the error callback.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        shadowOf(page.webview).getWebViewClient().onReceivedError(page.webview, request, error("net::ERR_NAME_NOT_RESOLVED"));
        // A name-resolution error opens no new dialog: the latest alert dialog is still the
        // progress dialog.
        assertSame(page.progressDialog, ShadowAlertDialog.getLatestAlertDialog());

        // Only the timeout description brings up the connectivity dialog, and it also dismisses
        // the progress dialog.
        shadowOf(page.webview).getWebViewClient().onReceivedError(page.webview, request, error("net::ERR_TIMED_OUT"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(page.progressDialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's follow-up work is posted, so the looper runs it before the finishing check.
        Screens.idle(0);
        assertTrue(page.isFinishing());
    }

    private static WebResourceError error(String description) {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_UNKNOWN;
            }

            @Override
            public CharSequence getDescription() {
                return description;
            }
        };
    }

    @Test
    public void savingAsksForStorageThenPrintsRecordsAndListsThePdf() throws IOException {
        webMainActivity page = openPage();
        click(page, R.id.fab);
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Granting both permissions is what starts the print, with nothing else needed.
        page.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        File[] pdfs = savedFolder().listFiles();
        assertEquals(1, pdfs.length);
        assertEquals("%PDF-1.4 page", new String(Files.readAllBytes(pdfs[0].toPath())));
        String name = pdfs[0].getName().replace(".pdf", "");
        // The file name is the save time as day-month-year, three spaces and
        // hours:minutes:seconds, and the row's name has the same form.
        assertTrue(name, name.matches("\\d\\d-\\d\\d-\\d{4}   \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(1, new DatabaseHelper(page).getSavedFiles().size());
        assertEquals(name, new DatabaseHelper(page).getSavedFiles().get(0).getName());
        assertEquals("File saved ...", ShadowToast.getTextOfLatestToast());
        Intent saved = nextStarted(page);
        assertEquals(savedActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals("false", saved.getStringExtra("show_ad"));
    }

    @Test
    public void savingUnderANameAlreadySavedUpdatesItsRow() {
        // Granting the permissions before the screen opens lets the save run without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        webMainActivity page = openPage();
        DatabaseHelper database = new DatabaseHelper(page);
        long now = System.currentTimeMillis();
        // The rows are named for now, now + 1 s and now + 2 s, so a save in any of those three
        // seconds finds a row with its own name.
        for (long second = 0; second < 3; second++) {
            Date date = new Date(now + second * 1000);
            String name = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date) + "   "
                    + new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date);
            database.execSql("insert into saved(name,dist,tah,vil,type,photo) values('" + name + "','','','','','')");
        }
        click(page, R.id.fab);
        // The matching row is updated instead of a new row being added: there are still three rows
        // and one file.
        assertEquals("File updated...", ShadowToast.getTextOfLatestToast());
        assertEquals(3, database.getSavedFiles().size());
        assertEquals(1, savedFolder().listFiles().length);
    }

    @Test
    public void refusedPermissionSavesNothing() {
        webMainActivity page = openPage();
        click(page, R.id.fab);
        // Both permissions are denied under request code 10.
        page.onRequestPermissionsResult(10, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission not given  !!!", ShadowToast.getTextOfLatestToast());
        // The first started intent is dropped, so the check below sees only what comes after it.
        nextStarted(page);
        assertNull("the saved list stays closed", nextStarted(page));
        assertEquals(0, new DatabaseHelper(page).getSavedFiles().size());
    }

    static File savedFolder() {
        // Saved PDFs go into LandRecords inside the public Documents folder.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "LandRecords");
    }
}
