package com.midato.zhenguan.entry;

import lombok.Data;

/**
 * 接口统一返回：{"code":200,"msg":"...","data":...}。与 ResponseR 相同，只是 data 为单个对象。
 */
@Data
public class Response<T> {
    private String msg;
    private int code;
    private T data;

    /**
     * 只有 200 算成功，未设置的 code 为 0，判为失败。
     */
    public boolean resIsOk() {
        return getCode() == 200;
    }
}
