/*
 * Keeps a single lazily created Core, reached through getInst. Its private constructor builds a
 * CoreConfig and a RateConfig once, and only the CoreConfig is exposed.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api;

import android.widget.Button;

public class Core {
    private Button[] dynamicBtns;
    private int dynamicButtonCount;
    private CoreConfig coreConfig;
    private RateConfig rateConfig;

    private static Core instance = null;

    public static Core getInst() {
        if (instance == null) {
            instance = new Core();
        }
        return instance;
    }

    private Core() {
        coreConfig = new CoreConfig();
        rateConfig = new RateConfig();
    }

    public CoreConfig getCoreConfig() {
        return coreConfig;
    }
}
