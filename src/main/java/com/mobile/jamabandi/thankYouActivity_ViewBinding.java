/*
 * Binds thankYouActivity's exit button, a LinearLayout and a RatingBar to its fields when
 * ButterKnife.bind runs. The exit button, the LinearLayout and the rate button all forward taps to
 * a single onClick method, which receives the tapped view to tell them apart.
 */
package com.mobile.jamabandi;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class thankYouActivity_ViewBinding implements Unbinder {
  public thankYouActivity_ViewBinding(thankYouActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2' and method 'onClick'");
    target.linearLayout2 = Utils.castView(view, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", RatingBar.class);
    // The rate button only gets a listener; no field holds it, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.btn_rate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Leaves every field and listener in place.
   */
  @Override
  public void unbind() {
  }
}
