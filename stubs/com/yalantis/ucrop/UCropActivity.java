// Stand-in for the uCrop library's UCropActivity: shows the source image and, on done, cuts the
// centred largest rectangle of the asked aspect ratio, scales it down to the max result size and
// writes it to the output Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity implements UCropFragmentCallback {

    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(screen(this, getIntent().getExtras(), this));
    }

    @Override
    public void loadingProgress(boolean showLoader) {
    }

    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        setResult(result.mResultCode, result.mResultData);
        finish();
    }

    // A bar with cancel, title and done above the source image.
    static View screen(Context context, Bundle extras, UCropFragmentCallback callback) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(extras.getInt(UCrop.Options.EXTRA_TOOL_BAR_COLOR, Color.DKGRAY));
        Button cancel = new Button(context);
        cancel.setText("انصراف");
        bar.addView(cancel);
        TextView title = new TextView(context);
        title.setText(extras.getString(UCrop.Options.EXTRA_TOOLBAR_TITLE));
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button done = new Button(context);
        done.setText("تایید");
        bar.addView(done);
        root.addView(bar);
        ImageView image = new ImageView(context);
        image.setImageURI(extras.getParcelable(UCrop.EXTRA_INPUT_URI));
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        cancel.setOnClickListener(v -> callback.onCropFinish(new UCropFragment.UCropResult(Activity.RESULT_CANCELED, new Intent())));
        done.setOnClickListener(v -> {
            callback.loadingProgress(true);
            UCropFragment.UCropResult result = crop(context, extras);
            callback.loadingProgress(false);
            callback.onCropFinish(result);
        });
        return root;
    }

    /**
     * Unlike uCrop, where the user moves, zooms and turns the image first, this crop is fixed: the
     * largest centred area of the asked ratio, shrunk only when it is larger than the max size.
     * For 1000x600 at 1:1, 1000 > 600, so the width becomes 600 at x 200, and with a 300x300 max
     * the scale of 0.5 gives 300x300.
     */
    static UCropFragment.UCropResult crop(Context context, Bundle extras) {
        Uri output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap source;
            try (InputStream in = context.getContentResolver().openInputStream(extras.getParcelable(UCrop.EXTRA_INPUT_URI))) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) throw new IOException("تصویر خوانده نشد");
            int width = source.getWidth(), height = source.getHeight();
            float x = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X), y = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y);
            if (x > 0 && y > 0) {
                if (width * y > height * x) width = Math.round(height * x / y);
                else height = Math.round(width * y / x);
            }
            Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            int maxWidth = extras.getInt(UCrop.EXTRA_MAX_SIZE_X), maxHeight = extras.getInt(UCrop.EXTRA_MAX_SIZE_Y);
            if (maxWidth > 0 && maxHeight > 0) {
                float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
                if (scale < 1) result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
                result.compress(Bitmap.CompressFormat.valueOf(extras.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT, "JPEG")),
                        extras.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90), out);
            }
            return new UCropFragment.UCropResult(Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            return new UCropFragment.UCropResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
    }
}
