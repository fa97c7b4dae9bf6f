package com.quavoro.operation.lib_res.utils;

public class RuleUtil {
    /**
     * Masks a name for display: the first and last character stay and each one between becomes
     * '*', e.g. "张建国" gives "张*国"; a two-character name gives its first character and '*'.
     */
    public static String pNickNameNew(String name) {
        // Null, empty and one-character names come back as given; length counts UTF-16 units.
        if (name == null || name.length() < 2) {
            return name;
        }
        if (name.length() == 2) {
            return name.charAt(0) + "*";
        }
        StringBuilder masked = new StringBuilder().append(name.charAt(0));
        // E.g. "abcd" gives "a**d".
        for (int i = 1; i < name.length() - 1; i++) {
            masked.append('*');
        }
        return masked.append(name.charAt(name.length() - 1)).toString();
    }
}
