/*
 * Built in code through its constructor. isSelect starts false and this class offers no setter for
 * it, so the tick shown comes from that default.
 */
package com.raltatec.crydcb.bean.taskcenter;

/**
 * A choice of a local pick list (id and shown name). isSelect is the tick shown in the list.
 */
public class TaskTypeBean {

    private String typeId;
    private String typeName;
    private boolean isSelect;

    public TaskTypeBean(String typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
