package com.torterel.clearmaster.view.textcounter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.torterel.clearmaster.view.textcounter.formatters.DecimalFormatter;

import java.text.NumberFormat;

/**
 * A TextView that counts from the start value up to the end value, adding the increment every
 * time interval, and shows each value.
 */
public class CounterView extends TextView {
	/** When set, values are shown through NumberFormat instead of the formatter. */
	private boolean autoFormat = true;
	/** When set, counting starts as soon as the view is attached to a window. */
	private boolean autoStart = true;
	private DecimalFormatter formatter;
	private float startValue;
	private float endValue;
	private float increment;
	private long timeInterval;
	private float currentValue;

	private final Runnable counter = new Runnable() {
		@Override
		public void run() {
			currentValue += increment;
			// The last step stops exactly on the end value.
			if (currentValue >= endValue) {
				currentValue = endValue;
				setText(format(currentValue));
			} else {
				setText(format(currentValue));
				postDelayed(this, timeInterval);
			}
		}
	};

	public CounterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAutoFormat(boolean autoFormat) {
		this.autoFormat = autoFormat;
	}

	public void setAutoStart(boolean autoStart) {
		this.autoStart = autoStart;
	}

	public void setFormatter(DecimalFormatter formatter) {
		this.formatter = formatter;
	}

	public void setStartValue(float startValue) {
		this.startValue = startValue;
	}

	public void setEndValue(float endValue) {
		this.endValue = endValue;
	}

	public void setIncrement(float increment) {
		this.increment = increment;
	}

	public void setTimeInterval(long timeInterval) {
		this.timeInterval = timeInterval;
	}

	/**
	 * Shows the start value, then counts up on the UI thread. A count still running is replaced.
	 */
	public void start() {
		removeCallbacks(counter);
		currentValue = startValue;
		setText(format(currentValue));
		postDelayed(counter, timeInterval);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoStart) {
			start();
		}
	}

	private String format(float value) {
		if (autoFormat || formatter == null) {
			return NumberFormat.getInstance().format(value);
		}
		return formatter.format(value);
	}
}
