/*
 * Turns Arabic letters into their joined presentation forms with one shared ICU shaper, and
 * returns the input unchanged whenever shaping throws.
 */
package com.lornetro.arabic;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/**
 * Readies Arabic text for the chosen face: the letters are joined into their connected
 * presentation forms, so that a face shows them joined. Other text comes back as it was.
 */
public class ArabicTextFormatter {

	private static final ArabicShaping SHAPING = new ArabicShaping(ArabicShaping.LETTERS_SHAPE);

	public static String format(String text) {
		try {
			return SHAPING.shape(text);
		} catch (ArabicShapingException e) {
			return text;
		}
	}
}
