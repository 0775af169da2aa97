/*
 * Pairs a Person with a list of position names through getters. No code here assigns either field.
 */
package com.normevan.app.Models;

import java.util.List;

public class StaffWrapper {
    private Person person;
    private List<String> positions;

    public Person getPerson() {
        return person;
    }

    public List<String> getPositions() {
        return positions;
    }
}
