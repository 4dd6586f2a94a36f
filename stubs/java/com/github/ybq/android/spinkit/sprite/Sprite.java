/*
 * Stand-in for SpinKit's Sprite (com.github.ybq:Android-SpinKit is not served by any registry reached here).
 * A loading drawable: it draws its dots or bars in one colour and turns through a phase while running.
 */
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class Sprite extends Drawable implements Animatable {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float scale = 1f;
    private float phase;
    private ValueAnimator animator;

    public int getColor() { return paint.getColor(); }

    public void setColor(int color) { paint.setColor(color); invalidateSelf(); }

    public float getScale() { return scale; }

    public void setScale(float scale) { this.scale = scale; invalidateSelf(); }

    /** 0..1, the point of the running cycle. */
    protected float getPhase() { return phase; }

    protected abstract void draw(Canvas canvas, float width, float height);

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        canvas.scale(scale, scale, getBounds().width() / 2f, getBounds().height() / 2f);
        draw(canvas, getBounds().width(), getBounds().height());
        canvas.restoreToCount(save);
    }

    @Override
    public void start() {
        if (isRunning()) return;
        // One fixed cycle of 1200 ms, going from 0 to 1 and repeating without end, drives every
        // sprite here. In SpinKit, each sprite builds its own animator through onCreateAnimation,
        // so each has its own timing and motion.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> { phase = (float) a.getAnimatedValue(); invalidateSelf(); });
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) animator.cancel();
        animator = null;
    }

    @Override
    public boolean isRunning() { return animator != null && animator.isRunning(); }

    @Override
    public void setAlpha(int alpha) { paint.setAlpha(alpha); }

    @Override
    public void setColorFilter(ColorFilter colorFilter) { paint.setColorFilter(colorFilter); }

    @Override
    public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
