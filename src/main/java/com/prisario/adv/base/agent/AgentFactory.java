/*
 * The source of agents for AdProvider, which asks for type 0 first, then type 2.
 */
package com.prisario.adv.base.agent;

public interface AgentFactory {

    /**
     * Type 0 builds the agent on the main id, type 2 on the backup id; null when there is none.
     */
    AdAgent createAgent(int type);
}
