/* Stand-in for SpinKit's Circle style: twelve dots on a ring, the brightest one turning round. */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Circle extends Sprite {
    private static final int DOTS = 12;

    @Override
    protected void draw(Canvas canvas, float width, float height) {
        float size = Math.min(width, height);
        float dot = size / 12f;
        int alpha = paint.getAlpha();
        int lead = (int) (getPhase() * DOTS);
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            float x = width / 2f + (float) Math.sin(angle) * (size / 2f - dot);
            float y = height / 2f - (float) Math.cos(angle) * (size / 2f - dot);
            // Dots fade by alpha behind the lead dot, while SpinKit's Circle scales its dots
            // instead.
            paint.setAlpha(alpha * (DOTS - ((lead - i + DOTS) % DOTS)) / DOTS);
            canvas.drawCircle(x, y, dot, paint);
        }
        paint.setAlpha(alpha);
    }
}
