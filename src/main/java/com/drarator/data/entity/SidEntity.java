package com.drarator.data.entity;

/**
 * The sid of a line, looked up by its name.
 */
public class SidEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sid;

        public String getSid() {
            return sid;
        }
    }
}
