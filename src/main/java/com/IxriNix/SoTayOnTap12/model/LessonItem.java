/*
 * An immutable pair of a lesson's numeric id and display name, built from a database row, shown by
 * the adapter and passed on when a lesson is tapped.
 */
package com.IxriNix.SoTayOnTap12.model;

public class LessonItem {
    private int id;
    private String name;

    public LessonItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
