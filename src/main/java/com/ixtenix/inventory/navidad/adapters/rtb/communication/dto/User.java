/*
 * Moshi-serialized user record with a gender string, an optional year of birth written under yob,
 * and a free-form extension map written under ext.
 */
package com.ixtenix.inventory.navidad.adapters.rtb.communication.dto;

import androidx.annotation.Keep;

import com.squareup.moshi.Json;

import java.util.Map;

@Keep
public class User {
    private String gender;

    @Json(name = "ext")
    private Map<String, Object> extensionMap;

    @Json(name = "yob")
    private Integer yearOfBirth;

    public User(Integer yearOfBirth, String gender, Map<String, Object> extensionMap) {
        this.yearOfBirth = yearOfBirth;
        this.gender = gender;
        this.extensionMap = extensionMap;
    }

    public Map<String, Object> getExtensionMap() {
        return this.extensionMap;
    }

    public String getGender() {
        return this.gender;
    }

    public Integer getYearOfBirth() {
        return this.yearOfBirth;
    }

    public void setExtensionMap(Map<String, Object> extensionMap) {
        this.extensionMap = extensionMap;
    }
}
