/*
 * Binds the views of the area screen's layout into the fields of AreaActivity when
 * ButterKnife.bind is called on that activity. ButterKnife finds this class by its name, which is
 * the activity's class name plus "_ViewBinding", and calls its (activity, View) constructor, so
 * the name and signature must stay as they are. Each field is looked up by its resource id and
 * cast to the expected widget type. No click or change listeners are registered here.
 */
package com.mobile.jamabandi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Keeps no state of its own: all work happens in the constructor, and the activity keeps the views
 * it was given.
 */
public class AreaActivity_ViewBinding implements Unbinder {

    /**
     * Runs once per bind. view is the root to search, usually the activity's decor view. If an id
     * is missing from that tree or has the wrong type, findRequiredViewAsType throws
     * IllegalStateException, and the description string such as "field 'print'" appears in that
     * message. Every id listed here must therefore exist in the layout the activity inflated
     * before binding.
     */
    public AreaActivity_ViewBinding(final AreaActivity activity, View view) {
        activity.print = Utils.findRequiredViewAsType(view, R.id.print, "field 'print'", ImageView.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'",  Toolbar.class);
        activity.textView11 = Utils.findRequiredViewAsType(view, R.id.textView11, "field 'textView11'", TextView.class);
        activity.guideline8 = Utils.findRequiredViewAsType(view, R.id.guideline8, "field 'guideline8'", Guideline.class);
        // The field name and the layout id differ here: textFrom comes from R.id.textView6 and
        // textTo from R.id.textView5. When changing the layout, edit the ids, not the field names.
        activity.textFrom = Utils.findRequiredViewAsType(view, R.id.textView6, "field 'textFrom'", TextView.class);
        activity.textTo = Utils.findRequiredViewAsType(view, R.id.textView5, "field 'textTo'", TextView.class);
        activity.imageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageView'", ImageView.class);
        activity.guideline9 = Utils.findRequiredViewAsType(view, R.id.guideline9, "field 'guideline9'", Guideline.class);
        activity.textView7 = Utils.findRequiredViewAsType(view, R.id.textView7, "field 'textView7'", TextView.class);
        activity.textView9 = Utils.findRequiredViewAsType(view, R.id.textView9, "field 'textView9'", TextView.class);
        activity.constraintLayout = Utils.findRequiredViewAsType(view, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        activity.edtTxt1 = Utils.findRequiredViewAsType(view, R.id.edt_txt1, "field 'edtTxt1'", EditText.class);
        activity.edtTxt2 = Utils.findRequiredViewAsType(view, R.id.edt_txt2, "field 'edtTxt2'", EditText.class);
        activity.cardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'cardView'", CardView.class);
        activity.textView8 = Utils.findRequiredViewAsType(view, R.id.textView8, "field 'textView8'", TextView.class);
        // Radio buttons radio_1 to radio_9 and radio_11 to radio_19 are bound one by one; no
        // radio_10 is bound. The two RadioGroup fields come from radioGrp_main and radioGrp_main1.
        activity.radio1 = Utils.findRequiredViewAsType(view, R.id.radio_1, "field 'radio1'", RadioButton.class);
        activity.radio2 = Utils.findRequiredViewAsType(view, R.id.radio_2, "field 'radio2'", RadioButton.class);
        activity.radio3 = Utils.findRequiredViewAsType(view, R.id.radio_3, "field 'radio3'", RadioButton.class);
        activity.radio4 = Utils.findRequiredViewAsType(view, R.id.radio_4, "field 'radio4'", RadioButton.class);
        activity.radio5 = Utils.findRequiredViewAsType(view, R.id.radio_5, "field 'radio5'", RadioButton.class);
        activity.radio6 = Utils.findRequiredViewAsType(view, R.id.radio_6, "field 'radio6'", RadioButton.class);
        activity.radio7 = Utils.findRequiredViewAsType(view, R.id.radio_7, "field 'radio7'", RadioButton.class);
        activity.radio8 = Utils.findRequiredViewAsType(view, R.id.radio_8, "field 'radio8'", RadioButton.class);
        activity.radio9 = Utils.findRequiredViewAsType(view, R.id.radio_9, "field 'radio9'", RadioButton.class);
        activity.radioGrpMain = Utils.findRequiredViewAsType(view, R.id.radioGrp_main, "field 'radioGrpMain'", RadioGroup.class);
        activity.constraintLayout2 = Utils.findRequiredViewAsType(view, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
        activity.textView10 = Utils.findRequiredViewAsType(view, R.id.textView10, "field 'textView10'", TextView.class);
        activity.radio11 = Utils.findRequiredViewAsType(view, R.id.radio_11, "field 'radio11'", RadioButton.class);
        activity.radio12 = Utils.findRequiredViewAsType(view, R.id.radio_12, "field 'radio12'", RadioButton.class);
        activity.radio13 = Utils.findRequiredViewAsType(view, R.id.radio_13, "field 'radio13'", RadioButton.class);
        activity.radio14 = Utils.findRequiredViewAsType(view, R.id.radio_14, "field 'radio14'", RadioButton.class);
        activity.radio15 = Utils.findRequiredViewAsType(view, R.id.radio_15, "field 'radio15'", RadioButton.class);
        activity.radio16 = Utils.findRequiredViewAsType(view, R.id.radio_16, "field 'radio16'", RadioButton.class);
        activity.radio17 = Utils.findRequiredViewAsType(view, R.id.radio_17, "field 'radio17'", RadioButton.class);
        activity.radio18 = Utils.findRequiredViewAsType(view, R.id.radio_18, "field 'radio18'", RadioButton.class);
        activity.radio19 = Utils.findRequiredViewAsType(view, R.id.radio_19, "field 'radio19'", RadioButton.class);
        activity.radioGrpMain1 = Utils.findRequiredViewAsType(view, R.id.radioGrp_main1, "field 'radioGrpMain1'", RadioGroup.class);
        activity.guideline10 = Utils.findRequiredViewAsType(view, R.id.guideline10, "field 'guideline10'", Guideline.class);
        activity.cardView1 = Utils.findRequiredViewAsType(view, R.id.cardView1, "field 'cardView1'", CardView.class);
        // cadView is bound from R.id.c_adView, and adView from R.id.adView. Both must be
        // LinearLayouts in the layout.
        activity.cadView = Utils.findRequiredViewAsType(view, R.id.c_adView, "field 'cadView'", LinearLayout.class);
        activity.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", LinearLayout.class);
    }
    /**
     * Does nothing, so every field set in the constructor keeps its view after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
