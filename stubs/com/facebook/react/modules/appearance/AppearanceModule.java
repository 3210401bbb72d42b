// Stand-in for React Native's AppearanceModule: reports the color scheme of its Context.
package com.facebook.react.modules.appearance;

import android.content.Context;
import android.content.res.Configuration;

public class AppearanceModule {
    public final Context context;

    public AppearanceModule(Context context) {
        this.context = context;
    }

    // "dark" when the Context's configuration is in night mode, else "light".
    public static String b(AppearanceModule module) {
        int nightMode = module.context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES ? "dark" : "light";
    }
}
