/*
 * Subclass of AddEmailAct that adds no behavior of its own. All input handling, ViewModel calls
 * and results come from the parent.
 */
package com.brilaria.fastxtrend.module.me.activity;

import android.content.Context;
import android.content.Intent;

public class AddEmailLandscapeAct extends AddEmailAct {

    public static void start(Context context) {
        Intent intent = new Intent(context, AddEmailLandscapeAct.class);
        context.startActivity(intent);
    }

    /**
     * Builds the same Intent as the parent's startWithEmail but targets this class. The other
     * helpers mirror the parent's start, startWithTitles and startWithSwitch the same way, so the
     * extras and their effects are identical.
     */
    public static void startWithEmail(Context context, String email, String sourceOfEntry) {
        Intent intent = new Intent(context, AddEmailLandscapeAct.class);
        intent.putExtra("email", email);
        intent.putExtra("sourceOfEntry", sourceOfEntry);
        context.startActivity(intent);
    }

    public static void startWithTitles(Context context, String email, String sourceOfEntry, String title, String button) {
        Intent intent = new Intent(context, AddEmailLandscapeAct.class);
        intent.putExtra("email", email);
        intent.putExtra("sourceOfEntry", sourceOfEntry);
        intent.putExtra("titleText", title);
        intent.putExtra("buttonText", button);
        context.startActivity(intent);
    }

    public static void startWithSwitch(Context context, String email, boolean isShowSwitch) {
        Intent intent = new Intent(context, AddEmailLandscapeAct.class);
        intent.putExtra("email", email);
        intent.putExtra("isShowSwitch", isShowSwitch);
        context.startActivity(intent);
    }

}
