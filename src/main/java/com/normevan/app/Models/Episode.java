/*
 * Carries one episode's identifiers, titles, air-date text, filler flag and optional average
 * rating, plus a watched flag kept only in memory. It passes between Android components as a
 * Parcelable, and the Parcel constructor reads fields back in the order writeToParcel writes them.
 */
package com.normevan.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class Episode implements Parcelable {
    private int id;
    private int anime_id;
    private int episode_number;
    private String title;
    private String title_japanese;
    private String aired;
    private boolean filler;
    private Float averageRating;
    private boolean watched; // حقل مؤقت للمشاهدة


    /**
     * watched is not parcelled, so a copy rebuilt from a Parcel reads false.
     */
    public boolean isWatched() {
        return watched;
    }

    public void setWatched(boolean watched) {
        this.watched = watched;
    }
    // getter و setter

    public Float getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(Float averageRating) {
        this.averageRating = averageRating;
    }

    /**
     * Leaves watched false, so callers set it afterwards with setWatched.
     */
    public Episode(int id, int anime_id, int episode_number, String title, String title_japanese, String aired, boolean filler, Float averageRating) {
        this.id = id;
        this.anime_id = anime_id;
        this.episode_number = episode_number;
        this.title = title;
        this.title_japanese = title_japanese;
        this.aired = aired;
        this.filler = filler;
        this.averageRating = averageRating;
    }

    /**
     * Booleans travel as one byte each. averageRating is preceded by a marker byte, 0 for null and
     * 1 when a float follows, so a null rating survives the round trip as null rather than
     * becoming a number.
     */
    protected Episode(Parcel in) {
        id = in.readInt();
        anime_id = in.readInt();
        episode_number = in.readInt();
        title = in.readString();
        title_japanese = in.readString();
        aired = in.readString();
        filler = in.readByte() != 0;
        if (in.readByte() == 0) {
            averageRating = null;
        } else {
            averageRating = in.readFloat();
        }
    }

    public static final Creator<Episode> CREATOR = new Creator<Episode>() {
        @Override
        public Episode createFromParcel(Parcel in) {
            return new Episode(in);
        }

        @Override
        public Episode[] newArray(int size) {
            return new Episode[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getAnimeId() {
        return anime_id;
    }

    public int getEpisodeNumber() {
        return episode_number;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleJapanese() {
        return title_japanese;
    }

    public String getAired() {
        return aired;
    }

    public boolean isFiller() {
        return filler;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(anime_id);
        dest.writeInt(episode_number);
        dest.writeString(title);
        dest.writeString(title_japanese);
        dest.writeString(aired);
        dest.writeByte((byte) (filler ? 1 : 0));

        if (averageRating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(averageRating);
        }
    }
}
