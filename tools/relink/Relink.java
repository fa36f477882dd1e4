import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipFile;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Handle;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;
import org.objectweb.asm.signature.SignatureReader;
import org.objectweb.asm.signature.SignatureVisitor;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;

/**
 * Joins the decompiled Java sources, which name library classes and members by R8's obfuscated
 * names (aliases), to the real libraries, without rewriting the sources in src/main/java.
 * The aliases are listed in a mapping file in R8 mapping.txt syntax (real name -> alias).
 * <ul>
 * <li>{@code prepare}: copies the sources into a generated folder, where the Java files name the
 * real classes instead of the alias classes (line numbers kept), and writes the compile-only view:
 * copies of the real classes that also carry their alias members, for javac alone.</li>
 * <li>{@code relink}: after compilation, rewrites each reference to an alias member, and each
 * declaration that overrides one, to the real member.</li>
 * <li>{@code members}: prints a real class's members as mapping lines, to write the mapping.</li>
 * </ul>
 * Beside member lines, a class may carry {@code view implements A,B} (or nothing after it): its
 * view copy declares those interfaces, raw, instead of its own, where the
 * decompiled code leans on a shape that javac rejects but the JVM runs (a raw Lambda beside a
 * generic Function0, or a class that names a Factory whose get() R8 removed).
 * Run with the JDK's source launcher and ASM (asm, asm-tree, asm-commons) on the class path:
 * {@code java -cp ASM_JARS tools/relink/Relink.java CMD --option value ...}
 */
public class Relink {
    private static final String VIEW_ONLY = "relink view class: compile time only";

    /** One member alias: kind 'M' (method) or 'F' (field), in a real class. */
    record Alias(char kind, String real, String desc, String obf) {
        String key() { return kind == 'M' ? obf + desc : obf + ":" + desc; }
    }

    /** alias class (canonical, dotted) -> real class (internal name) */
    private final Map<String, String> classes = new HashMap<>();
    /** real class (internal name) -> its member aliases */
    private final Map<String, List<Alias>> members = new LinkedHashMap<>();
    /** real class (internal name) -> the interfaces its view copy declares instead of its own */
    private final Map<String, List<String>> viewInterfaces = new HashMap<>();
    /** real class (internal name) -> member alias key -> real member name */
    private final Map<String, Map<String, String>> memberNames = new HashMap<>();
    private final ClassPath classPath;

    public static void main(String[] args) throws IOException {
        Map<String, String> opts = new HashMap<>();
        for (int i = 1; i + 1 < args.length; i += 2) opts.put(args[i], args[i + 1]);
        switch (args[0]) {
            case "prepare" -> {
                Relink relink = new Relink(Path.of(opts.get("--mapping")), opts.get("--cp"));
                int changed = relink.normalizeTree(Path.of(opts.get("--src")), Path.of(opts.get("--out")));
                int view = relink.writeView(Path.of(opts.get("--view")));
                System.out.println("relink prepare: " + changed + " sources written, " + view + " view classes");
            }
            case "relink" -> {
                Relink relink = new Relink(Path.of(opts.get("--mapping")), opts.get("--cp"));
                int changed = relink.relinkClasses(Path.of(opts.get("--classes")), Path.of(opts.get("--src")));
                System.out.println("relink: " + changed + " classes rewritten");
            }
            case "members" -> printMembers(new ClassPath(opts.get("--cp")),
                    opts.get("--class").replace('.', '/'), Pattern.compile(opts.getOrDefault("--grep", "")));
            default -> throw new IllegalArgumentException("unknown command " + args[0]);
        }
    }

    Relink(Path mapping, String classPath) throws IOException {
        this.classPath = new ClassPath(classPath);
        Pattern header = Pattern.compile("(\\S+)\\s+->\\s+(\\S+):");
        Pattern view = Pattern.compile("view implements\\s*(.*)");
        Pattern member = Pattern.compile("(?:\\d+:\\d+:)?(\\S+)\\s+([^\\s(]+)(\\(([^)]*)\\))?(?::\\d+:\\d+)?\\s+->\\s+(\\S+)");
        String current = null;
        for (String line : Files.readAllLines(mapping)) {
            String text = line.strip();
            if (text.isEmpty() || text.startsWith("#")) continue;
            Matcher m;
            if (!Character.isWhitespace(line.charAt(0)) && (m = header.matcher(text)).matches()) {
                current = m.group(1).replace('.', '/');
                classes.put(m.group(2).replace('$', '.'), current);
                members.computeIfAbsent(current, k -> new ArrayList<>());
            } else if (current != null && (m = view.matcher(text)).matches()) {
                List<String> names = new ArrayList<>();
                for (String name : m.group(1).split(",")) if (!name.isBlank()) names.add(name.strip().replace('.', '/'));
                viewInterfaces.put(current, names);
            } else if (current != null && (m = member.matcher(text)).matches()) {
                Alias alias = m.group(3) == null
                        ? new Alias('F', m.group(2), descriptor(m.group(1)), m.group(5))
                        : new Alias('M', m.group(2), methodDescriptor(m.group(4), m.group(1)), m.group(5));
                members.get(current).add(alias);
                memberNames.computeIfAbsent(current, k -> new HashMap<>()).put(alias.key(), alias.real());
            } else {
                throw new IllegalArgumentException(mapping + ": cannot read line: " + line);
            }
        }
    }

    private static String methodDescriptor(String params, String ret) {
        StringBuilder desc = new StringBuilder("(");
        for (String p : params.split(",")) if (!p.isBlank()) desc.append(descriptor(p.strip()));
        return desc.append(')').append(descriptor(ret)).toString();
    }

    private static String descriptor(String type) {
        if (type.endsWith("[]")) return "[" + descriptor(type.substring(0, type.length() - 2));
        return switch (type) {
            case "void" -> "V"; case "boolean" -> "Z"; case "byte" -> "B"; case "char" -> "C";
            case "short" -> "S"; case "int" -> "I"; case "long" -> "J"; case "float" -> "F";
            case "double" -> "D";
            default -> "L" + type.replace('.', '/') + ";";
        };
    }

    private static String canonical(String internalName) {
        return internalName.replace('/', '.').replace('$', '.');
    }

    // ---------------------------------------------------------------- source normalizer

    int normalizeTree(Path src, Path out) throws IOException {
        Set<Path> wanted = new HashSet<>();
        int written = 0;
        List<Path> files;
        try (Stream<Path> walk = Files.walk(src)) {
            files = walk.filter(Files::isRegularFile).toList();
        }
        for (Path file : files) {
            Path rel = src.relativize(file);
            Path target = out.resolve(rel);
            wanted.add(target);
            byte[] bytes = Files.readAllBytes(file);
            if (file.toString().endsWith(".java")) {
                String text = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
                String normalized = normalize(text, rel.toString());
                bytes = normalized.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
            if (Files.exists(target) && Arrays.equals(Files.readAllBytes(target), bytes)) continue;
            Files.createDirectories(target.getParent());
            Files.write(target, bytes);
            written++;
        }
        if (Files.isDirectory(out)) {
            try (Stream<Path> walk = Files.walk(out)) {
                for (Path stale : walk.filter(p -> Files.isRegularFile(p) && !wanted.contains(p)).toList()) {
                    Files.delete(stale);
                }
            }
        }
        return written;
    }

    private static final int ID = 0, DOT = 1, SEMI = 2, MEMBER_REF = 3, OTHER = 4;

    record Token(int kind, int start, int end) {}

    /** Rewrites the alias class names of one Java source into real ones; members stay as written. */
    String normalize(String text, String name) {
        List<Token> tokens = lex(text);
        Map<String, String> imported = new HashMap<>();
        StringBuilder out = new StringBuilder();
        int copied = 0;
        for (int t = 0; t < tokens.size(); t++) {
            Token token = tokens.get(t);
            if (token.kind != ID) continue;
            String word = text.substring(token.start, token.end);
            if (word.equals("package") || word.equals("import")) {
                int semi = t;
                while (semi < tokens.size() && tokens.get(semi).kind != SEMI) semi++;
                if (word.equals("import") && semi < tokens.size()) {
                    boolean isStatic = text.substring(tokens.get(t + 1).start, tokens.get(t + 1).end).equals("static");
                    List<Token> ids = new ArrayList<>();
                    for (int k = isStatic ? t + 2 : t + 1; k < semi; k++) if (tokens.get(k).kind == ID) ids.add(tokens.get(k));
                    List<Token> classPart = isStatic ? ids.subList(0, ids.size() - 1) : ids;
                    if (classPart.isEmpty() || tokens.get(semi - 1).kind != ID) { t = semi; continue; }
                    String aliasName = join(text, classPart, classPart.size());
                    String real = classes.get(aliasName);
                    if (real != null && isStatic) {
                        out.append(text, copied, classPart.get(0).start).append(canonical(real));
                        copied = classPart.get(classPart.size() - 1).end;
                    } else if (real != null) {
                        String span = text.substring(token.start, tokens.get(semi).end);
                        out.append(text, copied, token.start).append("/* relink: import ").append(aliasName)
                                .append(" = ").append(canonical(real)).append(" */").append(newlines(span));
                        copied = tokens.get(semi).end;
                        imported.put(text.substring(ids.get(ids.size() - 1).start, ids.get(ids.size() - 1).end), aliasName);
                    }
                }
                t = semi;
                continue;
            }
            if (t > 0 && (tokens.get(t - 1).kind == DOT || tokens.get(t - 1).kind == MEMBER_REF)) continue;
            List<Token> chain = new ArrayList<>(List.of(token));
            while (t + 2 < tokens.size() && tokens.get(t + 1).kind == DOT && tokens.get(t + 2).kind == ID) {
                t += 2;
                chain.add(tokens.get(t));
            }
            String prefix = imported.getOrDefault(word, word);
            String real = null;
            int matched = 0;
            for (int k = 1; k <= chain.size(); k++) {
                String candidate = prefix + (k > 1 ? "." + join(text, chain.subList(1, k), k - 1) : "");
                if (classes.containsKey(candidate)) {
                    real = classes.get(candidate);
                    matched = k;
                }
            }
            if (real != null) {
                Token last = chain.get(matched - 1);
                out.append(text, copied, token.start).append(canonical(real))
                        .append(newlines(text.substring(token.start, last.end)));
                copied = last.end;
            }
        }
        String result = out.append(text.substring(copied)).toString();
        if (result.split("\n", -1).length != text.split("\n", -1).length) {
            throw new IllegalStateException(name + ": the line count changed");
        }
        return result;
    }

    private static String join(String text, List<Token> ids, int count) {
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) name.append('.');
            name.append(text, ids.get(i).start, ids.get(i).end);
        }
        return name.toString();
    }

    private static String newlines(String span) {
        return "\n".repeat((int) span.chars().filter(c -> c == '\n').count());
    }

    /** Java tokens: identifiers, dots, ';' and '::' matter; comments and white space are dropped. */
    private static List<Token> lex(String s) {
        List<Token> tokens = new ArrayList<>();
        int i = 0, n = s.length();
        while (i < n) {
            char c = s.charAt(i);
            int start = i;
            if (Character.isWhitespace(c)) { i++; continue; }
            if (s.startsWith("//", i)) {
                while (i < n && s.charAt(i) != '\n') i++;
                continue;
            }
            if (s.startsWith("/*", i)) {
                int end = s.indexOf("*/", i + 2);
                i = end < 0 ? n : end + 2;
                continue;
            }
            if (s.startsWith("\"\"\"", i)) {
                i += 3;
                while (i < n && !s.startsWith("\"\"\"", i)) i += s.charAt(i) == '\\' ? 2 : 1;
                i = Math.min(n, i + 3);
                tokens.add(new Token(OTHER, start, i));
            } else if (c == '"' || c == '\'') {
                i++;
                while (i < n && s.charAt(i) != c) i += s.charAt(i) == '\\' ? 2 : 1;
                tokens.add(new Token(OTHER, start, ++i));
            } else if (Character.isJavaIdentifierStart(c)) {
                while (i < n && Character.isJavaIdentifierPart(s.charAt(i))) i++;
                tokens.add(new Token(ID, start, i));
            } else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(s.charAt(i + 1)))) {
                boolean hex = s.startsWith("0x", i) || s.startsWith("0X", i);
                while (i < n) {
                    char d = s.charAt(i);
                    if (Character.isLetterOrDigit(d) || d == '_' || d == '.') { i++; continue; }
                    char prev = Character.toLowerCase(s.charAt(i - 1));
                    if ((d == '+' || d == '-') && (hex ? prev == 'p' : prev == 'e')) { i++; continue; }
                    break;
                }
                tokens.add(new Token(OTHER, start, i));
            } else if (s.startsWith("...", i)) {
                tokens.add(new Token(OTHER, start, i += 3));
            } else if (c == '.') {
                tokens.add(new Token(DOT, start, ++i));
            } else if (s.startsWith("::", i)) {
                tokens.add(new Token(MEMBER_REF, start, i += 2));
            } else {
                tokens.add(new Token(c == ';' ? SEMI : OTHER, start, ++i));
            }
        }
        return tokens;
    }

    // ---------------------------------------------------------------- compile-only view

    int writeView(Path view) throws IOException {
        if (Files.isDirectory(view)) {
            try (Stream<Path> walk = Files.walk(view)) {
                for (Path p : walk.sorted((a, b) -> b.compareTo(a)).toList()) Files.delete(p);
            }
        }
        int count = 0;
        for (Map.Entry<String, List<Alias>> entry : members.entrySet()) {
            List<String> interfaces = viewInterfaces.get(entry.getKey());
            if (entry.getValue().isEmpty() && interfaces == null) continue;
            byte[] bytes = classPath.bytes(entry.getKey());
            if (bytes == null) throw new IllegalStateException("real class not found: " + entry.getKey());
            ClassNode node = new ClassNode();
            new ClassReader(bytes).accept(node, 0);
            boolean isInterface = (node.access & Opcodes.ACC_INTERFACE) != 0;
            for (Alias alias : entry.getValue()) {
                if (alias.kind == 'F') addFieldAlias(node, alias);
                else addMethodAlias(node, alias, isInterface);
            }
            if (isInterface && (node.version & 0xFFFF) < Opcodes.V1_8) node.version = Opcodes.V1_8;
            if (interfaces != null) {
                // javac sees the class with these interfaces only, named raw
                node.interfaces = interfaces;
                if (node.signature != null) {
                    StringBuilder signature = new StringBuilder(superclassPart(node.signature));
                    for (String name : interfaces) signature.append('L').append(name).append(';');
                    node.signature = signature.toString();
                }
            }
            ClassWriter writer = new ClassWriter(0);
            node.accept(writer);
            Path file = view.resolve(entry.getKey() + ".class");
            Files.createDirectories(file.getParent());
            Files.write(file, writer.toByteArray());
            count++;
        }
        return count;
    }

    /** The type parameters and superclass of a class signature, without its interfaces. */
    private static String superclassPart(String signature) {
        int depth = 0, i = 0;
        if (signature.charAt(0) == '<') {
            do {
                char c = signature.charAt(i++);
                if (c == '<') depth++;
                else if (c == '>') depth--;
            } while (depth > 0);
        }
        while (true) {
            char c = signature.charAt(i++);
            if (c == '<') depth++;
            else if (c == '>') depth--;
            else if (c == ';' && depth == 0) return signature.substring(0, i);
        }
    }

    private static void addFieldAlias(ClassNode node, Alias alias) {
        FieldNode real = node.fields.stream().filter(f -> f.name.equals(alias.real) && f.desc.equals(alias.desc))
                .findFirst().orElseThrow(() -> missing(node, alias));
        if (alias.obf.equals(alias.real)) {
            real.access &= ~Opcodes.ACC_SYNTHETIC;
            return;
        }
        if (node.fields.stream().anyMatch(f -> f.name.equals(alias.obf))) throw collision(node, alias);
        node.fields.add(new FieldNode(real.access & ~Opcodes.ACC_SYNTHETIC, alias.obf, real.desc, real.signature, real.value));
    }

    private static void addMethodAlias(ClassNode node, Alias alias, boolean isInterface) {
        MethodNode real = node.methods.stream().filter(m -> m.name.equals(alias.real) && m.desc.equals(alias.desc))
                .findFirst().orElseThrow(() -> missing(node, alias));
        if (alias.obf.equals(alias.real)) {
            real.access &= ~Opcodes.ACC_SYNTHETIC;
            return;
        }
        if (node.methods.stream().anyMatch(m -> m.name.equals(alias.obf) && m.desc.equals(alias.desc))) {
            throw collision(node, alias);
        }
        // Overloads that differ from the aliased member only in their return type are hidden, so
        // that javac resolves the real name to the member the mapping names.
        String params = alias.desc.substring(0, alias.desc.indexOf(')') + 1);
        node.methods.stream().filter(m -> m != real && m.name.equals(alias.real) && m.desc.startsWith(params))
                .forEach(m -> m.access |= Opcodes.ACC_SYNTHETIC);
        boolean isStatic = (real.access & Opcodes.ACC_STATIC) != 0;
        String signature = isStatic && usesOuterTypeVariable(real.signature) ? null : real.signature;
        MethodNode copy = new MethodNode(real.access & ~(Opcodes.ACC_SYNTHETIC | Opcodes.ACC_BRIDGE), alias.obf,
                real.desc, signature, real.exceptions.toArray(new String[0]));
        if ((real.access & Opcodes.ACC_ABSTRACT) != 0) {
            // abstractness moves to the alias, so that a class implementing the alias compiles
            real.access &= ~Opcodes.ACC_ABSTRACT;
            throwingBody(real);
        } else {
            throwingBody(copy);
        }
        if (isInterface && (copy.access & Opcodes.ACC_ABSTRACT) == 0) copy.access &= ~Opcodes.ACC_FINAL;
        node.methods.add(copy);
    }

    private static void throwingBody(MethodNode method) {
        method.instructions.clear();
        method.tryCatchBlocks.clear();
        method.instructions.add(new TypeInsnNode(Opcodes.NEW, "java/lang/AbstractMethodError"));
        method.instructions.add(new InsnNode(Opcodes.DUP));
        method.instructions.add(new LdcInsnNode(VIEW_ONLY));
        method.instructions.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, "java/lang/AbstractMethodError",
                "<init>", "(Ljava/lang/String;)V", false));
        method.instructions.add(new InsnNode(Opcodes.ATHROW));
        method.maxStack = 3;
        method.maxLocals = Type.getArgumentsAndReturnSizes(method.desc) >> 2;
    }

    /** A static method whose signature names a type variable of its class: javac rejects it. */
    private static boolean usesOuterTypeVariable(String signature) {
        if (signature == null) return false;
        Set<String> declared = new HashSet<>(), used = new HashSet<>();
        new SignatureReader(signature).accept(new SignatureVisitor(Opcodes.ASM9) {
            @Override public void visitFormalTypeParameter(String name) { declared.add(name); }
            @Override public void visitTypeVariable(String name) { used.add(name); }
        });
        used.removeAll(declared);
        return !used.isEmpty();
    }

    private static IllegalStateException missing(ClassNode node, Alias alias) {
        return new IllegalStateException("mapping names a member that " + node.name + " lacks: "
                + alias.real + " " + alias.desc + " -> " + alias.obf);
    }

    private static IllegalStateException collision(ClassNode node, Alias alias) {
        return new IllegalStateException("alias " + alias.obf + " " + alias.desc + " collides with a real member of " + node.name);
    }

    // ---------------------------------------------------------------- relinker

    int relinkClasses(Path classesDir, Path src) throws IOException {
        Set<Path> packages = new TreeSet<>();
        try (Stream<Path> walk = Files.walk(src)) {
            walk.filter(Files::isRegularFile).forEach(p -> packages.add(src.relativize(p.getParent() == null ? p : p.getParent())));
        }
        boolean[] renamed = {false};
        Remapper remapper = new Remapper(Opcodes.ASM9) {
            @Override public String mapMethodName(String owner, String name, String desc) {
                if (owner.startsWith("[") || name.startsWith("<")) return name;
                return renamed(name, resolve(owner, name + desc));
            }

            @Override public String mapFieldName(String owner, String name, String desc) {
                return renamed(name, resolve(owner, name + ":" + desc));
            }

            @Override public String mapInvokeDynamicMethodName(String name, String desc, Handle bsm, Object... args) {
                if (bsm.getOwner().equals("java/lang/invoke/LambdaMetafactory") && args.length > 0 && args[0] instanceof Type sam) {
                    return renamed(name, resolve(Type.getReturnType(desc).getInternalName(), name + sam.getDescriptor()));
                }
                return name;
            }

            private String renamed(String name, String real) {
                if (real == null) return name;
                renamed[0] = true;
                return real;
            }
        };
        int changed = 0;
        for (Path pkg : packages) {
            Path dir = classesDir.resolve(pkg.toString());
            if (!Files.isDirectory(dir)) continue;
            List<Path> classFiles;
            try (Stream<Path> list = Files.list(dir)) {
                classFiles = list.filter(p -> p.toString().endsWith(".class")).toList();
            }
            for (Path file : classFiles) {
                ClassWriter writer = new ClassWriter(0);
                renamed[0] = false;
                new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, remapper), 0);
                if (renamed[0]) {
                    Files.write(file, writer.toByteArray());
                    changed++;
                }
            }
        }
        return changed;
    }

    private final Map<String, String> resolved = new HashMap<>();

    /** The real name of member alias key in owner or its supertypes, or null when it is no alias. */
    private String resolve(String owner, String key) {
        String cacheKey = owner + "." + key;
        if (resolved.containsKey(cacheKey)) return resolved.get(cacheKey);
        String result = null;
        ArrayDeque<String> queue = new ArrayDeque<>(List.of(owner));
        Set<String> seen = new HashSet<>();
        while (!queue.isEmpty() && result == null) {
            String type = queue.poll();
            if (!seen.add(type)) continue;
            result = memberNames.getOrDefault(type, Map.of()).get(key);
            byte[] bytes = classPath.bytes(type);
            if (bytes == null) continue;
            ClassReader reader = new ClassReader(bytes);
            if (reader.getSuperName() != null) queue.add(reader.getSuperName());
            queue.addAll(List.of(reader.getInterfaces()));
        }
        resolved.put(cacheKey, result);
        return result;
    }

    // ---------------------------------------------------------------- members listing

    private static void printMembers(ClassPath classPath, String name, Pattern grep) {
        byte[] bytes = classPath.bytes(name);
        if (bytes == null) throw new IllegalArgumentException("class not found: " + name);
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
        System.out.println(name.replace('/', '.') + " -> ?:");
        for (FieldNode f : node.fields) {
            print(grep, "    " + Type.getType(f.desc).getClassName() + " " + f.name + " -> ?", f.access);
        }
        for (MethodNode m : node.methods) {
            StringBuilder params = new StringBuilder();
            for (Type p : Type.getArgumentTypes(m.desc)) params.append(params.isEmpty() ? "" : ",").append(p.getClassName());
            print(grep, "    " + Type.getReturnType(m.desc).getClassName() + " " + m.name + "(" + params + ") -> ?", m.access);
        }
    }

    private static void print(Pattern grep, String line, int access) {
        String flags = ((access & Opcodes.ACC_STATIC) != 0 ? "  # static" : "")
                + ((access & Opcodes.ACC_SYNTHETIC) != 0 ? "  # synthetic" : "");
        if (grep.matcher(line).find()) System.out.println(line + flags);
    }

    /** Class files by internal name, from folders and jars. */
    static final class ClassPath {
        private final List<Path> dirs = new ArrayList<>();
        private final Map<String, ZipFile> jarEntries = new HashMap<>();

        ClassPath(String path) {
            for (String part : path.split(java.io.File.pathSeparator)) {
                if (part.isBlank()) continue;
                Path p = Path.of(part);
                if (Files.isDirectory(p)) {
                    dirs.add(p);
                } else if (Files.isRegularFile(p)) {
                    try {
                        ZipFile zip = new ZipFile(p.toFile());
                        zip.stream().forEach(e -> jarEntries.putIfAbsent(e.getName(), zip));
                    } catch (IOException e) {
                        throw new UncheckedIOException(p.toString(), e);
                    }
                }
            }
        }

        byte[] bytes(String internalName) {
            String entry = internalName + ".class";
            try {
                for (Path dir : dirs) {
                    Path file = dir.resolve(entry);
                    if (Files.isRegularFile(file)) return Files.readAllBytes(file);
                }
                ZipFile zip = jarEntries.get(entry);
                if (zip == null) return null;
                try (InputStream in = zip.getInputStream(zip.getEntry(entry))) {
                    return in.readAllBytes();
                }
            } catch (IOException e) {
                throw new UncheckedIOException(entry, e);
            }
        }
    }
}
