// Stand-in for the app store's in-app update library (not served): called members only.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
