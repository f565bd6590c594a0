package com.dorlalix.go.launcherex.theme.butterflyeffect;

/**
 * This is the only entry, so it has index 0 under type byte 0x0f.
 */
public final class R$array {
        public static final int boosterStatus      =0x7f0f0000;
    }
