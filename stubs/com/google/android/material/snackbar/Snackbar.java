// Stand-in for the Material library's Snackbar, with the members the app's files call: show()
// puts the message at the bottom of the screen, in the colours given by setTextColor() and
// setBackgroundTint(), and takes it away when its duration is over.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private View anchorView;
    private final CharSequence text;
    private final int duration;
    private int textColor = Color.WHITE;
    private int backgroundColor = Color.DKGRAY;

    private Snackbar(View view, CharSequence text, int duration) {
        anchorView = view;
        this.text = text;
        this.duration = duration;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    /** Sets the view the message is anchored to. */
    public Snackbar setAnchorView(View view) {
        // Unlike Material, the message still appears at the bottom of the frame, not above this
        // view.
        anchorView = view;
        return this;
    }

    public Snackbar setTextColor(int color) {
        textColor = color;
        return this;
    }

    public Snackbar setBackgroundTint(int color) {
        backgroundColor = color;
        return this;
    }

    /** Shows the message in the screen's content frame, in place of one that is still showing. */
    public void show() {
        View frame = anchorView;
        while (frame.getId() != android.R.id.content && frame.getParent() instanceof View) {
            frame = (View) frame.getParent();
        }
        final ViewGroup parent = (ViewGroup) frame;
        parent.removeView(parent.findViewWithTag(Snackbar.class));

        final TextView message = new TextView(anchorView.getContext());
        message.setTag(Snackbar.class);
        message.setText(text);
        message.setTextColor(textColor);
        message.setBackgroundColor(backgroundColor);
        message.setPadding(32, 32, 32, 32);
        parent.addView(message, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The message lasts 3500 ms for LENGTH_LONG and 2000 ms for any other value, where
        // Material uses 2750 ms and 1500 ms.
        message.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(message);
            }
        }, duration == LENGTH_LONG ? 3500 : 2000);
    }
}
