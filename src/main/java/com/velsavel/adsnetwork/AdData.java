package com.velsavel.adsnetwork;

import java.util.ArrayList;

/**
 * Shared static ad state. links and icons are filled index for index.
 */
public final class AdData{
	public static ArrayList<String> links;	// List of for links for every app on ads.
	public static ArrayList<String> icons;	// List of all image urls of the apps which need to be shown on ads.
	public static int selectedIndex;		// Holds index of selected app.
	public static String selectedLink;		// Holds link to selected app.
}
