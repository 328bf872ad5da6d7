package app.ui.util;

import c.c.a.a.a.g.p;

import java.util.List;

public final class RestrictedCountries {
   /**
    * Codes are lowercase two-letter strings, so lookups must use the same case.
    */
   public static final List<String> restrictedCountryCodes = p.i(new String[]{"am", "az", "by", "kz", "kg", "md", "ru", "tj", "tm", "ua", "uz"});
}
