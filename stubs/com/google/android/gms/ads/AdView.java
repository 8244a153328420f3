package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.b.b.a.a.e;

/**
 * Stand-in for the mobile-ads SDK (an ad service, not served here): no network, no ads. The banner
 * shows nothing.
 */
public class AdView extends View {

    /**
     * A plain View here, unlike the SDK's AdView, which is a ViewGroup.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(e request) {
    }
}
