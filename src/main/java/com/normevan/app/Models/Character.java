package com.normevan.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An anime character. role and voice_actors come from the surrounding CharacterWrapper when the
 * character is read from one. Every field, the voice actors included, survives a parcel; the
 * Parcel constructor must read in the order writeToParcel writes.
 */
public class Character implements Parcelable {
    private int mal_id;
    private String name;
    private String image;
    private String role;
    private int favorites;
    private List<VoiceActor> voice_actors;

    public Character() {
    }

    protected Character(Parcel in) {
        mal_id = in.readInt();
        name = in.readString();
        image = in.readString();
        role = in.readString();
        favorites = in.readInt();
        // A null list was written as -1 and comes back as null.
        voice_actors = in.createTypedArrayList(VoiceActor.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mal_id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(role);
        dest.writeInt(favorites);
        dest.writeTypedList(voice_actors);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Character> CREATOR = new Creator<Character>() {
        @Override
        public Character createFromParcel(Parcel in) {
            return new Character(in);
        }

        @Override
        public Character[] newArray(int size) {
            return new Character[size];
        }
    };

    public int getMal_id() {
        return mal_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    /**
     * "Main" or "Supporting" as the server sends it.
     */
    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public List<VoiceActor> getVoiceActors() {
        return voice_actors;
    }

    public void setVoiceActors(List<VoiceActor> voiceActors) {
        this.voice_actors = voiceActors;
    }
}
