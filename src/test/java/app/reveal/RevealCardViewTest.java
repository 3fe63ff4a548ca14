/*
 * Robolectric test that checks RevealCardView keeps the circular reveal state it is given and can
 * draw both with and without it. The card is laid out at 100 by 100 and drawn once with no reveal.
 * The test then sets center, radius, scrim colour and overlay, reads each one back, and draws
 * again between building and destroying the reveal cache.
 */
package app.reveal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.circularreveal.CircularRevealWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class RevealCardViewTest {

    @Test
    public void revealStateGoesThroughTheHelperAndDraws() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RevealCardView card = new RevealCardView(activity, null);
        card.layout(0, 0, 100, 100);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));

        assertNull(card.getRevealInfo());
        // Drawing while the reveal info is still null must not throw.
        card.draw(canvas);

        card.setRevealInfo(new CircularRevealWidget.RevealInfo(40, 50, 30));
        // A delta of 0 is enough because the small whole-number floats come back exactly.
        assertEquals(40, card.getRevealInfo().centerX, 0);
        assertEquals(50, card.getRevealInfo().centerY, 0);
        assertEquals(30, card.getRevealInfo().radius, 0);

        card.setCircularRevealScrimColor(Color.RED);
        assertEquals(Color.RED, card.getCircularRevealScrimColor());
        ColorDrawable overlay = new ColorDrawable(Color.BLUE);
        card.setCircularRevealOverlayDrawable(overlay);
        assertSame(overlay, card.getCircularRevealOverlayDrawable());

        // The cache is built before this draw and destroyed after it, so drawing is exercised on
        // the cached path.
        card.buildCircularRevealCache();
        card.draw(canvas);
        card.destroyCircularRevealCache();
    }
}
