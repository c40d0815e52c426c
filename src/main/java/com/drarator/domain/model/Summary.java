/*
 * Mutable holder of a title and two int counters, count and total. The counters read 0 and the
 * title null until set, and no relation between count and total is enforced.
 */
package com.drarator.domain.model;

public class Summary {

    private String title;

    private int count;

    private int total;

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }


    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

}
