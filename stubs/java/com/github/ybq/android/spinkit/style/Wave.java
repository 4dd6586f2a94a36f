/* Stand-in for SpinKit's Wave style: five bars whose heights rise and fall in turn. */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Wave extends Sprite {
    private static final int BARS = 5;

    @Override
    protected void draw(Canvas canvas, float width, float height) {
        float bar = width / (BARS * 2 - 1);
        for (int i = 0; i < BARS; i++) {
            // Heights follow a sine of the phase, not per-bar scale animations.
            float wave = (float) (0.4 + 0.6 * Math.abs(Math.sin(Math.PI * (getPhase() + i / (float) BARS))));
            float h = height * wave;
            float left = i * 2 * bar;
            canvas.drawRect(left, (height - h) / 2f, left + bar, (height + h) / 2f, paint);
        }
    }
}
