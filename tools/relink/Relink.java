/*
 * Lets compiled Java code use library members that javac cannot name, through aliases read from a
 * mapping file. The constructor parses that file into per-class alias lists, an
 * alias-key-to-real-name table and view interface lists, and each command reads class bytes
 * through one ClassPath. writeView copies each mapped class, adds alias members whose bodies only
 * throw, and writes the copies for compilation. relinkClasses later renames every alias reference
 * in the compiled classes back to the real name, searching supertypes. So prepare runs before
 * javac and relink after it, both with the same mapping.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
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
 * Joins the Java sources to the library members that javac cannot name (mangled names, synthetic
 * default-argument functions, hidden overloads), which the sources call by an alias.
 * The aliases are listed in a mapping file in R8 mapping.txt syntax (real name -> alias).
 * <ul>
 * <li>{@code prepare}: writes the compile-only view: copies of the real classes that also carry
 * their alias members, for javac alone.</li>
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
    /**
     * Message of the AbstractMethodError thrown by every placeholder body written into the view.
     */
    private static final String VIEW_ONLY = "relink view class: compile time only";

    /** One member alias: kind 'M' (method) or 'F' (field), in a real class. */
    record Alias(char kind, String real, String desc, String obf) {
        /**
         * The remapper builds the same strings: name plus descriptor for a method, such as
         * "a(I)V", and name, colon and descriptor for a field, such as "b:I". Because of this, a
         * field and a method never share a key.
         */
        String key() { return kind == 'M' ? obf + desc : obf + ":" + desc; }
    }

    /** real class (internal name) -> its member aliases */
    private final Map<String, List<Alias>> members = new LinkedHashMap<>();
    /** real class (internal name) -> the interfaces its view copy declares instead of its own */
    private final Map<String, List<String>> viewInterfaces = new HashMap<>();
    /** real class (internal name) -> member alias key -> real member name */
    private final Map<String, Map<String, String>> memberNames = new HashMap<>();
    private final ClassPath classPath;

    public static void main(String[] args) throws IOException {
        Map<String, String> opts = new HashMap<>();
        // Options follow the command as flag-value pairs, so a trailing flag with no value is
        // dropped, and an option left out reads as null.
        for (int i = 1; i + 1 < args.length; i += 2) opts.put(args[i], args[i + 1]);
        switch (args[0]) {
            case "prepare" -> {
                Relink relink = new Relink(Path.of(opts.get("--mapping")), opts.get("--cp"));
                int view = relink.writeView(Path.of(opts.get("--view")));
                System.out.println("relink prepare: " + view + " view classes");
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
        // A header starts in the first column, as in "a.b.Real -> a.b.Alias:", and names the real
        // class of the indented lines below it.
        Pattern header = Pattern.compile("(\\S+)\\s+->\\s+(\\S+):");
        Pattern view = Pattern.compile("view implements\\s*(.*)");
        // Accepts R8's optional line ranges; group 3, the parameter list, exists only for methods.
        // "void run(java.lang.String,int) -> b" gives method alias b with descriptor
        // (Ljava/lang/String;I)V, and "int count -> a" gives field alias a with descriptor I.
        Pattern member = Pattern.compile("(?:\\d+:\\d+:)?(\\S+)\\s+([^\\s(]+)(\\(([^)]*)\\))?(?::\\d+:\\d+)?\\s+->\\s+(\\S+)");
        String current = null;
        for (String line : Files.readAllLines(mapping)) {
            String text = line.strip();
            if (text.isEmpty() || text.startsWith("#")) continue;
            Matcher m;
            // Tests the raw line, because strip has already removed the indentation that tells
            // members from headers.
            if (!Character.isWhitespace(line.charAt(0)) && (m = header.matcher(text)).matches()) {
                current = m.group(1).replace('.', '/');
                members.computeIfAbsent(current, k -> new ArrayList<>());
            } else if (current != null && (m = view.matcher(text)).matches()) {
                List<String> names = new ArrayList<>();
                // An empty list is still stored, so the view copy then declares no interfaces.
                for (String name : m.group(1).split(",")) if (!name.isBlank()) names.add(name.strip().replace('.', '/'));
                viewInterfaces.put(current, names);
            } else if (current != null && (m = member.matcher(text)).matches()) {
                Alias alias = m.group(3) == null
                        ? new Alias('F', m.group(2), descriptor(m.group(1)), m.group(5))
                        : new Alias('M', m.group(2), methodDescriptor(m.group(4), m.group(1)), m.group(5));
                members.get(current).add(alias);
                // A second alias with the same key replaces the first in this table but stays in
                // the member list.
                memberNames.computeIfAbsent(current, k -> new HashMap<>()).put(alias.key(), alias.real());
            } else {
                // Any other line, including a member line before the first header, stops the run.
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
        // Each trailing [] becomes one leading [, recursively, so "int[][]" gives "[[I"; any other
        // name becomes an object type with dots turned to slashes.
        if (type.endsWith("[]")) return "[" + descriptor(type.substring(0, type.length() - 2));
        return switch (type) {
            case "void" -> "V"; case "boolean" -> "Z"; case "byte" -> "B"; case "char" -> "C";
            case "short" -> "S"; case "int" -> "I"; case "long" -> "J"; case "float" -> "F";
            case "double" -> "D";
            default -> "L" + type.replace('.', '/') + ";";
        };
    }

    // ---------------------------------------------------------------- compile-only view

    int writeView(Path view) throws IOException {
        if (Files.isDirectory(view)) {
            try (Stream<Path> walk = Files.walk(view)) {
                // Reverse name order puts every child before its parent folder, so the whole old
                // view, including the folder itself, is deleted before rewriting.
                for (Path p : walk.sorted((a, b) -> b.compareTo(a)).toList()) Files.delete(p);
            }
        }
        int count = 0;
        for (Map.Entry<String, List<Alias>> entry : members.entrySet()) {
            List<String> interfaces = viewInterfaces.get(entry.getKey());
            // A header with neither members nor a view line needs no copy.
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
            // Concrete methods in an interface need a class file of Java 8 or later; the low 16
            // bits of version hold the major version.
            if (isInterface && (node.version & 0xFFFF) < Opcodes.V1_8) node.version = Opcodes.V1_8;
            if (interfaces != null) {
                // javac sees the class with these interfaces only, named raw
                node.interfaces = interfaces;
                // A generic class lists its interfaces in its signature too, so the signature is
                // rebuilt from the type parameters, the superclass and the new raw interfaces,
                // matching node.interfaces.
                if (node.signature != null) {
                    StringBuilder signature = new StringBuilder(superclassPart(node.signature));
                    for (String name : interfaces) signature.append('L').append(name).append(';');
                    node.signature = signature.toString();
                }
            }
            // With flag 0, ASM computes no sizes or frames: untouched methods keep theirs, and
            // throwingBody sets its own.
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
        // Skips the formal type parameters by counting angle brackets, since their bounds hold
        // semicolons of their own.
        if (signature.charAt(0) == '<') {
            do {
                char c = signature.charAt(i++);
                if (c == '<') depth++;
                else if (c == '>') depth--;
            } while (depth > 0);
        }
        // Reads the superclass up to its semicolon at depth zero:
        // "<T:Ljava/lang/Object;>La/Base<TT;>;La/I;" gives "<T:Ljava/lang/Object;>La/Base<TT;>;".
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
        // An alias equal to the real name only clears the synthetic flag, because javac does not
        // let source name synthetic members.
        if (alias.obf.equals(alias.real)) {
            real.access &= ~Opcodes.ACC_SYNTHETIC;
            return;
        }
        // For fields, any member with the alias name collides, whatever its descriptor.
        if (node.fields.stream().anyMatch(f -> f.name.equals(alias.obf))) throw collision(node, alias);
        // The copy keeps the real field's access, type, generic signature and constant value.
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
        // Drops a signature that javac would reject, so the copy compiles against its erased
        // descriptor.
        String signature = isStatic && usesOuterTypeVariable(real.signature) ? null : real.signature;
        // Clearing synthetic and bridge lets javac call the alias; the copied exceptions keep
        // callers' checked-exception handling the same.
        MethodNode copy = new MethodNode(real.access & ~(Opcodes.ACC_SYNTHETIC | Opcodes.ACC_BRIDGE), alias.obf,
                real.desc, signature, real.exceptions.toArray(new String[0]));
        if ((real.access & Opcodes.ACC_ABSTRACT) != 0) {
            // abstractness moves to the alias, so that a class implementing the alias compiles
            real.access &= ~Opcodes.ACC_ABSTRACT;
            throwingBody(real);
        } else {
            // A concrete copy needs code; it only throws, because relink redirects every use of it
            // to the real member.
            throwingBody(copy);
        }
        // Class files forbid final interface methods, so a concrete interface copy drops that
        // flag.
        if (isInterface && (copy.access & Opcodes.ACC_ABSTRACT) == 0) copy.access &= ~Opcodes.ACC_FINAL;
        node.methods.add(copy);
    }

    private static void throwingBody(MethodNode method) {
        // Replaces the code with a straight-line throw of new AbstractMethodError(VIEW_ONLY). The
        // stack peaks at three: the object, its duplicate and the message.
        method.instructions.clear();
        method.tryCatchBlocks.clear();
        method.instructions.add(new TypeInsnNode(Opcodes.NEW, "java/lang/AbstractMethodError"));
        method.instructions.add(new InsnNode(Opcodes.DUP));
        method.instructions.add(new LdcInsnNode(VIEW_ONLY));
        method.instructions.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, "java/lang/AbstractMethodError",
                "<init>", "(Ljava/lang/String;)V", false));
        method.instructions.add(new InsnNode(Opcodes.ATHROW));
        method.maxStack = 3;
        // ASM packs the argument size, counting one slot for this, above two bits of return size.
        // "(JI)V" gives 1 + 2 + 1 = 4 locals.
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
        // Variables used but not declared by the method belong to an enclosing class. "(TT;)V"
        // gives true, while "<T:Ljava/lang/Object;>(TT;)V" gives false.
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
            // Each source file's folder relative to src names a package folder; a file directly in
            // src yields the empty path, which resolves to classesDir itself.
            walk.filter(Files::isRegularFile).forEach(p -> packages.add(src.relativize(p.getParent() == null ? p : p.getParent())));
        }
        // An array so that the anonymous remapper can report a rename; it is reset before each
        // class.
        boolean[] renamed = {false};
        Remapper remapper = new Remapper(Opcodes.ASM9) {
            @Override public String mapMethodName(String owner, String name, String desc) {
                // Array methods such as clone, constructors and class initialisers keep their
                // names.
                if (owner.startsWith("[") || name.startsWith("<")) return name;
                // ClassRemapper also passes method declarations here, with the declaring class as
                // owner, so an override is looked up just like a call.
                return renamed(name, resolve(owner, name + desc));
            }

            @Override public String mapFieldName(String owner, String name, String desc) {
                return renamed(name, resolve(owner, name + ":" + desc));
            }

            @Override public String mapInvokeDynamicMethodName(String name, String desc, Handle bsm, Object... args) {
                // For a lambda, the call site's name is the functional method, its return type is
                // the interface, and the first bootstrap argument is the erased method type.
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
            // Files.list is not recursive, so only class files directly inside the source package
            // folders are rewritten.
            if (!Files.isDirectory(dir)) continue;
            List<Path> classFiles;
            try (Stream<Path> list = Files.list(dir)) {
                classFiles = list.filter(p -> p.toString().endsWith(".class")).toList();
            }
            for (Path file : classFiles) {
                ClassWriter writer = new ClassWriter(0);
                renamed[0] = false;
                new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, remapper), 0);
                // A class with no alias reference is not rewritten.
                if (renamed[0]) {
                    Files.write(file, writer.toByteArray());
                    changed++;
                }
            }
        }
        return changed;
    }

    /**
     * Maps owner plus key to real name, caching null misses too, which is why containsKey is
     * tested before get.
     */
    private final Map<String, String> resolved = new HashMap<>();

    /** The real name of member alias key in owner or its supertypes, or null when it is no alias. */
    private String resolve(String owner, String key) {
        String cacheKey = owner + "." + key;
        if (resolved.containsKey(cacheKey)) return resolved.get(cacheKey);
        String result = null;
        ArrayDeque<String> queue = new ArrayDeque<>(List.of(owner));
        Set<String> seen = new HashSet<>();
        // Breadth-first search where the first type that maps the key wins. If owner app/Foo
        // extends lib/Base, which maps "a(I)V" to compute, then app/Foo misses, lib/Base is
        // queued, and compute is returned.
        while (!queue.isEmpty() && result == null) {
            String type = queue.poll();
            if (!seen.add(type)) continue;
            // The mapping is checked before the bytes, so a mapped type absent from the class path
            // still matches itself, though its supertypes go unsearched.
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
        // Prints mapping syntax with ? for each alias, ready to copy into the mapping file.
        System.out.println(name.replace('/', '.') + " -> ?:");
        for (FieldNode f : node.fields) {
            print(grep, "    " + Type.getType(f.desc).getClassName() + " " + f.name + " -> ?", f.access);
        }
        for (MethodNode m : node.methods) {
            StringBuilder params = new StringBuilder();
            // Parameters are joined by commas and written in the form that descriptor reads back;
            // constructors and initialisers are listed too.
            for (Type p : Type.getArgumentTypes(m.desc)) params.append(params.isEmpty() ? "" : ",").append(p.getClassName());
            print(grep, "    " + Type.getReturnType(m.desc).getClassName() + " " + m.name + "(" + params + ") -> ?", m.access);
        }
    }

    private static void print(Pattern grep, String line, int access) {
        String flags = ((access & Opcodes.ACC_STATIC) != 0 ? "  # static" : "")
                + ((access & Opcodes.ACC_SYNTHETIC) != 0 ? "  # synthetic" : "");
        // The grep pattern is matched before the flags are appended, so it cannot select static or
        // synthetic members.
        if (grep.matcher(line).find()) System.out.println(line + flags);
    }

    /** Class files by internal name, from folders and jars. */
    static final class ClassPath {
        private final List<Path> dirs = new ArrayList<>();
        /**
         * Each entry name maps to the first jar holding it, and the jars stay open; folders are
         * always searched first.
         */
        private final Map<String, ZipFile> jarEntries = new HashMap<>();

        ClassPath(String path) {
            for (String part : path.split(java.io.File.pathSeparator)) {
                // Blank parts, and paths that are neither a folder nor a file, are skipped without
                // error.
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
                // Returns null when no folder or jar holds the class; callers treat that as
                // absent.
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
