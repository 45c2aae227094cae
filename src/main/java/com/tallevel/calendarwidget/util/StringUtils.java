package com.tallevel.calendarwidget.util;

import java.text.Normalizer;

public class StringUtils {
	/**
	 * Quita los diacríticos del texto (las fuentes decorativas no los tienen)
	 */
	public static String normalize(String text) {
		return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
	}
}
