/*
 * Holds one anime's catalogue record in public fields and turns raw values into display text:
 * missing or non-positive numbers become fixed placeholders, counts get comma grouping, and rank
 * and popularity get a leading '#'. The genres field holds JSON array text, which getGenresList
 * splits into a list. Instances pass between Android components as Parcelables. writeToParcel and
 * the Parcel constructor must keep the same field order, and null numbers are written as -1, which
 * the display getters then treat as missing. Equality and hashing use id alone.
 */
package com.normevan.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class Anime implements Parcelable {
    public int id;
    public int mal_id ;
    public String url;
    public String title;
    public String title_english;
    public String imageUrl;
    public String trailer;
    public String studio;
    public String genres;


    /**
     * Boxed so a value can be absent. writeToParcel stores a null episodes or year as -1, so after
     * a parcel round trip these read back as -1, never null.
     */
    public Integer episodes;
    public String season;
    public Integer year;
    public String age;
    public String aired_from;
    public String aired_to;
    public String status;
    public String duration;
    public String type;
    public String source;
    public String summary;
    public int views;
    public String date;
    public Double score;
    public int totalRaters = 0;
    public double averageScore=0.0;
    public String scored_by;
    public String rank;
    /**
     * Not written to the Parcel, so a copy rebuilt from a Parcel starts at 0.0, while totalRaters
     * and averageScore do travel.
     */
    public double totalScore = 0.0;
    public String popularity;
    public String members;
    public String favorites;
    public String createdAt;
    public String updatedAt;
    public String routes;


    public String getAverageScore() {
        return String.valueOf(averageScore);
    }

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }

    public String getTotalRaters() {
        return String.valueOf(totalRaters);
    }


    public String getRoutes() {
        return routes;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_english() {
        return title_english;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStudio() {
        return studio;
    }

    public String getGenres() {
        return genres;
    }
    /**
     * Expects genres to hold JSON array text such as ["Action","Drama"] and returns its elements
     * in order, building a fresh list on each call. On a JSONException the stack trace is printed
     * and the list gathered so far is returned, which is empty when the text itself failed to
     * parse.
     */
    public List<String> getGenresList() {
        List<String> genreList = new ArrayList<>();

        try {
            // Parse JSON string
            JSONArray jsonArray = new JSONArray(genres);
            for (int i = 0; i < jsonArray.length(); i++) {
                genreList.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return genreList;
    }

    public Integer getEpisodes() {
        return episodes;
    }

    public String getSeason() {
        return season;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Any score not above zero, including the -1.0 a null score becomes after parcelling, shows as
     * N/A.
     */
    public String getScore() {
        if (score != null && score > 0) {
            return String.valueOf(score);
        }
        return "N/A";
    }


    /**
     * Example: "12345" gives "(12,345 شخص)". An empty string gives "(0 شخص)" because
     * addThousandsSeparator maps it to "0", and only null gives "".
     */
    public String getScored_by() {
        if (scored_by != null) {
            return "(" +addThousandsSeparator(scored_by)+ " شخص" + ")";
        }
        return "";
    }

    public int getId() {
        return id;
    }

    public int getViews() {
        return views;
    }

    /**
     * Null, zero and the -1 left by a parcel round trip all fall to the same fixed Arabic
     * placeholder.
     */
    public String getYear() {
        if (year != null && year > 0) {
            return String.valueOf(year);
        } else {
            return "غير معروف";
        }
    }

    public int getMal_id() {
        return mal_id;
    }

    public String getAge() {
        return age;
    }

    public String getAired_from() {
        return aired_from;
    }

    public String getAired_to() {
        // Null and empty both give the question-mark placeholder, and parcelling turns null into
        // "", so both paths display alike.
        if (aired_to==null ||aired_to.isEmpty()) {
            return "؟";
        } else {
            return aired_to;
        }

    }

    public String getDate() {
        return date;
    }

    public String getDuration() {
        // The literal "Unknown" is matched case-sensitively and shown as the same placeholder as a
        // missing value.
        if (duration==null ||duration.isEmpty() ||duration.equals("Unknown")) {
            return "غير معروف";
        } else {
            return duration;
        }
    }

    public String getFavorites() {
        return favorites;
    }

    public String getMembers() {
        if (members != null && !members.isEmpty()) {
            return addThousandsSeparator(members);
        }
        return "0";
    }
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Only null yields "#N/A". An empty string yields a bare "#". getRank follows the same rule.
     */
    public String getPopularity() {
        if (popularity != null) {
            return "#" + popularity;
        }
        return "#N/A";
    }
    public String getRank() {
        if (rank != null) {
            return "#" + rank;
        }
        return "#N/A";

    }

    public String getSource() {
        return source;
    }

    public String getSummary() {
        return summary;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read. episodes, year and score are unboxed reads
     * here, so they are never null.
     */
    protected Anime(Parcel in) {
        id = in.readInt();
        mal_id = in.readInt();
        url = in.readString();
        title = in.readString();
        title_english = in.readString();
        imageUrl = in.readString();
        episodes = in.readInt();
        season = in.readString();
        year = in.readInt();
        age = in.readString();
        aired_from = in.readString();
        aired_to = in.readString();
        trailer = in.readString();
        status = in.readString();
        duration = in.readString();
        type = in.readString();
        source = in.readString();
        summary = in.readString();
        views = in.readInt();
        totalRaters = in.readInt();
        date = in.readString();
        score = in.readDouble();
        averageScore = in.readDouble();
        scored_by = in.readString();
        rank = in.readString();
        popularity = in.readString();
        members = in.readString();
        favorites = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        studio = in.readString();
        genres = in.readString();
        routes = in.readString();
    }

    /**
     * Two Anime objects are equal whenever their ids match, whatever their other fields hold.
     * hashCode hashes only id, which keeps HashMap and HashSet lookups consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Anime anime = (Anime) o;
        return id == anime.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public static final Creator<Anime> CREATOR = new Creator<Anime>() {
        @Override
        public Anime createFromParcel(Parcel in) {
            return new Anime(in);
        }

        @Override
        public Anime[] newArray(int size) {
            return new Anime[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(mal_id);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(title_english);
        dest.writeString(imageUrl);
        // writeInt cannot take a null Integer, so -1 goes out instead, as for year below and for
        // score with -1.0. A null season or aired_to is written as "".
        dest.writeInt(episodes != null ? episodes : -1);


        dest.writeString(season != null ? season : "");
        dest.writeInt(year != null ? year : -1);

        dest.writeString(age);
        dest.writeString(aired_from);
        dest.writeString(aired_to != null ? aired_to : "");
        dest.writeString(trailer);
        dest.writeString(status);
        dest.writeString(duration);
        dest.writeString(type);
        dest.writeString(source);
        dest.writeString(summary);
        dest.writeInt(views);
        dest.writeInt(totalRaters);
        dest.writeString(date);

        dest.writeDouble(score != null ? score : -1.0);
        dest.writeDouble(averageScore);

        dest.writeString(scored_by);
        dest.writeString(rank);
        dest.writeString(popularity);
        dest.writeString(members);
        dest.writeString(favorites);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(studio);
        dest.writeString(genres);
        dest.writeString(routes);
    }
    /**
     * Inserts a comma every three characters counted from the right end, walking leftward so each
     * insertion leaves the positions still to be used unchanged. Trace for "1234567": length 7,
     * insert at 4 gives "1234,567", then at 1 gives "1,234,567", then i becomes -2 and the loop
     * stops. Three characters or fewer come back unchanged.
     */
    private String addThousandsSeparator(String number) {
        if (number == null || number.isEmpty()) return "0";
        if (number.length() <= 3) return number;

        StringBuilder formatted = new StringBuilder(number);
        for (int i = formatted.length() - 3; i > 0; i -= 3) {
            formatted.insert(i, ',');
        }
        return formatted.toString();
    }

    /**
     * A null status returns false. Any other status except the exact text مستمر returns true.
     */
    public boolean isNotAiring() {
        return status != null && !status.equals("مستمر");
    }
}
