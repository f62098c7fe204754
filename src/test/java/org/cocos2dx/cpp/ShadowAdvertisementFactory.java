/*
 * A Robolectric shadow, installed through AppActivityTest's @Config, that replaces
 * AdvertisementFactory's static callbacks with recorders. Each call appends one entry to the
 * shared static calls list, in arrival order, so a test can check which callbacks the game got and
 * in what sequence.
 */
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Catches the native callbacks, which have no library here, in the order the game gets them.
 */
@Implements(AdvertisementFactory.class)
public class ShadowAdvertisementFactory {

    /**
     * Each entry is the method name followed by its arguments, separated by spaces:
     * NextAdvShowComplete(3, "x") records "NextAdvShowComplete 3 x", and a null effectstr records
     * the word null.
     */
    static final List<String> calls = new ArrayList<String>();

    @Implementation
    protected static void EnterAdvShowCompelete() {
        calls.add("EnterAdvShowCompelete");
    }

    @Implementation
    protected static void Gameexit() {
        calls.add("Gameexit");
    }

    @Implementation
    protected static void NextAdvShowComplete(int level, String effectstr) {
        calls.add("NextAdvShowComplete " + level + " " + effectstr);
    }

    @Implementation
    protected static void ReplayAdvShowComplete(int level, String effectstr) {
        calls.add("ReplayAdvShowComplete " + level + " " + effectstr);
    }

    @Implementation
    protected static void StartAdvShowComplete(int level, String effectstr) {
        calls.add("StartAdvShowComplete " + level + " " + effectstr);
    }
}
