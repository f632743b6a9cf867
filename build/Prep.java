/*
 * Prepares the Android build inputs before compilation. Each AAR under target/aar and
 * target/aar-test is unzipped once, and its jar classes are merged into the matching class
 * directory. The main AARs' res folders then pass through two loops. The first gathers every
 * library's macros and manifest package, so the second can expand a macro defined in one library
 * inside another while copying each folder with rewrites into target/res-x. aapt then packages the
 * app's resources and the patched ones into target/app.ap_ and writes R sources, and finally the
 * source tree is mirrored into target/src-main. Marker files (.done, .aar-NAME, aapt.stamp) let a
 * repeated run skip steps whose inputs have not changed.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (generate-sources) with the JDK's single-file launcher:
 * unpacks the AAR libraries (classes onto the class paths, resources patched for Debian's aapt v1),
 * runs aapt to make R and target/app.ap_, and lays out target/src-main: src/main/java less the
 * files named in build/excluded.txt, plus the SDK stand-ins of stubs/sdk.
 * Usage: java build/Prep.java BASEDIR FRAMEWORK_RES_APK
 */
public class Prep {
    /**
     * base is the absolute project folder from the first argument and target is its target folder;
     * main sets both first, because unpack, runAapt and layOutSources resolve every path against
     * them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String frameworkRes = args[1];
        List<Path> resDirs = new ArrayList<>();
        // The TreeSet keeps the packages sorted and unique, so two libraries with one package add
        // it once and the --extra-packages argument keeps the same order from run to run.
        Set<String> packages = new TreeSet<>();
        // Maps each macro name to its value across all libraries; when a name repeats, the AAR
        // sorted later wins because put overwrites.
        Map<String, String> macros = new HashMap<>();
        // Test AARs only contribute classes; their resources never reach aapt.
        List<Path> aars = unpack("aar", target.resolve("classes"));
        unpack("aar-test", target.resolve("test-classes"));
        for (Path x : aars) {
            Path res = x.resolve("res");
            // A library with no res folder, or one holding only empty subfolders, takes no part in
            // resources; the second loop repeats this test so both loops cover the same libraries.
            if (!Files.isDirectory(res) || !hasFiles(res)) continue;
            collectMacros(res, macros);
            String pkg = manifestPackage(x.resolve("AndroidManifest.xml"));
            if (pkg != null) packages.add(pkg);
        }
        for (Path x : aars) {
            Path res = x.resolve("res");
            if (!Files.isDirectory(res) || !hasFiles(res)) continue;
            Path patched = target.resolve("res-x").resolve(x.getFileName());
            // The .done marker is written only after patching finishes, so an interrupted run
            // leaves no marker and the next run deletes the partial copy and patches again.
            Path done = target.resolve("res-x").resolve(x.getFileName() + ".done");
            if (!Files.exists(done)) {
                deleteTree(patched);
                patchRes(res, patched, macros);
                Files.writeString(done, "");
            }
            resDirs.add(patched);
        }
        // Declares android_lStar, the name patchRes gives to android:lStar definitions in values
        // files; the folder is rewritten on every run and handed to aapt as its own -S folder.
        Path compat = target.resolve("res-compat/values");
        Files.createDirectories(compat);
        Files.writeString(compat.resolve("attrs.xml"),
                "<resources><attr name=\"android_lStar\" format=\"float\"/></resources>\n");
        runAapt(frameworkRes, resDirs, packages);
        layOutSources();
    }

    /**
     * A folder holding only empty subfolders counts as having no files.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /** Unzips each AAR of target/DIR once; its jars' classes go into classesDir. */
    static List<Path> unpack(String dir, Path classesDir) throws IOException {
        List<Path> out = new ArrayList<>();
        Path src = target.resolve(dir);
        // A missing target/DIR yields an empty list, so a build without such dependencies
        // continues.
        if (!Files.isDirectory(src)) return out;
        List<Path> files;
        try (Stream<Path> s = Files.list(src)) {
            // Sorting fixes the order of the returned folders, and with it the -S order passed to
            // aapt and which duplicate macro wins.
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : files) {
            // The folder name is the file name without .aar: lib-1.0.aar unpacks to
            // target/aar-x/lib-1.0.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path x = target.resolve("aar-x").resolve(name);
            // Added even when the AAR is skipped below, so main sees every library.
            out.add(x);
            // Both markers must exist; the .aar-NAME marker lives in the class folder, so clearing
            // target/classes alone also forces a fresh unzip.
            if (Files.exists(x.resolve(".done")) && Files.exists(classesDir.resolve(".aar-" + name))) continue;
            deleteTree(x);
            unzip(aar, x, null);
            Files.createDirectories(classesDir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(x.resolve("classes.jar"))) jars.add(x.resolve("classes.jar"));
            if (Files.isDirectory(x.resolve("libs"))) {
                try (Stream<Path> s = Files.list(x.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            // Keeps every entry except those under META-INF/, apart from .kotlin_module files
            // there; all jars unpack into one folder, where a later jar overwrites a file of the
            // same name.
            for (Path jar : jars) unzip(jar, classesDir, e -> !e.startsWith("META-INF/") || e.endsWith(".kotlin_module"));
            // The markers are written only after every jar has been unpacked.
            Files.writeString(x.resolve(".done"), "");
            Files.writeString(classesDir.resolve(".aar-" + name), "");
        }
        return out;
    }

    /**
     * keep receives the entry's path inside the zip, which uses '/' separators, and returns true
     * to extract it.
     */
    interface EntryFilter { boolean keep(String name); }

    static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped because the parent folders are created as each
                // file is written; a null filter keeps every file.
                if (e.isDirectory() || (filter != null && !filter.keep(e.getName()))) continue;
                Path p = dest.resolve(e.getName()).normalize();
                // An entry whose normalized path falls outside dest, such as ../x, is skipped.
                if (!p.startsWith(dest.normalize())) continue;
                Files.createDirectories(p.getParent());
                // Copying from the ZipInputStream reads only up to the end of the current entry;
                // REPLACE_EXISTING lets a rerun or a later jar overwrite.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Matches the first package attribute in the raw text: package="com.example.lib" gives
        // com.example.lib, and no match gives null.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Group 1 is the macro name and group 2 its body, which may contain no '<'.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Only .xml files directly inside a folder whose name starts with values are scanned.
            for (Path p : s.filter(f -> f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(p));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /**
     * Matches an API-level qualifier at the end of a folder name or before another qualifier:
     * values-v31 and values-night-v30 give 31 and 30, and values-v21 gives 21.
     */
    static final Pattern API_LEVEL = Pattern.compile("-v(\\d+)(-|$)");

    /** Copies one AAR's res folder, rewritten where Debian's aapt v1 can't read newer resources. */
    static void patchRes(Path res, Path out, Map<String, String> macros) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher api = API_LEVEL.matcher(folder);
            // Files in folders qualified for API 30 or higher are not copied at all, so values-v31
            // is dropped while values-v21 is kept.
            if (api.find() && Integer.parseInt(api.group(1)) >= 30) continue;
            Path dest = out.resolve(res.relativize(f));
            Files.createDirectories(dest.getParent());
            // Files that are not XML, such as images, are copied byte for byte.
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String t = Files.readString(f, StandardCharsets.UTF_8);
            // Macro definitions are removed from the copy, since collectMacros has already
            // gathered them.
            t = MACRO.matcher(t).replaceAll("");
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_]+)").matcher(t);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
            m.appendTail(sb);
            t = sb.toString();
            if (folder.startsWith("values")) {
                // <id name="x"/> and <id name="x"></id> both become <item type="id" name="x"/>, a
                // percentage dimen such as 50% becomes an item of type dimen, and android:lStar
                // definitions take the res-compat name.
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>")
                        .replace("name=\"android:lStar\"", "name=\"android_lStar\"");
                t = rewriteStyleables(t);
            } else {
                // Outside values folders, the android:lStar attribute is removed together with its
                // leading whitespace.
                t = t.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                // In layouts, @id/ references become @+id/, so each id is declared where it is
                // used.
                if (folder.startsWith("layout")) t = t.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(dest, t, StandardCharsets.UTF_8);
        }
    }

    /** Drops format= on android: attributes inside declare-styleable. */
    static String rewriteStyleables(String t) {
        // (?s) lets the block span lines, and the lazy .*? ends each match at the nearest closing
        // tag, so every declare-styleable block is rewritten on its own.
        Matcher m = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Matcher a = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find()) a.appendReplacement(block, Matcher.quoteReplacement(a.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            a.appendTail(block);
            // quoteReplacement is needed because the block text may contain $ or \.
            m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void runAapt(String frameworkRes, List<Path> resDirs, Set<String> packages) throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        Path gen = target.resolve("generated-sources/aapt");
        Path apk = target.resolve("app.ap_");
        String stamp = inputsStamp(manifest, appRes, assets, resDirs);
        Path stampFile = target.resolve("aapt.stamp");
        // aapt is skipped only when app.ap_ exists and the stored stamp equals the stamp of the
        // current inputs.
        if (Files.exists(apk) && Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) return;
        // The generated folder is cleared, so R files from packages no longer listed do not
        // remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m creates package folders under gen, -f overwrites the apk, and --auto-add-overlay lets
        // the -S folders after the first add resources they define newly.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes, "-J", gen.toString(), "-F", apk.toString()));
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        cmd.addAll(List.of("-S", target.resolve("res-compat").toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // aapt also writes an R class for each library package, with the packages joined by ':'.
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A failing aapt throws before the stamp is written, so the next run tries again.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path r : s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                String t = Files.readString(r).replaceAll("(?s)/\\*\\*.*?\\*/", "").replaceAll("\n\\s*\n", "\n");
                Files.writeString(r, t);
            }
        }
        Files.writeString(stampFile, stamp);
    }

    static String inputsStamp(Path manifest, Path appRes, Path assets, List<Path> resDirs) throws IOException {
        // Library folders enter the stamp only by their paths; their contents are not walked.
        StringBuilder sb = new StringBuilder(resDirs.toString());
        for (Path root : List.of(manifest, appRes, assets)) {
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                // Each file adds its path, size and modification time in sorted path order, so
                // editing any resource or asset changes the text.
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
                    sb.append(f).append(Files.size(f)).append(Files.getLastModifiedTime(f).toMillis());
            }
        }
        // The stamp is the text's hash in hex followed by its length: a hash of 255 over 40
        // characters gives "ff40".
        return Integer.toHexString(sb.toString().hashCode()) + sb.length();
    }

    /** target/src-main = src/main/java less build/excluded.txt, plus stubs/sdk; unchanged files keep their time. */
    static void layOutSources() throws IOException {
        Path out = target.resolve("src-main");
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("build/excluded.txt");
        if (Files.exists(list)) {
            for (String l : Files.readAllLines(list)) {
                l = l.trim();
                // Blank lines and lines starting with # are ignored; entries are paths relative to
                // a source root, written with '/'.
                if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
            }
        }
        // Keyed by relative path; a file in stubs/sdk with the same path as one in src/main/java
        // replaces it, because stubs/sdk is walked second.
        Map<String, Path> wanted = new TreeMap<>();
        for (Path root : List.of(base.resolve("src/main/java"), base.resolve("stubs/sdk"))) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // Backslashes are turned into '/', so entries in excluded.txt match on every
                    // platform.
                    String rel = root.relativize(f).toString().replace('\\', '/');
                    // Only .java and .kt files are taken, and an exclusion applies under both
                    // roots.
                    if (excluded.contains(rel) || !(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
                    wanted.put(rel, f);
                }
            }
        }
        if (Files.isDirectory(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // Output files no longer wanted are deleted; only files are removed, not
                    // folders.
                    if (!wanted.containsKey(out.relativize(f).toString().replace('\\', '/'))) Files.delete(f);
                }
            }
        }
        for (Map.Entry<String, Path> e : wanted.entrySet()) {
            Path dest = out.resolve(e.getKey());
            FileTime t = Files.getLastModifiedTime(e.getValue());
            // A file counts as unchanged when its size and modification time match the source, and
            // it is then left untouched.
            if (Files.exists(dest) && Files.getLastModifiedTime(dest).equals(t) && Files.size(dest) == Files.size(e.getValue())) continue;
            Files.createDirectories(dest.getParent());
            // COPY_ATTRIBUTES carries the source's modification time, which the comparison above
            // relies on in the next run.
            Files.copy(e.getValue(), dest, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order visits children before their parents, so each folder is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
