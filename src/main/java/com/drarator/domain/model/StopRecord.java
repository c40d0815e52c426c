/*
 * Realm-stored record of five string fields with plain getters and setters. Every field is null
 * until its setter runs, and no value is checked or normalised.
 */
package com.drarator.domain.model;

import io.realm.RealmObject;

/**
 * Extending RealmObject lets Realm persist instances, and the implicit no-argument constructor
 * stays available for Realm to build objects through.
 */
public class StopRecord extends RealmObject {

    private String code;

    private String name;

    private String address;

    private String phone;

    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
