/*
 * Adds nothing to AdProvider; since it is not a BannerProvider, AdManager never picks it as the
 * alternate ad.
 */
package com.prisario.adv.base.provider;

import com.prisario.adv.base.agent.AgentFactory;
import com.prisario.adv.base.agent.BannerAgent;

/**
 * A plain banner, kept loaded.
 */
public class BannerAgentProvider extends AdProvider<BannerAgent> {

    public BannerAgentProvider(AgentFactory factory) {
        super(factory);
    }
}
