// Stand-in for com.lb.library, the maker's utility library: the app's debug switch.
package com.lb.library;

public class AppDebugFlags {

    public static boolean debug = false;
}
