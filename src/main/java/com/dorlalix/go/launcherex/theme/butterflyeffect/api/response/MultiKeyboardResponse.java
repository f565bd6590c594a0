/*
 * Subclassing keeps the element type at runtime, so a JSON array maps here without a type token.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

import java.util.ArrayList;

public class MultiKeyboardResponse extends ArrayList<SingleKeyboardResponse> {

}
