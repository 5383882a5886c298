package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad network's banner view, which is not rebuilt here: a plain, empty frame that a
 * layout can hold, taking no room while it holds nothing. Nothing loads an ad into it.
 */
public class AdView extends FrameLayout {

    /**
     * The real AdView reads its ad size and unit ID from these layout attributes; this stub passes
     * them to FrameLayout, which ignores them.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
