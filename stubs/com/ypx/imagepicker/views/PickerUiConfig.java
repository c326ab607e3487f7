// Stand-in for the YPX image picker (not served): no picker screen here; a pick or camera request waits until a chosen file list is delivered (ImagePicker.deliver), then hands ImageItems to the listener.
package com.ypx.imagepicker.views;

public class PickerUiConfig {
    private int themeColor;
    private boolean showStatusBar;
    private int statusBarColor;
    private int pickerBackgroundColor;
    private int singleCropBackgroundColor;
    private int previewBackgroundColor;
    private int folderListOpenDirection;
    private int folderListOpenMaxMargin;
    private int cropViewBackgroundColor;
    private PickerUiProvider pickerUiProvider = new PickerUiProvider();

    public void setThemeColor(int value) { themeColor = value; }
    public void setShowStatusBar(boolean value) { showStatusBar = value; }
    public void setStatusBarColor(int value) { statusBarColor = value; }
    public void setPickerBackgroundColor(int value) { pickerBackgroundColor = value; }
    public void setSingleCropBackgroundColor(int value) { singleCropBackgroundColor = value; }
    public void setPreviewBackgroundColor(int value) { previewBackgroundColor = value; }
    public void setFolderListOpenDirection(int value) { folderListOpenDirection = value; }
    public void setFolderListOpenMaxMargin(int value) { folderListOpenMaxMargin = value; }
    public void setCropViewBackgroundColor(int value) { cropViewBackgroundColor = value; }
    public void setPickerUiProvider(PickerUiProvider provider) { pickerUiProvider = provider; }
    public PickerUiProvider getPickerUiProvider() { return pickerUiProvider; }
}
