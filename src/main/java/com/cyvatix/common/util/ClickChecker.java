/*
 * Detects repeated clicks using static state shared by every caller: the time and id of the last
 * recorded click. A call returns true when the last click is inside the window and either the id
 * is -1 or it matches the last id; every call records the current time.
 */
package com.cyvatix.common.util;

import android.view.View;

public class ClickChecker {

	public static boolean isDoubleClick(){
		return isDoubleClick(-1, sMillDiff);
	}

	public static boolean isDoubleClick(int id, long millDiff) {
		long current = System.currentTimeMillis();
		long delta = current - sLastClickMill;
		// With the 700 ms default, the same view clicked at 1000 and then at 1500 returns true at
		// 1500, and the window restarts there. sLastClickMill of 0 means no click has been seen
		// yet.
		if (sLastClickMill > 0 && delta < millDiff) {
			if (id == -1) {		
				lastButtonId = id;
				sLastClickMill = current;
				return true;
			} 
		
			if (lastButtonId == id) {
				sLastClickMill = current;
				return true;
			}		
		}

		sLastClickMill = current;
		lastButtonId = id;

		return false;		
	}	
	

	public static boolean isDoubleClick(View v){
		// Views without an id report -1 (View.NO_ID), so they take the match-any branch.
		int id = v.getId();
		long current = System.currentTimeMillis();
		
		long delta = current - sLastClickMill;
		if (sLastClickMill > 0 && delta < sMillDiff) {
			if (id == -1) {		
				lastButtonId = id;
				sLastClickMill = current;
				return true;
			} 
		
			if (lastButtonId == id) {
				sLastClickMill = current;
				return true;
			}		
		}

		sLastClickMill = current;
		lastButtonId = id;

		return false;
	}

	private static long sLastClickMill = 0;
	private static long sMillDiff = 700;
	private static int lastButtonId = -1;
}
