/*
 * Pairs a character with its role and voice actors, and on each getCharacter call copies both onto
 * the wrapped Character before returning that same object.
 */
package com.normevan.app.Models;

import java.util.List;

public class CharacterWrapper {
    private Character character;
    private String role;
    private List<VoiceActor> voice_actors;

    public Character getCharacter() {
        // Set role and voice_actors to the character
        character.setRole(role);
        character.setVoiceActors(voice_actors);
        return character;
    }
}
