// Stand-in for the maker's privacy library: the user's answer to the privacy dialog.
package com.prisario.privacy;

public interface PrivacyListener {

    void onRefuse();

    void onAgree();
}
