/*
 * Drives a MyGreraiEng view frame by frame through a recording Canvas and reads what each draw
 * call wrote and whether that draw requested another frame. Each frame() call clears the view's
 * invalidation flag, draws, then reads the flag back. Touches are interleaved between frames so
 * the tests can follow the start, stop and reset cycle of the series.
 */
package jp.raltarex.wuena.mygreraieng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyGreraiEngTest {

    /** What one frame drew (its texts and the width of the picture) and whether it asked for the next. */
    static class Frame extends Canvas {
        final List<String> texts = new ArrayList<>();
        int pictureWidth;
        boolean asksForNext;

        /**
         * The overrides below record instead of painting, so nothing reaches this 720 by 1200
         * bitmap through them.
         */
        Frame() {
            super(Bitmap.createBitmap(720, 1200, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            // Only the last bitmap's width is kept; a later drawBitmap in the same frame
            // overwrites it.
            pictureWidth = bitmap.getWidth();
        }
    }

    private MainActivity activity;
    private MyGreraiEng view;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = (MyGreraiEng) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Draws one frame as the host's frame loop would, after clearing earlier requests for one. */
    private Frame frame() {
        // Clearing first means wasInvalidated reflects only invalidate calls made during this one
        // draw.
        shadowOf(view).clearWasInvalidated();
        Frame frame = new Frame();
        view.draw(frame);
        frame.asksForNext = shadowOf(view).wasInvalidated();
        return frame;
    }

    private void touch() {
        long now = SystemClock.uptimeMillis();
        // A down at (10, 10); the view is expected not to consume the event.
        assertFalse(view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }

    @Test
    public void eachFrameAddsOneTermAndScalesThePictureByDensity() {
        int decodedWidth = BitmapFactory.decodeResource(activity.getResources(), R.drawable.gregory).getWidth();

        Frame first = frame();
        assertTrue(first.texts.contains("Number of terms = 1"));
        assertTrue(first.texts.contains("＝ 4.0"));
        // Expected width is the decoded width times 320 over the density, so density 160 doubles
        // it and 320 leaves it unchanged.
        assertEquals(Math.round(decodedWidth * 320.0f / MainActivity.densityDpi), first.pictureWidth);

        frame();
        // With density 0 the view is expected to draw the picture at its decoded width, unscaled.
        MainActivity.densityDpi = 0;
        Frame third = frame();
        assertTrue(third.texts.contains("Number of terms = 3"));
        // Three terms give 4 × (1 − 0.333… + 0.2) ≈ 3.467, compared as Java's string form of that
        // double.
        assertTrue(third.texts.contains("＝ " + 4 * (1 - 1 / 3.0 + 1 / 5.0)));
        assertEquals(decodedWidth, third.pictureWidth);
    }

    @Test
    public void firstTouchRunsOneTermPerFrame() {
        touch();
        // After one touch, the drawn frame itself requests the next.
        assertTrue(frame().asksForNext);
        Frame second = frame();
        assertTrue(second.asksForNext);
        assertTrue(second.texts.contains("Number of terms = 2"));
    }

    @Test
    public void secondTouchStops() {
        touch();
        frame();
        touch();
        assertFalse(frame().asksForNext);
    }

    @Test
    public void thirdTouchStartsTheSeriesAgain() {
        touch();
        frame();
        frame();
        touch();
        touch();
        // Touches one, two and three mean run, stop, reset, so the series is back at one term and
        // nothing requests another frame.
        Frame afterReset = frame();
        assertTrue(afterReset.texts.contains("Number of terms = 1"));
        assertTrue(afterReset.texts.contains("＝ 4.0"));
        assertFalse(afterReset.asksForNext);
    }
}
