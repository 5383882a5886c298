package com.example.exoofflinelyrics;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager without predictive item animations, so a list whose adapter is
 * swapped or filtered is laid out again from scratch.
 */
public class NonPredictiveAnimationsLinearLayoutManager extends LinearLayoutManager {

    public NonPredictiveAnimationsLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * False makes RecyclerView skip the pre-layout pass that predictive animations need.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
