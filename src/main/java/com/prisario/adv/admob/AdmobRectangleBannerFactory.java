/*
 * Builds medium-rectangle banner agents from a primary ad unit id and an optional backup id.
 */
package com.prisario.adv.admob;

import android.content.Context;

import com.prisario.adv.base.agent.AgentFactory;
import com.prisario.adv.base.agent.BannerAgent;

public class AdmobRectangleBannerFactory implements AgentFactory {
    private String adUnitId;
    private String backupAdUnitId;
    private Context context;

    /**
     * With no backup id, type 2 returns null.
     */
    public AdmobRectangleBannerFactory(Context context, String adUnitId) {
        this(context, adUnitId, null);
    }

    public AdmobRectangleBannerFactory(Context context, String adUnitId, String backupAdUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.backupAdUnitId = backupAdUnitId;
    }

    /**
     * Works like AdmobBannerFactory except that it passes size type 1, which AdmobBannerAgent maps
     * to a medium rectangle. Type 0 uses the primary id and type 2 the backup id. Any other type,
     * or type 2 without a backup, returns null.
     */
    @Override
    public BannerAgent createAgent(int type) {
        if (type == 0) {
            return new AdmobBannerAgent(context, adUnitId, 1);
        } else if (type == 2) {
            if (backupAdUnitId != null) {
                return new AdmobBannerAgent(context, backupAdUnitId, 1);
            }
        }
        return null;
    }
}
