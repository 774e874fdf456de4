/*
 * Lombok-backed generic response envelope holding a message, a status code and a list of rows of
 * type T.
 */
package com.midato.zhenguan.entry;

import java.util.List;

import lombok.Data;

@Data
public class ResponseR<T> {
    private String msg;
    private int code;
    private List<T>rows;

    /**
     * Only code 200 counts as success; any other value fails, including 0 when code was never set.
     */
    public boolean resIsOk() {
        return getCode() == 200;
    }
}
