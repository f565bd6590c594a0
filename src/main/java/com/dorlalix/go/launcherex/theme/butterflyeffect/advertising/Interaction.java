/*
 * String labels for an ad's show, click and close events.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising;

public interface Interaction {
    final static String SHOW = "show";

    final static String CLICK = "click";

    final static String CLOSE = "close";
}
