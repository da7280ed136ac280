// Stand-in for the app store's in-app update library (not served): called members only.
package com.google.android.play.core.appupdate;

/**
 * What the store says of an update: 1 none available, 2 available, and then an immediate (1)
 * update is allowed.
 */
public class AppUpdateInfo {

    private final int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // Only immediate updates are ever allowed here; the real library asks the store.
        return updateAvailability == 2 && appUpdateType == 1;
    }
}
