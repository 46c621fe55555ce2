// Stand-in for uCrop's UCropActivity (com.yalantis.ucrop, not served here): a plain crop screen that
// shows the source image, where a drag across it marks the crop frame (kept to the options' aspect
// ratio, if any). On Crop it cuts the marked area (with nothing marked: the largest centred area of
// that ratio, or the whole image), writes it as JPEG at the options' quality to the destination Uri
// and answers RESULT_OK with that Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private Bitmap source;
    private float ratioX, ratioY;
    // the marked frame in the source's pixels; empty while nothing is marked
    private final RectF marked = new RectF();
    private float startX, startY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int toolbarColor = intent.getIntExtra(UCrop.Options.EXTRA_TOOLBAR_COLOR, 0xFF000000);
        int widgetColor = intent.getIntExtra(UCrop.Options.EXTRA_TOOLBAR_WIDGET_COLOR, 0xFFFFFFFF);
        getWindow().setStatusBarColor(intent.getIntExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR, toolbarColor));

        try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            source = BitmapFactory.decodeStream(in);
            // shown at its pixel size, so that the image matrix maps source pixels
            source.setDensity(Bitmap.DENSITY_NONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);

        TextView toolbar = new TextView(this);
        toolbar.setText("Crop");
        toolbar.setTextSize(20);
        toolbar.setPadding(32, 32, 32, 32);
        toolbar.setBackgroundColor(toolbarColor);
        toolbar.setTextColor(widgetColor);
        screen.addView(toolbar);

        ratioX = intent.getFloatExtra(UCrop.Options.EXTRA_ASPECT_RATIO_X, 0);
        ratioY = intent.getFloatExtra(UCrop.Options.EXTRA_ASPECT_RATIO_Y, 0);
        final Paint frame = new Paint();
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4);
        frame.setColor(Color.YELLOW);
        ImageView image = new ImageView(this) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                Matrix toSource = new Matrix();
                getImageMatrix().invert(toSource);
                toSource.mapPoints(point);
                float x = Math.max(0, Math.min(source.getWidth(), point[0]));
                float y = Math.max(0, Math.min(source.getHeight(), point[1]));
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = x;
                    startY = y;
                }
                float width = Math.abs(x - startX), height = Math.abs(y - startY);
                if (ratioX > 0 && ratioY > 0) {
                    // the frame of that ratio that fits in the drag
                    if (width * ratioY > height * ratioX) {
                        width = height * ratioX / ratioY;
                    } else {
                        height = width * ratioY / ratioX;
                    }
                }
                float left = x < startX ? startX - width : startX, top = y < startY ? startY - height : startY;
                marked.set(left, top, left + width, top + height);
                invalidate();
                return true;
            }

            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                RectF shown = new RectF();
                getImageMatrix().mapRect(shown, marked);
                shown.offset(getPaddingLeft(), getPaddingTop());
                canvas.drawRect(shown, frame);
            }
        };
        image.setImageBitmap(source);
        screen.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setBackgroundColor(toolbarColor);
        crop.setTextColor(intent.getIntExtra(UCrop.Options.EXTRA_ACTIVE_WIDGET_COLOR, widgetColor));
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Crop();
            }
        });
        screen.addView(crop);

        setContentView(screen);
    }

    private void Crop() {
        Intent intent = getIntent();
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

        int left = Math.round(marked.left), top = Math.round(marked.top);
        int width = Math.round(marked.right) - left, height = Math.round(marked.bottom) - top;
        if (width <= 0 || height <= 0) {
            // nothing marked: the largest centred rectangle of that ratio
            width = source.getWidth();
            height = source.getHeight();
            if (ratioX > 0 && ratioY > 0) {
                if (width * ratioY > height * ratioX) {
                    width = Math.round(height * ratioX / ratioY);
                } else {
                    height = Math.round(width * ratioY / ratioX);
                }
            }
            left = (source.getWidth() - width) / 2;
            top = (source.getHeight() - height) / 2;
        }
        Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);

        try (OutputStream out = getContentResolver().openOutputStream(destination)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90), out);
        } catch (Exception e) {
            e.printStackTrace();
            // Finishing without a result yields RESULT_CANCELED, where uCrop answers
            // UCrop.RESULT_ERROR with the error attached.
            finish();
            return;
        }
        // Only the output Uri is returned; uCrop's result also carries the crop's aspect ratio,
        // size and offsets.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        finish();
    }
}
