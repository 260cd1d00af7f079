/*
 * Serializable holder for one family's details, all kept as plain strings with no parsing or
 * checks. The fields are public, so callers can set them directly or through the setters, whose
 * shorter names map onto them (setId writes familyID, getName reads familyName). Nothing is
 * required: any field that is never set stays null.
 */
package com.branoro.iot.sdk;

import java.io.Serializable;

/**
 * 家庭模型，包含家庭相关信息
 */
public class Family implements Serializable {

    /**
     * Public and mutable, so the getters and setters below are not the only way to read or write
     * these values.
     */
    public String familyAddress;
    public String familyID;
    public String familyNumber;
    public String familyName;
    public String familyDescription;
    public String familyCoordinate;
    public String familyType;
    /**
     * Kept as raw text; nothing here parses it into a time.
     */
    public String familyCreateTime;

    /**
     * 获取家庭地址
     *
     * @return 家庭地址
     */
    public String getAddress() {
        return familyAddress;
    }

    /**
     * 获取家庭类型
     *
     * @return 家庭类型
     */
    public String getType() {
        return familyType;
    }

    /**
     * 获取家庭坐标
     *
     * @return 家庭坐标
     */
    public String getCoordinate() {
        return familyCoordinate;
    }

    /**
     * 获取家庭创建时间
     *
     * @return 家庭创建时间
     */
    public String getCreateTime() {
        return familyCreateTime;
    }

    /**
     * 获取家庭描述
     *
     * @return 家庭描述
     */
    public String getDescription() {
        return familyDescription;
    }

    /**
     * 获取家庭ID
     *
     * @return 家庭ID
     */
    public String getId() {
        return familyID;
    }

    /**
     * 获取家庭名称
     *
     * @return 家庭名称
     */
    public String getName() {
        return familyName;
    }

    /**
     * 获取家庭号码
     *
     * @return 家庭号码
     */
    public String getNumber() {
        return familyNumber;
    }

    @Override
    public String toString() {
        // Lists every field except familyType, so two objects that differ only in type print the
        // same.
        return "Family{" +
                "familyAddress='" + familyAddress + '\'' +
                ", familyID='" + familyID + '\'' +
                ", familyNumber='" + familyNumber + '\'' +
                ", familyName='" + familyName + '\'' +
                ", familyDescription='" + familyDescription + '\'' +
                ", familyCoordinate='" + familyCoordinate + '\'' +
                ", familyCreateTime='" + familyCreateTime + '\'' +
                '}';
    }

    /**
     * Leaves every field null until the setters or direct assignment fill them.
     */
    public Family() {

    }

    /**
     * Only the ID is set; every other field starts null.
     */
    public Family(String id) {
        this.familyID = id;
    }

    public void setAddress(String address) {
        this.familyAddress = address;
    }

    public void setType(String type) {
        this.familyType = type;
    }

    public void setCoordinate(String coordinate) {
        this.familyCoordinate = coordinate;
    }

    public void setCreateTime(String createTime) {
        this.familyCreateTime = createTime;
    }

    public void setDescription(String description) {
        this.familyDescription = description;
    }

    public void setId(String id) {
        this.familyID = id;
    }

    public void setName(String name) {
        this.familyName = name;
    }

    public void setNumber(String number) {
        this.familyNumber = number;
    }
}
