/*
 * Serializable data holder whose only state is the public name field.
 */
package app.data.model;

import java.io.Serializable;

public class ItemModel implements Serializable {
    public String name;

    public String getName() {
        return name;
    }
}
