/*
 * Serializable pair of a folder name and its recovered files; RecoveryItemsActivity reads it back
 * from an intent extra.
 */
package com.melrelio.recover.recovery;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class RecoveryFolder implements Serializable {

    private String name;
    /**
     * getFiles returns this list itself, so callers that modify it modify the folder.
     */
    private ArrayList<File> files;

    public RecoveryFolder(String name, ArrayList<File> files) {
        this.name = name;
        this.files = files;
    }

    public String getName() {
        return this.name;
    }

    public ArrayList<File> getFiles() {
        return this.files;
    }
}
