/*
 * Builds smart-banner agents from a primary ad unit id and an optional backup id.
 */
package com.prisario.adv.admob;

import android.content.Context;

import com.prisario.adv.base.agent.AgentFactory;
import com.prisario.adv.base.agent.BannerAgent;

public class AdmobBannerFactory implements AgentFactory {

    private String adUnitId;
    private String backupAdUnitId;
    private Context context;

    /**
     * Delegates with a null backup, so type 2 requests return null.
     */
    public AdmobBannerFactory(Context context, String adUnitId) {
        this(context, adUnitId, null);
    }

    public AdmobBannerFactory(Context context, String adUnitId, String backupAdUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.backupAdUnitId = backupAdUnitId;
    }

    /**
     * Type 0 yields an agent for the primary id and type 2 an agent for the backup id. Type 2 with
     * no backup, and every other type, yields null, so callers must check the result. Size type 0
     * makes each agent a smart banner.
     */
    @Override
    public BannerAgent createAgent(int type) {
        if (type == 0) {
            return new AdmobBannerAgent(context, adUnitId, 0);
        } else if (type == 2) {
            if (backupAdUnitId != null) {
                return new AdmobBannerAgent(context, backupAdUnitId, 0);
            }
        }
        return null;
    }
}
