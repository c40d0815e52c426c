/*
 * Mutable pair of an int code and a label: code reads 0 and label reads null until they are set.
 */
package com.drarator.domain.model;

public class Detail {
    private int code;
    private String label;

    public int getCode() {
        return code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }
}
