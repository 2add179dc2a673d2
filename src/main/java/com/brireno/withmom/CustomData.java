package com.brireno.withmom;

import android.graphics.Bitmap;

/**
 * One row of a help list: a picture and its text.
 */
public class CustomData {
    private Bitmap imageData;
    private String textData;

    public void setImagaData(Bitmap image) {
        imageData = image;
    }

    public Bitmap getImageData() {
        return imageData;
    }

    public void setTextData(String text) {
        textData = text;
    }

    public String getTextData() {
        return textData;
    }
}
