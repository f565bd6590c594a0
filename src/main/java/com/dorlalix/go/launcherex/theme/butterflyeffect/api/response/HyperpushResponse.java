/*
 * Holds a frequency and a list of HyperpushItem from a server reply.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

import com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush.HyperpushItem;

import java.util.ArrayList;

public class HyperpushResponse {

    public int frequency;
    public ArrayList<HyperpushItem> list;

    @Override
    public String toString() {
        // The list prints through ArrayList.toString, so each item shows via its own toString, and
        // a null list prints as null.
        return "HyperpushResponse [frequency=" + frequency + ", list=" + list + "]";
    }
}
