// Stand-in for the app store's in-app update library (not served): called members only. There is
// no store here, so it reports no update available; only a test sets updateAvailability to 2.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {

    /** What every update info reports: 1 no update available, 2 available. */
    public static int updateAvailability = 1;
    /** The request code of each update flow asked for; no flow is started. */
    public static final List<Integer> startedFlows = new ArrayList<>();

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(updateAvailability));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
                                            int requestCode) throws IntentSender.SendIntentException {
        // No update flow starts, unlike the real library; the request code is only recorded.
        startedFlows.add(requestCode);
        return true;
    }
}
