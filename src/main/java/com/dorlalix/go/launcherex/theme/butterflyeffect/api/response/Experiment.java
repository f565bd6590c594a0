/*
 * Holds one experiment with type, value, variant_id and an attribute list that getAttribute
 * searches.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

import java.util.List;

public class Experiment {

    public String type;
    public String value;
    public int variant_id;
    public List<ExperimentAttribute> attributes;

    /**
     * Scans attributes in order and returns the value of the first entry whose meta equals the
     * key. For example, key "x" over [("y","1"),("x","2"),("x","3")] gives "2". Returns null when
     * attributes is null, empty or has no match.
     */
    public String getAttribute(String meta) {
        if (attributes != null) {
            for (ExperimentAttribute a : attributes) {
                if (a.meta.equals(meta)) {
                    return a.value;
                }
            }
        }
        return null;
    }

}
