// Stand-in for the YPX image picker (not served): no picker screen here; a pick or camera request waits until a chosen file list is delivered (ImagePicker.deliver), then hands ImageItems to the listener.
package com.ypx.imagepicker.bean.selectconfig;

public class CropConfig extends BaseSelectConfig {
    public boolean circle;
    public int cropRatioX = 1;
    public int cropRatioY = 1;
    public int cropRectMargin;
    public int cropStyle;

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public void setCropRatio(int x, int y) {
        cropRatioX = x;
        cropRatioY = y;
    }

    public void setCropRectMargin(int margin) {
        cropRectMargin = margin;
    }

    public void setCropStyle(int style) {
        cropStyle = style;
    }
}
