/*
 * Checks that the formatter joins Arabic letters by their position in the word and passes
 * non-Arabic text through.
 */
package com.lornetro.arabic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArabicTextFormatterTest {

	@Test
	public void joinsArabicLettersIntoTheirConnectedFormsAndLeavesOtherTextAlone() {
		// beh, seen, meem: initial, medial and final forms
		assertEquals("\uFE91\uFEB4\uFEE2", ArabicTextFormatter.format("\u0628\u0633\u0645"));
		// Latin letters, digits, spaces and the full stop come back unchanged.
		assertEquals("Bismillah 1.", ArabicTextFormatter.format("Bismillah 1."));
	}
}
