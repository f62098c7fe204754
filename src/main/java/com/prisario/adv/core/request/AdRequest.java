/*
 * A settable AdConfig; its key is null until a is called.
 */
package com.prisario.adv.core.request;

public abstract class AdRequest implements AdConfig {

    private String key;

    public void a(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }
}
