/*
 * Holds a name, an untyped extra value and a PriorityResponse.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

public class ProviderResponse {
    public String name;
    public Object extra;
    public PriorityResponse priority;
}
