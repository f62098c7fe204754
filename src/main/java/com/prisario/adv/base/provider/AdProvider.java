/*
 * Owns one agent at a time and acts as that agent's callback. load creates the main agent on first
 * use and starts it. onFailed may swap in the backup agent and load again. The type field records
 * which agent is current, so the swap happens at most once.
 */
package com.prisario.adv.base.provider;

import com.prisario.adv.AdLog;
import com.prisario.adv.base.AdCallback;
import com.prisario.adv.base.agent.AdAgent;
import com.prisario.adv.base.agent.AgentFactory;

/**
 * Keeps the agent that its factory creates on the main id (type 0) and is that agent's callback.
 * When the main agent fails to load, the backup agent (type 2) takes its place if the factory
 * gives one.
 */
public abstract class AdProvider<T extends AdAgent> implements AdCallback {

    private final AgentFactory factory;
    private int type;
    protected T agent;

    protected AdProvider(AgentFactory factory) {
        this.factory = factory;
    }

    /**
     * Runs the action at once, as there is no ad to show first, and answers false.
     */
    public static boolean skip(Runnable action) {
        if (action != null) {
            action.run();
        }
        return false;
    }

    /**
     * Loads the agent unless it is loaded or loading. The callback is set again each time, as an
     * agent may drop it after a failure or a close.
     */
    public void load() {
        // If the factory gives no main agent, load returns and isLoaded stays false; the next load
        // asks the factory again.
        if (agent == null && !use(0)) {
            return;
        }
        if (!agent.isLoaded() && !agent.isLoading()) {
            agent.setCallback(this);
            agent.loadAd();
        }
    }

    public boolean isLoaded() {
        return agent != null && agent.isLoaded();
    }

    @SuppressWarnings("unchecked")
    private boolean use(int type) {
        T created = (T) factory.createAgent(type);
        if (created == null) {
            return false;
        }
        this.type = type;
        agent = created;
        return true;
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onFailed(String message) {
        AdLog.debug("AdProvider", message);
        // Once the backup is in use, type is 2, so further failures are only logged. With no
        // backup available, the factory is asked again on each failure of the main agent.
        if (type == 0 && use(2)) {
            load();
        }
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onClosed() {
    }
}
