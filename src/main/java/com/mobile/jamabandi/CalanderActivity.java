/*
 * Shows a twelve-page swipeable calendar, one image per month, loaded from the network. onCreate
 * binds the views, builds a CalendarPagerAdapter over imageUrls and opens on the current month.
 * The left and right arrow buttons are kept in step with the pager position. Three places update
 * them: the initial month check, the pager's scroll callback and each arrow's click handler. Those
 * bounds are hard-coded as 0 and 11, so they assume imageUrls has exactly twelve entries.
 */
package com.mobile.jamabandi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.Calendar;

public class CalanderActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.img_qureka)
    ImageView img_qureka;

    private ImageButton leftNav;
    private ImageButton rightNav;
    ViewPager viewPager;

    /**
     * Index i holds the page for month i, counting January as 0, which matches Calendar.MONTH.
     * Adding or removing entries changes getCount but not the 0 and 11 bounds used for the arrows.
     */
    String[] imageUrls = {
            "http://calendar-images.example/app/calander/hindi/01.png",
            "http://calendar-images.example/app/calander/hindi/02.png",
            "http://calendar-images.example/app/calander/hindi/03.png",
            "http://calendar-images.example/app/calander/hindi/04.png",
            "http://calendar-images.example/app/calander/hindi/05.png",
            "http://calendar-images.example/app/calander/hindi/06.png",
            "http://calendar-images.example/app/calander/hindi/07.png",
            "http://calendar-images.example/app/calander/hindi/08.png",
            "http://calendar-images.example/app/calander/hindi/09.png",
            "http://calendar-images.example/app/calander/hindi/10.png",
            "http://calendar-images.example/app/calander/hindi/11.png",
            "http://calendar-images.example/app/calander/hindi/12.png"
    };

    CalendarPagerAdapter adapter;

    /**
     * Back handling runs onBackPressed, then goBack, then closeScreen and finally finish(). The
     * toolbar's navigation icon enters the same chain.
     */
    public void goBack() {
        closeScreen();
    }

    public void closeScreen() {
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calander);
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // These three views are found with findViewById rather than @BindView, so this must run
        // after setContentView.
        leftNav = findViewById(R.id.left_nav);
        rightNav = findViewById(R.id.right_nav);
        viewPager = findViewById(R.id.viewPager);

        adapter = new CalendarPagerAdapter(CalanderActivity.this, imageUrls);
        viewPager.setAdapter(adapter);

        // One page per month; open on the current one
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        // Calendar.MONTH is zero-based. In January (0) there is no earlier page, so the left arrow
        // is hidden. In December (11) the right arrow is hidden.
        if (currentMonth == 0) leftNav.setVisibility(View.GONE);
        if (currentMonth == 11) rightNav.setVisibility(View.GONE);

        // Called after setAdapter so the pager has pages to select. For example, in March the
        // month is 2, so page index 2 shows the 03.png image.
        viewPager.setCurrentItem(currentMonth);
        leftNav.setBackgroundResource(R.color.trans1);
        rightNav.setBackgroundResource(R.color.trans1);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge of the current scroll. While swiping from
                // page 1 back to page 0 it is already 0, so the left arrow hides during the swipe.
                // At 0 only the left arrow is touched and at 11 only the right, so the other arrow
                // keeps whatever state it had.
                if (position == 0) {
                    leftNav.setVisibility(View.GONE);
                } else if (position == 11) {
                    rightNav.setVisibility(View.GONE);
                } else {
                    leftNav.setVisibility(View.VISIBLE);
                    rightNav.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        leftNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves back one page unless already on page 0. For example, from page 1, tab
                // becomes 0: the left arrow hides and the pager moves to page 0. From page 5 it
                // goes to page 4 and both arrows show.
                int tab = viewPager.getCurrentItem();
                if (tab > 0) {
                    tab--;
                    if (tab == 0) {
                        leftNav.setVisibility(View.GONE);
                        viewPager.setCurrentItem(tab);
                    } else {
                        leftNav.setVisibility(View.VISIBLE);
                        rightNav.setVisibility(View.VISIBLE);
                        viewPager.setCurrentItem(tab);
                    }
                }
            }
        });

        rightNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the left arrow: moves forward one page unless already on page 11.
                // Reaching 11 hides the right arrow.
                int tab = viewPager.getCurrentItem();
                if (tab < 11) {
                    tab++;
                    if (tab == 11) {
                        rightNav.setVisibility(View.GONE);
                        viewPager.setCurrentItem(tab);
                    } else {
                        leftNav.setVisibility(View.VISIBLE);
                        rightNav.setVisibility(View.VISIBLE);
                        viewPager.setCurrentItem(tab);
                    }
                }
            }
        });
    }

    /**
     * Supplies the pager's pages. ViewPager calls instantiateItem for the current page and its
     * neighbours, and destroyItem when a page leaves that range. Each page is a fresh inflation of
     * row_calendar_item.
     */
    private class CalendarPagerAdapter extends PagerAdapter {

        private Context context;
        private String[] imageUrls;
        private LayoutInflater inflater;
        /**
         * Overwritten on every instantiateItem, so it holds only the image view of the most
         * recently created page.
         */
        private TouchImageView imageView;

        public CalendarPagerAdapter(Context context, String[] imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires row_calendar_item's root to be a LinearLayout. isViewFromObject
            // relies on the same thing, and any other root type throws ClassCastException.
            container.removeView((LinearLayout) object);
        }

        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated with attachToRoot false so the page can be returned as its own root. It is
            // added to the container explicitly below.
            View itemView = inflater.inflate(R.layout.row_calendar_item, container,
                    false);

            imageView = itemView.findViewById(R.id.myimage);
            // Reads the activity's array rather than the adapter's copy. Both refer to the same
            // array passed in onCreate. The placeholder drawable shows until Picasso finishes
            // loading the image.
            Picasso.get().load(CalanderActivity.this.imageUrls[position]).placeholder(R.drawable.loading).into(imageView);

            // The returned view is the key object the pager later passes to isViewFromObject and
            // destroyItem.
            container.addView(itemView);

            return itemView;
        }
    }
}
