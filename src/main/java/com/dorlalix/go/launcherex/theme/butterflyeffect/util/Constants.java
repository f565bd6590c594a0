/*
 * Shared string and int constants for the theme: launcher package names paired with display names,
 * action and extra strings, name suffixes, and the package prefixes that PackageNameComparator
 * strips before ranking names. Several constants hold the same value under different names, so
 * changing one does not change the others.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

public class Constants {

	/**
	 * Global.buildSettingsRequest writes the same "timmy" literal instead of reading this field,
	 * so the two must be edited together.
	 */
	public static final String PLATFORM_TYPE = "timmy";

	public static final String DEFAULT_URL = "market://details?id=com.gau.go.launcherex";
	/**
	 * Only a numeric code here; nothing reads it.
	 */
	public static final int CHANGE_THEME = 1;

	/**
	 * PackageNameComparator removes each entry with String.replace, in this array order and
	 * wherever it occurs in a name, so "com.redraw.sky" becomes "sky" before scoring.
	 */
	public static final String[] PACKAGE_PREFIX = { "com.zeroteam.zerolauncher.theme.",
		"com.redraw.", "com.gau.go.launcherex.theme." };
	public static final String PKGNAME_STRING = "pkgname";
	public static final String PKG_STRING = "package";
	public static final String LAUNCHER_PKGNAME_STRING = "launcher_pkgname";
	/**
	 * Begins with a dot, like the suffixes further down, so it can be concatenated straight after
	 * a package name with no separator added.
	 */
	public static final String LAUNCHER_EXTRA_ICON_THEME_PACKAGE_SUFFIX = ".extra.ICON_THEME_PACKAGE";
	public static final String ACTION_TYPE_STRING = "type";

	/** 两个包名之间的跳转动作值 */
	public final static String ACTION_MYTHEME_PRE = "com.zeroteam.zerolauncher.MyThemes.mythemeaction";
	public final static String ZERO_LAUNCHER_PACKAGE_NAME = "com.zeroteam.zerolauncher";

	public final static String LAUNCHER_SMART_INTENT = "ginlemon.smartlauncher.setGSLTHEME";

	/** 主题保存时默认的launcher包名 */
	public static final String DEFAULT_PACKAGE_NAME = "com.gau.go.launcherex";
	public static final String DEFAULT_NAME = "GO Launcher";

	public static final String PACKAGE_LAUNCHER = "com.gau.go.launcherex";

	public static final String GO_LAUNCHER_PACKAGE_NAME = "com.gau.go.launcherex";
	public static final String NEXT_LAUNCHER_PACKAGE_NAME_PRO = "com.gtp.nextlauncher";
	public static final String NEXT_LAUNCHER_PACKAGE_NAME_LITE = "com.gtp.nextlauncher.trial";
	public static final String ADW_LAUNCHER_PACKAGE_NAME = "org.adw.launcher";
	public static final String AVIATE_LAUNCHER_PACKAGE_NAME = "com.tul.aviate";
	public static final String NOVA_LAUNCHER_PACKAGE_NAME = "com.teslacoilsw.launcher";
	public static final String APEX_LAUNCHER_PACKAGE_NAME = "com.anddoes.launcher";

	/**
	 * Pro and lite editions are separate package names, each with its own display name below.
	 */
	public static final String SMART_LAUNCHER_PACKAGE_NAME_PRO = "ginlemon.flowerpro";
	public static final String SMART_LAUNCHER_PACKAGE_NAME_LITE = "ginlemon.flowerfree";

	public static final String SMART_LAUNCHER_NAME_LITE = "Smart Launcher 3";
	public static final String SMART_LAUNCHER_NAME_PRO = "Smart Launcher 3 Pro";

	/**
	 * Equal to LAUNCHER_SET_THEME_SUFFIX, just as LAUNCHER_THEME_NAME_SUFFIX equals
	 * LAUNCHER_LAUNCHER_SUFFIX.
	 */
	public static final String LAUNCHER_THEME_PACKAGE_NAME_SUFFIX = ".SET_THEME";
	public static final String LAUNCHER_THEME_NAME_SUFFIX = ".theme.NAME";
	public static final String LAUNCHER_LAUNCHER_SUFFIX = ".theme.NAME";
	public static final String LAUNCHER_APPLY_ICON_SUFFIX = ".APPLY_ICON_THEME";
	public static final String LAUNCHER_SET_THEME_SUFFIX = ".SET_THEME";
	public static final String LAUNCHER_THEME_PACKAGE = "THEME_PACKAGE";
	public static final String LAUNCHER_THEME_PACKAGE_SUFFIX = ".THEME_PACKAGE";




	public static final String ADW_LAUNCHER_NAME = "ADW.Launcher";
	public static final String APEX_LAUNCHER_NAME = "Apex Launcher";
	public static final String NEXT_LAUNCHER_NAME_PRO = "Next Launcher 3D Shell";
	public static final String NEXT_LAUNCHER_NAME_LITE = "Next Launcher 3D Shell Lite";
	public static final String AVIATE_LAUNCHER_NAME = "Yahoo Aviate Launcher";
	public static final String NOVA_LAUNCHER_NAME = "Nova Launcher";


}
