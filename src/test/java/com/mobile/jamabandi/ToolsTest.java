/*
 * Drives the area converter, loan calculator and calendar screens under Robolectric and checks
 * what each shows. Each test sets up one activity, feeds it text, clicks or touch events, reads
 * the results from its public fields and views, and then leaves the screen through the toolbar or
 * the back button. The calendar test installs its own Picasso downloader so images load without a
 * network and every requested URL is recorded.
 */
package com.mobile.jamabandi;

import static com.mobile.jamabandi.Screens.click;
import static com.mobile.jamabandi.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void areaConvertsTheNumberBetweenTheCheckedUnits() {
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class).setup().get();
        // With this pair of radio buttons checked, 2 converts to 40, a factor of 20.
        area.radio6.performClick();
        area.radio15.performClick();
        area.edtTxt1.setText("2");
        assertEquals("40", area.edtTxt2.getText().toString());
        assertEquals("Kanal", area.textFrom.getText().toString());
        // Checking another button converts the same 2 again without retyping it; 0.25 means a
        // factor of 0.125.
        area.radio17.performClick();
        assertEquals("0.25", area.edtTxt2.getText().toString());
        area.radio8.performClick();
        area.radio13.performClick();
        assertEquals("20000", area.edtTxt2.getText().toString());

        // A lone point and an empty field both clear the result instead of showing a number.
        area.edtTxt1.setText(".");
        assertEquals("", area.edtTxt2.getText().toString());
        area.edtTxt1.setText("");
        assertEquals("", area.edtTxt2.getText().toString());

        Screens.clickNavigation(area);
        assertTrue(area.isFinishing());
    }

    @Test
    public void loanChecksTheFieldsInOrderThenShowsThePayments() {
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
        // Each row holds amount, rate, term and the expected toast; the fields are checked in that
        // order, and a term of 0 counts as missing.
        String[][] steps = {{"", "", "", "Please enter Loan Amount"}, {"100000", "", "", "Please enter Interest Rate"},
                {"100000", "12", "0", "Please enter Loan Term"}};
        for (String[] step : steps) {
            loan.edtTxtLoan.setText(step[0]);
            loan.edtTxtInt.setText(step[1]);
            loan.edtTxtTerm.setText(step[2]);
            click(loan, R.id.btn_search);
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        loan.edtTxtTerm.setText("12");
        click(loan, R.id.btn_search);
        // 100000 at 12 percent a year over 12 months: the monthly rate is 1 percent, so the
        // payment is 100000 × 0.01 / (1 − 1.01^−12) ≈ 8884.88, twelve payments total 106618.55,
        // and the interest is 6618.55.
        assertEquals(8884.88, Double.parseDouble(loan.edtTxt1.getText().toString()), 0.05);
        assertEquals(6618.55, Double.parseDouble(loan.edtTxt2.getText().toString()), 0.5);
        assertEquals(106618.55, Double.parseDouble(loan.edtTxt3.getText().toString()), 0.5);

        loan.onBackPressed();
        assertTrue(loan.isFinishing());
    }

    /** Serves every image from the app's own placeholder file, and records what was asked. */
    static final List<String> requested = new CopyOnWriteArrayList<>();

    @Test
    public void calendarOpensOnThisMonthLoadsItsImageAndSteps() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/loading.png"));
        // The list is static and outlives a test, so it is emptied first; it is a
        // CopyOnWriteArrayList because Picasso calls the downloader on its own threads.
        requested.clear();
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
                @Override
                public Response load(Request request) {
                    requested.add(request.url().toString());
                    // Every URL gets the same placeholder PNG with status 200, so the load always
                    // succeeds.
                    return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("image/png"), png)).build();
                }

                @Override
                public void shutdown() {
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // Picasso's singleton outlives a test.
        }
        CalanderActivity calendar = Robolectric.buildActivity(CalanderActivity.class).setup().get();
        int month = Calendar.getInstance().get(Calendar.MONTH);
        // One page per month; Calendar.MONTH counts from 0, so the current page index equals it.
        assertEquals(12, calendar.viewPager.getAdapter().getCount());
        assertEquals(month, calendar.viewPager.getCurrentItem());
        // The left arrow is hidden only in January (0) and the right arrow only in December (11).
        assertEquals(month == 0 ? View.GONE : View.VISIBLE, calendar.findViewById(R.id.left_nav).getVisibility());
        assertEquals(month == 11 ? View.GONE : View.VISIBLE, calendar.findViewById(R.id.right_nav).getVisibility());

        TouchImageView image = (TouchImageView) calendar.viewPager.getChildAt(0).findViewById(R.id.myimage);
        // Before the download arrives, the image shows the loading drawable.
        assertEquals(R.drawable.loading, shadowOf(image.getDrawable()).getCreatedFromResId());
        android.graphics.drawable.Drawable placeholder = image.getDrawable();
        // Picasso decodes off the main thread, so each round sleeps in real time and then runs the
        // main looper; it stops once the drawable changes, after at most 100 rounds.
        for (int i = 0; i < 100 && image.getDrawable() == placeholder; i++) {
            Thread.sleep(50);
            idle(250);
        }
        assertNotSame(placeholder, image.getDrawable());
        assertTrue(requested.contains(calendar.imageUrls[month]));

        // One pinch triples the finger span, which must scale the image past 1.5; after three
        // pinches the scale stays at MAX_SCALE.
        pinch(image);
        assertTrue(image.getScaleX() > 1.5f);
        pinch(image);
        pinch(image);
        assertEquals(TouchImageView.MAX_SCALE, image.getScaleX(), 0.001f);

        calendar.viewPager.setCurrentItem(10);
        click(calendar, R.id.right_nav);
        // A second of looper time lets the page change finish before the arrows are checked.
        idle(1000);
        assertEquals(11, calendar.viewPager.getCurrentItem());
        assertEquals(View.GONE, calendar.findViewById(R.id.right_nav).getVisibility());
        click(calendar, R.id.left_nav);
        idle(1000);
        assertEquals(10, calendar.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.right_nav).getVisibility());
        calendar.viewPager.setCurrentItem(1);
        click(calendar, R.id.left_nav);
        idle(1000);
        assertEquals(0, calendar.viewPager.getCurrentItem());
        assertEquals(View.GONE, calendar.findViewById(R.id.left_nav).getVisibility());

        Screens.clickNavigation(calendar);
        assertTrue(calendar.isFinishing());
    }

    /** Two fingers move apart from 300 px to 900 px. */
    private static void pinch(View view) {
        // All events share start as their down time. The second finger comes down as pointer index
        // 1, and four moves 20 ms apart widen the span to 450, 600, 750 and 900 px.
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(fingers(start, MotionEvent.ACTION_DOWN, 1, 300));
        view.dispatchTouchEvent(fingers(start, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 300));
        for (int step = 1; step <= 4; step++) {
            view.dispatchTouchEvent(fingers(start + step * 20, MotionEvent.ACTION_MOVE, 2, 300 + step * 150));
        }
    }

    /**
     * Builds an event whose pointers sit on y = 200 around x = 500: pointer 0 at 500 − span/2 and
     * pointer 1 at 500 + span/2, so a span of 300 gives 350 and 650.
     */
    private static MotionEvent fingers(long time, int action, int count, float span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 500 + (i == 0 ? -span / 2 : span / 2);
            coords[i].y = 200;
        }
        return MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
