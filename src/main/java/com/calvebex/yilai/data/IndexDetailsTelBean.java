package com.calvebex.yilai.data;

/**
 * Landlord phone of a room (landlord.Room/lookRoomTel).
 */
public class IndexDetailsTelBean {
    private String tel;

    public String getTel() {
        return tel;
    }
}
