/*
 * Ordered JSON array backed by an ArrayList of JsonElement. add swaps null for JsonNull.INSTANCE,
 * so no stored element is null, and iteration, equals and hashCode all delegate to that list. The
 * int and string getters unwrap the array only when it holds exactly one element.
 */
package com.obrovan.test;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {
    /** 内部存放所有元素的ArrayList */
    private final List<JsonElement> elements = new ArrayList<>();

    /**
     * 返回唯一的基本数值元素
     *
     * @return 唯一基本数值元素
     * @throws IllegalStateException 数组元素个数不为1时抛出
     * @see JsonElement#getAsInt()
     */
    @Override
    public int getAsInt() {
        // Example: [7] returns 7, while [] or [7, 8] throws.
        if (this.elements.size() == 1) {
            return this.elements.get(0).getAsInt();
        }
        throw new IllegalStateException();
    }

    /**
     * 判断数组是否完全相等
     *
     * @param obj 对象
     */
    @Override
    public boolean equals(Object obj) {
        // Order counts because List.equals compares by position, so [1, 2] differs from [2, 1].
        return obj == this || obj instanceof JsonArray && ((JsonArray)obj).elements.equals(this.elements);
    }

    /**
     * 计算哈希码
     *
     * @return 哈希码
     */
    @Override
    public int hashCode() {
        return this.elements.hashCode();
    }

    /**
     * 返回唯一元素的字符串
     *
     * @return 字符串表示
     * @throws IllegalStateException 数组元素个数不为1时抛出
     */
    @Override
    public String getAsString() {
        if (this.elements.size() == 1) {
            return this.elements.get(0).getAsString();
        }
        throw new IllegalStateException();
    }

    /**
     * 返回迭代器
     *
     * @return 迭代器
     */
    @Override
    public Iterator<JsonElement> iterator() {
        // The backing iterator is returned directly, so its remove changes this array.
        return this.elements.iterator();
    }

    /**
     * 添加元素
     *
     * @param element 元素，为null时替换为JsonNull
     */
    public void add(JsonElement element) {
        var e = element == null ? JsonNull.INSTANCE : element;
        this.elements.add(e);
    }
}
