package com.obrovan.test;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LinkedHashMap 数据结构
 *
 * 内部使用 HashMap 维护关联映射（按 key 快速查找节点），
 * 同时使用双向链表维护访问顺序或插入顺序（head 为虚拟头节点）
 * 每个 Node 可以保存多个 value（使用 List），每个 key 对应零个或多个 value
 *
 * 这个类不是线程安全的，使用时需要确保外部同步（例如使用锁）。
 */
class GroupedLinkedMap<K extends PoolableKey, V> {
    /**
     * 双向链表头节点（虚拟节点，不包含有效 key/value）
     */
    private final Node<K, V> head = new Node<>();

    /**
     * 映射：key -> 对应的 Node（用于 O(1) 查找节点）
     */
    private final Map<K, Node<K, V>> keyToNodes = new HashMap<>();

    /**
     * 将节点添加到链表头部（MostRecently Used：表示最近使用/访问）
     * 即：head -> node -> oldFirst
     */
    private void addFirst(Node<K, V> node) {
        // 先确保节点没有已存在的连接
        unlink(node);

        // 把 head 设为前驱，head.next 设为后继
        node.prev = head;
        // The order is addFirst's own: unlink comes first, then these two pointers are set, then
        // linkNode. linkNode reads both pointers, so they must be set before that call.
        node.next = head.next;

        linkNode(node);
    }

    /**
     * 将节点添加到链表尾部（表示最后一个项或最久未使用）
     * 即：oldLast -> node -> head
     */
    private void addLast(Node<K, V> node) {
        // A new node still points at itself, so this unlink rewrites only the node's own links.
        // For a node already in the list, it closes the gap the node leaves.
        unlink(node);

        // 将 head 作为后继，将 head.prev 作为前驱
        node.prev = head.prev;
        node.next = head;

        linkNode(node);
    }

    /**
     * 从链表中摘除节点（不删除 node 内部的数据，只修改双向链接）
     * 仅断开 prev/next 的连接，节点对象仍然存在
     */
    private static <K, V> void unlink(Node<K, V> node) {
        // 将 node 的前驱与后继相互连接，绕过 node
        Node<K, V> prev = node.prev;
        Node<K, V> next = node.next;

        // The node keeps its old prev and next after this. removeLast depends on that, because it
        // steps to node.prev after unlinking.
        prev.next = node.next;
        next.prev = node.prev;
    }

    /**
     * 将已设置好 prev/next 的节点真正插入到链表中
     * 使用 node.prev 和 node.next 的连接关系：
     * prev -> node -> next
     *
     * 注意此处假设 node.prev 与 node.next 已由调用方正确设置，
     * 函数只负责修改前驱/后继节点的指针以完成插入
     */
    private static <K, V> void linkNode(Node<K, V> node) {
        // 将 next 的前驱指向 node，并将 prev 的后继指向 node（完成插入）
        node.next.prev = node;
        // Either order works, because node.prev and node.next already hold both neighbours.
        node.prev.next = node;
    }

    /**
     * Every get moves the key's node to the front, even when no value is left. A key first seen
     * here gets an empty node, which removeLast drops later. Values come back last-in, first-out.
     * If an equal key is already mapped, the passed key is released, so the map holds one key
     * instance per key.
     */
    @Nullable
    public V get(K key) {
        // 如果 key 已存在，复用原节点
        Node<K, V> node = keyToNodes.get(key);
        if (node == null) {
            // 创建新节点并加入映射表
            node = new Node<>(key);
            keyToNodes.put(key, node);
        } else {
            // key 已存在，释放本次传入的多余 key
            key.release();
        }
        // 将该节点移动到链表头部，视为最近使用
        addFirst(node);

        // 从节点中弹出最后加入的 value
        return node.removeLastValue();
    }

    /**
     * A new key goes at the tail, and an existing key keeps its place. removeLast starts at the
     * tail, so keys never requested through get are taken first.
     */
    public void put(K key, V value) {
        // 插入或追加 value 到节点；如果节点不存在，则创建并接入 map
        Node<K, V> node = keyToNodes.get(key);
        if (node == null) {
            node = new Node<>(key);
            keyToNodes.put(key, node);

            // 新增节点接入到链表尾部
            addLast(node);
        } else {
            // key 已存在，释放本次传入的多余 key
            key.release();
        }

        // 将 value 添加到节点的内部列表中
        node.add(value);
    }

    /**
     * Walks from the tail toward head. Empty nodes it passes are unlinked, unmapped and have their
     * key released. It returns null only once every node is empty, which leaves just head in the
     * list.
     */
    @Nullable
    public V removeLast() {
        // 从 head 的前驱开始向前遍历（即从最旧到最新）
        Node<K, V> node = head.prev;

        // 当遍历到虚拟头节点时停止
        while (!node.equals(head)) {
            // 尝试从该节点弹出 value（一个 key 下可能有多个 value）
            V removed = node.removeLastValue();
            if (removed != null) {
                // 成功取得 value，返回给调用方
                return removed;
            } else {
                // 该节点下无可用 value，移除节点并从 map 中删除对应 key

                // 将节点从链表中摘除
                unlink(node);
                // 从映射表中移除对应 key
                keyToNodes.remove(node.key);
                // 释放 key 对象（PoolableKey.release）
                node.key.release();
            }

            // 向前继续遍历
            node = node.prev;
        }

        // 未找到任何可删除的 value
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hasPrinted = false;

        // 从 head.next 开始遍历，打印每个节点的 key 和其内部 value 数量
        Node<K, V> node = head.next;

        while (!node.equals(head)) {
            hasPrinted = true;
            sb.append('{').append(node.key).append(':').append(node.size()).append("}, ");
            node = node.next;
        }

        // Drops the trailing ", ", which is exactly two characters.
        if (hasPrinted) {
            // 移除最后多余的逗号和空格
            sb.delete(sb.length() - 2, sb.length());
        }

        return sb.append(" )").toString();
    }

    /**
     * 内部使用的双向链表节点
     * 每个节点持有一个 key 和一个可变的 value 列表
     * 注意：多余的 key 通过 PoolableKey.release() 释放
     */
    private static class Node<K, V> {
        /**
         * 默认容量未显式指定，ArrayList 初次添加时会分配容量
         */
        private List<V> values;

        /**
         * 节点键（虚拟头节点为 null）
         */
        final K key;

        // 用于创建虚拟头节点
        Node() {
            this(null);
        }

        // 双向链表指针：自引用表示单节点链表的自循环
        Node<K, V> prev = this;
        Node<K, V> next = this;

        Node(K key) {
            this.key = key;
        }

        public void add(V value) {
            if (values == null) {
                // 延迟实例化 ArrayList 以节省内存
                values = new ArrayList<>();
            }

            // 将 value 添加到内部列表末尾
            values.add(value);
        }

        @Nullable
        public V removeLastValue() {
            // Also covers values that were never created, since size() reports 0 then.
            if (size() > 0) {
                // 移除列表最后一个元素并返回
                return values.remove(size() - 1);
            }

            // 列表为空或未初始化，返回 null
            return null;
        }

        public int size() {
            // 返回当前节点内部 value 数量（未初始化则为 0）
            return values != null ? values.size() : 0;
        }
    }
}
