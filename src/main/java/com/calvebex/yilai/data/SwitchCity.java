/*
 * Tree node with public fields: list starts empty while children starts null, so code walking
 * children must check for null; the constructor sets only text and id.
 */
package com.calvebex.yilai.data;

import java.util.ArrayList;
import java.util.List;

public class SwitchCity {
    public String name;
    public List<SwitchCity> list = new ArrayList<>();
    public String letter;

    public String text;
    public String id;
    public String regionId;
    public List<SwitchCity> children;

    public SwitchCity(String text, String id) {
        this.text = text;
        this.id = id;
    }
}
