/*
 * Plain public-field record for one entry of HyperpushItem.items; its toString leaves out color
 * and name.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush;

public class HyperpushItemData {
	public String id;
	public String preview;
	public String res;
	public boolean free;
	public String tracking;
	public String color;
	public String name;

	@Override
	public String toString() {
		return "ItemData [id=" + id + ", preview=" + preview + ", res=" + res + ", free=" + free + ", tracking=" + tracking + "]";
	}
}
