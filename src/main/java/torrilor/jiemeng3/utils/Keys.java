package torrilor.jiemeng3.utils;

import torrilor.jiemeng3.ApplicationContr;

/**
 * Reads the app's string preferences.
 */
public class Keys {

    /** The preference under key; unset, cur_search reads "1" and every other key "". */
    public static String getsharevalue(String key) {
        return ApplicationContr.getPreferences().getString(key, "cur_search".equals(key) ? "1" : "");
    }
}
