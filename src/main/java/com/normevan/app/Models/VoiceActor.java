/*
 * Holds a voice actor's person and language as a Parcelable, so it can be passed in Android
 * Intents or Bundles. It also maps common English language names to Arabic for display.
 */
package com.normevan.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class VoiceActor implements Parcelable {
    private Person person;
    private String language;

    /**
     * Reads fields in the same order writeToParcel writes them, person then language. Changing one
     * order without the other misaligns the data.
     */
    protected VoiceActor(Parcel in) {
        person = in.readParcelable(Person.class.getClassLoader());
        language = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(person, flags);
        dest.writeString(language);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VoiceActor> CREATOR = new Creator<VoiceActor>() {
        @Override
        public VoiceActor createFromParcel(Parcel in) {
            return new VoiceActor(in);
        }

        @Override
        public VoiceActor[] newArray(int size) {
            return new VoiceActor[size];
        }
    };

    public Person getPerson() {
        return person;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguageTranslated() {
        Map<String, String> languageMappings = new HashMap<>();
        languageMappings.put("Japanese", "اليابانية");
        languageMappings.put("English", "الإنجليزية");
        languageMappings.put("German", "الألمانية");
        languageMappings.put("French", "الفرنسية");
        languageMappings.put("Spanish", "الإسبانية");
        languageMappings.put("Italian", "الإيطالية");
        languageMappings.put("Korean", "الكورية");
        languageMappings.put("Portuguese", "البرتغالية");

        // The map is rebuilt on every call. Names not in it, null included, are returned
        // unchanged: "Korean" gives its Arabic name while "Chinese" stays "Chinese".
        String arabicName = languageMappings.get(language);
        return arabicName != null ? arabicName : language;
    }

}
