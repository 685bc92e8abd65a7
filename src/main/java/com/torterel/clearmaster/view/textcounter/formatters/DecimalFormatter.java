package com.torterel.clearmaster.view.textcounter.formatters;

import java.text.DecimalFormat;

/**
 * Formats a counter value with one decimal, for example 12.5.
 */
public class DecimalFormatter {
	private final DecimalFormat format = new DecimalFormat("0.0");

	public String format(float value) {
		return format.format(value);
	}
}
