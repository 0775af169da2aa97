/*
 * Checks the previous, current and next seasons from SeasonDeterminer against the real clock,
 * deriving every expected name and year from today's month and year rather than from a fixed date.
 */
package com.normevan.app.Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class SeasonDeterminerTest {
    /**
     * The four season names in cycle order; the current index must equal the zero-based month
     * divided by 3, so index 0 covers January to March.
     */
    private static final List<String> CYCLE = Arrays.asList("شتاء", "ربيع", "صيف", "خريف");

    @Test
    public void previousCurrentAndNextFollowTheCycleAcrossTheYear() {
        Map<String, Map<String, String>> seasons = new SeasonDeterminer().determineSeasons();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Each season label is a name and a year separated by one space.
        String[] current = seasons.get("current").get("season").split(" ");
        String[] previous = seasons.get("previous").get("season").split(" ");
        String[] next = seasons.get("next").get("season").split(" ");
        int index = CYCLE.indexOf(current[0]);

        assertEquals(Calendar.getInstance().get(Calendar.MONTH) / 3, index);
        assertEquals(String.valueOf(year), current[1]);
        // Stepping back wraps with (index + 3) % 4: in February the index is 0, so the previous
        // season is index 3 and carries year - 1.
        assertEquals(CYCLE.get((index + 3) % 4), previous[0]);
        assertEquals(String.valueOf(index == 0 ? year - 1 : year), previous[1]);
        assertEquals(String.valueOf(index == 0 ? year - 1 : year), seasons.get("previous").get("year"));
        assertEquals(CYCLE.get((index + 1) % 4), next[0]);
        // Stepping forward wraps from index 3 to 0: in November the next season is index 0 and
        // carries year + 1.
        assertEquals(String.valueOf(index == 3 ? year + 1 : year), next[1]);
        assertEquals(String.valueOf(index == 3 ? year + 1 : year), seasons.get("next").get("year"));
        assertEquals(seasons.get("current").get("season"), new SeasonDeterminer().getCurrentSeason());
    }
}
