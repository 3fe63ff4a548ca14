package app.reveal;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;

import revealcore.RevealDelegate;
import revealcore.RevealWidget;

/**
 * Card that hands reveal drawing, opacity and reveal state to a RevealDelegate. superDraw and
 * superIsOpaque expose CardView's own behaviour without going through the delegate.
 */
public class RevealCardView extends CardView implements RevealWidget {

    private RevealDelegate delegate;



    @Override
    public void buildRevealCache() {
        delegate.buildRevealCache();
    }

    @Override
    public void superDraw(Canvas canvas) {
        // Calls CardView's draw directly and skips the delegate check in draw below.
        super.draw(canvas);
    }

    @Override
    public void destroyRevealCache() {
        delegate.destroyRevealCache();
    }

    @Override
    public boolean superIsOpaque() {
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

    /**
     * Unlike draw and isOpaque, these accessors have no null check, so the delegate must be set
     * before they are called.
     */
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

    protected RevealCardView() {
        super(null, null);
    }
}
