/*
 * Carries one person's id, name and image string between Android components as a Parcelable, where
 * CREATOR rebuilds each instance through the protected Parcel constructor and only getters expose
 * the fields.
 */
package com.normevan.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A voice actor or staff member. The Parcel constructor must read in the order writeToParcel
 * writes: mal_id, name, image.
 */
public class Person implements Parcelable {
    private int mal_id;
    private String name;
    private String image;

    public Person() {
    }

    protected Person(Parcel in) {
        mal_id = in.readInt();
        name = in.readString();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mal_id);
        dest.writeString(name);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        // Zero, because no field is a file descriptor, so there are no special contents to flag.
        return 0;
    }

    public static final Creator<Person> CREATOR = new Creator<Person>() {
        @Override
        public Person createFromParcel(Parcel in) {
            return new Person(in);
        }

        @Override
        public Person[] newArray(int size) {
            // Used when an array of Person is unparcelled; every slot starts as null until filled.
            return new Person[size];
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
}
