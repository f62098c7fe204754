/*
 * Collects the ad platforms and nine switch values before they go to AdManager. AdManager's setup
 * reads platforms directly, since it shares this package, and inits the platforms in the order
 * they were added.
 */
package com.prisario.adv;

import com.prisario.adv.base.platform.AdPlatform;

import java.util.ArrayList;
import java.util.List;

/**
 * What AdManager is set up with: the ad platforms and the library's switches a to i.
 */
public class AdvConfig {

    /**
     * AdManager iterates this list in place rather than a copy, so a platform added after setup is
     * only inited by a later setup call.
     */
    final List<AdPlatform> platforms = new ArrayList<AdPlatform>();
    private boolean a;
    private boolean b;
    private boolean c;
    private boolean d;
    private boolean e;
    private boolean f;
    private boolean g;
    private boolean h;
    private boolean i;

    public void a(AdPlatform platform) {
        platforms.add(platform);
    }

    public void a(boolean value) {
        a = value;
    }

    public void b(boolean value) {
        b = value;
    }

    public void c(boolean value) {
        c = value;
    }

    public void d(boolean value) {
        d = value;
    }

    public void e(boolean value) {
        e = value;
    }

    public void f(boolean value) {
        f = value;
    }

    public void g(boolean value) {
        g = value;
    }

    public void h(boolean value) {
        h = value;
    }

    public void i(boolean value) {
        i = value;
    }
}
