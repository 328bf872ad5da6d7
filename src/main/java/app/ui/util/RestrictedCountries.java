/*
 * Holds a fixed list of eleven lowercase two-letter country codes. Arrays.asList makes the list
 * fixed-size, so any add or remove call throws UnsupportedOperationException.
 */
package app.ui.util;

import java.util.Arrays;

import java.util.List;

public final class RestrictedCountries {
   public static final List<String> restrictedCountryCodes = Arrays.asList(new String[]{"am", "az", "by", "kz", "kg", "md", "ru", "tj", "tm", "ua", "uz"});
}
