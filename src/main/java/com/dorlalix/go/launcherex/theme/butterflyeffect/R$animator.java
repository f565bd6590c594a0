package com.dorlalix.go.launcherex.theme.butterflyeffect;

/**
 * Type byte 0x06 keeps these IDs apart from anim's 0x05.
 */
public final class R$animator {
        public static final int scale_with_alpha   =0x7f060000;
    }
