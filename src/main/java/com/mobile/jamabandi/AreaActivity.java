/*
 * Shows a live area converter: every change to the input field or to either unit group calls
 * convert, which turns the input into square feet and then into the target unit. The SQUARE_FEET
 * table is the only shared state, and its order must match the order of the buttons in both radio
 * groups. The views come from ButterKnife, so they exist only after onCreate has bound them.
 */
package com.mobile.jamabandi;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;

/**
 * Converts an area between nine units. The number in edt_txt1 is converted from the unit checked
 * in radioGrp_main into the one checked in radioGrp_main1, and the result follows every change.
 */
public class AreaActivity extends AppCompatActivity {

    /**
     * Square feet in one of each unit, in the order of the radio buttons in both groups: square
     * foot, square yard, square metre, sarsai, marla, kanal, acre, hectare, square kilometre.
     */
    static final double[] SQUARE_FEET = {1, 9, 10.7639104, 30.25, 272.25, 5445, 43560, 107639.104, 10763910.4};

    @BindView(R.id.print)
    ImageView print;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.guideline8)
    Guideline guideline8;
    @BindView(R.id.textView6)
    TextView textFrom;
    @BindView(R.id.textView5)
    TextView textTo;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.guideline9)
    Guideline guideline9;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.edt_txt1)
    EditText edtTxt1;
    @BindView(R.id.edt_txt2)
    EditText edtTxt2;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.radio_1)
    RadioButton radio1;
    @BindView(R.id.radio_2)
    RadioButton radio2;
    @BindView(R.id.radio_3)
    RadioButton radio3;
    @BindView(R.id.radio_4)
    RadioButton radio4;
    @BindView(R.id.radio_5)
    RadioButton radio5;
    @BindView(R.id.radio_6)
    RadioButton radio6;
    @BindView(R.id.radio_7)
    RadioButton radio7;
    @BindView(R.id.radio_8)
    RadioButton radio8;
    @BindView(R.id.radio_9)
    RadioButton radio9;
    @BindView(R.id.radioGrp_main)
    RadioGroup radioGrpMain;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.radio_11)
    RadioButton radio11;
    @BindView(R.id.radio_12)
    RadioButton radio12;
    @BindView(R.id.radio_13)
    RadioButton radio13;
    @BindView(R.id.radio_14)
    RadioButton radio14;
    @BindView(R.id.radio_15)
    RadioButton radio15;
    @BindView(R.id.radio_16)
    RadioButton radio16;
    @BindView(R.id.radio_17)
    RadioButton radio17;
    @BindView(R.id.radio_18)
    RadioButton radio18;
    @BindView(R.id.radio_19)
    RadioButton radio19;
    @BindView(R.id.radioGrp_main1)
    RadioGroup radioGrpMain1;
    @BindView(R.id.guideline10)
    Guideline guideline10;
    @BindView(R.id.cardView1)
    CardView cardView1;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.adView)
    LinearLayout adView;

    /**
     * Shows the checked units and the converted number; an empty field or one that is no number
     * shows no result.
     */
    void convert() {
        // Each group must have a checked button when this runs, because the checked id is looked
        // up as a view and then read.
        RadioButton from = findViewById(radioGrpMain.getCheckedRadioButtonId());
        RadioButton to = findViewById(radioGrpMain1.getCheckedRadioButtonId());
        // The labels are updated before the number is parsed, so they follow the chosen units even
        // while the input is empty.
        textFrom.setText(from.getText());
        textTo.setText(to.getText());
        double value;
        try {
            // An empty field throws NumberFormatException, so clearing the input also clears the
            // result instead of showing 0.
            value = Double.parseDouble(edtTxt1.getText().toString());
        } catch (NumberFormatException e) {
            edtTxt2.setText("");
            return;
        }
        // The button's position in its group picks its SQUARE_FEET entry, so any child of the
        // group that is not one of the nine buttons would shift every index. For example, 2 marla
        // gives 2 × 272.25 = 544.5 square feet.
        double squareFeet = value * SQUARE_FEET[radioGrpMain.indexOfChild(from)];
        // Dividing by the target unit's square feet finishes the conversion: 544.5 / 5445 gives
        // 0.1 kanal. The pattern shows at most six decimals with no trailing zeros, so 1 acre in
        // hectares, 43560 / 107639.104 = 0.40468564…, shows as 0.404686.
        edtTxt2.setText(new DecimalFormat("0.######").format(squareFeet / SQUARE_FEET[radioGrpMain1.indexOfChild(to)]));
    }

    /**
     * Back presses and the toolbar arrow both end here, so closing this screen returns to whatever
     * screen opened it.
     */
    public void goBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        // Binding has to follow setContentView, because the annotated fields are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        radioGrpMain.setOnCheckedChangeListener((group, checkedId) -> convert());
        radioGrpMain1.setOnCheckedChangeListener((group, checkedId) -> convert());
        // convert writes only edtTxt2, so this watcher on edtTxt1 never triggers itself again.
        edtTxt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                convert();
            }
        });
        // Runs once before any input, so the unit labels and an empty result appear as soon as the
        // screen opens.
        convert();
    }
}
