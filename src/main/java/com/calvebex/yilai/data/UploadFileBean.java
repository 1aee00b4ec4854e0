package com.calvebex.yilai.data;

/**
 * Answer of a file upload: result is the stored path; the image size values are sent on as text.
 */
public class UploadFileBean {
    private String result;
    private String video;
    private String width;
    private String height;
    private String size;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getVideo() {
        return video;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getSize() {
        return size;
    }
}
