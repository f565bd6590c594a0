/*
 * One meta and value pair, matched by meta in Experiment.getAttribute.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

public class ExperimentAttribute {

    public String meta;
    public String value;

}
