/*
 * Animates a view's layout height over 300 ms. Expand measures the content height at the parent's
 * width and grows from zero, and collapse shrinks from the current height to zero. At the end the
 * height returns to WRAP_CONTENT and the final visibility is set, so later layouts follow the
 * content again.
 */
package ir.bridelio.transportationCompany.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens and closes a section by animating its height. Expand ends VISIBLE, collapse ends GONE.
 */
public class ViewAnimation {

    public static void expand(View v) {
        // An exact width with an unspecified height makes the view report its full content height;
        // the parent must already be laid out, or the width is 0.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Height 0 before VISIBLE stops the first frame from flashing at full size.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        animate(v, 0, v.getMeasuredHeight(), View.VISIBLE);
    }

    public static void collapse(View v) {
        // Starts from the laid-out height, so a view never laid out collapses from 0.
        animate(v, v.getHeight(), 0, View.GONE);
    }

    private static void animate(View v, int from, int to, int endVisibility) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            v.getLayoutParams().height = (int) a.getAnimatedValue();
            v.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                v.setVisibility(endVisibility);
                v.requestLayout();
            }
        });
        animator.start();
    }
}
