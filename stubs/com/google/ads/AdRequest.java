/*
 * Stand-in for the old AdMob SDK's AdRequest, which no registry serves. Ads are a service and are not
 * rebuilt here: this only holds the members that the app calls, and asks for nothing.
 */
package com.google.ads;

public class AdRequest {

	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	/**
	 * Ignores the device, unlike the SDK's, which records it.
	 */
	public AdRequest addTestDevice(String testDevice) {
		return this;
	}
}
