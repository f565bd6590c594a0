/*
 * Holds one type and value pair, the element type of ServerResponse.metadata.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

public class ApiMetaDataItem {
    public String type;
    public String value;
}
