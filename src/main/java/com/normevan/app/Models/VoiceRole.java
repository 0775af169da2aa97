/*
 * Groups one voice role's character, anime, language and role text. It exposes only getters, and
 * nothing here assigns the fields.
 */
package com.normevan.app.Models;

public class VoiceRole {
    
    private Character character;
    private Anime anime;
    private String language;
    private String role;

    public Character getCharacter() {
        return character;
    }

    public Anime getAnime() {
        return anime;
    }

    public String getLanguage() {
        return language;
    }

    public String getRole() {
        return role;
    }
}
