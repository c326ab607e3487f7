/*
 * Adds a sortKey, an enabled check that defaults to true, and an abstract label.
 */
package model.item;

public abstract class KeyedItem extends BaseItem {

    public String sortKey;

    public boolean isEnabled() {
        return true;
    }

    public abstract String getLabel();


}
