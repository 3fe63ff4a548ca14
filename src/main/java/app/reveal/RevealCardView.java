/*
 * Card view whose drawing, opacity and circular-reveal state are routed through a
 * CircularRevealHelper built around the card in the constructor. The helper reaches CardView's own
 * rendering through actualDraw and actualIsOpaque. For that reason those two call super rather
 * than the overridden draw and isOpaque, which would send control back into the helper. Only draw
 * and isOpaque check for a null delegate; every other reveal method calls it directly.
 */
package app.reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.design.circularreveal.CircularRevealHelper;
import android.support.design.circularreveal.CircularRevealWidget;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * Card that hands reveal drawing, opacity and reveal state to a CircularRevealHelper. actualDraw and
 * actualIsOpaque expose CardView's own behaviour without going through the delegate.
 */
public class RevealCardView extends CardView implements CircularRevealWidget {

    /**
     * Assigned only after super(context, attrs) returns, so any draw or isOpaque call made during
     * CardView's own construction sees null.
     */
    private CircularRevealHelper delegate;



    /**
     * Not null-checked, so this and the other reveal accessors must only be called after
     * construction.
     */
    @Override
    public void buildCircularRevealCache() {
        delegate.buildCircularRevealCache();
    }

    @Override
    public void actualDraw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public void destroyCircularRevealCache() {
        delegate.destroyCircularRevealCache();
    }

    @Override
    public boolean actualIsOpaque() {
        return super.isOpaque();
    }

    @Override
    public void draw(Canvas canvas) {
        if (delegate != null) {  // without a delegate the card draws itself
            delegate.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    public Drawable getCircularRevealOverlayDrawable() {
        return delegate.getCircularRevealOverlayDrawable();
    }

    @Override
    public int getCircularRevealScrimColor() {
        return delegate.getCircularRevealScrimColor();
    }

    @Override
    public RevealInfo getRevealInfo() {
        return delegate.getRevealInfo();
    }

    @Override
    public boolean isOpaque() {
        if (delegate != null) {  // without a delegate the card answers itself
            return delegate.isOpaque();
        } else {
            return super.isOpaque();
        }
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        delegate.setCircularRevealOverlayDrawable(drawable);
    }

    @Override
    public void setCircularRevealScrimColor(int color) {
        delegate.setCircularRevealScrimColor(color);
    }

    @Override
    public void setRevealInfo(RevealInfo revealInfo) {
        delegate.setRevealInfo(revealInfo);
    }

    /**
     * The helper is created after the super call, so it is given a fully built card to draw
     * through.
     */
    public RevealCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new CircularRevealHelper(this);
    }
}
