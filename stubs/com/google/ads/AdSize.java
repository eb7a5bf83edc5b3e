/*
 * Stand-in for the old AdMob SDK's AdSize, which no registry serves: only the size that the app asks for.
 */
package com.google.ads;

public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();
}
