package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for Google+'s +1 button, under the shrunken name the app declares; not the real library.
 * A plain button marked "+1".
 */
public class h extends Button {
    public h(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+1");
    }
}
