/*
 * Holds one quote with its like count, the current user's liked state, and the Character and Anime
 * it belongs to. As a Parcelable it writes its scalar fields, then nests the Character and the
 * Anime through their own Parcelable code, reading them back in the same order.
 */
package com.normevan.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class Quote implements Parcelable{
    private int id;
    private String quote;
    private int likes;
    private boolean isLiked;
    private Character character;

    // Getters
    public int getId() { return id; }
    public String getQuote() { return quote; }
    public int getLikes() { return likes; }
    public Character getCharacter() { return character; }
    private Anime anime;

    public Anime getAnime() {
        return anime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setCharacter(Character character) {
        this.character = character;
    }

    public void setAnime(Anime anime) {
        this.anime = anime;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }
        /**
         * Each nested object is read with its own class's loader, and a null character or anime
         * written by writeParcelable comes back null. The nested Anime follows Anime's parcel
         * rules, so a null episodes count returns as -1.
         */
        protected Quote(Parcel in) {
            id = in.readInt();
            quote = in.readString();
            likes = in.readInt();
            isLiked = in.readByte() != 0;
            character = in.readParcelable(Character.class.getClassLoader());
            anime = in.readParcelable(Anime.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(quote);
            dest.writeInt(likes);
            dest.writeByte((byte) (isLiked ? 1 : 0));
            dest.writeParcelable(character, flags);
            dest.writeParcelable(anime, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Quote> CREATOR = new Creator<Quote>() {
            @Override
            public Quote createFromParcel(Parcel in) {
                return new Quote(in);
            }

            @Override
            public Quote[] newArray(int size) {
                return new Quote[size];
            }
        };

    /**
     * Leaves every field at its default: id and likes 0, isLiked false, references null.
     */
    public Quote() {
    }
}
