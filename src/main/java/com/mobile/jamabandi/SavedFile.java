/*
 * Holds one saved row as read by DatabaseHelper.getSavedFiles: its id, the file name and the
 * district, tahsil and village columns, all as text. The fields are set once and never change.
 */
package com.mobile.jamabandi;

/**
 * One row of the saved table: a PDF saved from a page, with the place it was saved for.
 */
public class SavedFile {

    /**
     * The id is kept as the text the cursor gives for the integer id column.
     */
    private final String id;
    private final String name;
    private final String district;
    private final String tahsil;
    private final String village;

    public SavedFile(String id, String name, String district, String tahsil, String village) {
        this.id = id;
        this.name = name;
        this.district = district;
        this.tahsil = tahsil;
        this.village = village;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getTahsil() {
        return tahsil;
    }

    public String getVillage() {
        return village;
    }
}
