package com.garbetix.location_utils;

/**
 * Pairs a city name with its code. The no-argument constructor leaves both fields null.
 */
public class CityInfo {

    public String name;
    public String code;

    public CityInfo(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public CityInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The name in pinyin, lowercase without tones, for example "北京" gives "beijing".
     */
    public String getSortKey() {
        return PinyinUtils.toPinyin(name);
    }

    /**
     * The name, as list adapters show it.
     */
    @Override
    public String toString() {
        return name;
    }
}
