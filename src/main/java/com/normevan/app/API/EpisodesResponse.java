package com.normevan.app.API;

import com.normevan.app.Models.Episode;

import java.util.List;

/**
 * Gson target for one page of anime/{id}/episodes. Only the "data" array is read here; the
 * caller reads "pagination" from the raw JSON.
 */
public class EpisodesResponse {
    private List<Episode> data;

    public List<Episode> getData() {
        return data;
    }
}
