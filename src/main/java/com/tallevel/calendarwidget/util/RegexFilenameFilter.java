package com.tallevel.calendarwidget.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts file names that match the regex as a whole, via String.matches.
 */
class RegexFilenameFilter implements FilenameFilter {

    private final String regex;

    RegexFilenameFilter(String regex) {
        this.regex = regex;
    }

    @Override
    public boolean accept(File dir, String name) {
        // E.g. "a.png" matches ".*\\.png", but ".png" alone does not match "a.png".
        return name.matches(regex);
    }
}
