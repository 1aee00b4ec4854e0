package com.calvebex.yilai.data;

import java.util.List;

/**
 * Answer of an image upload: the stored paths.
 */
public class UploadImgBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
