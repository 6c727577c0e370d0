/*
 * Mutable holder for one equipmentCode string, null until setEquipmentCode is called; no
 * validation.
 */
package com.example.imovielibrary.bean;

public class BindDeviceToken {
    private String equipmentCode;

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }
}
