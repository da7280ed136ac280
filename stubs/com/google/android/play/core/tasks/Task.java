// Stand-in for the app store's in-app update library (not served): called members only.
package com.google.android.play.core.tasks;

/**
 * A request that has already succeeded: each success listener gets its result at once.
 */
public class Task<TResult> {

    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        // The listener runs at once on the calling thread; the real Task delivers results later.
        listener.onSuccess(result);
        return this;
    }
}
