/*
 * Generates R.java sources that give each library package its own resource names, paired with the
 * values from the app's merged table. read turns each R.txt into a map keyed "type name". main
 * merges the library maps per package, looks up every key in the merged map and writes one nested
 * class per resource type.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes one R class per library package, as the Android Gradle plugin does: the names come from
 * the library's own R.txt, the values from the app's merged R.txt (aapt's output), so library
 * code that reads its own R finds the linked resources at run time. A name the merged table
 * lacks (from an older library version) is written as 0 or {}.
 * Usage: java tools/GenR.java APP_R_TXT OUT_DIR package=path/to/R.txt ...
 */
public class GenR {
    public static void main(String[] args) throws IOException {
        Map<String, String> merged = read(Path.of(args[0]));
        Path out = Path.of(args[1]);
        Map<String, Map<String, String>> byPackage = new TreeMap<>();
        for (int i = 2; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            // Several R.txt files for one package merge into one sorted map, and a repeated name
            // keeps the value read last.
            byPackage.computeIfAbsent(pair[0], p -> new TreeMap<>()).putAll(read(Path.of(pair[1])));
        }
        for (Map.Entry<String, Map<String, String>> pkg : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (Map.Entry<String, String> entry : pkg.getValue().entrySet()) {
                String[] key = entry.getKey().split(" ");
                String value = merged.get(entry.getKey());
                // The choice between int and int[] follows the library's own line, so a styleable
                // missing from the merged table still becomes int[] = {}.
                boolean array = entry.getValue().startsWith("{");
                if (value == null) value = array ? "{}" : "0";
                types.computeIfAbsent(key[0], t -> new StringBuilder())
                        .append("    public static ").append(array ? "int[] " : "int ")
                        .append(key[1]).append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> type : types.entrySet()) {
                src.append("  public static final class ").append(type.getKey()).append(" {\n")
                        .append(type.getValue()).append("  }\n");
            }
            // Package a.b.c goes to OUT_DIR/a/b/c/R.java.
            Path file = out.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.append("}\n").toString());
        }
    }

    /** "type name" -> "0x7f..." or "{ ... }", from R.txt lines such as "int[] styleable X { ... }". */
    private static Map<String, String> read(Path rTxt) throws IOException {
        Map<String, String> entries = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // "int string title 0x1" splits into type, class, name and value, giving the key
            // "string title". The limit of 4 keeps an array's spaces inside its value, and shorter
            // lines are skipped.
            String[] parts = line.split(" ", 4);
            if (parts.length < 4) continue;
            String value = parts[3].trim();
            entries.put(parts[1] + " " + parts[2], value);
        }
        return entries;
    }
}
