package com.solmevia.hcsc.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/*
 * This class stores the Precision of the items
 */
public class ItemMapping {
	
	// Precision Matrix
	private static HashMap<String, List<String>> itemMap = new HashMap<String, List<String>>();
	
	// Precision options
	private static List<String> itemPrecision;
	
	// Item Precision
	static {
		// Keys are upper-case; hasItemName and hasMatchingPrecision upper-case their input to
		// match case-insensitively.
		itemMap.put("WT", Arrays.asList("DD", "W1", "W2", "MM", "MV"));
		itemMap.put("ST", Arrays.asList("DD", "W1", "W2", "MM"));
		itemMap.put("SC", Arrays.asList("-"));
		itemMap.put("EX", Arrays.asList("1", "2", "5", "10"));
		itemMap.put("SL", Arrays.asList("DD", "W1", "W2", "MM"));
		itemMap.put("TP", Arrays.asList("1", "2", "5", "10"));
		
		// Union of every precision used in itemMap.
		itemPrecision = new ArrayList<>();
		itemPrecision.add("DD");
		itemPrecision.add("W1");
		itemPrecision.add("W2");
		itemPrecision.add("MM");
		itemPrecision.add("MV");
		itemPrecision.add("-");
		itemPrecision.add("1");
		itemPrecision.add("2");
		itemPrecision.add("5");
		itemPrecision.add("10");
	}
	
	/**
	 * Get the Item Precision Matrix structure
	 * @return Map of item name to its supported precisions
	 */
	public static HashMap<String, List<String>> getItemMap(){
		// Returns the shared map itself, so changes made by a caller affect all later lookups.
		return itemMap;
	}
	
	/**
	 * Get a list of supported Item Precisions
	 * @return List of all supported precisions
	 */
	public static List<String> getItemItemPrecision(){
		return itemPrecision;
	}
	
	/**
	 * Does the supplied Item exist for this scope?
	 * As set in the Precision matrix
	 * @param itemName Item name
	 * @return true if the item exists
	 */
	public static boolean hasItemName(String itemName) {
		HashMap<String, List<String>> map = getItemMap();
		// A null itemName throws NullPointerException.
		if(map.containsKey(itemName.toUpperCase())){
			return true;
		}
		return false;
	}
	

	/**
	 * Get a list of precisions the supplied Item supports
	 * @param itemName Item name
	 * @return List of precisions, or null if the item is unknown
	 */
	public static List<String> getItemPrecisionList(String itemName){		
		// No upper-casing here, so the key must match exactly; an unknown item gives null.
		return itemMap.get(itemName);
	}
	
	/**
	 * Check if the supplied Item supports the provided precision
	 * @param itemName Item name
	 * @param precision Precision
	 * @return true if the item supports the precision
	 */
	public static boolean hasMatchingPrecision(String itemName, String precision) {
		List<String> list = getItemPrecisionList(itemName.toUpperCase());

		// An unknown item short-circuits to false, so a null precision only throws for a known
		// item.
		if(list != null && list.contains(precision.toUpperCase())){
			return true;
		}
		return false;
	}
	
	/**
	 * Check if the supplied precision is valid in our scoping of
	 * supported precision's.
	 * @param precision Precision
	 * @return true if the precision is supported
	 */
	public static boolean hasMatchingPrecision2(String precision) {
		List<String> list = getItemItemPrecision();

		if(list.contains(precision.toUpperCase())){
			return true;
		}
		return false;
	}

}
