/*
 * Builds the asset path of the default rate-settings JSON from the country of the system locale.
 * Codes in the first set share the "ng" file. The two localized codes each get a file named after
 * their own lower-cased code. The three codes in the South America set share the "pe" file. Any
 * other country, including an empty one, gets "other".
 */
package com.ss.android.ugc.aweme.simkit.bitrate;

import android.content.res.Resources;

import java.util.HashSet;
import java.util.Locale;

public class RateSettingsPath {
    /**
     * Filled once in the static block and only read after that.
     */
    private static HashSet<String> localizedCountries;
    private static HashSet<String> ngRegions;
    private static HashSet<String> southAmericaCountries;

    static {
        ngRegions = new HashSet<>();
        localizedCountries = new HashSet<>();
        southAmericaCountries = new HashSet<>();

        ngRegions.add("NG");
        ngRegions.add("SN");
        ngRegions.add("MA");
        ngRegions.add("ML");
        ngRegions.add("CD");
        ngRegions.add("LS");
        ngRegions.add("PS");
        ngRegions.add("LR");
        ngRegions.add("SC");
        ngRegions.add("MZ");
        ngRegions.add("CM");
        ngRegions.add("LB");
        ngRegions.add("MW");
        ngRegions.add("ZW");
        ngRegions.add("SO");
        ngRegions.add("RW");
        ngRegions.add("GH");
        ngRegions.add("SZ");
        ngRegions.add("BF");
        ngRegions.add("TZ");
        ngRegions.add("KM");
        ngRegions.add("LY");
        ngRegions.add("CG");
        ngRegions.add("AO");
        ngRegions.add("BW");
        ngRegions.add("ZM");
        ngRegions.add("UG");
        ngRegions.add("SS");
        ngRegions.add("NA");
        ngRegions.add("GN");
        ngRegions.add("DZ");
        ngRegions.add("MR");
        ngRegions.add("BI");
        ngRegions.add("TD");
        ngRegions.add("CF");
        ngRegions.add("SL");
        ngRegions.add("NE");
        ngRegions.add("GM");
        ngRegions.add("BJ");
        ngRegions.add("ER");
        ngRegions.add("GQ");
        ngRegions.add("DJ");
        ngRegions.add("ET");
        ngRegions.add("YE");

        southAmericaCountries.add("PE");
        southAmericaCountries.add("CO");
        southAmericaCountries.add("AR");

        localizedCountries.add("IQ");
        localizedCountries.add("ID");
    }

    /**
     * Example: country "CO" is in neither of the first two sets but is in the South America set,
     * giving "simkit_rate_settings/pe.json". Country "ID" gives "simkit_rate_settings/id.json",
     * and "FR" gives "simkit_rate_settings/other.json".
     */
    public static String getRateSettingsPath() {
        // Reads the system Resources, so no application Context is needed to find the country.
        Locale locale = Resources.getSystem().getConfiguration().locale;
        String country = locale.getCountry();
        String path = "simkit_rate_settings/";
        if (ngRegions.contains(country)) {
            path += "ng";
        } else if (localizedCountries.contains(country)) {
            path += country.toLowerCase();
        } else if (southAmericaCountries.contains(country)) {
            path += "pe";
        } else {
            path += "other";
        }
        path += ".json";
        return path;
    }
}
