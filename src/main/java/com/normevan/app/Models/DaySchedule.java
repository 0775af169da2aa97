/*
 * Holds a day label, a second label for the same day, and the Anime list for it. The fields are
 * final, but the list is stored and returned exactly as passed in.
 */
package com.normevan.app.Models;

import java.util.List;

public class DaySchedule {
    private final String day;
    private final String dayArabic;
    private final List<Anime> episodes;

    public DaySchedule(String day, String dayArabic, List<Anime> episodes) {
        this.day = day;
        this.dayArabic = dayArabic;
        this.episodes = episodes;
    }

    public String getDay() {
        return day;
    }

    public String getDayArabic() {
        return dayArabic;
    }

    public List<Anime> getEpisodes() {
        return episodes;
    }
}
