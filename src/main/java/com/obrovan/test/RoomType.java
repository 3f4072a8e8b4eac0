/*
 * Plain holder of a red-envelope room type: its id, display name and status, all kept as the
 * strings received, with nothing here checking or converting any of them.
 */
package com.obrovan.test;

/**
 * A red-envelope room type from hbgame/hbType.
 */
public class RoomType {
    private String typeId;
    private String typeName;
    private String status;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
