/*
 * Binds LoanActivity's views and connects the search button to activity.onClick when
 * ButterKnife.bind runs. Each id must exist in the inflated layout with the expected type, or
 * binding throws IllegalStateException. unbind does nothing, so the fields and the click listener
 * stay in place after it is called.
 */
package com.mobile.jamabandi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoanActivity_ViewBinding implements Unbinder {

    public LoanActivity_ViewBinding(final LoanActivity activity, View view) {
        activity.print = Utils.findRequiredViewAsType(view, R.id.print, "field 'print'", ImageView.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.textView7 = Utils.findRequiredViewAsType(view, R.id.textView7, "field 'textView7'", TextView.class);
        activity.edtTxtLoan = Utils.findRequiredViewAsType(view, R.id.edt_txt_loan, "field 'edtTxtLoan'", EditText.class);
        activity.edtTxtInt = Utils.findRequiredViewAsType(view, R.id.edt_txt_int, "field 'edtTxtInt'", EditText.class);
        activity.edtTxtTerm = Utils.findRequiredViewAsType(view, R.id.edt_txt_term, "field 'edtTxtTerm'", EditText.class);
        // btn_search is fetched once as a plain View so that the same object can be both cast into
        // btnSearch and given the click listener. Its description string names both uses for the
        // error message.
        View searchView = Utils.findRequiredView(view, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
        activity.btnSearch = Utils.castView(searchView, R.id.btn_search, "field 'btnSearch'", Button.class);
        // DebouncingOnClickListener passes a click to doClick only while clicks are enabled. It
        // then blocks further clicks until the main thread re-enables them, so a quick double tap
        // runs the loan calculation once.
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick();
            }
        });
        activity.edtTxt1 = Utils.findRequiredViewAsType(view, R.id.edt_txt_1, "field 'edtTxt1'", EditText.class);
        activity.edtTxt2 = Utils.findRequiredViewAsType(view, R.id.edt_txt_2, "field 'edtTxt2'", EditText.class);
        activity.edtTxt3 = Utils.findRequiredViewAsType(view, R.id.edt_txt_3, "field 'edtTxt3'", EditText.class);
        activity.cardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'cardView'", CardView.class);
        activity.ll = Utils.findRequiredViewAsType(view, R.id.ll, "field 'll'", LinearLayout.class);
        activity.cadView = Utils.findRequiredViewAsType(view, R.id.c_adView, "field 'cadView'", LinearLayout.class);
        activity.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
