// Build step run by exec-maven-plugin before compiling (java tools/Prepare.java BASEDIR):
// 1. copies src/main/java to target/src, less the files named in excluded-sources.txt;
// 2. unpacks each AAR of target/aars: its classes into target/classes, its res (mended for aapt v1) and R.txt
//    into target/aar/NAME;
// 3. runs Debian's aapt over src/main/res and the libraries' res: target/resources.ap_ and the app's R classes
//    (the app's own R packages all hold the same symbols), then writes each library's R from its R.txt with the
//    app's ids, and compiles all R classes into target/classes;
// 4. rewrites the parcelize compiler plugin for the compiler that kotlin-maven-plugin runs (not the embeddable one);
// 5. deletes the classes that the last compile wrote into target/classes, so that none of a file now excluded
//    stays behind;
// 6. writes com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Every step reads the two static paths below, so the other methods work only after main has set
 * them; target holds every output, and files under target/aar and target/r-sym let later runs skip
 * work that is already done.
 */
public class Prepare {
    /**
     * Passed to Robolectric as the custom package; added to the set that collectLibrary skips, so
     * no library R is generated for it; and its class directory must exist for compileR to skip a
     * compile.
     */
    static final String APP_PACKAGE = "com.dalnoren.mcclient.FCBWorld";
    // R packages the app's code reads its own resources through
    static final String[] APP_R_PACKAGES = {
        "com.pl.barcelona", "com.pl.barcelona.core", "com.pl.barcelona.data", "com.pl.barcelona.matches",
        "com.pl.barcelona.onboarding", "com.pl.barcelona.storyteller", "com.pl.barcelona.teldator",
        "com.pl.barcelona.videoplayer", "com.barcelona.fcb.debug", "com.dalnoren.mcclient", "com.torsano",
        "tv.tok", "app", "com.facebook.android", "androidx.preference"};
    /**
     * Given to aapt with -I, so android: references in the app's and libraries' resources resolve
     * against the framework's table.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * Set once in main; base is made absolute there, so every path built from it, including those
     * written to the properties file, is absolute.
     */
    static Path base, target;

    /**
     * The order matters: unpackAars yields the res directories that runAapt needs, and
     * dropProjectClasses reads the .done lists and target/r-src that those two steps leave behind.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        syncSources();
        List<Path> libRes = unpackAars();
        runAapt(libRes);
        unshadeParcelize();
        dropProjectClasses();
        Path cfg = target.resolve("classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // The test config lies under com/android/tools, which dropProjectClasses spares, and it is
        // written after that step in any case.
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
            + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
            + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * Excluded entries are matched exactly against paths relative to src/main/java, written with
     * the platform separator (for example com/x/A.java on Linux); there are no globs.
     */
    static void syncSources() throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("src");
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(base.resolve("excluded-sources.txt"))) {
            line = line.trim();
            // Lines are trimmed, and blank lines and lines starting with # are ignored.
            if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
        }
        Set<String> kept = new HashSet<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(p).toString();
                if (excluded.contains(rel)) continue;
                kept.add(rel);
                Path dst = out.resolve(rel);
                // A file whose copy has the same size and modification time is taken as unchanged;
                // the COPY_ATTRIBUTES below keeps the source's time on the copy, so the next run
                // finds them equal and skips the file.
                if (Files.exists(dst) && Files.size(dst) == Files.size(p)
                        && Files.getLastModifiedTime(dst).equals(Files.getLastModifiedTime(p))) continue;
                Files.createDirectories(dst.getParent());
                Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // The second walk deletes every file in target/src that this run did not keep, such as
        // files that were excluded or removed from src/main/java since the last run; empty
        // directories stay.
        if (Files.exists(out)) try (Stream<Path> files = Files.walk(out)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator)
                if (!kept.contains(out.relativize(p).toString())) Files.delete(p);
        }
    }

    /**
     * Returns the res directories to pass to aapt; with no target/aars it returns an empty list.
     * The sort fixes the order of the -S options and of the list that runAapt puts into its input
     * stamp.
     */
    static List<Path> unpackAars() throws IOException {
        Path aars = target.resolve("aars"), classes = target.resolve("classes");
        List<Path> res = new ArrayList<>();
        if (!Files.isDirectory(aars)) return res;
        List<Path> all;
        try (Stream<Path> s = Files.list(aars)) { all = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
        for (Path aar : all) {
            // For example foo-1.0.aar unpacks to target/aar/foo-1.0.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            // .done is written only after the unpack and the mending have finished, so an
            // interrupted unpack is redone in full. It lists the entries copied into
            // target/classes, which dropProjectClasses keeps.
            if (!Files.exists(dir.resolve(".done"))) {
                Files.createDirectories(dir);
                List<String> names = new ArrayList<>();
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        // classes.jar and any jar under libs/ all unpack into the shared
                        // target/classes, so a later jar overwrites an entry of the same name.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) { unjar(in, classes, names); }
                        } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                            Path dst = dir.resolve(n);
                            Files.createDirectories(dst.getParent());
                            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING); }
                        }
                    }
                }
                if (Files.isDirectory(dir.resolve("res"))) mendRes(dir.resolve("res"));
                Files.write(dir.resolve(".done"), names);
            }
            // the old support library and ExoPlayer's UI repeat AndroidX's and media3's resources under the same
            // names: their classes find those through their R, written from the app's symbols
            boolean repeated = name.endsWith("-28.0.0") || name.startsWith("exoplayer-ui-");
            if (Files.isDirectory(dir.resolve("res")) && !repeated) res.add(dir.resolve("res"));
        }
        return res;
    }

    /**
     * Entry names are recorded as the jar writes them, with / separators, which is how
     * dropProjectClasses compares them to relative paths. The jar manifest, the signature files
     * and module-info.class are left out.
     */
    static void unjar(InputStream in, Path classes, List<String> names) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")
                    || n.endsWith("module-info.class")) continue;
            Path dst = classes.resolve(n);
            Files.createDirectories(dst.getParent());
            Files.copy(zin, dst, StandardCopyOption.REPLACE_EXISTING);
            names.add(n);
        }
    }

    /**
     * Matches an API-level qualifier at the end of a directory name: values-v31 gives 31, and
     * values-night-v31 also gives 31.
     */
    static final Pattern QUALIFIED_V = Pattern.compile("-v(\\d+)$");

    // What aapt v1 (API 29) cannot read in resources made for newer tools.
    static void mendRes(Path res) throws IOException {
        // Macros are gathered from every values file before any file is rewritten, because a file
        // may use a macro that another file defines.
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls = new ArrayList<>();
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : dirs.toList()) {
                Matcher m = QUALIFIED_V.matcher(d.getFileName().toString());
                // Whole directories for APIs above 29 are deleted: values-v31 goes, values-v29
                // stays.
                if (m.find() && Integer.parseInt(m.group(1)) > 29) { deleteTree(d); continue; }
                try (Stream<Path> fs = Files.list(d)) {
                    fs.filter(f -> f.toString().endsWith(".xml")).forEach(xmls::add);
                }
            }
        }
        // Catches one macro element whose body holds no tags, together with the whitespace after
        // it, so removing it leaves no blank line.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : xmls) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String s = Files.readString(f);
            Matcher m = macro.matcher(s);
            // The first find is only a test that skips files without macros; reset makes the loop
            // start again from the first match.
            if (!m.find()) continue;
            m.reset();
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            // The macro definitions are taken out of the values file; the macros map keeps their
            // trimmed bodies for the second pass.
            Files.writeString(f, m.replaceAll(""));
        }
        for (Path f : xmls) {
            String s = Files.readString(f), t = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // A name that is not in the map is put back unchanged. quoteReplacement keeps $ and \
            // in a macro's value literal. With m_x mapped to @string/a, the text @macro/m_x
            // becomes @string/a.
            if (!macros.isEmpty() && t.contains("@macro/")) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                t = sb.toString();
            }
            if (values) {
                // For example <id name="a" /> becomes <item type="id" name="a" />, and the next
                // line closes up the space before the slash to give <item type="id" name="a"/>.
                t = t.replaceAll("<id name=", "<item type=\"id\" name=");
                t = t.replaceAll("(<item type=\"id\" name=\"[^\"]*\")\\s*/>", "$1/>");
                // The declaration of android:lStar becomes a local float attribute named
                // android_lStar; the non-values branch drops the attribute from elements.
                t = t.replaceAll("<attr name=\"android:lStar\"[^>]*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                // Declarations of android: attributes lose any format: <attr
                // name="android:textColor" format="color"/> becomes <attr
                // name="android:textColor"/>.
                Matcher a = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(t);
                StringBuilder sb = new StringBuilder();
                while (a.find()) a.appendReplacement(sb, Matcher.quoteReplacement(a.group().replaceAll("\\s*format=\"[^\"]*\"", "")));
                a.appendTail(sb);
                t = sb.toString();
                // A percentage dimen becomes a fraction: <dimen name="w">50%</dimen> turns into
                // <item name="w" type="fraction">50%</item>. References written as @dimen/w
                // followed by < in the same file become @fraction/w.
                Matcher d = Pattern.compile("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>").matcher(t);
                while (d.find()) t = t.replace(d.group(), "<item name=\"" + d.group(1) + "\" type=\"fraction\">" + d.group(2) + "</item>")
                    .replace("@dimen/" + d.group(1) + "<", "@fraction/" + d.group(1) + "<");
            } else {
                // In layouts and other non-values files, every @id/ reference becomes @+id/, so an
                // id that no values file declares is created where it is used.
                t = t.replaceAll("\"@id/", "\"@+id/");
                t = t.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            }
            // Files that nothing changed are left untouched.
            if (!t.equals(s)) Files.writeString(f, t);
        }
    }

    /**
     * Reverse path order lists children before their parents, so each directory is empty when it
     * is deleted.
     */
    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    /**
     * The stamp records the path and modification time of every file and directory under the
     * manifest, res, assets and this script, plus the list of library res directories. An edit to
     * any of them, or a missing resources.ap_ or .compiled file, forces a new run.
     */
    static void runAapt(List<Path> libRes) throws Exception {
        Path rSrc = target.resolve("r-src"), sym = target.resolve("r-sym");
        // nothing to do when the manifest, res and assets are as they were at the last run
        StringBuilder inputs = new StringBuilder();
        for (String in : List.of("src/main/AndroidManifest.xml", "src/main/res", "src/main/assets", "tools/Prepare.java"))
            if (Files.exists(base.resolve(in))) try (Stream<Path> s = Files.walk(base.resolve(in))) {
                for (Path p : s.sorted().toList()) inputs.append(p).append(Files.getLastModifiedTime(p)).append('\n');
            }
        inputs.append(libRes);
        Path stamp = sym.resolve(".inputs");
        if (Files.exists(stamp) && Files.readString(stamp).equals(inputs.toString())
                && Files.exists(target.resolve("resources.ap_")) && Files.exists(sym.resolve(".compiled"))) return;
        // Clearing r-src keeps R sources of packages that are no longer generated from being
        // compiled again.
        deleteTreeIfExists(rSrc);
        Files.createDirectories(rSrc);
        Files.createDirectories(sym);
        // -m writes R sources into the -J directory, --extra-packages repeats the same R in every
        // APP_R_PACKAGE, and --auto-add-overlay lets the later -S directories add resources the
        // app's res lacks. --output-text-symbols writes R.txt into r-sym.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "--min-sdk-version", "21", "--target-sdk-version", targetSdk(), "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
            "-I", FRAMEWORK_RES, "-J", rSrc.toString(), "-F", target.resolve("resources.ap_").toString(),
            "--output-text-symbols", sym.toString(), "--extra-packages", String.join(":", APP_R_PACKAGES)));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // On failure the stamp is not written, so the next build runs aapt again.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // ids of every symbol, as the app's R.txt gives them
        Map<String, String> ids = new HashMap<>();
        // A line such as int attr foo 0x7f040001 is keyed by attr foo. The limit of 4 keeps the
        // value of an int[] styleable line, which holds spaces, in one field.
        for (String line : Files.readAllLines(sym.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], line);
        }
        // Packages that aapt already gave an R are skipped when library R classes are collected.
        Set<String> done = new HashSet<>(Arrays.asList(APP_R_PACKAGES));
        done.add(APP_PACKAGE);
        // Sorted maps make the generated sources the same from run to run, so the hash in compileR
        // matches and the compile is skipped.
        Map<String, Map<String, TreeMap<String, String>>> libs = new TreeMap<>();
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            for (Path d : s.sorted().toList()) collectLibrary(d, ids, done, libs);
        }
        for (var lib : libs.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (var type : lib.getValue().entrySet()) {
                sb.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String decl : type.getValue().values()) sb.append("    ").append(decl).append('\n');
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path out = rSrc.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb);
        }
        compileR(rSrc);
        // The stamp is written only after the R classes have compiled.
        Files.writeString(stamp, inputs);
    }

    // one library's R: the symbols of its R.txt, with the app's ids (0 for a symbol that no resource holds)
    static void collectLibrary(Path dir, Map<String, String> ids, Set<String> done,
                               Map<String, Map<String, TreeMap<String, String>>> libs) throws IOException {
        Path rTxt = dir.resolve("R.txt"), manifest = dir.resolve("AndroidManifest.xml");
        // Libraries without R.txt or a manifest, or with an empty R.txt, get no R.
        if (!Files.exists(rTxt) || !Files.exists(manifest) || Files.size(rTxt) == 0) return;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find() || done.contains(m.group(1))) return;
        // The done set is never extended here, so two archives that declare the same package merge
        // into one R, and for a shared name the later archive's declaration wins.
        Map<String, TreeMap<String, String>> types = libs.computeIfAbsent(m.group(1), k -> new TreeMap<>());
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String known = ids.get(f[1] + " " + f[2]);
            // A library line int attr foo 0x7f040001 becomes public static int foo = 0x7f040123;
            // when the app's R.txt gives attr foo that id. A symbol the app lacks gets 0, or { }
            // for an int[].
            String value = known != null ? known.split(" ", 4)[3] : f[0].equals("int[]") ? "{ }" : "0";
            types.computeIfAbsent(f[1], k -> new TreeMap<>())
                .put(f[2], "public static " + f[0] + " " + f[2] + " = " + value + ";");
        }
    }

    static String targetSdk() throws IOException {
        Matcher m = Pattern.compile("android:targetSdkVersion=\"(\\d+)\"").matcher(Files.readString(base.resolve("src/main/AndroidManifest.xml")));
        // Takes the first targetSdkVersion in the manifest and falls back to 34 when there is
        // none.
        return m.find() ? m.group(1) : "34";
    }

    static void compileR(Path rSrc) throws IOException {
        List<File> files;
        try (Stream<Path> s = Files.walk(rSrc)) { files = s.filter(p -> p.toString().endsWith(".java")).map(Path::toFile).toList(); }
        // skip the compile when the R sources are what they were last time
        StringBuilder all = new StringBuilder();
        // The files are sorted so that the same sources always give the same string, hash and
        // length.
        for (File f : files.stream().sorted().toList()) all.append(f).append(Files.readString(f.toPath()));
        Path stamp = target.resolve("r-sym/.compiled");
        String hash = Integer.toHexString(all.toString().hashCode()) + ":" + all.length();
        // The compile is also redone when the app package's classes are missing from
        // target/classes, even if the sources are unchanged.
        if (Files.exists(stamp) && Files.readString(stamp).equals(hash) && Files.isDirectory(target.resolve("classes/" + APP_PACKAGE.replace('.', '/')))) return;
        // The compiler is the one in the running JDK, so this script needs a JDK rather than a
        // bare runtime.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            boolean ok = javac.getTask(null, fm, null, List.of("-nowarn", "-source", "17", "-target", "17", "-d", target.resolve("classes").toString()),
                null, fm.getJavaFileObjectsFromFiles(files)).call();
            if (!ok) throw new IllegalStateException("R classes did not compile");
        }
        Files.writeString(stamp, hash);
    }

    static void deleteTreeIfExists(Path d) throws IOException { if (Files.exists(d)) deleteTree(d); }

    static void unshadeParcelize() throws IOException {
        Path dir = target.resolve("kotlin-plugins"), out = dir.resolve("parcelize.jar");
        Path in;
        // Takes the first matching jar that Files.list returns; with none there, orElseThrow stops
        // the build.
        try (Stream<Path> s = Files.list(dir)) { in = s.filter(p -> p.getFileName().toString().startsWith("kotlin-parcelize-compiler")).findFirst().orElseThrow(); }
        // The rewrite is skipped when parcelize.jar is newer than the jar it was made from.
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(in)) > 0) return;
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] b = zin.readAllBytes();
                // Each entry is copied with its name only; class files go through unshade and all
                // other entries keep their bytes.
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(e.getName().endsWith(".class") ? unshade(b) : b);
            }
        }
    }

    // the class file with org/jetbrains/kotlin/com/intellij read as com/intellij in its constant pool
    static byte[] unshade(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the magic number, then the minor and major version, unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indexes run from 1 to count-1; each entry is read and written field by field,
        // according to its tag.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // writeUTF writes a fresh length prefix, so the shorter renamed string stays valid
                // modified UTF-8.
                case 1 -> out.writeUTF(in.readUTF().replace("org/jetbrains/kotlin/com/intellij", "com/intellij")
                    .replace("org.jetbrains.kotlin.com.intellij", "com.intellij"));
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // These 8-byte constants take two pool indexes, so i skips the next one.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                // An unknown tag stops the rewrite, because its length could not be known.
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        // The rest of the class refers to the pool only by index, and no index has moved, so it is
        // copied as it stands.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    // target/classes holds the libraries' classes and the R classes beside the compiled project
    static void dropProjectClasses() throws IOException {
        Path classes = target.resolve("classes");
        // This local set hides the static base path; it holds every entry listed in the .done
        // files.
        Set<String> base = new HashSet<>();
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            for (Path d : s.toList()) if (Files.exists(d.resolve(".done"))) base.addAll(Files.readAllLines(d.resolve(".done")));
        }
        Set<String> rPackages = new HashSet<>();
        try (Stream<Path> s = Files.walk(target.resolve("r-src"))) {
            // R packages are the directories of r-src that hold sources, as relative paths such as
            // a/b.
            s.filter(p -> p.toString().endsWith(".java")).forEach(p -> rPackages.add(target.resolve("r-src").relativize(p.getParent()).toString()));
        }
        try (Stream<Path> s = Files.walk(classes)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = classes.relativize(p).toString(), name = p.getFileName().toString();
                // Keeps R.class and its nested classes such as R$string.class in those packages;
                // entries from library jars and files under com/android/tools are kept too, and
                // every other file is deleted.
                boolean r = rPackages.contains(String.valueOf(classes.relativize(p.getParent())))
                    && (name.equals("R.class") || name.startsWith("R$"));
                if (!base.contains(rel) && !r && !rel.startsWith("com/android/tools/")) Files.delete(p);
            }
        }
    }
}
