/*
 * Event carrying the path of an image to save, given at construction.
 */
package com.teltevex.talentservice.bean.event;

public class SaveImageEvent {

    public String path;

    public SaveImageEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
