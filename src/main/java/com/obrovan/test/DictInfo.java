/*
 * Plain holder for one dictionary name with a getter and a setter; the name is null until set.
 */
package com.obrovan.test;

/**
 * 字典信息
 */
public class DictInfo {
    /**
     * 字典名称
     */
    private String dictName;

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }
}
