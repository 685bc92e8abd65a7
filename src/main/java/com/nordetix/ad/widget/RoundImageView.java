/*
 * ImageView that draws itself into an offscreen bitmap and cuts its top-left corner to a quarter
 * circle before drawing the result. A fresh bitmap is made and recycled on every draw.
 */
package com.nordetix.ad.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nordetix.ad.R;

public class RoundImageView extends ImageView {

    /**
     * Corner radius in pixels; 0 leaves the corner square.
     */
    private int radius;

    public RoundImageView(Context context) {
        super(context);
        initPaints(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context, attrs);
    }

    private void initPaints(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray array = context
                    .obtainStyledAttributes(attributeSet,
                            R.styleable.RCSimpleAd_RoundImageView);
            // The attribute value is already in pixels; when it is absent, the current field value
            // is kept.
            radius = array
                    .getDimensionPixelSize(
                            R.styleable.RCSimpleAd_RoundImageView_RCSimpleAd_corner_radius,
                            radius);
            array.recycle();
        } else {
            radius = (int) (context.getResources().getDisplayMetrics().density * radius);
        }
        maskPaint = new Paint();
        // With DST_OUT, the opaque white paint erases whatever it covers and leaves those pixels
        // transparent.
        maskPaint.setColor(0xFFFFFFFF);
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        drawPaint = new Paint();
        drawPaint.setXfermode(null);
    }

    private Paint maskPaint, drawPaint;

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas drawCanvas = new Canvas(bitmap);
        super.draw(drawCanvas);

        // For radius 10 the path runs from (0,10) to (0,0), then to (10,0), then along the arc of
        // the 20x20 box back to (0,10). The enclosed area is the corner square outside the quarter
        // circle, which the mask erases.
        Path path = new Path();
        path.moveTo(0, radius);
        path.lineTo(0, 0);
        path.lineTo(radius, 0);
        RectF rectF = new RectF(0, 0, radius * 2, radius * 2);
        path.arcTo(rectF, -90, -90);
        path.close();
        drawCanvas.drawPath(path, maskPaint);

        canvas.drawBitmap(bitmap, 0, 0, drawPaint);

        bitmap.recycle();
    }
}
