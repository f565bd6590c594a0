package com.dorlalix.go.launcherex.theme.butterflyeffect.api;

/**
 * Rating settings held by Core beside CoreConfig; nothing reads any.
 */
public class RateConfig {
}
