// Stand-in for the uCrop library's UCrop builder: collects the crop request in extras for
// UCropActivity (or UCropFragment) and reads its result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "ucrop.OutputUri";
    static final String EXTRA_ERROR = "ucrop.Error";
    static final String EXTRA_ASPECT_RATIO_X = "ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "ucrop.AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = "ucrop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "ucrop.MaxSizeY";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_SIZE_X, width);
        extras.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    public UCropFragment getFragment(Bundle bundle) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    public static class Options {

        public static final String EXTRA_TOOL_BAR_COLOR = "ucrop.ToolbarColor";
        public static final String EXTRA_STATUS_BAR_COLOR = "ucrop.StatusBarColor";
        public static final String EXTRA_UCROP_CLOSE_DRAWABLE = "ucrop.CloseDrawable";
        public static final String EXTRA_UCROP_DONE_DRAWABLE = "ucrop.DoneDrawable";
        public static final String EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = "ucrop.WidgetColorToolbar";
        static final String EXTRA_COMPRESSION_FORMAT = "ucrop.CompressionFormat";
        static final String EXTRA_COMPRESSION_QUALITY = "ucrop.CompressionQuality";
        static final String EXTRA_TOOLBAR_TITLE = "ucrop.ToolbarTitle";

        private final Bundle bundle = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString(EXTRA_COMPRESSION_FORMAT, format.name());
        }

        public void setCompressionQuality(int quality) {
            bundle.putInt(EXTRA_COMPRESSION_QUALITY, quality);
        }

        // The stand-in crop screen has no gestures; the values are kept only.
        public void setAllowedGestures(int scale, int rotate, int aspectRatio) {
            bundle.putIntArray("ucrop.AllowedGestures", new int[]{scale, rotate, aspectRatio});
        }

        public void setActiveWidgetColor(int color) {
            bundle.putInt("ucrop.ActiveWidgetColor", color);
        }

        public void setToolbarTitle(String title) {
            bundle.putString(EXTRA_TOOLBAR_TITLE, title);
        }

        public void setToolbarColor(int color) {
            bundle.putInt(EXTRA_TOOL_BAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }
    }
}
