/*
 * Maps today's date to the current, next and previous quarter-of-year seasons. Each one is a map
 * holding a label and its year, and getCurrentSeason returns only the current label.
 */
package com.normevan.app.Utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SeasonDeterminer {

    public Map<String, Map<String, String>> determineSeasons() {
        Map<String, Map<String, String>> seasons = new HashMap<>();
        // Calendar.getInstance uses the device's default time zone, so the result follows the
        // device clock.
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH); // 0 = يناير، 11 = ديسمبر
        int year = calendar.get(Calendar.YEAR);

        String[] seasonNames = {"شتاء", "ربيع", "صيف", "خريف"};

        // تحديد الموسم الحالي
        int currentSeasonIndex = month / 3;
        // month / 3 puts months into quarters: January to March gives 0, April to June 1, July to
        // September 2, October to December 3. For example, May (month 4) gives index 1.
        String currentSeason = seasonNames[currentSeasonIndex] + " " + year;

        // تحديد الموسم التالي
        int nextSeasonIndex = (currentSeasonIndex + 1) % 4;
        // Only index 3 rolls over into the next year: index 3 in year Y gives next index 0 in year
        // Y+1.
        String nextSeason = seasonNames[nextSeasonIndex] + " " + (currentSeasonIndex == 3 ? year + 1 : year);

        // تحديد الموسم السابق
        int prevSeasonIndex = (currentSeasonIndex + 3) % 4;
        // Adding 3 before taking mod 4 steps back one place without going negative. Only index 0
        // reaches back a year, giving index 3 in year Y-1.
        String prevSeason = seasonNames[prevSeasonIndex] + " " + (currentSeasonIndex == 0 ? year - 1 : year);

        // إعداد الخريطة للمواسم
        Map<String, String> currentSeasonData = new HashMap<>();
        currentSeasonData.put("season", currentSeason);
        // The year entry repeats the year inside the label, so callers can read it without parsing
        // the label.
        currentSeasonData.put("year", String.valueOf(year));

        Map<String, String> nextSeasonData = new HashMap<>();
        nextSeasonData.put("season", nextSeason);
        nextSeasonData.put("year", String.valueOf(currentSeasonIndex == 3 ? year + 1 : year));

        Map<String, String> prevSeasonData = new HashMap<>();
        prevSeasonData.put("season", prevSeason);
        prevSeasonData.put("year", String.valueOf(currentSeasonIndex == 0 ? year - 1 : year));

        seasons.put("current", currentSeasonData);
        seasons.put("next", nextSeasonData);
        seasons.put("previous", prevSeasonData);

        return seasons;
    }

    public String getCurrentSeason() {
        Map<String, String> currentSeasonData = determineSeasons().get("current");
        return (currentSeasonData != null) ? currentSeasonData.get("season") : "Unknown";
    }

}
