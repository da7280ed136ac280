/*
 * Assigns the four views in savedActivity's layout to its fields when ButterKnife.bind runs. A
 * missing id or a view of another type fails at bind time with a message naming the field, and
 * unbind leaves the fields as they are.
 */
package com.mobile.jamabandi;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class savedActivity_ViewBinding implements Unbinder {
  public savedActivity_ViewBinding(savedActivity target, View source) {
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cadView = Utils.findRequiredViewAsType(source, R.id.c_adView, "field 'cadView'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
