/*
 * Adjustable location timing and distance settings, public static but not final.
 */
package com.dalvirex.yizufang.gaodeditu;

public class AppConstants {
    public static int UPDATE_INTERVAL = 3000; //3s
    public static int FATEST_INTERVAL = 3000; //3s
    public static int DISPLACEMENT = 10; //10m
}
