/*
 * Holds one server answer for BaseObserver, which routes it on errcode and data. BaseObserver also
 * builds instances with its own codes through the constructor, and those never carry data because
 * data has no setter.
 */
package com.raltatec.crydcb.base.mvp;

/**
 * 服务器返回的统一结构：{"errcode":..,"errmsg":..,"data":..}，由 Gson 按字段名读入。
 * errcode 等于 BaseContent.basecode 时为成功。
 */
public class BaseModel<T> {

    private int errcode;
    private String errmsg;
    private T data;

    public BaseModel(String errmsg, int errcode) {
        this.errmsg = errmsg;
        this.errcode = errcode;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public T getData() {
        return data;
    }
}
