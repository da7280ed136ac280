/*
 * Binds the toolbar, the two ad containers and the img_qureka image into CalanderActivity when
 * ButterKnife.bind runs. A missing or wrongly typed id throws IllegalStateException during
 * binding. unbind leaves the fields as they are.
 */
package com.mobile.jamabandi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CalanderActivity_ViewBinding implements Unbinder {

    public CalanderActivity_ViewBinding(final CalanderActivity activity, View view) {
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.cadView = Utils.findRequiredViewAsType(view, R.id.c_adView, "field 'cadView'", LinearLayout.class);
        activity.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", LinearLayout.class);
        activity.img_qureka = Utils.findRequiredViewAsType(view, R.id.img_qureka, "field 'img_qureka'", ImageView.class);
    }
    @Override
    public void unbind() {
    }
}
