/*
 * Orders package names. With no priority list it compares case-insensitively; otherwise it strips
 * the known prefixes, penalises each name for every priority prefix it does not start with, and
 * puts the higher score first, breaking ties by case-insensitive name.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

import java.util.Comparator;
import java.util.List;

public class PackageNameComparator implements Comparator<String> {

	private List<String> priorities;

	public PackageNameComparator(List<String> prioritySearches) {
		priorities = prioritySearches;
	}

	@Override
	public int compare(String lhs, String rhs) {
		if (priorities == null) {
			return lhs.compareToIgnoreCase(rhs);
		} else {
			int lhsValue = 0;
			int rhsValue = 0;

			int max = priorities.size();

			for (String prefix : Constants.PACKAGE_PREFIX) {
				lhs = lhs.replace(prefix,  "");
				rhs = rhs.replace(prefix,  "");
			}

			// score both names against the priorities; earlier misses cost more
			for (int i = 0; i < max; i++) {
				if (lhs.startsWith(priorities.get(i)) == false) {
					// Missing entry i costs max-i: with priorities ["a","b"], "b.x" scores -2 and
					// "a.y" scores -1, so "a.y" sorts first.
					lhsValue -= max-i;
				}
				if (rhs.startsWith(priorities.get(i)) == false) {
					rhsValue -= max-i;
				}
			}

			// Ties, which include every pair when the priority list is empty, fall back to
			// comparing the stripped names.
			if (lhsValue == rhsValue) {
				return lhs.compareToIgnoreCase(rhs);
			} else if (lhsValue < rhsValue) {
				return 1;
			} else {
				return -1;
			}
		}
	}
}
