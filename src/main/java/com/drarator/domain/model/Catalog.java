/*
 * Holds a titled list of key/value entries as a plain mutable bean. Nothing is validated, and
 * title and items stay null until their setters run.
 */
package com.drarator.domain.model;

import java.util.List;

public class Catalog {
    private String title;
    private List<Entry> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<Entry> items) {
        this.items = items;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this Catalog.
     */
    public List<Entry> getItems() {
        return items;
    }

    public static class Entry {
        private String key;

        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
