/*
 * Zooms the view by scaling it as a whole, not its drawable, while a ScaleGestureDetector follows
 * a pinch. The zoom factor accumulates in scale across gestures and is clamped on every step.
 */
package com.mobile.jamabandi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that a pinch zooms in and out, around the point between the fingers, from its fitted
 * size up to four times that.
 */
public class TouchImageView extends AppCompatImageView {

    static final float MAX_SCALE = 4f;
    /**
     * The zoom carries over from one pinch to the next, because it is only ever multiplied by the
     * detector's step factor.
     */
    float scale = 1f;
    ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The step factor is multiplied in and the result is clamped to the range 1 to 4.
                // From 3.5 a step of 1.5 would give 5.25 and stops at 4; from 1 a step of 0.8
                // stays at 1.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                // The pivot moves to the current point between the fingers on every step, so the
                // zoom centres where the fingers are now.
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Every event is consumed, so the view keeps getting the whole gesture, from the first
        // down event on, which the detector needs to see a pinch.
        return true;
    }
}
