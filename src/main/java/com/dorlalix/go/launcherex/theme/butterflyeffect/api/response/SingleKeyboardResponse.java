/*
 * Describes one entry of MultiKeyboardResponse: name, pkg and three flags.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

public class SingleKeyboardResponse {

    public String name;
    public String pkg;
    public boolean available;
    public boolean forced;
    public boolean installed;

    @Override
    public String toString() {
        // Prints every field, so a new field must be added here too.
        return "SingleKeyboardResponse [name=" + name + ", pkg=" + pkg + ", available="
                + available + ", forced=" + forced + ", installed=" + installed + "]";
    }

}
