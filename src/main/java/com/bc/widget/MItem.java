/*
 * Holds an image resource ID and a display name as public, mutable fields.
 */
package com.bc.widget;

public class MItem {
    public MItem(int picRes, String itemName) {
        this.picRes = picRes;
        this.itemName = itemName;
    }

    public int picRes;
    public String itemName;
}
