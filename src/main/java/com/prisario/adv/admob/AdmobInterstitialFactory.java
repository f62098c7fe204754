/*
 * Builds interstitial agents from a primary ad unit id and an optional backup id.
 */
package com.prisario.adv.admob;

import android.content.Context;

import com.prisario.adv.base.agent.AgentFactory;

public class AdmobInterstitialFactory implements AgentFactory {

    private String adUnitId;
    private String backupAdUnitId;
    private Context context;

    /**
     * Delegates with a null backup, so type 2 requests return null.
     */
    public AdmobInterstitialFactory(Context context, String adUnitId) {
        this(context, adUnitId, null);
    }

    public AdmobInterstitialFactory(Context context, String adUnitId, String backupAdUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.backupAdUnitId = backupAdUnitId;
    }

    /**
     * Type 0 yields an agent for the primary id and type 2 an agent for the backup id; type 2 with
     * no backup, and any other type, yields null. The return type is narrowed to
     * AdmobInterstitialAgent, which Java allows for an override.
     */
    @Override
    public AdmobInterstitialAgent createAgent(int type) {
        if (type == 0) {
            return new AdmobInterstitialAgent(context, adUnitId);
        } else if (type == 2) {
            if (backupAdUnitId != null) {
                return new AdmobInterstitialAgent(context, backupAdUnitId);
            }
        }
        return null;
    }
}
