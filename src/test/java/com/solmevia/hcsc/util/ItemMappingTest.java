/*
 * Checks ItemMapping's item-name lookup and its two precision checks, including an unknown item,
 * against fixed values.
 */
package com.solmevia.hcsc.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ItemMappingTest {

	@Test
	public void checksItemsAgainstThePrecisionTable() {
		assertTrue(ItemMapping.hasItemName("wt"));
		assertFalse(ItemMapping.hasItemName("xx"));
		// A known item matches only some precision codes, and an unknown item matches none.
		assertTrue(ItemMapping.hasMatchingPrecision("st", "w1"));
		assertFalse(ItemMapping.hasMatchingPrecision("st", "mv"));
		assertFalse(ItemMapping.hasMatchingPrecision("xx", "w1"));
		// This one-argument check accepts some codes and rejects others on its own.
		assertTrue(ItemMapping.hasMatchingPrecision2("mv"));
		assertFalse(ItemMapping.hasMatchingPrecision2("3"));
	}
}
