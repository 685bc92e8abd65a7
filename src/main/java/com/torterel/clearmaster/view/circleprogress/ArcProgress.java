package com.torterel.clearmaster.view.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An open arc of 270 degrees whose filled part shows progress out of 100. The "progress" property
 * is animated with ObjectAnimator.ofInt.
 */
public class ArcProgress extends View {
	private static final int MAX = 100;
	private static final float ARC_ANGLE = 270F;

	private int progress = 0;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public ArcProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(4F * getResources().getDisplayMetrics().density);
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float half = paint.getStrokeWidth() / 2F;
		rect.set(half, half, getWidth() - half, getHeight() - half);
		// The gap of the arc is at the bottom: it starts at 135 degrees and sweeps clockwise.
		float startAngle = 270F - ARC_ANGLE / 2F;
		paint.setColor(0xFFDDDDDD);
		canvas.drawArc(rect, startAngle, ARC_ANGLE, false, paint);
		paint.setColor(0xFF1E88E5);
		canvas.drawArc(rect, startAngle, ARC_ANGLE * progress / MAX, false, paint);
	}
}
