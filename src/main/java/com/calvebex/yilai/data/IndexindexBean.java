package com.calvebex.yilai.data;

import java.util.List;

/**
 * Home message data (Index/index). The notice entries are not read, only handed on in a Bundle, so
 * they stay as Gson parses them (maps, all Serializable).
 */
public class IndexindexBean {
    private List<Object> notice;

    public List<Object> getNotice() {
        return notice;
    }
}
