package com.drarator.domain.model;

import io.realm.RealmObject;

public class Headline extends RealmObject{

    private String title;

    private String subtitle;


    /**
     * Subtitle starts non-null so hashCode can call subtitle.hashCode() before setSubtitle runs.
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
        // Throws NullPointerException while title (or a subtitle later set to null) is null.
        return title.hashCode()+subtitle.hashCode();
    }
}
