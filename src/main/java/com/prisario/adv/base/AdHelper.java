/*
 * Static argument checks for ad code; a failed check throws IllegalArgumentException rather than
 * returning a result.
 */
package com.prisario.adv.base;

public class AdHelper {

    /**
     * Refuses a null or empty ad unit id.
     */
    public static void checkId(String id) {
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("The ad unit id is empty");
        }
    }
}
