/*
 * Computes a fixed monthly loan payment from the amount, annual interest rate and number of months
 * entered by the user. When the search button is tapped, onClick checks each input and shows a
 * toast for the first one that is empty or not positive. Otherwise it runs the amortization
 * formula through small float helpers and writes the payment, total interest and total repaid into
 * three fields. context is set in onCreate and used by those toasts.
 */
package com.mobile.jamabandi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class LoanActivity extends AppCompatActivity {

    Context context;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.print)
    ImageView print;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.edt_txt_loan)
    EditText edtTxtLoan;
    @BindView(R.id.edt_txt_int)
    EditText edtTxtInt;
    @BindView(R.id.edt_txt_term)
    EditText edtTxtTerm;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.edt_txt_1)
    EditText edtTxt1;
    @BindView(R.id.edt_txt_2)
    EditText edtTxt2;
    @BindView(R.id.edt_txt_3)
    EditText edtTxt3;
    @BindView(R.id.cardView)
    CardView cardView;

    /**
     * Uses the toolbar's window token, so it needs the views bound. Any exception, such as a null
     * service, is caught and ignored.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    public float identity(float value) {
        return value;
    }

    /**
     * Turns an annual percentage into a monthly fraction. For example, 12 becomes 12 / 12 / 100 =
     * 0.01.
     */
    public float toMonthlyRate(float rate) {
        return rate / 12 / 100;
    }

    /**
     * Adds 1 to base before raising it, so power(r, n) returns (1 + r)^n and not r^n.
     */
    public float power(float base, float exponent) {
        return (float) Math.pow(base + 1, exponent);
    }

    public float decrement(float value) {
        return value - 1;
    }

    public float divide(float num, float denom) {
        return num / denom;
    }

    public float multiplyThree(float a, float b, float c) {
        return a * b * c;
    }

    public float multiply(float a, float b) {
        return a * b;
    }

    public float subtract(float a, float b) {
        return a - b;
    }

    public void goBack() {
        closeScreen();
    }

    public void closeScreen() {
        finish();
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        goBack();
    }

    /**
     * No id is given, so this handler is wired to btn_search by LoanActivity_ViewBinding.
     */
    @OnClick
    public void onClick() {
        // Prefixing "0" makes an empty field parse as 0 and so reach the toast, while ".5" becomes
        // "0.5". Text such as "-5" becomes "0-5", and that or any other non-numeric text makes
        // parseDouble throw NumberFormatException, which is not caught here.
        if (Double.parseDouble("0" + edtTxtLoan.getText().toString()) <= 0) {
            ToastHelper.show(context, "Please enter Loan Amount");
        } else if (Double.parseDouble("0" + edtTxtInt.getText().toString()) <= 0) {
            ToastHelper.show(context, "Please enter Interest Rate");
        } else if (Double.parseDouble("0" + edtTxtTerm.getText().toString()) <= 0) {
            ToastHelper.show(context, "Please enter Loan Term");
        } else {
            // term is not rounded, so a fractional month count goes straight into Math.pow.
            float loan = Float.parseFloat("0" + edtTxtLoan.getText().toString());
            float interest = Float.parseFloat("0" + edtTxtInt.getText().toString());
            loan = identity(loan);
            interest = toMonthlyRate(interest);
            float term = Float.parseFloat("0" + edtTxtTerm.getText().toString());
            // Standard amortization: P * r * (1+r)^n / ((1+r)^n - 1)
            float tmp = power(interest, term);
            // Worked example: loan 100000, rate 12 and term 12 give interest 0.01 and tmp ≈
            // 1.126825. The monthly payment is then 100000 × 0.01 × 1.126825 / 0.126825 ≈ 8884.88,
            // so gross ≈ 106618.55 and interest ≈ 6618.55, before float rounding.
            float monthlyPayment = divide(multiplyThree(loan, interest, tmp), decrement(tmp));
            float grossPayment = multiply(monthlyPayment, term);
            float interestEarned = subtract(grossPayment, loan);

            // String.valueOf prints the raw float, which has no fixed number of decimals.
            edtTxt1.setText(String.valueOf(monthlyPayment));
            edtTxt2.setText(String.valueOf(interestEarned));
            edtTxt3.setText(String.valueOf(grossPayment));

            hideKeyboard();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        ButterKnife.bind(this);
        // Set after binding, and before any click can reach onClick, which passes this context to
        // ToastHelper.
        context = this;

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                onBackPressed();
            }
        });
    }
}
