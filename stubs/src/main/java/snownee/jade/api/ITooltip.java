// Stand-in for Jade's tooltip: lines of elements.
package snownee.jade.api;

import static java.util.stream.Collectors.joining;

import java.util.ArrayList;
import java.util.List;

import snownee.jade.api.ui.IElement;

public class ITooltip {
    private final List<List<Object>> lines = new ArrayList<>();

    public int size() {
        return lines.size();
    }

    public void append(int line, IElement element) {
        lines.get(line).add(element);
    }

    // Takes any objects so that the host can put the entity's name in a line.
    public void add(int index, List<?> elements) {
        lines.add(index, new ArrayList<>(elements));
    }

    @Override
    public String toString() {
        return lines.stream().map(line -> line.stream().map(String::valueOf).collect(joining(" ")))
                .collect(joining("\n"));
    }
}
