/*
 * Holds a chart option's name and integer type as a mutable, serializable pair, both given to the
 * constructor and replaceable later.
 */
package app.chart;

import java.io.Serializable;

public class ChartOption implements Serializable {
    private String name;
    private int type;

    public ChartOption(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }
}
