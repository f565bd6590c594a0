/*
 * Maps three enum constants to the int codes they carry and back. Only 100 and 200 count as valid;
 * none holds -1.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api;

public enum TypeOfSettings {
    none(-1),
    settings(100),
    update(200);

    private final int value;

    TypeOfSettings(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static boolean isValidType(int type) {
        if (type == TypeOfSettings.settings.getValue() || type == TypeOfSettings.update.getValue()) return true;
        else return false;
    }

    /**
     * Any code other than 100 or 200, including -1, yields none, so the result is never null.
     */
    public static TypeOfSettings int2type(int type) {
        if (type == TypeOfSettings.settings.getValue()) return TypeOfSettings.settings;
        else if (type == TypeOfSettings.update.getValue()) return TypeOfSettings.update;
        else return TypeOfSettings.none;
    }
}
