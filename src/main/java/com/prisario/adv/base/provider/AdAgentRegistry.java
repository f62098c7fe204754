/*
 * Shared by AdManager and the platforms. A second register under the same key replaces the
 * provider but keeps its first position, and getProviders is a live view of the map.
 */
package com.prisario.adv.base.provider;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The providers by ad key, in the order they were registered.
 */
public class AdAgentRegistry {

    private final Map<String, AdProvider<?>> providers = new LinkedHashMap<String, AdProvider<?>>();

    public void register(String key, AdProvider<?> provider) {
        providers.put(key, provider);
    }

    public AdProvider<?> get(String key) {
        return providers.get(key);
    }

    public Collection<AdProvider<?>> getProviders() {
        return providers.values();
    }
}
