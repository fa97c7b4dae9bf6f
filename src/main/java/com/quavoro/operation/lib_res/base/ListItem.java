package com.quavoro.operation.lib_res.base;

import java.util.List;

/**
 * One page of a list answer, with the total count of rows.
 */
public class ListItem<T> {
    private List<T> list;
    /**
     * This is the total number of rows on the server, not the size of this page. Paging stops once
     * the rows loaded reach it.
     */
    private int total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
