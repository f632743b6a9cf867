package com.brilaria.fastxtrend.tools;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;

import com.brilaria.fastxtrend.module.share.activity.SharingRankAct;
import com.brilaria.fastxtrend.module.share.activity.SharingScreenshotAct;

import java.io.File;

/**
 * Screenshot watching from API 33 on, for one activity: a screenshot taken while it shows opens
 * the share page with the image (not from the share pages themselves).
 */
public class ScreenshotObserver {

    private final ScreenShotListenManager manager;

    public ScreenshotObserver(Activity activity, Handler handler) {
        manager = ScreenShotListenManager.newInstance(activity);
        manager.setListener(path -> handler.post(() -> {
            if (!(activity instanceof SharingScreenshotAct) && !(activity instanceof SharingRankAct)
                    && ActivityUtils.isAlive(activity)) {
                // from API 33 the share page reads the picture's Uri (its "uri" extra)
                SharingScreenshotAct.startWithUri(activity, Uri.fromFile(new File(path)));
            }
        }));
    }

    public void register() {
        manager.startListen();
    }

    public void unregister() {
        manager.stopListen();
    }
}
