package com.dorlalix.go.launcherex.theme.butterflyeffect;

public final class R {
}
