import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

/**
 * Writes OUT/values/public.xml (and OUT/values/ids.xml) pinning every resource that is defined
 * under RES to the id the committed R.java gives it. aapt refuses a <public> for an undefined
 * resource, so only resources that exist in RES are pinned; every R.id name is declared in ids.xml
 * (so its <public> entry is valid even if no layout uses it yet).
 * Usage: java GenPublic.java path/to/R.java src/main/res[:other/res...] target/generated-res [dir-to-create...]
 */
public class GenPublic {
  public static void main(String[] a) throws Exception {
    Path rJava = Paths.get(a[0]), out = Paths.get(a[2]);
    // type -> (R field name -> id)
    Map<String, Map<String, String>> r = new TreeMap<>();
    String cur = null;
    Pattern cls = Pattern.compile("public static final class (\\w+)");
    Pattern fld = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]{8})\\s*;");
    for (String line : Files.readAllLines(rJava)) {
      Matcher m = cls.matcher(line);
      if (m.find()) { cur = m.group(1); continue; }
      m = fld.matcher(line);
      if (m.find() && cur != null && !cur.equals("styleable") && m.group(2).toLowerCase().startsWith("0x7f"))
        r.computeIfAbsent(cur, k -> new TreeMap<>()).put(m.group(1), m.group(2).toLowerCase());
    }
    // type -> defined resource names (as written in res/, may contain '.')
    Map<String, Set<String>> defined = new TreeMap<>();
    DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
    for (String resDir : a[1].split(File.pathSeparator))
    try (DirectoryStream<Path> dirs = Files.newDirectoryStream(Paths.get(resDir))) {
      for (Path dir : dirs) {
        if (!Files.isDirectory(dir)) continue;
        String type = dir.getFileName().toString().split("-")[0];
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
          for (Path f : files) {
            String fn = f.getFileName().toString();
            if (type.equals("values")) {
              if (!fn.endsWith(".xml") || fn.equals("public.xml")) continue;
              Element root = db.parse(f.toFile()).getDocumentElement();
              collectValues(root, defined);
            } else {
              String name = fn.endsWith(".9.png") ? fn.substring(0, fn.length() - 6) : fn.replaceFirst("\\.[^.]*$", "");
              defined.computeIfAbsent(type, k -> new TreeSet<>()).add(name);
            }
          }
        }
      }
    }
    for (int i = 3; i < a.length; i++) Files.createDirectories(Paths.get(a[i])); // dirs aapt needs (it exits 0 without writing if one is missing)
    Path values = out.resolve("values");
    Files.createDirectories(values);
    StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : r.getOrDefault("id", Map.of()).keySet())
      ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    ids.append("</resources>\n");
    Files.writeString(values.resolve("ids.xml"), ids);
    defined.computeIfAbsent("id", k -> new TreeSet<>()).addAll(r.getOrDefault("id", Map.of()).keySet());
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int pinned = 0, unpinned = 0;
    for (Map.Entry<String, Set<String>> e : defined.entrySet()) {
      Map<String, String> ids4type = r.getOrDefault(e.getKey(), Map.of());
      for (String name : e.getValue()) {
        String id = ids4type.get(name.replace('.', '_'));
        if (id == null) { System.err.println("GenPublic: no id in R.java for " + e.getKey() + "/" + name + " (aapt picks one)"); unpinned++; continue; }
        pub.append("  <public type=\"").append(e.getKey()).append("\" name=\"").append(name)
           .append("\" id=\"").append(id).append("\"/>\n");
        pinned++;
      }
    }
    pub.append("</resources>\n");
    Files.writeString(values.resolve("public.xml"), pub);
    System.out.println("GenPublic: pinned " + pinned + " resources, " + unpinned + " without an R.java id");
  }

  static void collectValues(Element root, Map<String, Set<String>> defined) {
    NodeList kids = root.getChildNodes();
    for (int i = 0; i < kids.getLength(); i++) {
      if (!(kids.item(i) instanceof Element)) continue;
      Element el = (Element) kids.item(i);
      String tag = el.getTagName(), name = el.getAttribute("name");
      String type;
      switch (tag) {
        case "item": type = el.getAttribute("type"); break;
        case "string-array": case "integer-array": case "array": type = "array"; break;
        case "plurals": type = "plurals"; break;
        case "declare-styleable":
          NodeList as = el.getElementsByTagName("attr");
          for (int j = 0; j < as.getLength(); j++) {
            String an = ((Element) as.item(j)).getAttribute("name");
            if (!an.startsWith("android:")) defined.computeIfAbsent("attr", k -> new TreeSet<>()).add(an);
          }
          continue;
        case "eat-comment": case "skip": case "public": continue;
        default: type = tag; // string, color, dimen, style, attr, bool, integer, drawable, fraction, id
      }
      if (name.isEmpty() || type.isEmpty() || name.startsWith("android:")) continue;
      defined.computeIfAbsent(type, k -> new TreeSet<>()).add(name);
    }
  }
}
