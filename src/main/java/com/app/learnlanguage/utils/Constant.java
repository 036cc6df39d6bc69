/*
 * Static, so the count survives screen changes and tests must reset it.
 */
package com.app.learnlanguage.utils;

public class Constant {

    // Taps on either list screen, shared so that every adShow-th one tries an interstitial.
    public static int adCount = 0;
    public static int adShow = 3;
}
