/*
 * Holds the Bundle key that carries a loader's page number.
 */
package com.quasanex.footienews.loader;

public class LoaderBundleArgs {
	public static final String pageNumberArg = "LoaderBundleArgs.pageNumberArg";
}
