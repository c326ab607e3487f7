/*
 * Serializable root of the item hierarchy, carrying a public code string.
 */
package model.item;

import java.io.Serializable;

public abstract class BaseItem implements Serializable {


    public String code;

}
