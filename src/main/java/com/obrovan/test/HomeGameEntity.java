/*
 * Room entity for the "home_game" table, with one row per type rule keyed by the "id" column.
 * Several fields map to columns with different names, so SQL must use the names in the
 * annotations, not the field names. Room reaches the private fields through the public getters and
 * setters, whose names must keep matching the fields. The platform list is stored in a single
 * column through PlatformRspListConverter.
 */
package com.obrovan.test;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.List;

@Entity(tableName = "home_game")
public class HomeGameEntity {

    /**
     * Column "app2_icon" maps to field app2icon; renaming the field without its accessors breaks
     * Room's mapping.
     */
    @ColumnInfo(name = "app2_icon")
    private String app2icon;

    @ColumnInfo(name = "app_icon")
    private String appicon;

    @ColumnInfo(name = "code")
    private String code;

    @ColumnInfo(name = "content")
    private String content;

    @ColumnInfo(name = "content_icon")
    private String contenticon;

    @ColumnInfo(name = "direction")
    private String direction;

    @ColumnInfo(name = "language")
    private String language;

    /**
     * Stored as "en_name" but exposed as typeEnName.
     */
    @ColumnInfo(name = "en_name")
    private String typeEnName;

    /**
     * Column "name" holds the value exposed as typeName.
     */
    @ColumnInfo(name = "name")
    private String typeName;

    /**
     * Primary key in column "id". As an int it is 0 when never set, so two unset rows would share
     * the same key.
     */
    @ColumnInfo(name = "id")
    @NonNull
    @PrimaryKey
    private int typeRuleId;

    /**
     * parentRuleId and ruleLevel are primitive ints, so an unset value is stored as 0, never null.
     */
    @ColumnInfo(name = "parent_rule_id")
    private int parentRuleId;

    @ColumnInfo(name = "rule_level")
    private int ruleLevel;

    @ColumnInfo(name = "sort")
    private int sort;               //序号

    @ColumnInfo(name = "status")
    private String status;

    /**
     * The whole PlatformRsp list sits in one column, converted to and from a storable value by
     * PlatformRspListConverter, so SQL cannot query individual elements.
     */
    @ColumnInfo(name = "platforms_rsps")
    @TypeConverters(PlatformRspListConverter.class)
    private List<PlatformRsp> platformsRsps;

    public String getApp2icon() {
        return app2icon;
    }

    public void setApp2icon(String app2icon) {
        this.app2icon = app2icon;
    }

    public String getAppicon() {
        return appicon;
    }

    public void setAppicon(String appicon) {
        this.appicon = appicon;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContenticon() {
        return contenticon;
    }

    public void setContenticon(String contenticon) {
        this.contenticon = contenticon;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getParentRuleId() {
        return parentRuleId;
    }

    public void setParentRuleId(int parentRuleId) {
        this.parentRuleId = parentRuleId;
    }

    public int getRuleLevel() {
        return ruleLevel;
    }

    public void setRuleLevel(int ruleLevel) {
        this.ruleLevel = ruleLevel;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PlatformRsp> getPlatformsRsps() {
        return platformsRsps;
    }

    public void setPlatformsRsps(List<PlatformRsp> platformsRsps) {
        this.platformsRsps = platformsRsps;
    }

    public String getTypeEnName() {
        return typeEnName;
    }

    public void setTypeEnName(String typeEnName) {
        this.typeEnName = typeEnName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTypeRuleId() {
        return typeRuleId;
    }

    public void setTypeRuleId(int typeRuleId) {
        this.typeRuleId = typeRuleId;
    }
}
