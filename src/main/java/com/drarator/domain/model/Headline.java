package com.drarator.domain.model;

import io.realm.RealmObject;

public class Headline extends RealmObject{

    private String title;

    private String subtitle;


    /**
     * Subtitle starts as an empty string until setSubtitle runs.
     */
    public Headline(){
        subtitle = "";
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // A title or subtitle that is still null counts as 0.
        return (title != null ? title.hashCode() : 0) + (subtitle != null ? subtitle.hashCode() : 0);
    }
}
