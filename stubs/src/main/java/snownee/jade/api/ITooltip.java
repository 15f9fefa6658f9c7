// Stand-in for Jade's tooltip, drawn as lines of text.
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;

import snownee.jade.api.ui.IElement;

public class ITooltip extends ArrayList<String> {
    public void append(int line, IElement element) {
        set(line, get(line) + " " + element);
    }

    public void add(int index, List<?> elements) {
        add(index, String.join(" ", elements.stream().map(String::valueOf).toList()));
    }

    @Override
    public String toString() {
        return String.join("\n", this);
    }
}
