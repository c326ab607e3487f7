/*
 * Describes one control button: its label, image references and the command strings sent to start
 * and stop it. Instances come either from Gson, which fills every annotated field, or from the
 * four-argument constructor for buttons defined in code with a drawable id.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ControlButton implements Serializable {
    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Image")
    private String image;
    @SerializedName("ImageClick")
    private String imageClick;
    @SerializedName("Command")
    private String command;
    @SerializedName("NewCommand")
    private String newCommand;
    @SerializedName("StopCommand")
    private String stopCommand;
    @SerializedName("drawablePhoto")
    private int drawablePhoto;
    @SerializedName("selectDrawablePhoto")
    private int selectDrawablePhoto;

    /**
     * Gson calls this no-argument constructor and then sets each field from its JSON key.
     */
    public ControlButton() {
    }

    /**
     * Builds a button in code. The one command argument goes into both command and newCommand, so
     * getNewCommand returns the string passed here. image and imageClick stay null and
     * selectDrawablePhoto is 0.
     */
    public ControlButton(int drawablePhoto,String name, String command, String stopCommand) {
        this.name = name;
        this.command = command;
        this.newCommand = command;
        this.stopCommand = stopCommand;
        this.drawablePhoto = drawablePhoto;
        this.selectDrawablePhoto = 0;

    }

    public final int getDrawablePhoto() {
        return drawablePhoto;
    }

    public final String getImage() {
        return image;
    }

    public final String getImageClick() {
        return imageClick;
    }

    public final String getName() {
        return name;
    }

    public final String getNewCommand() {
        return newCommand;
    }

    public final int getSelectDrawablePhoto() {
        return selectDrawablePhoto;
    }

    public final String getStopCommand() {
        return stopCommand;
    }
}
