// Stand-in for the showcaseviewlib GuideView: a translucent overlay on the activity's decor view
// with a box of title and text next to the target view; a touch anywhere removes it.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView extends FrameLayout {

    private final View target;
    private final GuideListener listener;
    private final LinearLayout box;

    private GuideView(Builder b) {
        super(b.context);
        target = b.target;
        listener = b.listener;
        // The dim layer covers the target as well, whereas the library's guide leaves the target
        // lit in a cut-out.
        setBackgroundColor(0xB0000000);
        box = new LinearLayout(b.context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        addText(b.title, b.titleFace, 18);
        addText(b.text, b.textFace, 14);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(pad, 0, pad, 0);
        addView(box, params);
        setOnClickListener(v -> dismiss());
    }

    private void addText(String text, Typeface face, int size) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTypeface(face);
        view.setTextSize(size);
        view.setTextColor(Color.BLACK);
        box.addView(view);
    }

    public void show() {
        ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(this);
        // Once laid out, the box goes below the target, or above it when the target is low.
        post(() -> {
            int[] at = new int[2];
            target.getLocationInWindow(at);
            box.setTranslationY(at[1] < getHeight() / 2 ? at[1] + target.getHeight() : at[1] - box.getHeight());
        });
    }

    private void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        if (listener != null) listener.onDismiss(target);
    }

    public static class Builder {
        private final Context context;
        private String title, text;
        private Typeface titleFace, textFace;
        private View target;
        private GuideListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String text) {
            this.text = text;
            return this;
        }

        public Builder setContentTypeFace(Typeface face) {
            textFace = face;
            return this;
        }

        public Builder setTitleTypeFace(Typeface face) {
            titleFace = face;
            return this;
        }

        public Builder setTargetView(View view) {
            target = view;
            return this;
        }

        // anywhere is the only type, and the overlay always dismisses on any touch.
        public Builder setDismissType(DismissType type) {
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            this.listener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
