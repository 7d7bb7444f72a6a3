// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

/**
 * Writes items as CSV lines into file: an item that is a list is one line of cells, any other item
 * a line of one cell. Cells holding the delimiter, a quote or a line break are quoted; null is
 * empty; without preserveSpaces cells are trimmed.
 */
public class CSVWriter extends FileFunction {
    public String file = "";
    public List<Object> items = new ArrayList<>();
    public String delimiter = "SEMICOLON";
    public String encoding = "UTF-8";
    public boolean append = false;
    public boolean preserveSpaces = true;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        String separator = separator();
        File target = createFilePath(context, file);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(target, append), Charset.forName(encoding))) {
            for (Object item : items) {
                List<?> cells = item instanceof List ? (List<?>) item : List.of(String.valueOf(item));
                StringBuilder line = new StringBuilder();
                for (int i = 0; i < cells.size(); i++) {
                    if (i > 0) {
                        line.append(separator);
                    }
                    line.append(cell(cells.get(i), separator));
                }
                out.write(line.append("\r\n").toString());
            }
        }
    }

    private String cell(Object value, String separator) {
        String text = value == null ? "" : String.valueOf(value);
        if (!preserveSpaces) {
            text = text.trim();
        }
        if (text.contains(separator) || text.contains("\"") || text.contains("\n") || text.contains("\r")) {
            return "\"" + text.replace("\"", "\"\"") + "\"";
        }
        return text;
    }

    private String separator() {
        switch (delimiter) {
        case "SEMICOLON":
            return ";";
        case "COMMA":
            return ",";
        case "TAB":
            return "\t";
        default:
            return delimiter;
        }
    }
}
