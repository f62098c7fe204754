// Stand-in for the maker's privacy library: asks for consent in a dialog and keeps it in the
// app's preferences.
package com.prisario.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public class PrivacyHelper {

    private static final String AGREED = "privacy_agreed";

    private static SharedPreferences preferences(Activity activity) {
        return activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
    }

    /**
     * True while the user has not agreed.
     */
    public static boolean a(Activity activity) {
        return !preferences(activity).getBoolean(AGREED, false);
    }

    /**
     * Shows the privacy dialog: Agree keeps the consent and calls onAgree, Refuse calls onRefuse.
     */
    public static void a(final Activity activity, final PrivacyListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy")
                .setMessage("This game shows ads. Do you agree to the privacy policy?")
                .setCancelable(false)
                .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        preferences(activity).edit().putBoolean(AGREED, true).apply();
                        listener.onAgree();
                    }
                })
                .setNegativeButton("Refuse", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onRefuse();
                    }
                })
                .show();
    }
}
