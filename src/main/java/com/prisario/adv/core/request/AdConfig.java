/*
 * AdManager.a stores this key; a null config leaves the stored key unchanged.
 */
package com.prisario.adv.core.request;

/**
 * Names the ad key that an AdManager call is for.
 */
public interface AdConfig {

    String getKey();
}
